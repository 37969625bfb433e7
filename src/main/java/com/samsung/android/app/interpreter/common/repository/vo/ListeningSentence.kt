package com.samsung.android.app.interpreter.common.repository.vo

/**
 * Data class to hold Listening
 */
data class ListeningSentence(val sessionId: Long,
                             val inputText: String,
                             val translatedText: String,
                             val timestamp: Long)
