package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.LangPackConfigRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import java.util.Locale

/**
 * A UseCase class responsible for retrieving and generating lists of available and recent language selection dialog items.
 *
 * @property translationLanguageRepository Repository for managing translation languages.
 * @property langPackConfigRepository Repository for managing language pack configurations.
 */
open class GetLanguageSelectionDialogItemsUseCase(
    private val translationLanguageRepository: TranslationLanguageRepository = Repository.translationLanguage,
    private val langPackConfigRepository: LangPackConfigRepository = Repository.langPackConfig
) {
    
    /**
     * Generates a list of language selection dialog items based on available translation languages.
     *
     * @param selectedLanguageCode The language code of the currently selected language.
     * @return A list of language selection dialog items.
     */
    open fun generateLanguageSelectionDialogItems(selectedLanguageCode: String): List<LanguageSelectionDialogItem> {
        val translationLanguages = translationLanguageRepository.getTranslationLanguages()
        val installedSamsungLanguageCodes = SamsungTtsUtil.getAvailableVoices()
        val languageNeedsCountryMap = OnDeviceLangPackUtils.getLanguageToLabelNeedsCountryMap()
        
        // Only configs whose required packs, including installed Samsung TTS voices, are all
        // available become dialog items.
        val filteredLangPacks = OnDeviceLangPackUtils.getInterpretationSupportedLangPackConfigs().filter { langPackConfig ->
            OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(
                translationLanguages,
                installedSamsungLanguageCodes,
                langPackConfig
            )
        }
        
        Log.Interpretation.d(TAG, "selectedLanguageCode: $selectedLanguageCode")
        
        return filteredLangPacks.map { langPackConfig ->
            val languageTag = langPackConfig.languageCode ?: ""
            // This is an exact string comparison, so the selected code must be the full tag, such
            // as "en-US" rather than "en".
            val isSelected = (selectedLanguageCode == langPackConfig.languageCode)
            val languageCode = Locale.forLanguageTag(langPackConfig.languageCode!!).language
            // The country-label flag is looked up by bare language, so "pt-BR" uses the entry for
            // "pt". A missing entry means no country is shown.
            val addCountry = languageNeedsCountryMap.getOrDefault(languageCode, false)
            
            LanguageSelectionDialogItem(languageCode = languageTag, isSelected = isSelected, labelNeedsCountry = addCountry)
        }
    }
    
    /**
     * Filters and returns a list of language selection dialog items that are not in the recent languages list, sorted by label.
     *
     * @param languageSelectionDialogItems The list of all language selection dialog items.
     * @param recentLanguageCodes The list of recent language codes.
     * @return A sorted list of available language selection dialog items.
     */
    fun getAvailableLanguageSelectionDialogItems(
        languageSelectionDialogItems: List<LanguageSelectionDialogItem>,
        recentLanguageCodes: List<String>
    ): List<LanguageSelectionDialogItem> {
        // Codes in the given recent list are removed. When that list is empty nothing is removed.
        // The stable sort keeps the input order
        // for equal labels.
        return languageSelectionDialogItems.filter { item -> !recentLanguageCodes.contains(item.languageCode)}
            .sortedBy { it.label }
    }
    
    /**
     * Filters and returns a list of recent language selection dialog items based on recent languages.
     * If recent languages are empty, it returns the selected language as the only recent language.
     *
     * @param languageSelectionDialogItems The list of all language selection dialog items.
     * @param recentLanguageCodes The list of recent language codes.
     * @param selectedLanguageCode The currently selected language code.
     * @return A sorted list of recent language selection dialog items.
     */
    fun getRecentLanguageSelectionDialogItems(
        languageSelectionDialogItems: List<LanguageSelectionDialogItem>,
        recentLanguageCodes: List<String>,
        selectedLanguageCode: String
    ): List<LanguageSelectionDialogItem> {
        if (recentLanguageCodes.isEmpty()) {
            // With no recent codes, this list holds only the item whose code exactly equals the
            // selected code. If that code has no available pack, the list is empty.
            return languageSelectionDialogItems.filter { item -> item.languageCode == selectedLanguageCode }
        } else {
            // Compare by the index in the recent language codes
            val compareByRecentIndex = { item1: LanguageSelectionDialogItem, item2: LanguageSelectionDialogItem ->
                recentLanguageCodes.indexOf(item1.languageCode) - recentLanguageCodes.indexOf(item2.languageCode)
            }
            // Recent codes with no matching item are dropped. The rest keep the order of
            // recentLanguageCodes: for ["fr-FR", "en-US"], fr-FR comes first. Every compared item
            // is in the list, so indexOf is never -1.
            return languageSelectionDialogItems.filter { item -> recentLanguageCodes.contains(item.languageCode) }
                .sortedWith(compareByRecentIndex)
        }
    }
    
    /**
     * Builds the recent and available language selection dialog items.
     *
     * @param selectedLanguage The currently selected language code.
     * @param recentLanguages The list of recent language codes.
     * @return The recent and available lists of language selection dialog items.
     */
    operator fun invoke(
        selectedLanguage: String,
        recentLanguages: List<String>
    ): Contract.LanguageSelectionDialogItems {
        // Items are built once and shared by both lists, so the isSelected flag is the same in
        // each.
        val languageSelectionDialogItems = generateLanguageSelectionDialogItems(selectedLanguage)
        
        Log.Interpretation.d(TAG, "recentLanguages: $recentLanguages")
        val recentLanguageSelectionDialogItems =
            getRecentLanguageSelectionDialogItems(languageSelectionDialogItems, recentLanguages, selectedLanguage)
        
        val recentLanguageItems = recentLanguageSelectionDialogItems.map { it.languageCode }
        Log.Interpretation.d(TAG, "recentLanguageItems: $recentLanguageItems")
        val availableLanguageSelectionDialogItems =
            getAvailableLanguageSelectionDialogItems(languageSelectionDialogItems, recentLanguageItems)
        
        
        return Contract.LanguageSelectionDialogItems(
            recentLanguageSelectionDialogItems,
            availableLanguageSelectionDialogItems,
        )
    }
    
    companion object {
        private const val TAG = "GetSelectionDialogLanguagesUseCase"

        /** Orders two items by their codes' index in the recent codes (the comparator of getRecentLanguageSelectionDialogItems). */
        fun compareByRecentIndex(recentLanguageCodes: List<String>, item1: LanguageSelectionDialogItem, item2: LanguageSelectionDialogItem): Int =
            recentLanguageCodes.indexOf(item1.languageCode) - recentLanguageCodes.indexOf(item2.languageCode)
    }
}
