/*
 * Sealed base for history rows. Every row has a timestamp, and its text and language fields
 * default to empty.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

sealed class History(
    open val timestamp: Long,
    open val inputText: String = "",
    open val inputLanguageCode: String = "",
    open val translatedText: String = "",
    open val translatedLanguageCode: String = ""
)
