/*
 * Holds one conversation entry: a History record tagged with the participant who spoke it and a
 * favorite flag.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.CommonContract

/**
 * Text and language fields default to empty strings and are passed straight to History.
 */
data class Conversation(
    override val timestamp: Long,
    val participant: CommonContract.InterpretationParticipant,
    override val inputText: String = "",
    override val inputLanguageCode: String = "",
    override val translatedText: String = "",
    override val translatedLanguageCode: String = "",
    val isFavorite: Boolean = false
) : History(timestamp, inputText, inputLanguageCode, translatedText, translatedLanguageCode)
