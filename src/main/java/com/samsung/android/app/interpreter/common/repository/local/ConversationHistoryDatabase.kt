/*
 * Gives the app one shared Room database for interpretation history, with a single table of
 * ConversationHistory rows reached through conversationHistoryDao. getDatabase builds it on the
 * first call and returns the same instance afterwards, keyed to the application context so no
 * Activity is kept alive.
 */
package com.samsung.android.app.interpreter.common.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory

@Database(entities = [ConversationHistory::class], version = 1, exportSchema = true)
abstract class ConversationHistoryDatabase : RoomDatabase() {
    abstract fun conversationHistoryDao(): ConversationHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: ConversationHistoryDatabase? = null

        fun getDatabase(context: Context): ConversationHistoryDatabase {
            // The unlocked read of the volatile field is the fast path; the second check inside
            // synchronized stops two threads that miss together from building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ConversationHistoryDatabase::class.java,
                    "history_database"
                ).apply {
                    // When the stored schema version has no matching migration, Room drops the
                    // tables and recreates them, so saved history is lost.
                    fallbackToDestructiveMigration()
                }.build().apply {
                    INSTANCE = this
                }
            }
        }
    }
}
