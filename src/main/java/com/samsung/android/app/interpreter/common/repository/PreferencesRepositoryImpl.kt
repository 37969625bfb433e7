/*
 * Persists the app's settings through PreferenceManager, spread over three named preference files
 * (interpretation, translation, common) plus a separate file for SA status log entries. Most
 * members are typed get/set pairs on one key with a fixed fallback for a missing value. A few
 * store structured values: Gson JSON for badge counts, translation languages and per-language
 * voice style variants, and ';'-joined most-recent-first lists of at most five codes for recent
 * languages. Interpretation language keys are resolved by getKeyByInterpretationMode, which, when
 * no mode is passed, reads the stored interpretationMode, so changing that mode redirects later
 * calls that omit one. Widget settings use keys suffixed with the widget id.
 */
package com.samsung.android.app.interpreter.common.repository

import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.CommonContract.GuestOrientation
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import com.samsung.android.app.interpreter.common.CommonContract.TranslationMode
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.local.PreferenceManager
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.AccountStatus
import com.samsung.android.app.interpreter.common.widget.CommonWidgetUtil
import kotlinx.coroutines.flow.Flow

/**
 * Implements PreferencesRepository and is open for subclassing. Every member reads or writes
 * through the shared pref object, so an instance holds no state of its own and separate instances
 * see the same stored values.
 */
open class PreferencesRepositoryImpl : PreferencesRepository {

    /**
     * A key identifies a value only together with its file: KEY_VOICE_STYLE_VARIANT is used in
     * both the translation and interpretation files, and those two entries are independent. Keys
     * marked internal are visible to the rest of the module, and changing any key string changes
     * where already stored values are looked up.
     */
    companion object {
        private const val PREF_NAME_INTERPRETATION = "preferences_interpretation"
        private const val PREF_NAME_TRANSLATION = "preferences_translation"
        private const val PREF_NAME_COMMON = "preferences_common"

        /**
         * Holds free-form key/value entries written by setSaStatusLogValue. Because it is a
         * separate file, demoReset and clearInterpretationPreferences leave it untouched.
         */
        internal const val PREF_NAME_SA_STATUS_LOG = "preferences_sa_status_log"

        private const val KEY_GUEST_ORIENTATION = "guest_orientation"

        internal const val KEY_SHOW_ON_APPS_SCREEN = "show_on_apps_screen"

        private const val KEY_TRANSLATION_ENABLED = "translation_enabled"

        private const val KEY_TRANSLATION_MODE = "translation_mode"

        private const val KEY_SA_TOKEN_ISSUE_TIME = "sa_token_issue_time"

        private const val KEY_SA_TOKEN_EXPIRES_IN = "sa_token_expires_in"

        private const val KEY_SA_API_SERVER_URL = "sa_api_server_url"

        internal const val KEY_SA_ACCOUNT_STATUS = "sa_account_status"

        private const val KEY_SA_ACCOUNT_COUNTRY = "sa_account_country"

        internal const val KEY_SA_COUNTRY_POLICY = "sa_country_policy"

        /**
         * Public, unlike the other keys, so code outside this module can refer to it.
         */
        const val KEY_SA_NEED_CONSENT_AGREEMENT = "sa_need_consent_agreement"

        internal const val KEY_TRANSLATION_LANGUAGES = "translation_languages"

        private const val KEY_SOURCE_LANGUAGE_CODE = "source_language_code"

        private const val KEY_TARGET_LANGUAGE_CODE = "target_language_code"

        internal const val KEY_CONSUME_BADGE_LIST = "consume_badge_list"

        internal const val KEY_BADGE_COUNTS = "badge_counts"

        internal const val KEY_LAST_INTERPRETATION_MODE = "last_interpretation_mode"

        private const val KEY_HOST_LANGUAGE_CODE = "host_language_code"

        private const val KEY_GUEST_LANGUAGE_CODE = "guest_language_code"

        internal const val KEY_LAST_GUEST_LANGUAGE_CODE = "last_guest_language_code"

        /**
         * Listening-mode counterparts of the host, guest, last-guest and recent keys;
         * getKeyByInterpretationMode substitutes them for any mode other than CONVERSATION_MODE.
         */
        private const val KEY_HOST_LANGUAGE_CODE_LISTENING_MODE = "host_language_code_listening_mode"

        private const val KEY_GUEST_LANGUAGE_CODE_LISTENING_MODE = "guest_language_code_listening_mode"

        internal const val KEY_LAST_GUEST_LANGUAGE_CODE_LISTENING_MODE = "last_guest_language_code_listening_mode"

        internal const val KEY_RECENT_HOST_LANGUAGE_CODES = "recent_host_language_codes"

        internal const val KEY_RECENT_GUEST_LANGUAGE_CODES = "recent_guest_language_codes"

        internal const val KEY_RECENT_HOST_LANGUAGE_CODES_LISTENING_MODE = "recent_host_language_codes_listening_mode"

        internal const val KEY_RECENT_GUEST_LANGUAGE_CODES_LISTENING_MODE = "recent_guest_language_codes_listening_mode"

        private const val KEY_RECENT_SOURCE_LANGUAGE_CODES = "recent_source_language_codes"

        private const val KEY_RECENT_TARGET_LANGUAGE_CODES = "recent_target_language_codes"

        internal const val KEY_OLD_INTERPRETATION_HISTORIES_REMOVED_TIMESTAMP =
            "old_interpretation_histories_removed_timestamp"

        internal const val KEY_HOST_TTS_PLAY_NEEDED = "host_tts_play_needed"

        internal const val KEY_GUEST_TTS_PLAY_NEEDED = "guest_tts_play_needed"

        internal const val KEY_HISTORY_DRAWER_MENU_OPEN_STATE = "history_drawer_menu_open_state"

        internal const val KEY_STUB_UPDATE_VERSION_CODE = "stub_update_version_code"

        internal const val KEY_STUB_UPDATE_RESULT_CODE = "stub_update_result_code"

        internal const val KEY_STUB_UPDATE_CHECK_TIMESTAMP = "stub_update_check_timestamp"

        internal const val KEY_TAP_TO_TALK_ENABLED = "tap_to_talk_enabled"

        internal const val KEY_LISTENING_MODE_FIRST_GUIDE = "listening_mode_first_guide"

        internal const val KEY_SHOW_FIRST_GUIDE_DIALOG = "need_to_show_first_guide_dialog"

        internal const val KEY_CONVERSATION_MODE_BUDS_TIP_POPUP_DISABLED =
            "conversation_mode_buds_tip_popup_disabled"

        internal const val KEY_LISTENING_MODE_BUDS_TIP_POPUP_DISABLED =
            "listening_mode_buds_tip_popup_disabled"

        internal const val KEY_IMMEDIATE_SA_REFRESH_NEEDED = "immediate_sa_refresh_needed"

        /**
         * These are prefixes, not full keys: each widget stores under "<prefix>_<widgetId>", e.g.
         * widget_theme_7 for widget id 7.
         */
        internal const val KEY_WIDGET_THEME = "widget_theme"
        internal const val KEY_WIDGET_TRANSPARENCY = "widget_transparency"
        internal const val KEY_WIDGET_SYNC_DARK_MODE = "widget_sync_dark_mode"
        internal const val KEY_WIDGET_MODE = "widget_mode"
        internal const val KEY_WIDGET_HOST_LANGUAGE_CODE = "widget_host_language_code"
        internal const val KEY_WIDGET_GUEST_LANGUAGE_CODE = "widget_guest_language_code"

        internal const val KEY_NEED_TO_SHOW_PERMISSION_PAGE = "need_to_show_permission_page"

        private const val KEY_VOICE_STYLE_VARIANT = "voice_style_variant"

        internal const val KEY_RECORDING_ON_LISTENING_MODE = "recording_on_listening_mode"

        private const val TAG = "PreferencesRepositoryImpl"

        internal const val KEY_LISTENING_TTS_PLAY_NEEDED = "listening_tts_play_needed"

        /**
         * Upper bound for each recent-language list kept by updateRecentLanguageCodes; each insert
         * trims the list back to this many entries.
         */
        private const val RECENT_LANGUAGES_MAX_COUNT = 5
    }

    /**
     * Single persistence object for every member, addressed by file name plus key.
     */
    private val pref = PreferenceManager

    /**
     * Clears every entry in the translation and interpretation files. The common file (tokens,
     * badges, translation languages, consent flag) and the SA status log file keep their values.
     */
    override fun demoReset() {
        pref.removeAll(PREF_NAME_TRANSLATION)
        pref.removeAll(PREF_NAME_INTERPRETATION)
    }

    /**
     * True only when the launcher activity component's enabled setting is exactly
     * COMPONENT_ENABLED_STATE_ENABLED; the DEFAULT, DISABLED and DISABLED_USER states all give
     * false, even when the manifest enables the component by default.
     */
    private fun getDefaultShowOnAppsScreen(): Boolean =
        with(CommonContextHolder.applicationContext) {
            packageManager.getComponentEnabledSetting(
                ComponentName(
                    this,
                    "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"
                )
            ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }

    /**
     * The fallback argument is evaluated before the lookup, so the package manager is queried on
     * every call, even when a stored value exists and the fallback is discarded.
     */
    override fun showOnAppsScreen(): Boolean {
        return pref.getBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_SHOW_ON_APPS_SCREEN,
            getDefaultShowOnAppsScreen(),
        )
    }

    override fun setShowOnAppsScreenOption(show: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_SHOW_ON_APPS_SCREEN, show)
    }

    /**
     * Flow over the same key as showOnAppsScreen, with false as its fallback for a missing value
     * rather than the component state.
     */
    override val showOnAppsScreenState: Flow<Boolean>
        get() {
            return pref.getBooleanFlow(PREF_NAME_INTERPRETATION, KEY_SHOW_ON_APPS_SCREEN, false)
        }

    /**
     * Stored in the translation file; reads as true until false is written.
     */
    override var translationEnabled: Boolean
        get() {
            return pref.getBoolean(PREF_NAME_TRANSLATION, KEY_TRANSLATION_ENABLED, true)
        }
        set(enabled) {
            pref.setBoolean(PREF_NAME_TRANSLATION, KEY_TRANSLATION_ENABLED, enabled)
        }

    override var translationMode: CommonContract.TranslationMode
        get() {
            return CommonContract.DEFAULT_TRANSLATION_MODE
        }
        set(translationMode) {
            pref.setString(PREF_NAME_TRANSLATION, KEY_TRANSLATION_MODE, translationMode.name)
        }

    /**
     * Both token values live in the common file and read as 0 when never written. This class does
     * no arithmetic on them, so their units are whatever the caller stores.
     */
    override var tokenIssueTime: Long
        get() {
            return pref.getLong(PREF_NAME_COMMON, KEY_SA_TOKEN_ISSUE_TIME, 0L)
        }
        set(tokenIssueTime) {
            pref.setLong(PREF_NAME_COMMON, KEY_SA_TOKEN_ISSUE_TIME, tokenIssueTime)
        }

    override var tokenExpiresIn: Long
        get() {
            return pref.getLong(PREF_NAME_COMMON, KEY_SA_TOKEN_EXPIRES_IN, 0L)
        }
        set(tokenExpiresIn) {
            pref.setLong(PREF_NAME_COMMON, KEY_SA_TOKEN_EXPIRES_IN, tokenExpiresIn)
        }

    /**
     * getString's null result is replaced with an empty string, so this getter never returns null.
     */
    override var apiServerUrl: String
        get() {
            return pref.getString(PREF_NAME_COMMON, KEY_SA_API_SERVER_URL, "") ?: ""
        }
        set(apiServerUrl) {
            return pref.setString(PREF_NAME_COMMON, KEY_SA_API_SERVER_URL, apiServerUrl)
        }

    /**
     * Stored as the enum name in the interpretation file, not the common file, so
     * clearInterpretationPreferences resets it to OK. A missing entry reads as OK; a stored name
     * that is not an AccountStatus constant makes valueOf throw IllegalArgumentException.
     */
    override var accountStatus: AccountStatus
        get() {
            return pref.getString(PREF_NAME_INTERPRETATION, KEY_SA_ACCOUNT_STATUS, null)?.let {
                AccountStatus.valueOf(it)
            } ?: AccountStatus.OK
        }
        set(status) {
            pref.setString(PREF_NAME_INTERPRETATION, KEY_SA_ACCOUNT_STATUS, status.name)
        }

    /**
     * Kept in the common file; a missing or null value reads as an empty string.
     */
    override var countryPolicy: String
        get() {
            return pref.getString(PREF_NAME_COMMON, KEY_SA_COUNTRY_POLICY, "") ?: ""
        }
        set(countryPolicy) {
            pref.setString(PREF_NAME_COMMON, KEY_SA_COUNTRY_POLICY, countryPolicy)
        }

    /**
     * All badge counts are one JSON object in the common file, e.g. {"tip":2}. Missing or empty
     * text gives an empty map. There is no catch here, so malformed JSON throws out through
     * incrementBadgeCount and getBadgeCount.
     */
    private fun getBadgeCountMap(): Map<String, Int> {
        val mapString = pref.getString(PREF_NAME_COMMON, KEY_BADGE_COUNTS, "")
        return if (mapString.isNullOrEmpty()) {
            emptyMap()
        } else {
            val type = object : TypeToken<Map<String, Int>>() {}.type
            Gson().fromJson(mapString, type)
        }
    }

    /**
     * Read-modify-write of the whole map: with {"tip":2} stored, incrementBadgeCount("tip") writes
     * {"tip":3}, and incrementBadgeCount("new") writes {"tip":2,"new":1}.
     */
    override fun incrementBadgeCount(badgeName: String) {
        val map = getBadgeCountMap().toMutableMap()
        map[badgeName] =
            map.getOrDefault(
                badgeName,
                0
            ) + 1
        pref.setString(PREF_NAME_COMMON, KEY_BADGE_COUNTS, Gson().toJson(map))
    }

    /**
     * Returns 0 for a badge that was never incremented.
     */
    override fun getBadgeCount(badgeName: String): Int {
        return getBadgeCountMap().getOrDefault(badgeName, 0)
    }

    /**
     * Consumed badges are kept as one space-separated string. A badge needs showing while
     * String.contains finds no occurrence of its name anywhere in that string.
     */
    override fun needsBadge(badgeName: String): Boolean {
        val badgeConsumeString = pref.getString(PREF_NAME_COMMON, KEY_CONSUME_BADGE_LIST, "")
        return !(badgeConsumeString ?: "").contains(badgeName)
    }

    /**
     * Returns early when the name already occurs, so repeated calls append nothing more. Each
     * append puts a space before the name: starting from stored text "", consuming "tip" writes "
     * tip", then consuming "new" writes " tip new".
     */
    override fun consumeBadge(badgeName: String) {
        if (!this@PreferencesRepositoryImpl.needsBadge(badgeName)) return

        val badgeConsumeString = pref.getString(PREF_NAME_COMMON, KEY_CONSUME_BADGE_LIST, "")
        pref.setString(
            PREF_NAME_COMMON,
            KEY_CONSUME_BADGE_LIST,
            "$badgeConsumeString $badgeName"
        )
    }

    /**
     * Common file; reads as false until set.
     */
    override fun needConsentAgreement(): Boolean {
        return pref.getBoolean(PREF_NAME_COMMON, KEY_SA_NEED_CONSENT_AGREEMENT, false)
    }

    override fun setNeedConsentAgreement(needConsentAgreement: Boolean) {
        pref.setBoolean(PREF_NAME_COMMON, KEY_SA_NEED_CONSENT_AGREEMENT, needConsentAgreement)
    }

    /**
     * Raw JSON text behind translationLanguages. Writing it directly skips the serializer and the
     * unchanged-value check in that property's setter.
     */
    override var rawTranslationLanguages: String
        get() = pref.getString(PREF_NAME_COMMON, KEY_TRANSLATION_LANGUAGES, "") ?: ""
        set(rawLanguages) {
            pref.setString(PREF_NAME_COMMON, KEY_TRANSLATION_LANGUAGES, rawLanguages)
        }
    /**
     * Raw JSON map of voice style variants in the interpretation file. This is the same text that
     * getCurrentVoiceStyleVariant parses and updateCurrentVoiceStyleVariant rewrites.
     */
    override var rawInterpretationVoiceStyleVariant: String
        get() = pref.getString(PREF_NAME_INTERPRETATION, KEY_VOICE_STYLE_VARIANT, "") ?: ""
        set(rawVariant) {
            pref.setString(PREF_NAME_INTERPRETATION, KEY_VOICE_STYLE_VARIANT, rawVariant)
        }
    /**
     * Same key as the interpretation variant above, but in the translation file, so the two maps
     * never overwrite each other.
     */
    override var rawTranslationVoiceStyleVariant: String
        get() = pref.getString(PREF_NAME_TRANSLATION, KEY_VOICE_STYLE_VARIANT, "") ?: ""
        set(rawVariant) {
            pref.setString(PREF_NAME_TRANSLATION, KEY_VOICE_STYLE_VARIANT, rawVariant)
        }
    /**
     * Raw ';'-joined recent source codes, most recent first, e.g. "ko;en;fr", as written by
     * updateRecentLanguageCodes.
     */
    override var rawTranslationRecentSourceLanguageCodes: String
        get() = pref.getString(PREF_NAME_TRANSLATION, KEY_RECENT_SOURCE_LANGUAGE_CODES, "") ?: ""
        set(rawLanguageCodes) {
            pref.setString(PREF_NAME_TRANSLATION, KEY_RECENT_SOURCE_LANGUAGE_CODES, rawLanguageCodes)
        }
    override var rawTranslationRecentTargetLanguageCodes: String
        get() = pref.getString(PREF_NAME_TRANSLATION, KEY_RECENT_TARGET_LANGUAGE_CODES, "") ?: ""
        set(rawLanguageCodes) {
            pref.setString(PREF_NAME_TRANSLATION, KEY_RECENT_TARGET_LANGUAGE_CODES, rawLanguageCodes)
        }

    /**
     * Parses the JSON list stored in the common file. A null result from Gson, or any exception
     * (which is logged), yields an empty list, so a parse failure never reaches callers of this
     * getter.
     */
    override var translationLanguages: List<TranslationLanguage>
        get() {
            val translationLanguageJson = rawTranslationLanguages
    
            return try {
                val type = object : TypeToken<List<TranslationLanguage>>() {}.type
                Gson().fromJson<List<TranslationLanguage>>(
                    translationLanguageJson,
                    type
                ) ?: emptyList()
            } catch (e: Exception) {
                Log.Common.e(TAG, "could not deserialize translation languages")
                emptyList()
            }
        }
        set(languages) {
            // Serializes the list and writes only when the JSON differs from the stored text, so
            // assigning an equal list leaves storage unchanged. The comparison is on text, so the
            // same languages in a different order count as a change.
            val json = Gson().toJson(languages)
            if ((json != pref.getString(PREF_NAME_COMMON, KEY_TRANSLATION_LANGUAGES, ""))) {
                rawTranslationLanguages = json
            }
        }

    /**
     * The setter first stores the code as the current source, then moves it to the front of the
     * recent source list; updateRecentLanguageCodes skips that second step for "auto".
     */
    override var translationSourceLanguageCode: String
        get() {
            return pref.getString(PREF_NAME_TRANSLATION, KEY_SOURCE_LANGUAGE_CODE, "") ?: ""
        }
        set(languageCode) {
            return pref.setString(PREF_NAME_TRANSLATION, KEY_SOURCE_LANGUAGE_CODE, languageCode)
                .also {
                    updateRecentLanguageCodes(
                        PREF_NAME_TRANSLATION,
                        KEY_RECENT_SOURCE_LANGUAGE_CODES,
                        languageCode
                    )
                }
        }

    /**
     * Same two-step write as the source code, against the target keys.
     */
    override var translationTargetLanguageCode: String
        get() {
            return pref.getString(PREF_NAME_TRANSLATION, KEY_TARGET_LANGUAGE_CODE, "") ?: ""
        }
        set(languageCode) {
            return pref.setString(PREF_NAME_TRANSLATION, KEY_TARGET_LANGUAGE_CODE, languageCode).also {
                updateRecentLanguageCodes(
                    PREF_NAME_TRANSLATION,
                    KEY_RECENT_TARGET_LANGUAGE_CODES,
                    languageCode
                )
            }
        }

    /**
     * takeIf handles the empty case: splitting "" on ';' gives the one-element list [""], not an
     * empty list.
     */
    override val translationRecentSourceLanguageCodes: List<String>
        get() = rawTranslationRecentSourceLanguageCodes.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?: emptyList()

    override val translationRecentTargetLanguageCodes: List<String>
        get() = rawTranslationRecentTargetLanguageCodes.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?: emptyList()

    /**
     * Keeps a most-recent-first list with no duplicates and at most RECENT_LANGUAGES_MAX_COUNT
     * entries. With "en;fr;de;es;it" stored, adding "de" removes it and reinserts it at the front,
     * giving "de;en;fr;es;it". Adding "ja" gives six entries, so the last is dropped, giving
     * "ja;en;fr;de;es".
     */
    private fun updateRecentLanguageCodes(
        sharedPreferenceName: String,
        key: String,
        languageCode: String
    ) {
        // "auto" is never recorded in any recent list, though callers may still store it as the
        // current code.
        if (languageCode == "auto") return

        // A null or empty stored value starts a fresh list instead of the [""] that split would
        // produce.
        val rawRecentLanguageCodes = pref.getString(sharedPreferenceName, key, "")
        val codes = rawRecentLanguageCodes?.takeIf { it.isNotEmpty() }
            ?.split(";")?.toMutableList() ?: mutableListOf()
        codes.remove(languageCode)
        codes.add(0, languageCode)

        // Removing a single entry is enough when the stored list already has at most five entries,
        // because a remove followed by one add grows it by at most one.
        if (codes.size > RECENT_LANGUAGES_MAX_COUNT) {
            codes.removeAt(codes.size - 1)
        }
        // Joined with ';' so the text splits back into the same list in the recent-code getters.
        pref.setString(sharedPreferenceName, key, codes.joinToString(";"))
    }

    /**
     * Removes the whole interpretation file, which also holds account status, widget settings,
     * guide and tip flags, TTS flags and stub update values, not just language choices.
     */
    override fun clearInterpretationPreferences() {
        pref.removeAll(PREF_NAME_INTERPRETATION)
    }

    /**
     * Reads as CONVERSATION_MODE when unset; an unknown stored name makes valueOf throw.
     * getKeyByInterpretationMode reads this value whenever a caller passes no mode, so changing it
     * redirects those reads and writes to the other key set.
     */
    override var interpretationMode: CommonContract.InterpretationMode
        get() {
            val translationModeName =
                pref.getString(PREF_NAME_INTERPRETATION, KEY_LAST_INTERPRETATION_MODE, null)
    
            return translationModeName?.let { InterpretationMode.valueOf(it) }
                ?: InterpretationMode.CONVERSATION_MODE
        }
        set(mode) {
            pref.setString(PREF_NAME_INTERPRETATION, KEY_LAST_INTERPRETATION_MODE, mode.name)
        }

    /**
     * With a null mode, the key follows the stored interpretationMode; a missing value reads as an
     * empty string.
     */
    override fun getInterpretationHostLanguageCode(mode: InterpretationMode?): String {
        val key = getKeyByInterpretationMode(KEY_HOST_LANGUAGE_CODE, mode)
        return pref.getString(PREF_NAME_INTERPRETATION, key, "") ?: ""
    }

    /**
     * Writes the current host code and then the recent host list. Both keys are resolved with the
     * same mode argument, so an explicit mode keeps the pair together even when the stored mode
     * differs.
     */
    override fun setInterpretationHostLanguageCode(
        languageCode: String,
        mode: InterpretationMode?
    ) {
        return pref.setString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_HOST_LANGUAGE_CODE, mode),
            languageCode,
        ).also {
            updateRecentLanguageCodes(
                PREF_NAME_INTERPRETATION,
                getKeyByInterpretationMode(KEY_RECENT_HOST_LANGUAGE_CODES, mode),
                languageCode
            )
        }
    }

    /**
     * Resolves the key the same way as the host getter, against the guest keys.
     */
    override fun getInterpretationGuestLanguageCode(mode: InterpretationMode?): String {
        val key = getKeyByInterpretationMode(KEY_GUEST_LANGUAGE_CODE, mode)
        return pref.getString(PREF_NAME_INTERPRETATION, key, "") ?: ""
    }

    /**
     * Three writes in order: the current guest code, then the recent guest list for the resolved
     * mode, then, unless the code is "auto", interpretationLastGuestLanguageCode.
     */
    override fun setInterpretationGuestLanguageCode(
        languageCode: String,
        mode: InterpretationMode?
    ) {
        return pref.setString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_GUEST_LANGUAGE_CODE, mode),
            languageCode,
        ).also {
            updateRecentLanguageCodes(
                PREF_NAME_INTERPRETATION,
                getKeyByInterpretationMode(KEY_RECENT_GUEST_LANGUAGE_CODES, mode),
                languageCode
            )
        }.also {
            // This last write goes through the property setter, which resolves its key from the
            // stored interpretationMode rather than from the mode argument.
            if (languageCode != "auto") {
                interpretationLastGuestLanguageCode = languageCode
            }
        }
    }

    /**
     * Last non-auto guest code chosen. Both accessors call getKeyByInterpretationMode without a
     * mode, so the stored interpretationMode decides between the conversation and listening keys.
     */
    override var interpretationLastGuestLanguageCode: String
        get() {
            val key = getKeyByInterpretationMode(KEY_LAST_GUEST_LANGUAGE_CODE)
            return pref.getString(PREF_NAME_INTERPRETATION, key, "") ?: ""
        }
        set(languageCode) {
            pref.setString(
                PREF_NAME_INTERPRETATION,
                getKeyByInterpretationMode(KEY_LAST_GUEST_LANGUAGE_CODE),
                languageCode,
            )
        }

    /**
     * Calls the raw getter without a mode argument, so the interface's default decides which key
     * set is read. Empty text maps to an empty list rather than [""].
     */
    override val interpretationRecentHostLanguageCodes: List<String>
        get() {
            return getRawInterpretationRecentHostLanguageCodes().takeIf { it.isNotEmpty() }
                ?.split(";")
                ?: emptyList()
        }

    override val interpretationRecentGuestLanguageCodes: List<String>
        get() {
            return getRawInterpretationRecentGuestLanguageCodes().takeIf { it.isNotEmpty() }
                ?.split(";")
                ?: emptyList()
        }

    /**
     * Raw ';'-joined recent host list for the resolved mode. The matching setter overwrites it
     * verbatim, with no deduplication and no length cap.
     */
    override fun getRawInterpretationRecentHostLanguageCodes(mode: InterpretationMode?): String {
        return pref.getString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_RECENT_HOST_LANGUAGE_CODES, mode),
            "",
        ) ?: ""
    }

    /**
     * Stores the text exactly as given; updateRecentLanguageCodes reads it back and splits on ';'.
     */
    override fun setRawInterpretationRecentHostLanguageCodes(
        rawLanguageCodes: String,
        mode: InterpretationMode?
    ) {
        return pref.setString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_RECENT_HOST_LANGUAGE_CODES, mode),
            rawLanguageCodes,
        )
    }

    /**
     * Guest counterpart of the raw host getter; a missing value reads as an empty string.
     */
    override fun getRawInterpretationRecentGuestLanguageCodes(mode: InterpretationMode?): String {
        return pref.getString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_RECENT_GUEST_LANGUAGE_CODES, mode),
            ""
        ) ?: ""
    }

    override fun setRawInterpretationRecentGuestLanguageCodes(
        rawLanguageCodes: String,
        mode: InterpretationMode?
    ) {
        return pref.setString(
            PREF_NAME_INTERPRETATION,
            getKeyByInterpretationMode(KEY_RECENT_GUEST_LANGUAGE_CODES, mode),
            rawLanguageCodes
        )
    }

    /**
     * Reads as 0 when never set. setOldInterpretationHistoriesRemovedTimestamp writes
     * System.currentTimeMillis().
     */
    override fun getOldInterpretationHistoriesRemovedTimestamp(): Long =
        pref.getLong(PREF_NAME_INTERPRETATION, KEY_OLD_INTERPRETATION_HISTORIES_REMOVED_TIMESTAMP, 0)

    /**
     * The fallback passed to getString is already SIDE_BY_SIDE's name, and an empty stored string
     * also maps to SIDE_BY_SIDE. Any other name that is not a GuestOrientation constant makes
     * valueOf throw.
     */
    override var guestOrientation: CommonContract.GuestOrientation
        get() =
            pref.getString(PREF_NAME_INTERPRETATION, KEY_GUEST_ORIENTATION, GuestOrientation.SIDE_BY_SIDE.name)
                ?.let { value ->
                    if (value.isEmpty()) null else GuestOrientation.valueOf(value)
                } ?: GuestOrientation.SIDE_BY_SIDE
        set(guestOrientation) {
            pref.setString(PREF_NAME_INTERPRETATION, KEY_GUEST_ORIENTATION, guestOrientation.name)
        }

    /**
     * Translation and interpretation keep separate variant maps, one per file, under the same key.
     */
    override fun getTranslationCurrentVoiceStyleVariant(languageCode: String): VoiceStyleVariant? =
        getCurrentVoiceStyleVariant(PREF_NAME_TRANSLATION, languageCode)

    override fun getInterpretationCurrentVoiceStyleVariant(languageCode: String): VoiceStyleVariant? =
        getCurrentVoiceStyleVariant(PREF_NAME_INTERPRETATION, languageCode)

    /**
     * Parses the file's whole JSON map on every call and returns the entry for languageCode.
     * Returns null when nothing is stored or that language has no entry. Malformed JSON is not
     * caught.
     */
    private fun getCurrentVoiceStyleVariant(
        sharedPreferenceName: String,
        languageCode: String,
    ): VoiceStyleVariant? =
        pref.getString(sharedPreferenceName, KEY_VOICE_STYLE_VARIANT, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawVariants ->
                Gson().fromJson<Map<String, VoiceStyleVariant>>(
                    rawVariants,
                    object : TypeToken<Map<String, VoiceStyleVariant>>() {}.type,
                )[languageCode]
            }

    /**
     * Delegates to the shared updater with the translation file name; the interpretation setter
     * below differs only in the file.
     */
    override fun setTranslationCurrentVoiceStyleVariant(
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant,
    ) = updateCurrentVoiceStyleVariant(PREF_NAME_TRANSLATION, languageCode, voiceStyleVariant)

    override fun setInterpretationCurrentVoiceStyleVariant(
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant,
    ) = updateCurrentVoiceStyleVariant(PREF_NAME_INTERPRETATION, languageCode, voiceStyleVariant)

    /**
     * Read-modify-write of the file's whole map. With {"en":A} stored, setting "ko" to B writes
     * {"en":A,"ko":B}, and setting "en" to B replaces A. Both branches serialize to the same JSON
     * shape; the empty case just builds a one-entry map directly.
     */
    private fun updateCurrentVoiceStyleVariant(
        sharedPreferencesName: String,
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant,
    ) {
        val newValueMap = getVoiceStyleVariants(sharedPreferencesName)
            .let { variants ->
                if (variants.isEmpty()) {
                    mapOf(languageCode to voiceStyleVariant)
                } else {
                    variants.toMutableMap().apply { this[languageCode] = voiceStyleVariant }
                }
            }

        pref.setString(sharedPreferencesName, KEY_VOICE_STYLE_VARIANT, Gson().toJson(newValueMap))
    }

    /**
     * Empty or missing text gives an empty map, so the updater can start a new map. Malformed text
     * throws here, unlike in translationLanguages.
     */
    private fun getVoiceStyleVariants(sharedPreferenceName: String): Map<String, VoiceStyleVariant> {
        val rawVariants = pref.getString(sharedPreferenceName, KEY_VOICE_STYLE_VARIANT, "")
        return if (rawVariants.isNullOrEmpty()) {
            emptyMap()
        } else {
            val type = object : TypeToken<Map<String, VoiceStyleVariant>>() {}.type
            Gson().fromJson(rawVariants, type)
        }
    }

    /**
     * Records the current wall-clock time in milliseconds.
     */
    override fun setOldInterpretationHistoriesRemovedTimestamp() {
        pref.setLong(
            PREF_NAME_INTERPRETATION,
            KEY_OLD_INTERPRETATION_HISTORIES_REMOVED_TIMESTAMP,
            System.currentTimeMillis(),
        )
    }

    /**
     * The host, guest and listening TTS flags each read as true until their setter writes false.
     */
    override fun needsHostTtsPlay(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_HOST_TTS_PLAY_NEEDED, true)
    }

    override fun setHostTtsPlayNeeded(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_HOST_TTS_PLAY_NEEDED, needed)
    }

    override fun needsGuestTtsPlay(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_GUEST_TTS_PLAY_NEEDED, true)
    }

    override fun setGuestTtsPlayNeeded(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_GUEST_TTS_PLAY_NEEDED, needed)
    }

    override fun needsListeningTtsPlay(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_LISTENING_TTS_PLAY_NEEDED, true)
    }

    override fun setListeningTtsPlayNeeded(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_LISTENING_TTS_PLAY_NEEDED, needed)
    }

    /**
     * Reads as true, meaning open, until a state is written.
     */
    override fun isHistoryDrawerMenuOpen(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_HISTORY_DRAWER_MENU_OPEN_STATE, true)
    }

    override fun setHistoryDrawerMenuOpenState(isOpen: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_HISTORY_DRAWER_MENU_OPEN_STATE, isOpen)
    }

    /**
     * Stub update values share the interpretation file. The version code and check timestamp read
     * as 0 when unset.
     */
    override fun setStubUpdateVersionCode(versionCode: Long) {
        pref.setLong(PREF_NAME_INTERPRETATION, KEY_STUB_UPDATE_VERSION_CODE, versionCode)
    }

    override fun getStubUpdateVersionCode(): Long {
        return pref.getLong(PREF_NAME_INTERPRETATION, KEY_STUB_UPDATE_VERSION_CODE, 0L)
    }

    override fun setStubUpdateResultCode(resultCode: Int) {
        pref.setInt(PREF_NAME_INTERPRETATION, KEY_STUB_UPDATE_RESULT_CODE, resultCode)
    }

    /**
     * Reads as 1 when no result code has been stored.
     */
    override fun getStubUpdateResultCode(): Int {
        return pref.getInt(
            PREF_NAME_INTERPRETATION,
            KEY_STUB_UPDATE_RESULT_CODE,
            1
        )
    }

    /**
     * Stores System.currentTimeMillis(); getStubUpdateCheckTimestamp returns 0 until this has run.
     */
    override fun setStubUpdateCheckTimestamp() {
        pref.setLong(
            PREF_NAME_INTERPRETATION,
            KEY_STUB_UPDATE_CHECK_TIMESTAMP,
            System.currentTimeMillis()
        )
    }

    override fun getStubUpdateCheckTimestamp(): Long {
        return pref.getLong(PREF_NAME_INTERPRETATION, KEY_STUB_UPDATE_CHECK_TIMESTAMP, 0L)
    }

    /**
     * Writes the same key that needsTapToTalk and tapToTalkState read; both reads fall back to
     * false.
     */
    override fun setTapNeededToTalk(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_TAP_TO_TALK_ENABLED, needed)
    }

    override fun needsTapToTalk(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_TAP_TO_TALK_ENABLED, false)
    }

    /**
     * A new Flow is requested from pref on each property access, over the same key and fallback as
     * needsTapToTalk.
     */
    override val tapToTalkState: Flow<Boolean>
        get() {
            return pref.getBooleanFlow(PREF_NAME_INTERPRETATION, KEY_TAP_TO_TALK_ENABLED, false)
        }

    /**
     * Reads as true, so the listening-mode guide is needed until the setter writes false.
     */
    override fun needToShowListeningModeGuide(): Boolean {
        return pref.getBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_LISTENING_MODE_FIRST_GUIDE, true
        )
    }

    override fun setListeningModeGuideNeeded(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_LISTENING_MODE_FIRST_GUIDE, needed)
    }

    override fun needsFirstGuideDialog(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_SHOW_FIRST_GUIDE_DIALOG, true)
    }

    override fun setFirstGuideDialogNeeded(value: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_SHOW_FIRST_GUIDE_DIALOG, value)
    }

    /**
     * Both buds tip flags read as false. The disable setters only ever write true; only clearing
     * the interpretation file makes them read as false again.
     */
    override fun isConversationModeBudsTipPopupDisabled(): Boolean {
        return pref.getBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_CONVERSATION_MODE_BUDS_TIP_POPUP_DISABLED, false
        )
    }

    override fun isListeningModeBudsTipPopupDisabled(): Boolean {
        return pref.getBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_LISTENING_MODE_BUDS_TIP_POPUP_DISABLED, false
        )
    }

    /**
     * Sets the conversation-mode flag read by isConversationModeBudsTipPopupDisabled.
     */
    override fun setConversationModeTipPopupDisable() {
        pref.setBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_CONVERSATION_MODE_BUDS_TIP_POPUP_DISABLED,
            true
        )
    }

    override fun setListeningModeTipPopupDisable() {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_LISTENING_MODE_BUDS_TIP_POPUP_DISABLED, true)
    }

    /**
     * Reads as false until true is written.
     */
    override fun setImmediateSamsungAccountRefreshNeeded(value: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_IMMEDIATE_SA_REFRESH_NEEDED, value)
    }

    override fun needsImmediateSamsungAccountRefresh(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_IMMEDIATE_SA_REFRESH_NEEDED, false)
    }

    /**
     * Exposes the SA status log file name so other code can address that file directly.
     */
    override fun getSaStatusLogPreferencesName(): String {
        return PREF_NAME_SA_STATUS_LOG
    }

    /**
     * Writes the caller's key into the SA status log file, overwriting any previous value for that
     * key.
     */
    override fun setSaStatusLogValue(key: String, value: String) {
        pref.setString(PREF_NAME_SA_STATUS_LOG, key, value)
    }

    /**
     * Passes null as the fallback, so a key that was never written returns null rather than an
     * empty string.
     */
    override fun getSaStatusLogValue(key: String): String? {
        return pref.getString(PREF_NAME_SA_STATUS_LOG, key, null)
    }

    /**
     * The key is "<prefix>_<widgetId>"; the theme and transparency fallbacks come from
     * CommonWidgetUtil.
     */
    override fun getWidgetTheme(widgetId: Int): Int {
        return pref.getInt(
            PREF_NAME_INTERPRETATION,
            "${KEY_WIDGET_THEME}_$widgetId",
            CommonWidgetUtil.defaultTheme
        )
    }

    override fun setWidgetTheme(widgetId: Int, themeCode: Int) {
        pref.setInt(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_THEME}_$widgetId", themeCode)
    }

    override fun getWidgetTransparency(widgetId: Int): Int {
        return pref.getInt(
            PREF_NAME_INTERPRETATION,
            "${KEY_WIDGET_TRANSPARENCY}_$widgetId",
            CommonWidgetUtil.defaultTransparency
        )
    }

    override fun setWidgetTransparency(widgetId: Int, transparency: Int) {
        pref.setInt(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_TRANSPARENCY}_$widgetId", transparency)
    }

    /**
     * Reads as true until a value is written for that widget id.
     */
    override fun getWidgetSyncDarkMode(widgetId: Int): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_SYNC_DARK_MODE}_$widgetId", true)
    }

    override fun setWidgetSyncDarkMode(widgetId: Int, syncDarkMode: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_SYNC_DARK_MODE}_$widgetId", syncDarkMode)
    }

    /**
     * The caller supplies the fallback mode, so an unset widget reads as whatever default is
     * passed in.
     */
    override fun getWidgetMode(widgetId: Int, defaultMode: Int): Int {
        return pref.getInt(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_MODE}_$widgetId", defaultMode)
    }

    override fun setWidgetMode(widgetId: Int, widgetMode: Int) {
        pref.setInt(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_MODE}_$widgetId", widgetMode)
    }

    /**
     * The host and guest widget codes read as an empty string when unset.
     */
    override fun getWidgetHostLanguageCode(widgetId: Int): String {
        return pref.getString(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_HOST_LANGUAGE_CODE}_$widgetId", "") ?: ""
    }

    override fun setWidgetHostLanguageCode(widgetId: Int, code: String) {
        pref.setString(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_HOST_LANGUAGE_CODE}_$widgetId", code)
    }

    override fun getWidgetGuestLanguageCode(widgetId: Int): String {
        return pref.getString(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_GUEST_LANGUAGE_CODE}_$widgetId", "") ?: ""
    }

    override fun setWidgetGuestLanguageCode(widgetId: Int, code: String) {
        pref.setString(PREF_NAME_INTERPRETATION, "${KEY_WIDGET_GUEST_LANGUAGE_CODE}_$widgetId", code)
    }

    /**
     * Interpretation file; needsInterpretationPermissionPage reads this key as true until false is
     * written.
     */
    override fun setInterpretationPermissionPageNeeded(value: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_NEED_TO_SHOW_PERMISSION_PAGE, value)
    }

    override fun needsInterpretationPermissionPage(): Boolean {
        return pref.getBoolean(PREF_NAME_INTERPRETATION, KEY_NEED_TO_SHOW_PERMISSION_PAGE, true)
    }

    /**
     * Deletes one widget's theme, transparency, dark-mode sync and language entries, e.g.
     * widget_theme_7 for id 7, using the same "<prefix>_<widgetId>" format as the getters.
     */
    override fun removeWidgetPreferences(widgetId: Int) {
        listOf(
            KEY_WIDGET_THEME,
            KEY_WIDGET_TRANSPARENCY,
            KEY_WIDGET_SYNC_DARK_MODE,
            KEY_WIDGET_GUEST_LANGUAGE_CODE,
            KEY_WIDGET_HOST_LANGUAGE_CODE
        ).forEach { key ->
            pref.remove(PREF_NAME_INTERPRETATION, "${key}_$widgetId")
        }
    }

    /**
     * Reads back through needsRecordingOnListeningMode, which falls back to false.
     */
    override fun setRecordingOnListeningMode(needed: Boolean) {
        pref.setBoolean(PREF_NAME_INTERPRETATION, KEY_RECORDING_ON_LISTENING_MODE, needed)
    }

    override fun needsRecordingOnListeningMode(): Boolean {
        return pref.getBoolean(
            PREF_NAME_INTERPRETATION,
            KEY_RECORDING_ON_LISTENING_MODE, false
        )
    }

    // Listening mode stores its languages under separate keys; other keys have no listening variant.
    private fun getKeyByInterpretationMode(key: String, mode: InterpretationMode? = null): String {
        // A null mode falls back to the stored interpretationMode, which itself reads the
        // interpretation file. Any mode other than CONVERSATION_MODE takes the listening path
        // below.
        val isConversationMode = (mode ?: interpretationMode) == InterpretationMode.CONVERSATION_MODE
        Log.Common.e(TAG, "getKeyByInterpretationMode $isConversationMode")
        // Conversation mode keeps the base key: host_language_code stays host_language_code.
        if (isConversationMode) return key
        // In any other mode, the same call yields host_language_code_listening_mode, and likewise
        // for the guest, last-guest and recent keys.
        return when (key) {
            KEY_HOST_LANGUAGE_CODE -> KEY_HOST_LANGUAGE_CODE_LISTENING_MODE
            KEY_GUEST_LANGUAGE_CODE -> KEY_GUEST_LANGUAGE_CODE_LISTENING_MODE
            KEY_RECENT_HOST_LANGUAGE_CODES -> KEY_RECENT_HOST_LANGUAGE_CODES_LISTENING_MODE
            KEY_RECENT_GUEST_LANGUAGE_CODES -> KEY_RECENT_GUEST_LANGUAGE_CODES_LISTENING_MODE
            KEY_LAST_GUEST_LANGUAGE_CODE -> KEY_LAST_GUEST_LANGUAGE_CODE_LISTENING_MODE
            else -> ""
        }
    }
}
