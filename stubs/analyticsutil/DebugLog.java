// Stand-in for the Samsung Analytics SDK's debug logger.
package analyticsutil;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "SamsungAnalytics";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void exception(Class<?> where, Exception e) {
        Log.w(TAG, where.getSimpleName() + ": " + e, e);
    }
}
