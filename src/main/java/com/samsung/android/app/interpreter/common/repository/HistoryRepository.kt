/*
 * Storage contract for two kinds of history: conversation records, and listening sessions together
 * with their sentences. Conversation and session lists are exposed as Flows, while every other
 * operation suspends and must run in a coroutine. Removals take timestamp lists, and single
 * sessions and sentences are addressed by a Long id.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {

    fun getConversationHistories(): Flow<List<ConversationHistory>>
    suspend fun addConversationHistory(history: ConversationHistory)
    suspend fun removeConversationHistories(timestamps: List<Long>)
    suspend fun removeConversationHistoriesOver24Hours()

    fun getListeningSessions(): Flow<List<ListeningSession>>
    suspend fun getListeningSession(id: Long) : ListeningSession
    suspend fun createListeningSession(history: ListeningSession) : Long
    suspend fun insertListeningSessions(sessions: List<ListeningSession>)
    suspend fun removeListeningHistories(timestamps: List<Long>)
    suspend fun updateListeningHistoryFilePath(id: Long, path: String)

    /**
     * Takes raw input and translated text instead of a ListeningSentence.
     */
    suspend fun addListeningSentence(id: Long, inputText: String, translatedText: String)
    suspend fun insertListeningSentences(sentences: List<ListeningSentence>)
    /**
     * Returns a list, so one id can yield several sentences.
     */
    suspend fun getListeningSentence(id: Long) : List<ListeningSentence>
    suspend fun getListeningSentences() : List<ListeningSentence>

    suspend fun removeAll()
}
