/*
 * Holds a static instance slot, never set here, and a tag built from the class's simple name.
 */
package app.access2;

public final class AppLogger {
    public static AppLogger instance;
    public static final String TAG = AppLogger.class.getSimpleName() + "_1.0.26";
}
