/*
 * Stores and reads interpreter history through Room DAOs. Conversation entries live in one
 * database, and listening sessions and their sentences live in another. Each DAO is built lazily
 * on first use from CommonContextHolder.applicationContext, so that context must be set before any
 * method here runs. Sentence rows are tied to sessions through listening_session_id, and
 * removeListeningHistories matches that column against each session's id. Conversation history and
 * the session list are exposed as Flows, while single sessions and sentences are one-shot suspend
 * reads.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.local.ConversationHistoryDatabase
import com.samsung.android.app.interpreter.common.repository.local.ListeningHistoryDatabase
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow

open class HistoryRepositoryImpl : HistoryRepository {

    /**
     * The database is not opened until this property is first read, and Kotlin's default lazy
     * initialises it once under a lock.
     */
    private val conversationHistoryDao: ConversationHistoryDao by lazy {
        ConversationHistoryDatabase.getDatabase(CommonContextHolder.applicationContext).conversationHistoryDao()
    }

    private val listeningSessionDao: ListeningSessionDao by lazy {
        ListeningHistoryDatabase.getDatabase(CommonContextHolder.applicationContext).listeningSessionDao()
    }

    /**
     * Sessions and sentences are both obtained through ListeningHistoryDatabase.getDatabase, so
     * they belong to the same database.
     */
    private val listeningSentenceDao: ListeningSentenceDao by lazy {
        ListeningHistoryDatabase.getDatabase(CommonContextHolder.applicationContext).listeningSentenceDao()
    }

    override suspend fun addConversationHistory(history: ConversationHistory) {
        Log.Common.i(TAG, "addConversationHistory")
        conversationHistoryDao.insert(history)
    }

    override suspend fun removeConversationHistories(timestamps: List<Long>) {
        conversationHistoryDao.delete(timestamps)
    }

    override suspend fun removeConversationHistoriesOver24Hours() {
        // The cutoff is now minus 86,400,000 ms; for example, now = 100,000,000 passes 13,600,000
        // to the DAO's Long overload.
        conversationHistoryDao.delete(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
    }

    /**
     * The three deletes run one after another with no transaction, so a failure in one stops the
     * later ones from running.
     */
    override suspend fun removeAll() {
        conversationHistoryDao.deleteAll()
        listeningSessionDao.deleteAll()
        listeningSentenceDao.deleteAll()
    }

    override fun getConversationHistories(): Flow<List<ConversationHistory>> = conversationHistoryDao.getInterpretationHistories()

    override suspend fun createListeningSession(
        session: ListeningSession,
    ): Long {
        // Returns the row id produced by the REPLACE insert, which is the value later matched by
        // listening_session_id.
        return listeningSessionDao.insert(session)
    }

    override suspend fun addListeningSentence(
        id: Long,
        inputText: String,
        translatedText: String,
    ) {
        // The id is passed as the first constructor argument, and the sentence timestamp is taken
        // from the wall clock at insert time.
        listeningSentenceDao.insert(
            ListeningSentence(
                id,
                inputText,
                translatedText,
                System.currentTimeMillis()
            )
        )
    }

    override fun getListeningSessions(): Flow<List<ListeningSession>> {
        return listeningSessionDao.getSessions()
    }

    override suspend fun getListeningSession(id: Long): ListeningSession {
        // Throws NullPointerException when no session row has this id.
        return listeningSessionDao.getSession(id)!!
    }

    override suspend fun getListeningSentences(): List<ListeningSentence> {
        return listeningSentenceDao.getAllSentences()
    }

    override suspend fun getListeningSentence(id: Long): List<ListeningSentence> {
        return listeningSentenceDao.getSentence(id)
    }

    /**
     * Sessions are fetched before they are deleted, because afterwards their ids can no longer be
     * found by timestamp. An empty list deletes nothing.
     */
    override suspend fun removeListeningHistories(timestamps: List<Long>) {
        val sessions = listeningSessionDao.getSessions(timestamps)
        listeningSessionDao.delete(timestamps)
        // Sentences are deleted one session at a time, with one query per matched session.
        sessions.forEach {
            listeningSentenceDao.delete(it.id)
        }
    }

    override suspend fun insertListeningSessions(sessions: List<ListeningSession>) {
        listeningSessionDao.insertSessions(sessions)
    }

    override suspend fun insertListeningSentences(sentences: List<ListeningSentence>) {
        listeningSentenceDao.insertSentences(sentences)
    }

    override suspend fun updateListeningHistoryFilePath(id: Long, path: String) {
        // Stores a non-null path, even though the DAO also accepts null.
        listeningSessionDao.updateRecordingFilePath(id, path)
    }

    companion object {
        private const val TAG = "HistoryRepositoryImpl"
    }
}
