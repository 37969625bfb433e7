// Stand-in for the feature check of Samsung's SCS AI SDK (its Feature class, here under the name the
// code uses), which no registry serves. A feature is available (0) when a stand-in of this project
// provides it; any other feature answers 2 (not supported on this device).
package settings;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SettingsHolder {
    public static final int AVAILABLE = 0;
    public static final int NOT_SUPPORTED = 2;

    /** Feature name to status, for the features the stand-ins provide. */
    public static final Map<String, Integer> settings;

    static {
        Map<String, Integer> m = new HashMap<>();
        m.put("FEATURE_SPEECH_RECOGNITION", AVAILABLE);
        m.put("FEATURE_TEXT_TRANSLATION", AVAILABLE);
        settings = Collections.unmodifiableMap(m);
    }

    private SettingsHolder() {
    }

    public static int checkFeature(Context context, String feature) {
        return settings.getOrDefault(feature, NOT_SUPPORTED);
    }

    public static int getSettingInt(Context context, String feature) {
        return checkFeature(context, feature);
    }
}
