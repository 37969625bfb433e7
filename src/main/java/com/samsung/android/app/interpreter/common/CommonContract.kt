/*
 * Gathers the app's shared constants: preference keys, intent extra keys, an action name, app-link
 * parameters, and enums that pair each choice with a stored or transmitted code. The enums add
 * only properties and no behavior. Other code reads and writes values with these keys and codes,
 * so changing a string or a number breaks values that were already saved or sent.
 */
package com.samsung.android.app.interpreter.common

object CommonContract {
    const val API_KEY_INTERPRETER = "YOUR_INTERPRETER_API_KEY"
    const val API_KEY_TRANSLATOR = "YOUR_TRANSLATOR_API_KEY"

    object Feature {
        /**
         * This is a compile-time constant set to true, so every check of it always takes the same
         * branch.
         */
        const val DO_NOT_SUPPORT_TRANSLATION_MODE_CHANGE = true
    }

    object Widget {
        const val DEFAULT_TRANSPARENCY_FOR_VOS = 6
        /**
         * DEFAULT_TRANSPARENCY_FOR_VOS (6) sits below this bound of 10.
         */
        const val MAX_TRANSPARENCY = 10

        const val PREF_THEME = "pref_widget_theme"
        const val PREF_MY_LANGUAGE_PREVIEW = "pref_widget_my_language_preview"
        const val PREF_OTHER_LANGUAGE_PREVIEW = "pref_widget_other_language_preview"
        const val PREF_SYSTEM_LANGUAGE_PREVIEW = "pref_widget_system_language_preview"
        const val PREF_WIDGET_MODE = "pref_widget_mode"
        const val PREF_IS_DARK_MODE = "pref_is_dark_mode"
        const val PREF_TRANSPARENCY = "pref_widget_transparency"
        const val PREF_MY_LANGUAGE = "pref_widget_my_language"
        const val PREF_OTHER_LANGUAGE = "pref_widget_other_language"
        const val PREF_SHAPE = "pref_shape"

        const val PREF_SYSTEM_LANGUAGE = "pref_widget_system_language"
        const val PREF_DATA_CLEARED = "pref_data_cleared"
        const val PREF_SYNC_LANGUAGE = "pref_sync_language"
        const val PREF_SYNC_DARK_MODE = "pref_widget_sync_dark_mode"
        /**
         * This is the fallback for PREF_SYNC_DARK_MODE, which means dark-mode syncing starts out
         * on.
         */
        const val DEFAULT_SYNC_DARK_MODE = true
    }

    const val PIVOT_LANGUAGE_CODE = "en"

    object BADGE {
        const val SHOW_ON_APPS_SCREEN = "show_on_apps_screen"
        const val DUAL_SCREEN_ICON = "dual_screen_icon"
    }

    object ExtraKey {
        const val LANGUAGE_CODE = "languageCode"
        const val EXTRA_KEY_IS_TTS_PLAYED = "isTtsPlayed"
        const val EXTRA_KEY_FROM_LOCKED = "fromLocked"
        const val EXTRA_KEY_HOST_LANGUAGE_CODE = "host_language_code"
        const val EXTRA_KEY_GUEST_LANGUAGE_CODE = "guest_language_code"
        const val EXTRA_KEY_LAUNCH_METHOD = "launch_method"
        const val EXTRA_KEY_INTERPRETATION_MODE = "interpretation_mode"
        const val EXTRA_KEY_INTERNAL_CALL = "internal_call"
    }

    object ACTION {
        const val FROM_BUDS = "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS"
    }

    object AppLink {
        const val PARAM_KEY_OPTION = "option"
        const val PARAM_VALUE_TURN_ON_DUAL_SCREEN = "turnOnDualScreen"
    }

    /**
     * isFaceToFace is true only for FACE_TO_FACE, so callers can branch on the flag rather than
     * compare entries.
     */
    enum class GuestOrientation(val isFaceToFace: Boolean) {
        SIDE_BY_SIDE(false), FACE_TO_FACE(true)
    }

    enum class App {
        TRANSLATOR,
        INTERPRETER,
    }

    enum class WidgetTheme(val code: Int) {
        LIGHT(0),
        DARK(1)
    }

    /**
     * MATCH (2) has no WidgetTheme counterpart, so a code of 2 maps to a background but not to a
     * theme.
     */
    enum class WidgetBackground(val code: Int) {
        LIGHT(0),
        DARK(1),
        MATCH(2)
    }

    /**
     * The codes are not contiguous (101 and 1026), so look up an entry by its code and never by
     * its ordinal.
     */
    enum class Error(val code: Int) {
        NO_NETWORK(101),
        EXCEEDS_INPUT_TEXT_CHARACTER_LIMITATION(1026),
    }

    /**
     * Values start at 1 rather than 0, so they differ from each entry's ordinal, and 0 matches no
     * entry.
     */
    enum class LaunchMethod(val value: Int) {
        QUICK_PANEL(1),
        APP_ICON(2),
        WIDGET(3),
        BUDS(4),
        FINDER(5),
        EDGE_PANEL(6),
    }

    /**
     * The codes are Strings ("0", "1", "2") rather than Ints, so compare them by text.
     */
    enum class ModelType(val value: String) {
        LANGUAGE_MODEL("0"),
        VISION_MODEL("1"),
        OPEN_API("2"),
    }

    enum class Domain(val value: String) {
        TRANSLATION("translation")
    }

    enum class InterpretationMode(val code: Int) {
        CONVERSATION_MODE(0),
        LISTENING_MODE(1)
    }

    enum class InterpretationParticipant {
        HOST,
        GUEST
    }

    enum class InterpretationViewTag {
        CONVERSATION_MODE,
        LISTENING_MODE,
    }

    enum class OnDeviceTranslationType(val value: String) {
        PIVOT("pivot"),
        DIRECT("direct"),
        NONE("none")
    }

    enum class TranslationMode {
        SERVER_ONLY,
        SERVER_OR_ONDEVICE,
        ONDEVICE_ONLY,
    }

    /**
     * This can't be const because only primitives and String may be const, so it is set when
     * CommonContract first loads.
     */
    val DEFAULT_TRANSLATION_MODE: TranslationMode = TranslationMode.ONDEVICE_ONLY
}
