// Stand-in for Samsung's android.os.SemSystemProperties (system properties API of Samsung's
// framework). It reads the platform's system properties through android.os.SystemProperties.
package android.os;

public class SemSystemProperties {
    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    /** The device's sales code (CSC), empty when the device has none. */
    public static String getSalesCode() {
        return SystemProperties.get("ro.csc.sales_code", "");
    }
}
