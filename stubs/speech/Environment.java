// Stand-in for the Samsung SCS SDK's Environment, which asks the on-device SCS service for its
// settings. getLangpackConfigInfo returns the service's language pack configuration (a JSON list),
// read from the service's content provider; without the SCS service on the device it is null.
package speech;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class Environment {
    private static final String TAG = "ScsEnvironment";
    private static final Uri SCS_PROVIDER = Uri.parse("content://com.samsung.android.scs.ai.environment");

    public static String getLangpackConfigInfo(Context context) {
        try {
            Bundle result = context.getContentResolver().call(SCS_PROVIDER, "getLangpackConfigInfo", null, null);
            return result != null ? result.getString("langpack_config_info") : null;
        } catch (RuntimeException e) {
            Log.w(TAG, "SCS service not available: " + e);
            return null;
        }
    }
}
