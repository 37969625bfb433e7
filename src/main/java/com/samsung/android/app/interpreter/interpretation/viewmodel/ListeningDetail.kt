/*
 * Carries one recording's language codes, file path, favorite flag, input and translated text
 * lists, and timestamp; every field has a default.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class ListeningDetail(
    val inputLanguageCode: String = "",
    val translatedLanguageCode: String = "",
    val recordingFilePath: String = "",
    val isFavorite: Boolean = false,
    val inputTexts: List<String> = listOf(),
    val translatedTexts: List<String> = listOf(),
    val timestamp: Long = 0,
)
