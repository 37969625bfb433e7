/*
 * Room DAO for ConversationHistory rows. Reads come as a Flow that emits the newest rows first and
 * re-emits on table changes. Writes are suspend functions, and deletes match rows by timestamp.
 */
package com.samsung.android.app.interpreter.common.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationHistoryDao {
    @Query("SELECT * FROM ConversationHistory ORDER BY timestamp DESC")
    fun getInterpretationHistories(): Flow<MutableList<ConversationHistory>>

    /**
     * A conflicting row is overwritten instead of causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(conversationHistory: ConversationHistory)

    /**
     * Removes every row with exactly this timestamp, so rows that share it go together.
     */
    @Query("DELETE FROM ConversationHistory WHERE timestamp = :endTimestamp")
    suspend fun delete(endTimestamp: Long)

    /**
     * An empty list matches nothing and deletes no rows.
     */
    @Query("DELETE FROM ConversationHistory WHERE timestamp IN (:timestamps)")
    suspend fun delete(timestamps: List<Long>)

    @Query("DELETE FROM ConversationHistory")
    suspend fun deleteAll()
}
