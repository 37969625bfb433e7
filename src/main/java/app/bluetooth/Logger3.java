/*
 * Writes log lines at a fixed android.util.Log priority through one private helper. Several public
 * names share a level, so any alias gives the same output.
 */
package app.bluetooth;

import android.util.Log;

/**
 * Tagged logging to android.util.Log, one method a level. Parts given separately are joined with no
 * separator.
 */
public final class Logger3 {
    private Logger3() {
    }

    /**
     * Joins through Logger2.join, so a null parts array prints as "null", and so does each null
     * element.
     */
    private static void out(int priority, String tag, Object... parts) {
        Log.println(priority, tag, Logger2.join(parts));
    }

    public static void verbose(String tag, Object... parts) {
        out(Log.VERBOSE, tag, parts);
    }

    public static void debug(String tag, Object... parts) {
        out(Log.DEBUG, tag, parts);
    }

    public static void d(String tag, Object... parts) {
        out(Log.DEBUG, tag, parts);
    }

    /**
     * log and print go out at debug level, unlike TraceLog.log, which uses the information level.
     */
    public static void log(String tag, Object... parts) {
        out(Log.DEBUG, tag, parts);
    }

    public static void print(String tag, Object... parts) {
        out(Log.DEBUG, tag, parts);
    }

    public static void info(String tag, Object... parts) {
        out(Log.INFO, tag, parts);
    }

    public static void i(String tag, Object... parts) {
        out(Log.INFO, tag, parts);
    }

    public static void warn(String tag, Object... parts) {
        out(Log.WARN, tag, parts);
    }

    public static void w(String tag, Object... parts) {
        out(Log.WARN, tag, parts);
    }

    public static void error(String tag, Object... parts) {
        out(Log.ERROR, tag, parts);
    }

    public static void e(String tag, Object... parts) {
        out(Log.ERROR, tag, parts);
    }

    /**
     * c logs at error level, the same as error and e.
     */
    public static void c(String tag, Object... parts) {
        out(Log.ERROR, tag, parts);
    }
}
