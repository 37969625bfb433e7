/*
 * Holds shared language codes and error kinds, an exception that carries the language codes it
 * concerns, and a holder for recent and available language dialog items. The last three Error
 * names match the messages CheckPreconditionsUseCase raises.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem

object Contract {
    const val AUTO_LANGUAGE_CODE = "auto"
    const val DEFAULT_LANGUAGE_CODE = "en-US"
    const val SECOND_DEFAULT_LANGUAGE_CODE = "es-ES"

    enum class Error {
        LANGPACK_UNAVAILABLE,
        ANDROID_PERMISSION_PAGE_NEEDED,
        ANDROID_PERMISSION_HANDLING_NEEDED,
        CHILD_USER_BLOCK_NEEDED
    }

    class LangPackException(message: String, val languageCodes: Set<String>) : Exception(message)

    data class LanguageSelectionDialogItems(
        val recentLanguages: List<LanguageSelectionDialogItem>,
        val availableLanguages: List<LanguageSelectionDialogItem>
    )
}
