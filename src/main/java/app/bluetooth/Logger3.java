package app.bluetooth;

import android.util.Log;

/**
 * Tag-and-message logger over android.util.Log; each method names its level (c is an error line).
 */
public final class Logger3 {

    private Logger3() {
    }

    public static void verbose(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void c(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
