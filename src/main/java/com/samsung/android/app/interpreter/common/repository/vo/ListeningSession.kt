/*
 * Holds one listening session's start time, language pair, recording path and favorite flag, plus
 * a separately assigned id.
 */
package com.samsung.android.app.interpreter.common.repository.vo

/**
 * Data class to hold Listening Session
 */
data class ListeningSession(val timestamp: Long,
                            val inputLanguageCode: String = "",
                            val translatedLanguageCode: String = "",
                            val recordingFilePath: String = "",
                            val isFavorite: Boolean = false) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copy yields 0.
     */
    var id: Long = 0
    override fun toString(): String {
        return "(id=$id, timestamp=$timestamp, inputLanguageCode=$inputLanguageCode," +
                " translatedLanguageCode=$translatedLanguageCode," +
                "  recordingFilePath=$recordingFilePath, isFavorite=$isFavorite)"
    }
}
