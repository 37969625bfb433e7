package app.logging;

import android.util.Log;

/**
 * Tag-and-message log lines for the SDK-side code, written to android.util.Log; log is the
 * information level.
 */
public final class TraceLog {

    private TraceLog() {
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
