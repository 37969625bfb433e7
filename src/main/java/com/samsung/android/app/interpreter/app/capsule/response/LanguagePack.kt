package com.samsung.android.app.interpreter.app.capsule.response

/**
 * Represents a language pack entry.
 */
data class LanguagePack(
        val languageCode: String?,
        val displayNameByBixbyLocale: String?,
        val displayNameByEnglish: String?
)
