package app.bluetooth;

import android.os.Build;
import android.util.Log;

/**
 * Tagged logging to android.util.Log. Parts given separately are joined with no separator.
 */
public final class Logger2 {
    /** Debug output is on for every build but the user build. */
    public static final boolean enabled = !"user".equals(Build.TYPE);

    private Logger2() {
    }

    static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** priority is an android.util.Log level (Log.INFO ...). */
    public static void log(int priority, String tag, Object... parts) {
        Log.println(priority, tag, join(parts));
    }

    public static void log(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void d(int priority, String tag, Object... parts) {
        log(priority, tag, parts);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, Object... parts) {
        if (enabled) {
            log(Log.DEBUG, tag, parts);
        }
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public static void b(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    /** Logs the parts joined, under a general tag. */
    public static void logArgs(Object[] parts) {
        log(Log.INFO, "Logger", parts);
    }
}
