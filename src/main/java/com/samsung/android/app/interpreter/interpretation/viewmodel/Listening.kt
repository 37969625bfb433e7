/*
 * Holds one listening history entry. The timestamp and the four text and language fields go up to
 * History, and this class adds a file name, a favorite flag, an id and display extras.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class Listening(
    override val timestamp: Long,
    override val inputText: String = "",
    override val inputLanguageCode: String = "",
    override val translatedText: String = "",
    override val translatedLanguageCode: String = "",
    val fileName: String = "",
    val isFavorite: Boolean = false,
    val id: Long = 0,
    val hasMoreTexts: Boolean = false,
    val dateString: String = ""
): History(timestamp, inputText, inputLanguageCode, translatedText, translatedLanguageCode)
