/*
 * Maps each backed-up setting to a pair of lambdas that convert a value in Repository.preferences
 * to a string and back. Calling get on a constant gives the string to save, and set with that
 * string writes it back. Enum-typed settings travel as their constant name and are rebuilt with
 * valueOf. Boolean settings travel as "true" or "false". SHOW_ON_APPS_SCREEN also changes which of
 * two activities is active when it is restored.
 */
package com.samsung.android.app.interpreter.common.smartswitch

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.ComponentUtils

// Each item reads and writes its preference as a string for backup and restore.
enum class BackupItemInfo(
    val get: () -> String,
    val set: (String) -> Unit
) {

    /**
     * Language codes are already strings, so they pass through both ways unchanged.
     */
    TRANSLATION_SOURCE_LANGUAGE_CODE(
        { Repository.preferences.translationSourceLanguageCode },
        { Repository.preferences.translationSourceLanguageCode = it }),
    TRANSLATION_TARGET_LANGUAGE_CODE(
        { Repository.preferences.translationTargetLanguageCode },
        { Repository.preferences.translationTargetLanguageCode = it }),
    /**
     * The raw accessors keep a whole list as one string, which is copied as it stands with no
     * parsing here.
     */
    TRANSLATION_RECENT_SOURCE_LANGUAGE_CODES(
        { Repository.preferences.rawTranslationRecentSourceLanguageCodes },
        { Repository.preferences.rawTranslationRecentSourceLanguageCodes = it }),
    TRANSLATION_RECENT_TARGET_LANGUAGE_CODES(
        { Repository.preferences.rawTranslationRecentTargetLanguageCodes },
        { Repository.preferences.rawTranslationRecentTargetLanguageCodes = it }),
    TRANSLATION_VOICE_STYLE_VARIANT(
        { Repository.preferences.rawTranslationVoiceStyleVariant },
        { Repository.preferences.rawTranslationVoiceStyleVariant = it }),
    /**
     * On restore, valueOf throws IllegalArgumentException when the string is not the name of a
     * TranslationMode constant, so the failure comes out of set.
     */
    TRANSLATION_MODE(
        { Repository.preferences.translationMode.name },
        { Repository.preferences.translationMode = CommonContract.TranslationMode.valueOf(it) }),
    /**
     * Guest and host codes are kept per InterpretationMode. This constant and the next use
     * CONVERSATION_MODE, while the two after use LISTENING_MODE, so the same accessor yields
     * separate values.
     */
    INTERPRETATION_GUEST_LANGUAGE_CODE(
        { Repository.preferences.getInterpretationGuestLanguageCode(CommonContract.InterpretationMode.CONVERSATION_MODE) },
        { Repository.preferences.setInterpretationGuestLanguageCode(it, CommonContract.InterpretationMode.CONVERSATION_MODE) }),
    INTERPRETATION_HOST_LANGUAGE_CODE(
        { Repository.preferences.getInterpretationHostLanguageCode(CommonContract.InterpretationMode.CONVERSATION_MODE) },
        { Repository.preferences.setInterpretationHostLanguageCode(it, CommonContract.InterpretationMode.CONVERSATION_MODE) }),
    LISTENING_GUEST_LANGUAGE_CODE(
        { Repository.preferences.getInterpretationGuestLanguageCode(CommonContract.InterpretationMode.LISTENING_MODE) },
        { Repository.preferences.setInterpretationGuestLanguageCode(it, CommonContract.InterpretationMode.LISTENING_MODE) }),
    LISTENING_HOST_LANGUAGE_CODE(
        { Repository.preferences.getInterpretationHostLanguageCode(CommonContract.InterpretationMode.LISTENING_MODE) },
        { Repository.preferences.setInterpretationHostLanguageCode(it, CommonContract.InterpretationMode.LISTENING_MODE) }),
    /**
     * The recent-code accessors take no mode argument, unlike the single-code ones above.
     */
    INTERPRETATION_RECENT_GUEST_LANGUAGE_CODES(
        { Repository.preferences.getRawInterpretationRecentGuestLanguageCodes() },
        { Repository.preferences.setRawInterpretationRecentGuestLanguageCodes(it) }),
    LISTENING_RECENT_HOST_LANGUAGE_CODES(
        { Repository.preferences.getRawInterpretationRecentHostLanguageCodes() },
        { Repository.preferences.setRawInterpretationRecentHostLanguageCodes(it) }),
    LISTENING_RECENT_GUEST_LANGUAGE_CODES(
        { Repository.preferences.getRawInterpretationRecentGuestLanguageCodes() },
        { Repository.preferences.setRawInterpretationRecentGuestLanguageCodes(it) }),
    INTERPRETATION_RECENT_HOST_LANGUAGE_CODES(
        { Repository.preferences.getRawInterpretationRecentHostLanguageCodes() },
        { Repository.preferences.setRawInterpretationRecentHostLanguageCodes(it) }),
    INTERPRETATION_VOICE_STYLE_VARIANT(
        { Repository.preferences.rawInterpretationVoiceStyleVariant },
        { Repository.preferences.rawInterpretationVoiceStyleVariant = it }),
    /**
     * The same name and valueOf round trip as TRANSLATION_MODE, including the exception for an
     * unknown name.
     */
    GUEST_ORIENTATION(
        { Repository.preferences.guestOrientation.name },
        { Repository.preferences.guestOrientation = CommonContract.GuestOrientation.valueOf(it) }),
    /**
     * java.lang.Boolean.toString gives "true" or "false". On restore, toBoolean returns true only
     * for "true" in any letter case, so "TRUE" restores true while "yes", "1" or an empty string
     * restore false. All boolean constants below follow this rule.
     */
    TAP_TO_TALK(
        { java.lang.Boolean.toString(Repository.preferences.needsTapToTalk()) },
        { Repository.preferences.setTapNeededToTalk(it.toBoolean()) }),
    GUEST_TTS_PLAY_NEEDED(
        { java.lang.Boolean.toString(Repository.preferences.needsGuestTtsPlay()) },
        { Repository.preferences.setGuestTtsPlayNeeded(it.toBoolean()) }),
    HOST_TTS_PLAY_NEEDED(
        { java.lang.Boolean.toString(Repository.preferences.needsHostTtsPlay()) },
        { Repository.preferences.setHostTtsPlayNeeded(it.toBoolean()) }),
    PERMISSION_PAGE_NEEDED(
        { java.lang.Boolean.toString(Repository.preferences.needsInterpretationPermissionPage()) },
        { Repository.preferences.setInterpretationPermissionPageNeeded(it.toBoolean()) }),
    FIRST_GUIDE_DIALOG_NEEDED(
        { java.lang.Boolean.toString(Repository.preferences.needsFirstGuideDialog()) },
        { Repository.preferences.setFirstGuideDialogNeeded(it.toBoolean()) }),
    TRANSLATION_LANGUAGES(
        { Repository.preferences.rawTranslationLanguages },
        { Repository.preferences.rawTranslationLanguages = it }),
    RECORDING_ON_LISTENING_MODE(
        { java.lang.Boolean.toString(Repository.preferences.needsRecordingOnListeningMode()) },
        { Repository.preferences.setRecordingOnListeningMode(it.toBoolean()) }),
    /**
     * Backing up only reads the option; the component changes happen just in the setter.
     */
    SHOW_ON_APPS_SCREEN(
        { java.lang.Boolean.toString(Repository.preferences.showOnAppsScreen()) },
        {
            // The option is stored before the components are switched, so the preference is
            // updated even if a component change fails afterwards.
            Repository.preferences.setShowOnAppsScreenOption(it.toBoolean())
            // The lambda takes no Context, so it uses the application context from
            // CommonContextHolder.
            val context = CommonContextHolder.getApplicationContext()
            // A restored "true" turns the launcher activity on and the searchable activity off,
            // and any other string does the reverse. This is the same pairing
            // AppIconRestoreReceiver applies.
            ComponentUtils.changeComponentStatus(
                context,
                "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity",
                it.toBoolean()
            )
            ComponentUtils.changeComponentStatus(
                context,
                "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity",
                !it.toBoolean()
            )
        });
}
