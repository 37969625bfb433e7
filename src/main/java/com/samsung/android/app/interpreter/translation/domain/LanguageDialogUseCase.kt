/*
 * Builds the lists for the language selection dialog. getLanguageSelectionDialogItems filters
 * languages by the current translation mode and marks the selected one. The two split methods then
 * divide those items by recentLanguageCodes: recent ones come in recency order, and the rest come
 * sorted by label. An item is either in the recent list or in the other list, never in both,
 * because both tests use the same recentLanguageCodes.
 */
package com.samsung.android.app.interpreter.translation.domain

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.utils.TranslationLanguageUtils
import com.samsung.android.app.interpreter.common.utils.TranslationModeUtils

class LanguageDialogUseCase {

    fun getAvailableLanguageSelectionDialogItems(
        languageSelectionDialogItems: List<LanguageSelectionDialogItem>,
        recentLanguageCodes: List<String>
    ): List<LanguageSelectionDialogItem> {
        return languageSelectionDialogItems
            .filter { it.languageCode !in recentLanguageCodes }
            .sortedBy { it.label }
    }

    fun getRecentLanguageSelectionDialogItems(
        languageSelectionDialogItems: List<LanguageSelectionDialogItem>,
        recentLanguageCodes: List<String>
    ): List<LanguageSelectionDialogItem> {
        // The order follows each code's position in recentLanguageCodes. For example, the recent
        // codes ["fr","de"] put fr before de whatever the input order. A recent code with no item
        // is simply absent.
        return languageSelectionDialogItems
            .filter { it.languageCode in recentLanguageCodes }
            .sortedBy { recentLanguageCodes.indexOf(it.languageCode) }
    }

    fun getLanguageSelectionDialogItems(
        translationLanguages: List<TranslationLanguage>,
        selectedLanguageCode: String
    ): List<LanguageSelectionDialogItem> {
        // The mode is read on each call, so the same languages can yield different items after the
        // mode changes.
        val translationMode = TranslationModeUtils.getTranslationMode()
        val translationLanguages = getFilteredTranslationLanguages(translationLanguages, translationMode)

        return ArrayList<LanguageSelectionDialogItem>().apply {
            translationLanguages.forEach {
                // A null displayLanguageCode becomes an item with an empty code. Because null
                // never equals a String, that item is never marked selected.
                val isSelected = (selectedLanguageCode == it.displayLanguageCode)
                add(
                    LanguageSelectionDialogItem(
                        languageCode = it.displayLanguageCode.orEmpty(),
                        isSelected = isSelected
                    )
                )
            }
        }
    }

    private fun getFilteredTranslationLanguages(
        translationLanguages: List<TranslationLanguage>,
        translationMode: CommonContract.TranslationMode
    ): List<TranslationLanguage> {
        // The when covers all three modes, so a new TranslationMode value must be added here.
        // SERVER_OR_ONDEVICE passes the list through unfiltered.
        return when (translationMode) {
            CommonContract.TranslationMode.SERVER_ONLY -> translationLanguages.filter {
                it.isServerSupported
            }
            CommonContract.TranslationMode.ONDEVICE_ONLY -> translationLanguages.filter {
                TranslationLanguageUtils.isTranslationLangPackAvailable(it)
            }.also {
                Log.Translation.d(TAG, "translationLangs: ${it.map { it.displayLanguageCode }}")
            }
            CommonContract.TranslationMode.SERVER_OR_ONDEVICE -> translationLanguages
        }
    }

    private companion object {
        private const val TAG = "LanguageDialogUseCase"
    }
}
