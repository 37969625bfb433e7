/*
 * Decides which on-device language packs are usable for interpretation by checking three parts for
 * each lang-pack config: the translation package, the ASR package, and a TTS voice, which is
 * either an installed "bixby"-target TTS package or a matching preloaded Samsung voice. Configs
 * come from Repository.langPackConfig, translation languages from Repository.translationLanguage
 * and voices from SamsungTtsUtil. Bulk methods read these lists once and pass them to the
 * per-config overload of isAllNecessaryLanguagePacksAvailable, rather than reading them again for
 * every config. "Supported" methods look only at config and translation-language data, while
 * "installed" and "available" methods also ask PackageUtils what is installed. A map built from
 * PIVOT configs, keyed by base language, decides whether labels show a country.
 */
package com.samsung.android.app.interpreter.common.utils

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import java.util.Locale

object OnDeviceLangPackUtils {
    private const val TAG = "OnDeviceLangPackUtils"
    /**
     * The only ttsPackages target value this object accepts; packages with any other target are
     * ignored by every TTS check here.
     */
    const val TTS_PACKAGE_TARGET_BIXBY = "bixby"

    /**
     * Matches languageCode exactly, so "en" does not find an "en-US" config; with no match it
     * returns false, though all three lists have still been read.
     */
    fun isAllNecessaryLanguagePacksAvailable(langPackLanguageCode: String): Boolean {
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()
        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()

        val langPackConfig =
            Repository.langPackConfig.getLangPackConfigs().find { it.languageCode == langPackLanguageCode }
        return langPackConfig?.let {
            isAllNecessaryLanguagePacksAvailable(translationLanguages, samsungTtsList, it)
        } ?: false
    }

    /**
     * All three checks run before the result is combined, so the log always reports every part,
     * and the result is true only when all three pass.
     */
    fun isAllNecessaryLanguagePacksAvailable(
        translationLanguages: List<TranslationLanguage>,
        samsungTtsList: List<SamsungTts>,
        langPackConfig: LangPackConfig
    ): Boolean {
        val isTranslationPackageInstalled =
            isTranslationPackageInstalled(translationLanguages, langPackConfig)
        val isAsrPackageInstalled = PackageUtils.isInstalled(langPackConfig.asrPackageName)
        val isTtsPackageInstalled = isAnyTtsPackageInstalled(langPackConfig, samsungTtsList)

        Log.Common.i(
            TAG,
            "isAllNecessaryLanguagePacksAvailable(${langPackConfig.languageCode}) - " +
                    "translation($isTranslationPackageInstalled), " +
                    "asr($isAsrPackageInstalled), " +
                    "tts($isTtsPackageInstalled)"
        )

        return isTranslationPackageInstalled && isAsrPackageInstalled && isTtsPackageInstalled
    }

    /**
     * This keeps only the language part, so "en-US" becomes "en".
     */
    private fun dropRegionFromLanguageCode(languageCode: String): String =
        Locale.forLanguageTag(languageCode).language

    /**
     * Picks the first matching config in repository order. Example: with hint "en-US" and fully
     * installed configs "en-US" then "ko-KR", the result is "ko-KR". The default empty hint
     * excludes nothing, because configs with empty codes are already skipped. Returns "" when no
     * config qualifies.
     */
    fun getAnyAvailableLangPackLanguageCode(languageExclusionHint: String = ""): String {
        Log.Common.i(TAG, "getAnyAvailableLangPackLanguageCode(languageExclusionHint: $languageExclusionHint) ++")
        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()

        val anyLanguageCode =
            Repository.langPackConfig.getLangPackConfigs()
                .find { langPackConfig ->
                    langPackConfig.onDeviceTranslationType != CommonContract.OnDeviceTranslationType.NONE.value &&
                            !langPackConfig.languageCode.isNullOrEmpty() &&
                            langPackConfig.languageCode != languageExclusionHint &&
                            isAllNecessaryLanguagePacksAvailable(
                                translationLanguages,
                                samsungTtsList,
                                langPackConfig
                            )
                }?.languageCode ?: ""

        Log.Common.i(TAG, "getAnyAvailableLangPackLanguageCode: $anyLanguageCode --")
        return anyLanguageCode
    }

    @JvmStatic
    fun getInterpretationInstalledLocales(): List<Locale> {
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()
        val interpretationSupportedLanguageCodes = getInterpretationSupportedLanguageCodes()
        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()
        return Repository.langPackConfig.getLangPackConfigs()
            .filter { it.languageCode != null }
            .filter { interpretationSupportedLanguageCodes.contains(it.languageCode) }
            .filter {
                isAllNecessaryLanguagePacksAvailable(
                    translationLanguages,
                    samsungTtsList,
                    it
                )
            }
            .mapNotNull { it.languageCode }
            .map { languageTag ->
                Locale.forLanguageTag(languageTag)
            }
    }

    @JvmStatic
    fun getInterpretationSupportedLanguageCodes(): List<String> {
        // Every config in this list has already passed the non-empty languageCode filter, so the
        // assertion holds for it.
        return getInterpretationSupportedLangPackConfigs().map { it.languageCode!! }
    }

    /**
     * A bixby package whose name is null counts as not installed; a preloaded voice is the
     * fallback when no package is installed.
     */
    private fun isAnyTtsPackageInstalled(
        langPackConfig: LangPackConfig,
        samsungTtsList: List<SamsungTts>
    ): Boolean =
        (langPackConfig.ttsPackages?.filter { it.target == TTS_PACKAGE_TARGET_BIXBY }
            ?.find { it.name?.let { name -> PackageUtils.isInstalled(name) } ?: false } != null) ||
                isTtsPreloaded(langPackConfig, samsungTtsList)

    /**
     * Strips the region before the lookup, so "en-GB" is looked up as "en"; a language with no
     * PIVOT config gives false. The map is rebuilt on each call.
     */
    @JvmStatic
    fun isNeedToShowDisplayName(languageCode: String): Boolean {
        return getLanguageToLabelNeedsCountryMap()[dropRegionFromLanguageCode(languageCode)]
            ?: false
    }

    /**
     * A voice with an empty profile never matches; otherwise some bixby package must list that
     * profile among its variants.
     */
    private fun isTargetBixby(tts: SamsungTts, langPackConfig: LangPackConfig): Boolean =
        tts.profile.let { profile ->
            if (profile.isEmpty()) return false

            langPackConfig.ttsPackages?.find {
                it.target == TTS_PACKAGE_TARGET_BIXBY &&
                        it.variants?.contains(profile) == true
            } != null
        }

    /**
     * Uses config data only: NONE configs are rejected, and the matched translation language must
     * report on-device support; no match gives false.
     */
    private fun isTranslationPackageSupported(
        translationLanguages: List<TranslationLanguage>,
        langPackConfig: LangPackConfig
    ): Boolean {
        if (langPackConfig.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.NONE.value) return false
        val translationLanguage =
            TranslationLanguageUtils.getTranslationLanguageMatchedToLangPackConfig(translationLanguages, langPackConfig)
        return translationLanguage?.isOnDeviceSupported ?: false
    }

    /**
     * True when at least one bixby-target package has a non-empty name; a null or empty list gives
     * false.
     */
    private fun isTtsPackageSupported(langPackConfig: LangPackConfig) = !langPackConfig.ttsPackages
        ?.filter { it.target == TTS_PACKAGE_TARGET_BIXBY && !it.name.isNullOrEmpty() }.isNullOrEmpty()

    private fun isTtsPreloaded(
        langPackConfig: LangPackConfig,
        samsungTtsList: List<SamsungTts>
    ): Boolean {
        // A null code gives false, and so does a tag without a country such as "en", because the
        // ISO3 tag below needs one. Example: "ko-KR" becomes "kor-KOR", which must equal a
        // preloaded voice's iso3LanguageTag.
        val locale = Locale.forLanguageTag(langPackConfig.languageCode ?: return false)
        if (locale.country.isEmpty()) return false

        val iso3LangTagToFind = "${locale.isO3Language}-${locale.isO3Country}"
        val tts = samsungTtsList.find {
            it.isPreloaded && it.iso3LanguageTag == iso3LangTagToFind &&
                    isTargetBixby(it, langPackConfig)
        }
        val isTtsPreloaded = tts != null
        Log.Common.i(
            TAG,
            "isTtsPreloaded(${langPackConfig.languageCode} = $iso3LangTagToFind): $isTtsPreloaded"
        )
        return isTtsPreloaded
    }

    /**
     * Exact code match; returns "" when there is no config or its asrPackageName is null.
     */
    fun getAsrPackageName(languageCode: String) =
        Repository.langPackConfig.getLangPackConfigs()
            .firstOrNull { it.languageCode == languageCode }?.asrPackageName ?: ""

    /**
     * Each pair holds an available code and whether its base language needs a country label; the
     * map is built once for the whole list.
     */
    fun getAvailableInterpretationSupportedLanguageCodes(): List<Pair<String?, Boolean>> {
        Log.Interpretation.i(TAG, "getAvailableInterpretationSupportedLanguageCodes ++")
        val languageToLabelNeedsCountryMap = getLanguageToLabelNeedsCountryMap()
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()
        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()
        val availableLanguageCodes =
            getInterpretationSupportedLangPackConfigs()
                .filter {
                    isAllNecessaryLanguagePacksAvailable(
                        translationLanguages,
                        samsungTtsList,
                        it
                    )
                }.mapNotNull { langPackConfig ->
                    langPackConfig.languageCode?.let {
                        val locale = Locale.forLanguageTag(it)
                        Pair(
                            langPackConfig.languageCode,
                            languageToLabelNeedsCountryMap[locale.language] ?: false
                        )
                    }
                }

        Log.Interpretation.i(
            TAG,
            "getAvailableInterpretationSupportedLanguageCodes -- $availableLanguageCodes"
        )

        return availableLanguageCodes
    }

    /**
     * Checks support only, not installation: it needs a non-empty code and ASR name, a named bixby
     * TTS package, and an on-device-supported translation language.
     */
    fun getInterpretationSupportedLangPackConfigs(): List<LangPackConfig> {
        val translationLanguages = Repository.translationLanguage.getTranslationLanguages()

        return Repository.langPackConfig.getLangPackConfigs()
            .filter { !it.languageCode.isNullOrEmpty() }
            .filter { !it.asrPackageName.isNullOrEmpty() }
            .filter { isTtsPackageSupported(it) && isTranslationPackageSupported(translationLanguages, it) }
    }

    /**
     * Only PIVOT configs count. When several share a base language, such as "en-US" and "en-GB",
     * associate keeps the showLocale of the last one.
     */
    fun getLanguageToLabelNeedsCountryMap(): Map<String, Boolean> =
        Repository.langPackConfig.getLangPackConfigs()
            .filter {
                it.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.PIVOT.value &&
                        !it.languageCode.isNullOrEmpty()
            }.associate { Locale.forLanguageTag(it.languageCode!!).language to it.showLocale }
            .also {
                Log.Common.i(
                    TAG,
                    "getLanguageToLabelNeedsCountryMap: $it"
                )
            }

    /**
     * Matches representativeLangPackCode exactly and returns "" when nothing matches.
     */
    fun getTranslatorPackageName(languageCode: String) =
        Repository.translationLanguage.getTranslationLanguages()
            .firstOrNull { it.representativeLangPackCode == languageCode }?.packageName ?: ""

    /**
     * Applies the same support rules as getInterpretationSupportedLangPackConfigs to one exact
     * code, using the translation list the caller passes in.
     */
    fun isInterpretationSupportedLanguageCode(
        translationLanguages: List<TranslationLanguage>,
        languageCode: String
    ): Boolean {
        val isSupported = Repository.langPackConfig.getLangPackConfigs().find {
            it.languageCode == languageCode && !it.asrPackageName.isNullOrEmpty() &&
                    isTtsPackageSupported(it) && isTranslationPackageSupported(
                translationLanguages,
                it
            )
        } != null
        Log.Common.i(TAG, "isInterpretationSupportedLanguageCode($languageCode): $isSupported")
        return isSupported
    }

    /**
     * Works like isNeedToShowDisplayName, but takes a Locale that has already been parsed.
     */
    fun isLocaleNeedsCountry(locale: Locale) =
        getLanguageToLabelNeedsCountryMap()[locale.language] ?: false

    fun isTranslationPackageInstalled(
        translationLanguages: List<TranslationLanguage>,
        langPackConfig: LangPackConfig
    ): Boolean {
        // NONE configs return false here without the failure log.
        if (langPackConfig.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.NONE.value) return false
        // The log runs only when the elvis falls through, for example when no translation language
        // matches; a false from isTranslationLangPackAvailable is returned without it.
        return TranslationLanguageUtils.getTranslationLanguageMatchedToLangPackConfig(translationLanguages, langPackConfig)
            ?.let { TranslationLanguageUtils.isTranslationLangPackAvailable(it) } ?: false.also {
            Log.Common.i(
                TAG,
                "isTranslationPackageInstalled(${langPackConfig.languageCode}) failed."
            )
        }
    }
}
