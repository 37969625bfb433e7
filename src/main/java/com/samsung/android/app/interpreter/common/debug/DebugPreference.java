/*
 * Keeps the debug screen's switches and numeric tuning values in one private SharedPreferences
 * file, with a static getter and setter for each. Every access first gets the device-protected
 * storage context from DeviceInfoUtils and then opens the file named by TAG, so all callers share
 * one store. Setters commit through apply, which updates the in-memory copy at once and writes to
 * disk in the background, so a getter called right afterwards sees the new value. Each getter
 * supplies its own default for a key that has never been written.
 */
package com.samsung.android.app.interpreter.common.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils;

public class DebugPreference {

    /**
     * These are keys within the preference file; renaming one leaves old saved values unreachable,
     * and its getter then falls back to its default.
     */
    private static final String KEY_AUDIO_FILE_TO_INPUT = "key_audio_file_to_input";
    private static final String KEY_AUDIO_PATH_SIX = "key_audio_path_six";
    private static final String KEY_AUDIO_TRANSLATION = "key_audio_translation";
    private static final String KEY_AUTO_LANGUAGE_DETECTION = "key_auto_language_detection";
    private static final String KEY_ONCE_LANGUAGE_DETECTION = "key_once_language_detection";
    private static final String KEY_BUDS_MIC = "key_buds_mic";
    private static final String KEY_FLEXIBLE_EPD_FACTOR = "key_flexible_epd_factor";
    private static final String KEY_ALL_PREFERRED_LANGUAGE = "key_all_preferred_language";
    private static final String KEY_GENERATE_REPORT = "key_generate_report";
    private static final String KEY_LONG_EPD = "key_long_epd";
    private static final String KEY_SAVE_AUDIO_INPUT = "key_save_audio_input";
    private static final String KEY_SAVE_LISTENING_MODE_TTS =
            "key_save_listening_mode_tts";
    private static final String KEY_SENTENCE_SPLIT = "key_sentence_split";
    private static final String KEY_PCM_INPUT_TO_LISTENING_MODE =
            "key_pcm_input_to_listening_mode";
    private static final String KEY_USE_AUDIO_FILE_TO_INPUT = "key_use_audio_file_to_input";
    private static final String KEY_USE_CALL_PATH = "key_use_call_path";
    private static final String KEY_USE_FLEXIBLE_EPD = "key_use_flexible_epd";
    private static final String KEY_SESSION_EPD = "key_session_epd";
    private static final String KEY_USE_VOICE_FILTER = "key_use_voice_filter";
    private static final String KEY_SHOW_DETECTED_LANGUAGE = "key_show_detected_language";
    private static final String KEY_SHOW_LISTENING_HISTORY = "key_show_listening_history";

    /**
     * Used as the preference file name, so changing it points every getter and setter at a
     * different, empty file.
     */
    private static final String TAG = "DebugFragment";

    /**
     * Each setter opens its own editor, so one call writes one key and several settings are never
     * grouped into one commit.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreference(context).edit();
    }

    /**
     * Returns 1 when the factor has never been set.
     */
    public static long getFlexibleEpdFactor(Context context) {
        return getPreference(context).getLong(KEY_FLEXIBLE_EPD_FACTOR, 1);
    }

    /**
     * MODE_PRIVATE limits the file to this app's user ID, and the file lives wherever the context
     * from DeviceInfoUtils keeps its data.
     */
    private static SharedPreferences getPreference(Context context) {
        Context deviceProtectedStorageContext =
                DeviceInfoUtils.getDeviceProtectedStorageContext(context);
        return deviceProtectedStorageContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string rather than null when no file has been chosen.
     */
    public static String getSelectedAudioFileToInput(Context context) {
        return getPreference(context).getString(KEY_AUDIO_FILE_TO_INPUT, "");
    }

    /**
     * Returns 1500 when the value has never been set.
     */
    public static long getSessionEpd(Context context) {
        return getPreference(context).getLong(KEY_SESSION_EPD, 1500);
    }

    /**
     * Defaults to on, like four other switches here; thirteen of the eighteen boolean getters
     * default to off.
     */
    public static boolean isVoiceFilterEnabled(Context context) {
        return getPreference(context).getBoolean(KEY_USE_VOICE_FILTER, true);
    }

    public static boolean needGenerateReport(Context context) {
        return getPreference(context).getBoolean(KEY_GENERATE_REPORT, false);
    }

    public static boolean needSaveAudioInput(Context context) {
        return getPreference(context).getBoolean(KEY_SAVE_AUDIO_INPUT, false);
    }

    public static boolean needSaveListeningModeTts(Context context) {
        return getPreference(context).getBoolean(KEY_SAVE_LISTENING_MODE_TTS, false);
    }

    /**
     * Pairs with shouldShowDetectedLanguageToast, which reads false until this stores true.
     */
    public static void setShowDetectedLanguageToast(Context context,
            boolean isShowDetectedLanguageToast) {
        getEditor(context).putBoolean(KEY_SHOW_DETECTED_LANGUAGE, isShowDetectedLanguageToast)
                .apply();
    }

    public static void setShowListeningHistory(Context context, boolean isShowListeningHistory) {
        getEditor(context).putBoolean(KEY_SHOW_LISTENING_HISTORY, isShowListeningHistory).apply();
    }

    public static boolean shouldShowDetectedLanguageToast(Context context) {
        return getPreference(context).getBoolean(KEY_SHOW_DETECTED_LANGUAGE, false);
    }

    public static boolean shouldShowListeningHistory(Context context) {
        return getPreference(context).getBoolean(KEY_SHOW_LISTENING_HISTORY, false);
    }

    /**
     * useAllPreferredLanguage reads this key back with a default of true, so a false must be
     * stored explicitly to turn it off.
     */
    public static void updateAllPreferredLanguage(Context context,
            boolean isUseRegisteredLanguage) {
        getEditor(context).putBoolean(KEY_ALL_PREFERRED_LANGUAGE, isUseRegisteredLanguage).apply();
    }

    /**
     * The chosen file string and the flag from updateUseAudioFileInput live under separate keys,
     * so each must be set on its own.
     */
    public static void updateAudioFileToInput(Context context, String useAudioFileToInput) {
        getEditor(context).putString(KEY_AUDIO_FILE_TO_INPUT, useAudioFileToInput).apply();
    }

    public static void updateAudioPathSix(Context context, boolean isUseAudioPathSix) {
        getEditor(context).putBoolean(KEY_AUDIO_PATH_SIX, isUseAudioPathSix).apply();
    }

    public static void updateAudioTranslation(Context context, boolean isUseAudioTranslation) {
        getEditor(context).putBoolean(KEY_AUDIO_TRANSLATION, isUseAudioTranslation).apply();
    }

    /**
     * Auto and once language detection are independent keys with opposite defaults (false and
     * true), so writing one leaves the other unchanged.
     */
    public static void updateAutoLanguageDetection(Context context, boolean isUseAutoLanguageDetection) {
        getEditor(context).putBoolean(KEY_AUTO_LANGUAGE_DETECTION, isUseAutoLanguageDetection)
                .apply();
    }

    public static void updateBudsMic(Context context, boolean isUseBudsMic) {
        getEditor(context).putBoolean(KEY_BUDS_MIC, isUseBudsMic).apply();
    }

    public static void updateCallPath(Context context, boolean isUseCallPath) {
        getEditor(context).putBoolean(KEY_USE_CALL_PATH, isUseCallPath).apply();
    }

    /**
     * Any long is stored as given, with no range check, and getFlexibleEpdFactor returns it in
     * place of the default 1.
     */
    public static void updateFlexibleEpdFactor(Context context, long value) {
        getEditor(context).putLong(KEY_FLEXIBLE_EPD_FACTOR, value).apply();
    }

    /**
     * Read back by needGenerateReport, which defaults to false.
     */
    public static void updateGenerateReport(Context context, boolean isNeedGenerateReport) {
        getEditor(context).putBoolean(KEY_GENERATE_REPORT, isNeedGenerateReport).apply();
    }

    public static void updateLongEpd(Context context, boolean isUseLongEpd) {
        getEditor(context).putBoolean(KEY_LONG_EPD, isUseLongEpd).apply();
    }

    public static void updateOnceLanguageDetection(Context context,
            boolean isUseOnceLanguageDetection) {
        getEditor(context).putBoolean(KEY_ONCE_LANGUAGE_DETECTION, isUseOnceLanguageDetection)
                .apply();
    }

    public static void updatePcmInputToListeningMode(Context context,
            boolean isUsePcmInputToListeningMode) {
        getEditor(context).putBoolean(KEY_PCM_INPUT_TO_LISTENING_MODE,
                isUsePcmInputToListeningMode).apply();
    }

    /**
     * Read back by needSaveAudioInput, which defaults to false.
     */
    public static void updateSaveAudioInput(Context context, boolean isNeedSaveAudioInput) {
        getEditor(context).putBoolean(KEY_SAVE_AUDIO_INPUT, isNeedSaveAudioInput).apply();
    }

    public static void updateSaveListeningModeTts(Context context,
            boolean isNeedSaveListeningModeTts) {
        getEditor(context).putBoolean(KEY_SAVE_LISTENING_MODE_TTS, isNeedSaveListeningModeTts)
                .apply();
    }

    public static void updateSentenceSplit(Context context, boolean isUseSentenceSplit) {
        getEditor(context).putBoolean(KEY_SENTENCE_SPLIT, isUseSentenceSplit).apply();
    }

    /**
     * Stored without bounds checking; getSessionEpd returns it in place of 1500, so storing 0 is
     * kept as 0.
     */
    public static void updateSessionEpd(Context context, long value) {
        getEditor(context).putLong(KEY_SESSION_EPD, value).apply();
    }

    /**
     * Writes the same key that useAudioFileToInput reads, even though the method names differ.
     */
    public static void updateUseAudioFileInput(Context context, boolean isUseAudioFileToInput) {
        getEditor(context).putBoolean(KEY_USE_AUDIO_FILE_TO_INPUT, isUseAudioFileToInput).apply();
    }

    public static void updateUseFlexibleEpd(Context context, boolean isUseFlexibleEpd) {
        getEditor(context).putBoolean(KEY_USE_FLEXIBLE_EPD, isUseFlexibleEpd).apply();
    }

    public static void updateVoiceFilterEnabled(Context context, boolean isUseVoiceFilter) {
        getEditor(context).putBoolean(KEY_USE_VOICE_FILTER, isUseVoiceFilter).apply();
    }

    /**
     * Reads true on a fresh install until updateAllPreferredLanguage stores false.
     */
    public static boolean useAllPreferredLanguage(Context context) {
        return getPreference(context).getBoolean(KEY_ALL_PREFERRED_LANGUAGE, true);
    }

    public static boolean useAudioFileToInput(Context context) {
        return getPreference(context).getBoolean(KEY_USE_AUDIO_FILE_TO_INPUT, false);
    }

    public static boolean useAudioPathSix(Context context) {
        return getPreference(context).getBoolean(KEY_AUDIO_PATH_SIX, false);
    }

    /**
     * Defaults to on, so audio translation counts as enabled until explicitly turned off.
     */
    public static boolean useAudioTranslation(Context context) {
        return getPreference(context).getBoolean(KEY_AUDIO_TRANSLATION, true);
    }

    public static boolean useAutoLanguageDetection(Context context) {
        return getPreference(context).getBoolean(KEY_AUTO_LANGUAGE_DETECTION, false);
    }

    public static boolean useBudsMic(Context context) {
        return getPreference(context).getBoolean(KEY_BUDS_MIC, false);
    }

    public static boolean useCallPath(Context context) {
        return getPreference(context).getBoolean(KEY_USE_CALL_PATH, false);
    }

    /**
     * Flexible EPD defaults to on, while the long EPD switch below defaults to off.
     */
    public static boolean useFlexibleEpd(Context context) {
        return getPreference(context).getBoolean(KEY_USE_FLEXIBLE_EPD, true);
    }

    public static boolean useLongEpd(Context context) {
        return getPreference(context).getBoolean(KEY_LONG_EPD, false);
    }

    /**
     * Defaults to on, the opposite of the auto detection switch above.
     */
    public static boolean useOnceLanguageDetection(Context context) {
        return getPreference(context).getBoolean(KEY_ONCE_LANGUAGE_DETECTION, true);
    }

    public static boolean usePcmInputToListeningMode(Context context) {
        return getPreference(context).getBoolean(KEY_PCM_INPUT_TO_LISTENING_MODE, false);
    }

    /**
     * Stays off until updateSentenceSplit stores true.
     */
    public static boolean useSentenceSplit(Context context) {
        return getPreference(context).getBoolean(KEY_SENTENCE_SPLIT, false);
    }
}
