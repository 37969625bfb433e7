/*
 * Holds one interpreted utterance: which participant spoke, the input and translated text with
 * their language codes, when it happened, and whether it is a favorite.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.utils.Extensions

/**
 * Data class to hold Conversation History
 */
data class ConversationHistory(val timestamp: Long,
                               val participant: CommonContract.InterpretationParticipant,
                               val inputText: String = "",
                               val inputLanguageCode: String = "",
                               val translatedText: String = "",
                               val translatedLanguageCode: String = "",
                               val isFavorite: Boolean = false) {
    /**
     * Replaces the generated data-class string so both texts appear only as returned by
     * Extensions.maskString. Codes, timestamp and flags print unchanged, while equals and hashCode
     * still compare the unmasked texts.
     */
    override fun toString(): String {
        return "(timestamp=$timestamp, participant=$participant" +
                ", inputText=${with(Extensions) { inputText.maskString() }}, inputLanguageCode=$inputLanguageCode" +
                ", translatedText=${with(Extensions) { translatedText.maskString() }}, translatedLanguageCode=$translatedLanguageCode" +
                ", isFavorite=$isFavorite)"
    }
}
