/*
 * Matches TranslationLanguage entries to LangPackConfig entries and to locales, and checks whether
 * a language's on-device pack is usable. Pack codes are gathered by pairing each on-device
 * language with every config whose code equals its representative pack code or starts with its
 * display code. In the other direction, a language is picked for one config by translation package
 * name, then by pivot type, then by its language tag. That tag goes through
 * getTranslationLanguageMatchedToLocale, which tries an exact representative code first, then a
 * language prefix and country suffix.
 */
package com.samsung.android.app.interpreter.common.utils

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage

import java.util.Locale

object TranslationLanguageUtils {
    private const val TAG = "TranslationLanguageUtils"

    /**
     * Languages without on-device support are never available. "en" counts as available without a
     * package check. Any other language needs a non-empty package name that PackageUtils reports
     * as installed and enabled.
     */
    fun isTranslationLangPackAvailable(translationLanguage: TranslationLanguage): Boolean {
        return when {
            translationLanguage.isOnDeviceSupported.not() -> false
            translationLanguage.displayLanguageCode == "en" -> true
            else -> translationLanguage.packageName?.let { it.isNotEmpty() && PackageUtils.isInstalled(it) }
                ?: false
        }
    }

    /**
     * For each on-device language with display and representative codes, this collects every
     * config whose languageCode equals the representative code or starts with the display code,
     * case-sensitively. For example, display "zh" with representative "zh-CN" matches configs
     * "zh-CN" and "zh-TW". A config matching several languages is added once per match. Languages
     * with no match are only logged.
     */
    private fun getLangPackConfigsForLanguagePacks(
        deviceLangPackConfigs: List<LangPackConfig>,
        deviceTranslationLanguageList: List<TranslationLanguage>
    ): List<LangPackConfig> {
        val tempLangPackCfgList = mutableListOf<LangPackConfig>()
        val tempTransLangList = deviceTranslationLanguageList.filter {
            it.isOnDeviceSupported && !it.displayLanguageCode.isNullOrEmpty() && !it.representativeLangPackCode.isNullOrEmpty()
        }
        tempTransLangList.forEach { transLang ->
            val findMatchedItemsInConfig = mutableListOf<LangPackConfig>()

            deviceLangPackConfigs.forEach { config ->
                val isMatched = config.languageCode == transLang.representativeLangPackCode
                        || config.languageCode?.startsWith(transLang.displayLanguageCode!!, false) == true

                if (isMatched) {
                    findMatchedItemsInConfig.add(config)
                }
            }

            val log = Log.Common
            if (findMatchedItemsInConfig.isEmpty()) {
                log.e(TAG, "No matching LangPackConfig found for ${transLang.displayLanguageCode}")
            } else {
                tempLangPackCfgList.addAll(findMatchedItemsInConfig)
            }
        }
        return tempLangPackCfgList
    }

    fun getLanguageCodesForLanguagePacks(
        langPackConfigs: List<LangPackConfig>,
        translationLanguages: List<TranslationLanguage>
    ): List<String> {
        // Configs whose languageCode is null are left out of the returned codes.
        return getLangPackConfigsForLanguagePacks(langPackConfigs, translationLanguages).mapNotNull {
            it.languageCode
        }.also {
            Log.Translation.i(TAG, "getLanguageCodesForLanguagePacks: $it")
        }
    }

    fun getTranslationLanguageMatchedToLangPackConfig(
        translationLanguages: List<TranslationLanguage>,
        langPackConfig: LangPackConfig
    ): TranslationLanguage? {
        // A non-empty translationPackageName wins, picking the first language with that package.
        // Otherwise a pivot-type config picks the first on-device language without a package.
        // Otherwise the config's languageCode is parsed as a BCP 47 tag and matched by locale, and
        // a null languageCode gives null.
        return when {
            langPackConfig.translationPackageName.orEmpty().isNotEmpty() -> translationLanguages.firstOrNull {
                it.packageName == langPackConfig.translationPackageName
            }

            langPackConfig.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.PIVOT.value -> translationLanguages.firstOrNull {
                it.isOnDeviceSupported && it.packageName.isNullOrEmpty()
            }

            else -> {
                Log.Common.d(TAG, "getTranslationLanguageMatchedToLangPackConfig calls getTranslationLanguageMatchedToLocale")
                val local = langPackConfig.languageCode?.let {
                    Locale.forLanguageTag(it)
                }
                local?.let {
                    getTranslationLanguageMatchedToLocale(translationLanguages, it)
                }
            }
        }
    }

    fun getTranslationLanguageMatchedToLocale(
        translationLanguages: List<TranslationLanguage>,
        locale: Locale
    ): TranslationLanguage? {
        // The exact match compares the representative code with the locale's BCP 47 tag; for
        // example, Locale.forLanguageTag("zh-CN") matches the representative code "zh-CN".
        val exactMatch = translationLanguages.find { translationLanguage ->
            val repCode = translationLanguage.representativeLangPackCode
            repCode == locale.toLanguageTag()
        }
        if (exactMatch != null) return exactMatch

        // As a fallback, this keeps the languages whose display code starts with the locale's
        // language, then narrows them by country.
        val languageMatches = findLanguage(translationLanguages, locale)
        val countryMatches = findCountry(languageMatches, locale)

        return countryMatches ?: run {
            Log.Common.i(TAG, "getTranslationLanguageMatchedToLocale($locale) failed.")
            null
        }
    }

    private fun findLanguage(
        items: List<TranslationLanguage>,
        locale: Locale
    ): List<TranslationLanguage> {
        // The prefix test is case-sensitive against the locale's language, so "zh" keeps display
        // codes such as "zh-CN" and "zh-TW".
        return items.filter { translationLanguage ->
            translationLanguage.displayLanguageCode?.startsWith(locale.language, false) ?: false
        }
    }

    private fun findCountry(
        items: List<TranslationLanguage>,
        locale: Locale
    ): TranslationLanguage? {
        // A lone candidate is returned even when its country differs. With several candidates, the
        // first whose display code ends with the locale's country wins, so en-GB picks "en-GB"
        // over "en-US". No candidates gives null.
        return if (items.size == 1) {
            items[0]
        } else {
            items.firstOrNull { translationLanguage ->
                translationLanguage.displayLanguageCode?.run {
                    endsWith(locale.country)
                } ?: false
            }
        }
    }
}
