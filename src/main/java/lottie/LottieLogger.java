/*
 * Logs each distinct warning text at most once under the LOTTIE tag, remembering sent texts in
 * WarningLogger.warnedMessages. Messages are keyed by text alone, so a repeat with a different
 * throwable is not logged; initialize does nothing.
 */
package lottie;

import android.util.Log;

public abstract class LottieLogger {
    public static final WarningLogger instance = new WarningLogger();

    public static void initialize() {
    }

    public static void warnOnce(String message) {
        if (WarningLogger.warnedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        WarningLogger.warnedMessages.add(message);
    }

    public static void warnOnceWithThrowable(String message, Throwable throwable) {
        if (WarningLogger.warnedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        WarningLogger.warnedMessages.add(message);
    }
}
