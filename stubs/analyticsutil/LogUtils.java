// Stand-in for the Samsung Analytics SDK's helpers: availability check, log field formatting and
// the misuse report.
package analyticsutil;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Map;

import analyticsformat.DepthSeparator;

public class LogUtils {
    private static final String TAG = "SamsungAnalytics";

    /** The SDK can send logs only on Samsung devices. */
    public static boolean isAvailable(Context context) {
        return context != null && "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Writes the map as "k1=v1;k2=v2" with the separators of the given depth. */
    public static String joinMapEntries(Map<?, ?> map, DepthSeparator separator) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(separator.entrySeparator());
            }
            builder.append(entry.getKey());
            builder.append(separator.keyValueSeparator());
            builder.append(entry.getValue());
        }
        return builder.toString();
    }

    /** A misuse of the SDK: thrown on development builds, only logged on user builds. */
    public static void throwIfUserBuild(String message) {
        if (!"user".equals(Build.TYPE)) {
            throw new IllegalArgumentException(message);
        }
        Log.e(TAG, message);
    }
}
