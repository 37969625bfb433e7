/*
 * Declares the contract for reading and writing the app's persisted settings: tip and guide flags,
 * TTS and recording switches, interpretation and translation language choices, voice style
 * variants, per-widget settings, badge counters, account token data and update-check results. Most
 * settings come as a getter/setter pair or a var property, so callers depend only on this
 * interface while storage belongs to an implementation. Several values exist twice, as a raw
 * String and as a parsed List; the recent-language lists are read-only vals, so they change only
 * through their raw setters.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract
import kotlinx.coroutines.flow.Flow

interface PreferencesRepository {

    fun isConversationModeBudsTipPopupDisabled(): Boolean
    fun setConversationModeTipPopupDisable()

    fun isListeningModeBudsTipPopupDisabled(): Boolean
    fun setListeningModeTipPopupDisable()

    var countryPolicy: String

    var apiServerUrl: String

    var interpretationMode: CommonContract.InterpretationMode

    fun setListeningModeGuideNeeded(needed: Boolean)
    fun needToShowListeningModeGuide(): Boolean

    fun setHostTtsPlayNeeded(needed: Boolean)
    fun needsHostTtsPlay(): Boolean

    fun setGuestTtsPlayNeeded(needed: Boolean)
    fun needsGuestTtsPlay(): Boolean

    fun setListeningTtsPlayNeeded(needed: Boolean)
    fun needsListeningTtsPlay(): Boolean

    fun setRecordingOnListeningMode(needed: Boolean)
    fun needsRecordingOnListeningMode(): Boolean

    /**
     * The mode argument is optional and defaults to null; which mode's stored code a null mode
     * reads or writes is left to the implementation.
     */
    fun getInterpretationHostLanguageCode(mode: CommonContract.InterpretationMode? = null): String
    fun setInterpretationHostLanguageCode(languageCode: String, mode: CommonContract.InterpretationMode? = null)

    /**
     * Returns the recent host language codes in their stored String form; the parsed
     * interpretationRecentHostLanguageCodes takes no mode argument.
     */
    fun getRawInterpretationRecentHostLanguageCodes(mode: CommonContract.InterpretationMode? = null): String
    fun setRawInterpretationRecentHostLanguageCodes(
        rawLanguageCodes: String,
        mode: CommonContract.InterpretationMode? = null,
    )

    val interpretationRecentHostLanguageCodes: List<String>

    fun getInterpretationGuestLanguageCode(mode: CommonContract.InterpretationMode? = null): String
    fun setInterpretationGuestLanguageCode(languageCode: String, mode: CommonContract.InterpretationMode? = null)

    var interpretationLastGuestLanguageCode: String

    fun getRawInterpretationRecentGuestLanguageCodes(mode: CommonContract.InterpretationMode? = null): String
    fun setRawInterpretationRecentGuestLanguageCodes(
        rawLanguageCodes: String,
        mode: CommonContract.InterpretationMode? = null,
    )

    val interpretationRecentGuestLanguageCodes: List<String>

    /**
     * Stored String form of the interpretation voice style choices; the per-language accessors
     * below take a language code, and the getter can return null.
     */
    var rawInterpretationVoiceStyleVariant: String

    fun setInterpretationCurrentVoiceStyleVariant(
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant,
    )

    fun getInterpretationCurrentVoiceStyleVariant(
        languageCode: String,
    ): VoiceStyleVariant?

    var translationEnabled: Boolean

    fun isHistoryDrawerMenuOpen(): Boolean
    fun setHistoryDrawerMenuOpenState(isOpen: Boolean)

    var translationMode: CommonContract.TranslationMode

    var rawTranslationRecentSourceLanguageCodes: String
    val translationRecentSourceLanguageCodes: List<String>

    var rawTranslationRecentTargetLanguageCodes: String
    val translationRecentTargetLanguageCodes: List<String>

    var translationSourceLanguageCode: String
    var translationTargetLanguageCode: String

    var rawTranslationVoiceStyleVariant: String

    fun setTranslationCurrentVoiceStyleVariant(
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant,
    )

    fun getTranslationCurrentVoiceStyleVariant(
        languageCode: String,
    ): VoiceStyleVariant?

    var rawTranslationLanguages: String

    /**
     * Both rawTranslationLanguages and this parsed list are var, so either can be written; how the
     * two stay in step is up to the implementation.
     */
    var translationLanguages: List<TranslationLanguage>

    // tap to talk
    fun setTapNeededToTalk(needed: Boolean)

    fun needsTapToTalk(): Boolean

    /**
     * Widget settings are keyed by widgetId, so each widget keeps its own languages, transparency,
     * theme, dark-mode sync and mode.
     */
    fun getWidgetHostLanguageCode(widgetId: Int): String
    fun getWidgetGuestLanguageCode(widgetId: Int): String
    fun setWidgetHostLanguageCode(widgetId: Int, code: String)
    fun setWidgetGuestLanguageCode(widgetId: Int, code: String)
    fun getWidgetTransparency(widgetId: Int): Int
    fun setWidgetTransparency(widgetId: Int, transparency: Int)
    fun getWidgetTheme(widgetId: Int): Int
    fun setWidgetTheme(widgetId: Int, themeCode: Int)
    fun getWidgetSyncDarkMode(widgetId: Int): Boolean
    fun setWidgetSyncDarkMode(widgetId: Int, syncDarkMode: Boolean)
    /**
     * The widget mode is passed and stored as an Int code rather than the enum; defaultMode is the
     * code of CONVERSATION_MODE unless the caller gives another.
     */
    fun getWidgetMode(widgetId: Int, defaultMode: Int = CommonContract.InterpretationMode.CONVERSATION_MODE.code): Int
    fun setWidgetMode(widgetId: Int, widgetMode: Int)

    /**
     * Takes the same widgetId key as the per-widget setters above.
     */
    fun removeWidgetPreferences(widgetId: Int)

    fun setShowOnAppsScreenOption(show: Boolean)
    fun showOnAppsScreen(): Boolean

    /**
     * Flow forms of showOnAppsScreen and needsTapToTalk, for callers that collect values over time
     * instead of reading once.
     */
    val showOnAppsScreenState: Flow<Boolean>

    val tapToTalkState: Flow<Boolean>

    fun needsFirstGuideDialog(): Boolean
    fun setFirstGuideDialogNeeded(value: Boolean)

    fun getSaStatusLogValue(key: String): String?
    fun setSaStatusLogValue(key: String, value: String)
    /**
     * Badge state is keyed by badgeName: a counter that this interface can only read or increment,
     * plus a needsBadge/consumeBadge pair.
     */
    fun getBadgeCount(badgeName: String): Int
    fun incrementBadgeCount(badgeName: String)
    fun needsBadge(badgeName: String): Boolean
    fun consumeBadge(badgeName: String)

    /**
     * Takes no argument, so the implementation chooses the time recorded; the getter returns it as
     * a Long.
     */
    fun setStubUpdateCheckTimestamp()
    fun getStubUpdateCheckTimestamp(): Long

    fun setStubUpdateResultCode(resultCode: Int)
    fun getStubUpdateResultCode(): Int

    fun setStubUpdateVersionCode(versionCode: Long)
    fun getStubUpdateVersionCode(): Long

    fun getSaStatusLogPreferencesName(): String

    fun setNeedConsentAgreement(needConsentAgreement: Boolean)
    fun needConsentAgreement(): Boolean

    /**
     * Token issue time and lifetime are stored as separate Longs; this interface fixes no unit for
     * them.
     */
    var tokenIssueTime: Long
    var tokenExpiresIn: Long

    var accountStatus: SaContract.AccountStatus

    fun setInterpretationPermissionPageNeeded(value: Boolean)
    fun needsInterpretationPermissionPage(): Boolean

    fun setImmediateSamsungAccountRefreshNeeded(value: Boolean)
    fun needsImmediateSamsungAccountRefresh(): Boolean

    fun setOldInterpretationHistoriesRemovedTimestamp()
    fun getOldInterpretationHistoriesRemovedTimestamp(): Long

    /**
     * This call and demoReset reset groups of settings at once; which keys each covers is decided
     * by the implementation.
     */
    fun clearInterpretationPreferences()

    var guestOrientation: CommonContract.GuestOrientation

    fun demoReset()
}
