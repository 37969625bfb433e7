// Stand-in for the Samsung SCS SDK's trace logger: writes each trace point to logcat.
package trace;

import android.util.Log;

public class TraceLog {
    private static final String TAG = "ScsTrace";

    public static void log(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }
}
