package app.bluetooth;

import android.util.Log;

/**
 * Logging facade that takes a priority (android.util.Log levels), a tag and the message in parts;
 * the parts are joined as written and go to android.util.Log.
 */
public final class Logger2 {

    private static final String DEFAULT_TAG = "Interpreter";

    /** Whether debug logging is on (then texts are logged as they are, not masked). */
    public static volatile boolean enabled = Log.isLoggable(DEFAULT_TAG, Log.DEBUG);

    private Logger2() {
    }

    public static void log(int priority, String tag, Object... args) {
        Log.println(priority, tag, join(args));
    }

    public static void d(int priority, String tag, Object... args) {
        log(priority, tag, args);
    }

    public static void debug(String tag, Object... args) {
        log(Log.DEBUG, tag, args);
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

    static String join(Object[] args) {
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
