/*
 * Room DAO for the listening_sentences table. It inserts sentences with replace-on-conflict, reads
 * either all sentences or those of one session, and deletes either one session's sentences or
 * every row. HistoryRepositoryImpl calls delete(id) once for each removed session.
 */
package com.samsung.android.app.interpreter.common.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence

@Dao
interface ListeningSentenceDao {
    @Query("SELECT * FROM listening_sentences")
    suspend fun getAllSentences(): List<ListeningSentence>

    /**
     * On a primary-key clash, the existing row is deleted and this one is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(listeningSentence: ListeningSentence)

    /**
     * Returns every sentence of the session, or an empty list when none match.
     */
    @Query("SELECT * FROM listening_sentences WHERE listening_session_id = :id")
    suspend fun getSentence(id: Long): List<ListeningSentence>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSentences(listeningSentences: List<ListeningSentence>)

    /**
     * Removes all sentences whose listening_session_id equals id, and does nothing if there are
     * none.
     */
    @Query("DELETE FROM listening_sentences WHERE listening_session_id = :id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM listening_sentences")
    suspend fun deleteAll()
}
