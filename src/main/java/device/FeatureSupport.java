package device;

import com.samsung.android.feature.SemFloatingFeature;

/**
 * Whether the device has an audio path for interpretation.
 */
public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isSupported() {
        return SemFloatingFeature.getInstance().getInt("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER") == 1;
    }
}
