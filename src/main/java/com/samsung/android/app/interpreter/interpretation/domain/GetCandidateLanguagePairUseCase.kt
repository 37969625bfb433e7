package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.LangPackConfigRepository
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import java.util.Locale

/**
 * UseCase that determines the candidate pair of host and guest languages to use.
 *
 * External languages are used first, then the last selected languages.
 * Otherwise the host falls back to the system language, and the guest to a default
 * language chosen based on the system language.
 */
class GetCandidateLanguagePairUseCase(
    private val preferencesRepository: PreferencesRepository = Repository.preferences,
    private val translationLanguageRepository: TranslationLanguageRepository = Repository.translationLanguage,
    private val langPackConfigRepository: LangPackConfigRepository = Repository.langPackConfig,
) {
    /**
     * Host and guest are resolved independently, and the result for one side never depends on the
     * other side's value.
     */
    operator fun invoke(
        externalHostLanguage: String,
        externalGuestLanguage: String,
    ): Pair<String, String> {
        val host = getCandidateHost(externalHostLanguage)
        val guest = getCandidateGuest(externalGuestLanguage)
        return Pair(host, guest)
    }
    
    /**
     * Tries the external code, then the last selected host, then the system language, then
     * DEFAULT_LANGUAGE_CODE. Each step runs only while the result is still empty, so this never
     * returns an empty string.
     */
    private fun getCandidateHost(externalHostLanguage: String): String {
        Log.Interpretation.i(TAG, "getCandidateHost - external host language : $externalHostLanguage")
    
        // Check the external language is set first
        var hostLanguage = externalHostLanguage
        
        // Not set, check the selected language from the last interpretation. return it if exists.
        if (hostLanguage.isEmpty()) {
            hostLanguage = preferencesRepository.getInterpretationHostLanguageCode()
            Log.Interpretation.i(TAG, "getCandidateHost - the last selected one: $hostLanguage")
        }
        
        // There also is no last selected language from the last interpretation, return the system language if exists.
        if (hostLanguage.isEmpty()) {
            hostLanguage = getSystemLocaleLanguage()
            Log.Interpretation.i(TAG, "getCandidateHost getSystemLocaleLanguage: $hostLanguage")
        }

        // Return the default language If system language is not set.
        if (hostLanguage.isEmpty()) {
            Log.Interpretation.i(TAG, "getCandidateHost DEFAULT_LANGUAGE_CODE: $DEFAULT_LANGUAGE_CODE")
            hostLanguage = DEFAULT_LANGUAGE_CODE
        }

        return hostLanguage
    }
    
    private fun getCandidateGuest(externalGuestLanguage: String): String {
        Log.Interpretation.i(TAG, "getCandidateGuest - external guest language : $externalGuestLanguage")
        // Check the external language is set first
        var guestLanguage = externalGuestLanguage
    
        // Not set, check the selected language from the last interpretation. return it if exists.
        if (guestLanguage.isEmpty()) {
            guestLanguage = preferencesRepository.getInterpretationGuestLanguageCode()
            Log.Interpretation.i(TAG, "getCandidateGuest - the last selected one: $guestLanguage")
        }
        
        // There also is no last selected language from the last interpretation, return default guest language if exists.
        if (guestLanguage.isEmpty()) {
            // Set default language as guest language based on system's language
            val systemLanguage = getSystemLocaleLanguage()
            // The guest default avoids matching the system language. If the system resolves
            // exactly to "en-US", the guest is "es-ES". Otherwise, including an empty system
            // result, the guest is "en-US".
            val defaultGuest = if (systemLanguage == DEFAULT_LANGUAGE_CODE) DEFAULT_LANGUAGE_CODE_GUEST else DEFAULT_LANGUAGE_CODE
    
            // This never yields empty: an unavailable default falls back to a same-language pack,
            // or else to the default itself.
            guestLanguage = getAvailableDefaultLanguageCode(defaultGuest)
        }
        Log.Interpretation.i(TAG, "getCandidateGuest - DEFAULT_LANGUAGE $guestLanguage")

        return guestLanguage
    }

    private fun getAvailableDefaultLanguageCode(code: String): String {
        return if (OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(code)) {
            code
        } else {
            Log.Interpretation.i(TAG, "getAvailableDefaultLanguageCode - not available $code")
            val availableDefault = findAvailableLangPackLanguageCode(
                targetLanguage = code.take(2) // Only language compare
            )
            Log.Interpretation.i(TAG, "getAvailableDefaultLanguageCode - availableDefault $availableDefault")
            // If no installed pack matches, the original code is kept even though its packs are
            // not all available.
            availableDefault.ifEmpty { code }
        }
    }
    
    private fun getRepresentativeLangPackCode(
        translationLanguages: List<TranslationLanguage>,
        languageCode: String
    ): String {
         // The first entry in list order whose display code starts with the given prefix wins.
         // Entries with a null display code never match, and no match gives "".
         return translationLanguages.find { translationLanguage ->
            translationLanguage.displayLanguageCode?.startsWith(languageCode) == true
        }?.representativeLangPackCode ?: ""
    }
    
    /**
     * Detect the system language.
     *
     * @return
     * - The system language if it is supported.
     * - Else, the supported representative language pack code of the system locale's language.
     * - Else, empty string
     */
    private fun getSystemLocaleLanguage(): String {
        val translationLanguages = translationLanguageRepository.getTranslationLanguages()
        val langPackConfigs = langPackConfigRepository.getLangPackConfigs()
        
        val systemLocaleLanguage = Locale.getDefault()
        Log.Interpretation.i(TAG, "System Locale languageTag: ${systemLocaleLanguage.toLanguageTag()}")

        // Only language and country are kept, so a default locale of en_US becomes "en-US". Any
        // script or variant is dropped.
        val systemLanguageCode: String = if (systemLocaleLanguage.country.isNotEmpty()) {
            Locale(systemLocaleLanguage.language, systemLocaleLanguage.country).toLanguageTag()
        } else {
            // Without a country, the representative pack code for the bare language is used. This
            // may be "".
            getRepresentativeLangPackCode(translationLanguages, systemLocaleLanguage.language)
        }
    
        Log.Interpretation.i(TAG, "getSystemLocaleLanguage - systemLanguageCode: $systemLanguageCode")

        // Step 2: Return the language code if it is supported by the language pack configs
        var finalSystemLanguageCode: String? = if (systemLanguageCode.isNotEmpty()) {
            takeLanguageCodeIfSupported(
                langPackConfigs = langPackConfigs,
                translationLanguages = translationLanguages,
                languageCode = systemLanguageCode
            )
        } else {
            null
        }

        // Step 3: Fallback - Search for language codes that start with the system locale's language
        if (finalSystemLanguageCode == null) {
            // This runs when the language-country tag has no supported pack, for example a country
            // with no config. It retries with the representative code for the bare language.
            val languageCode = getRepresentativeLangPackCode(
                translationLanguages,
                systemLocaleLanguage.language
            )
            
            finalSystemLanguageCode = if (languageCode.isNotEmpty()) {
                takeLanguageCodeIfSupported(
                    langPackConfigs = langPackConfigs,
                    translationLanguages = translationLanguages,
                    languageCode = languageCode
                )
            } else { null }
        }

        // Step 4: If all checks fail, return ""
        finalSystemLanguageCode = finalSystemLanguageCode ?: ""
        Log.Interpretation.i(TAG, "getSystemLocaleLanguage - finalSystemLanguageCode: $finalSystemLanguageCode")
        return finalSystemLanguageCode
    }

    private fun takeLanguageCodeIfSupported(
        langPackConfigs: List<LangPackConfig>,
        translationLanguages: List<TranslationLanguage>,
        languageCode: String
    ): String? {
        Log.Interpretation.i(TAG, "takeLanguageCodeIfSupported($languageCode)")
        // Matching is by prefix, and the config's own code is returned, which can be longer than
        // the input.
        return langPackConfigs.firstOrNull { langPackConfig ->
            langPackConfig.languageCode?.startsWith(languageCode) == true
                && OnDeviceLangPackUtils.isInterpretationSupportedLanguageCode(
                    translationLanguages,
                    langPackConfig.languageCode!!
                )
        }?.languageCode
    }
    
    /**
     * With the default empty target nothing can match, because empty codes are excluded and
     * take(2) of a non-empty code is never "". So the result is "".
     */
    private fun findAvailableLangPackLanguageCode(
        targetLanguage: String = ""
    ): String {
        val installedSamsungLanguageCodes = SamsungTtsUtil.getAvailableVoices()
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()

        // Check supported langPacks with all necessary language packs
        return Repository.langPackConfig.getLangPackConfigs().find { langPackConfig ->
            // exclude non-translation supported languages
            if (langPackConfig.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.NONE.value) {
                false
            } else {
                val langPackLanguageCode = langPackConfig.languageCode
                if (langPackLanguageCode.isNullOrEmpty()) {
                    false
                } else {
                    langPackLanguageCode.take(2) == targetLanguage && OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(
                        translationLanguages,
                        installedSamsungLanguageCodes,
                        langPackConfig
                    )
                }
            }
        }?.languageCode ?: ""
    }
    
    companion object {
        private const val TAG = "GetCandidateLanguagePairUseCase"
        /**
         * This is the last-resort host, and also the guest default when the system language is not
         * this value.
         */
        private const val DEFAULT_LANGUAGE_CODE = "en-US"
        private const val DEFAULT_LANGUAGE_CODE_GUEST = "es-ES"
    }
}
