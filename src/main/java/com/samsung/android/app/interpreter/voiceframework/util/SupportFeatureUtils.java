/*
 * Answers two feature questions, both read afresh on every call. Audio translation is allowed from
 * a settings value plus a debug preference, and the interpreter audio path from a floating-feature
 * integer.
 */
package com.samsung.android.app.interpreter.voiceframework.util;

import settings.SettingsHolder;

import text.StringFormatter;

import android.content.Context;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.feature.SemFloatingFeature;

import app.bluetooth.Logger2;

public class SupportFeatureUtils {
    public static final String AUDIO_TAG_INTERPRETER = "INTERPRETER";
    public static final int FEATURE_INTERPRETER_AUDIO_PATH = 1;
    private static final String TAG = "SupportFeatureUtils";

    public static boolean isAudioTranslationSupported(Context context) {
        boolean featureAvailable = false;
        // The feature counts as available only when the setting reads 0, and the debug preference
        // must also be on.
        if (SettingsHolder.getSettingInt(context, "FEATURE_AUDIO_TO_TRANSLATION") == 0) {
            featureAvailable = true;
        }
        boolean audioTranslationEnabled = DebugPreference.useAudioTranslation(context);

        Logger2.log(4, "SupportFeatureUtils", "isAudioTranslationSupported: " + featureAvailable + ", " + audioTranslationEnabled);
        return featureAvailable && audioTranslationEnabled;
    }

    public static boolean isSupportInterpretAudioPath() {
        int support = SemFloatingFeature.getInstance().getInt("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER");
        Logger2.logArgs(new Object[]{StringFormatter.prefixed(support, "isSupportInterpretAudioPath : ")});
        // Only 1, the same value as FEATURE_INTERPRETER_AUDIO_PATH, means supported.
        return support == 1;
    }
}
