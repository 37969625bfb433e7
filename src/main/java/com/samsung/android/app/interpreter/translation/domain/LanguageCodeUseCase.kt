/*
 * Picks and formats language codes for translation. Whether a language works on device is checked
 * by TranslationLanguageUtils against TranslationLanguage entries. getSelectedLanguageCode and
 * getSystemLocaleTargetLanguage both go through isAvailableLanguageCodeInOnDeviceMode, which
 * treats "auto" as always available and an empty code as never available. Language lists come from
 * RepositoryUseCase unless the caller passes them in. The text helpers turn codes into locale
 * display names, adding a detected-language prefix to source text when auto detection was
 * selected.
 */
package com.samsung.android.app.interpreter.translation.domain

import android.content.Context

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.TranslationLanguageUtils
import com.samsung.android.app.interpreter.common.utils.TranslationModeUtils

import java.util.Locale

class LanguageCodeUseCase(private val repositoryUseCase: RepositoryUseCase) {
    companion object {
        private const val TAG = "LanguageCodeUtils"

        const val DEFAULT_LANGUAGE_CODE = "en"
        const val SECOND_DEFAULT_LANGUAGE_CODE = "es"
    }

    /**
     * Outside ONDEVICE_ONLY the current choice is returned unchanged. Otherwise it is kept if its
     * pack is available, or replaced by the first available recent code when allowed, or else by
     * an empty string. Example: the current code "fr" has no pack and the recent codes are
     * ["de","ja"], with only "ja" available; this returns "ja" when the flag is true and "" when
     * it is false.
     */
    fun getSelectedLanguageCode(
        currentSelectedLanguage: String,
        translationLanguages: List<TranslationLanguage>,
        recentLanguageCodes: List<String>,
        tryRecentLanguagesIfNeeded: Boolean
    ): String {
        val translationMode = TranslationModeUtils.getTranslationMode()
        Log.Translation.i(
            TAG, "getSelectedLanguage" +
                    " - translationMode:$translationMode" +
                    ", currentSelectedLanguage:$currentSelectedLanguage" +
                    ", tryRecentLanguagesIfNeeded:$tryRecentLanguagesIfNeeded"
        )
        if (translationMode != CommonContract.TranslationMode.ONDEVICE_ONLY) return currentSelectedLanguage
        if (isAvailableLanguageCodeInOnDeviceMode(currentSelectedLanguage, translationLanguages))
            return currentSelectedLanguage

        return if (tryRecentLanguagesIfNeeded) {
            Log.Translation.i(TAG, "recentLanguageCodes: $recentLanguageCodes ")
            recentLanguageCodes.firstOrNull {
                isAvailableLanguageCodeInOnDeviceMode(it, translationLanguages)
            } ?: ""
        } else ""
    }

    fun isAvailableLanguageCodeInOnDeviceMode(
        languageCode: String,
        translationLanguages: List<TranslationLanguage>
    ): Boolean {
        if (languageCode.isEmpty()) return false
        if (languageCode == "auto") return true
        // Entries are matched on displayLanguageCode, with null read as empty, so a null code
        // never matches because empty input was rejected above. find takes the first match, so a
        // duplicate code is judged by its first entry. An unknown code gives false.
        return translationLanguages.find { it.displayLanguageCode.orEmpty() == languageCode }
            ?.let { TranslationLanguageUtils.isTranslationLangPackAvailable(it) }
            ?: false
    }

    fun getSystemLocaleTargetLanguage(): String {
        val currentLocale = Locale.getDefault()
        Log.Translation.i(
            TAG, "System Locale language(${currentLocale.language})" +
                    " country(${currentLocale.country})"
        )

        // The locale-matched language is kept only if its pack is available on device. A null
        // match or a missing pack gives an empty string.
        val languageCodes = TranslationLanguageUtils.getTranslationLanguageMatchedToLocale(
            repositoryUseCase.getTranslationLanguages(),
            currentLocale
        )?.displayLanguageCode?.takeIf {
            isAvailableLanguageCodeInOnDeviceMode(it, repositoryUseCase.getTranslationLanguages())
        }

        return languageCodes.orEmpty()
    }

    fun getAnyAvailableTargetLanguage(languageExclusionHint: String): String {
        val translationLanguages = repositoryUseCase.getTranslationLanguages()
        val translationLanguageCodes = translationLanguages.filter {
            TranslationLanguageUtils.isTranslationLangPackAvailable(it)
        }

        val out = "en"

        // Returns "en" unless at least two languages have packs and the hint is exactly "en". In
        // that case it returns the first available language whose code is not "en". Example: packs
        // for ["en","ko"] with the hint "en" give "ko"; the hint "ko" gives "en".
        if (translationLanguageCodes.size >= 2 && languageExclusionHint == "en") {
            // Pick the first available language other than the excluded one
            val targetLanguageCode =
                translationLanguageCodes.firstOrNull { it.displayLanguageCode != languageExclusionHint }
                    ?.displayLanguageCode
                    ?: out

            return targetLanguageCode
        } else {
            return out
        }

    }

    fun getFinalSourceLanguageText(
        context: Context,
        detectedLanguageCode: String,
        selectedLanguageCode: String
    ): String {
        val isAutoDetecting = isLanguageCodeAuto(selectedLanguageCode)
        // The language name comes from the detected code, and the selected code only decides
        // whether detected_prefix wraps it. The return inside also exits the function, so
        // finalText, not the bare name from also, is the result.
        return Locale.forLanguageTag(detectedLanguageCode).getDisplayLanguageWithRegion().also {
            Log.Translation.i(
                TAG,
                "getFinalSourceLanguageText($detectedLanguageCode, isAuto=$isAutoDetecting): $it"
            )
            val finalText = if (isAutoDetecting) {
                context.getString(R.string.detected_prefix).format(it)
            } else it

            return finalText
        }
    }

    /**
     * Unlike the source text, the target text never carries the detected prefix.
     */
    fun getFinalTargetLanguageText(languageCode: String): String {
        return Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion().also {
            Log.Translation.i(TAG, "getFinalTargetLanguageText($languageCode): $it")
        }
    }

    fun isLanguageCodeAuto(languageItemCode: String): Boolean =
        languageItemCode == "auto"
}
