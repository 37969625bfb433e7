/*
 * Holds one row of the language dialog: a text label or a string resource id, a language tag, and
 * a mutable selected flag. Companion factories build the "auto" row and the divider row that the
 * adapter recognises by its code. The secondary constructor derives the label from the language
 * tag through Locale, with labelResId left at 0.
 */
package com.samsung.android.app.interpreter.common.language.selection

import com.samsung.android.app.interpreter.common.ResourceIds
import com.samsung.android.app.interpreter.common.utils.Extensions
import java.util.Locale

/**
 * @param label - For country-specific languages, this represents the country-specific language label.
 *              For languages that are not country-specific, it refers to the language name only.
 */
data class LanguageSelectionDialogItem(
    var label: String,
    val labelResId: Int,
    val languageCode: String,
    var isSelected: Boolean
) {
    companion object {
        const val LANGUAGE_ITEM_AUTO = "auto"
        const val LANGUAGE_ITEM_DIVIDER = "divider"

        /**
         * The auto row has an empty label and carries its text only through the resource id.
         */
        fun forAuto(isSelected: Boolean) =
            LanguageSelectionDialogItem(
                "",
                ResourceIds.string.common_auto_detect_language,
                LANGUAGE_ITEM_AUTO,
                isSelected
            )

        fun forDivider() =
            LanguageSelectionDialogItem(LANGUAGE_ITEM_DIVIDER, 0, LANGUAGE_ITEM_DIVIDER, false)
    }

    /**
     * With labelNeedsCountry false, the label is Locale.displayLanguage in the default locale; for
     * example, "en-US" gives "English" under an English default locale.
     */
    constructor(languageCode: String, isSelected: Boolean, labelNeedsCountry: Boolean = true) :
            this(
                if (labelNeedsCountry)
                    with(Extensions) { Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion() }
                else
                    Locale.forLanguageTag(languageCode).displayLanguage,
                0,
                languageCode,
                isSelected
            )
}
