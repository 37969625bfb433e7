/*
 * Groups a package's supported translation languages with its model type and non-null domain.
 */
package com.samsung.android.app.interpreter.common.repository.vo

data class TranslationLanguageConfig(
    val packageName: String?,
    val modelType: String?,
    val domain: String,
    val supportedLanguages: List<TranslationLanguage>?,
)
