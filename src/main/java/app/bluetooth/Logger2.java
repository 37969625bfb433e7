package app.bluetooth;

import android.os.Build;
import android.util.Log;

/**
 * Logging facade to android.util.Log: a priority (android.util.Log levels), a tag and the message,
 * or its parts, which are joined as written with no separator.
 */
public final class Logger2 {

    private static final String DEFAULT_TAG = "Interpreter";

    /** Debug output is on for every build but the user build (then texts are not masked). */
    public static volatile boolean enabled = !"user".equals(Build.TYPE);

    private Logger2() {
    }

    public static void log(int priority, String tag, Object... args) {
        Log.println(priority, tag, join(args));
    }

    public static void log(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void d(int priority, String tag, Object... args) {
        log(priority, tag, args);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, Object... args) {
        if (enabled) {
            log(Log.DEBUG, tag, args);
        }
    }

    public static void error(String tag, Object... args) {
        log(Log.ERROR, tag, args);
    }

    public static void w(String tag, Object... args) {
        log(Log.WARN, tag, args);
    }

    public static void b(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void logArgs(Object[] args) {
        log(Log.INFO, DEFAULT_TAG, args);
    }

    static String join(Object... args) {
        if (args == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }
}
