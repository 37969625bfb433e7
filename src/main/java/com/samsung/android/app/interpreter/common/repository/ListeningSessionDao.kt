/*
 * Room DAO for the listening_sessions table. Single sessions are addressed by id for lookups and
 * recording-path updates, while bulk selection and deletion go by timestamp. The parameterless
 * getSessions returns a Flow that re-emits whenever the table changes, ordered newest timestamp
 * first.
 */
package com.samsung.android.app.interpreter.common.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import kotlinx.coroutines.flow.Flow

@Dao
interface ListeningSessionDao {
    /**
     * Returns the SQLite row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: ListeningSession): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(history: ListeningSession)

    @Query("SELECT * FROM listening_sessions ORDER BY timestamp DESC")
    fun getSessions(): Flow<List<ListeningSession>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM listening_sessions WHERE id = :id")
    suspend fun getSession(id: Long): ListeningSession?

    @Query("SELECT * FROM listening_sessions WHERE timestamp IN (:timestamps)")
    suspend fun getSessions(timestamps: List<Long>): List<ListeningSession>

    /**
     * Deletes every session whose timestamp appears in the list, so sessions sharing a timestamp
     * are removed together. An empty list deletes nothing.
     */
    @Query("DELETE FROM listening_sessions WHERE timestamp IN (:timestamps)")
    suspend fun delete(timestamps: List<Long>)

    @Query("DELETE FROM listening_sessions")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSessions(sessions: List<ListeningSession>)

    /**
     * A null path sets the column to NULL, and an unknown id updates no rows.
     */
    @Query("UPDATE listening_sessions SET recording_file_path = :path WHERE id = :id")
    suspend fun updateRecordingFilePath(id: Long, path: String?)
}
