package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory

/**
 * Fields are passed by position, so their order must match the Conversation constructor.
 */
internal fun ConversationHistory.mapToViewModel(): Conversation {
    return Conversation(
        timestamp, participant, inputText, inputLanguageCode, translatedText,
        translatedLanguageCode, isFavorite
    )
}
