// Stand-in for the Samsung Analytics SDK's helpers: availability check, log field formatting and
// the misuse report.
package analyticsutil;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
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

    /**
     * The custom dimensions as the SDK accepts them: an entry with an empty key is dropped, a key
     * is cut to 40 characters and a value to 1024.
     */
    public static HashMap<String, String> sanitizeEntries(Map<String, String> entries) {
        HashMap<String, String> valid = new HashMap<>();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || key.isEmpty()) {
                Log.e(TAG, "cd key is empty");
                continue;
            }
            if (key.length() > 40) {
                Log.e(TAG, "cd key length over:" + key);
                key = key.substring(0, 40);
            }
            if (value != null && value.length() > 1024) {
                Log.e(TAG, "cd value length over:" + value);
                value = value.substring(0, 1024);
            }
            valid.put(key, value);
        }
        return valid;
    }

    /** A misuse of the SDK: thrown on development builds, only logged on user builds. */
    public static void throwIfUserBuild(String message) {
        if (!"user".equals(Build.TYPE)) {
            throw new IllegalArgumentException(message);
        }
        Log.e(TAG, message);
    }
}
