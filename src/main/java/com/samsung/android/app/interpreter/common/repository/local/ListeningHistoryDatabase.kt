/*
 * Defines the Room database that stores listening sessions and their sentences, with one DAO per
 * entity. getDatabase lazily builds a single process-wide instance on the application context.
 */
package com.samsung.android.app.interpreter.common.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.samsung.android.app.interpreter.common.repository.ListeningSentenceDao
import com.samsung.android.app.interpreter.common.repository.ListeningSessionDao
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession

/**
 * Room database holding listening sessions and their sentences.
 */
@Database(
    entities = [ListeningSession::class, ListeningSentence::class],
    version = 1,
    exportSchema = true
)
/**
 * These converters apply to every entity and DAO in this database, handling field types SQLite
 * cannot store directly.
 */
@TypeConverters(ListeningHistoryConverters::class)
abstract class ListeningHistoryDatabase : RoomDatabase() {

    abstract fun listeningSessionDao(): ListeningSessionDao
    abstract fun listeningSentenceDao(): ListeningSentenceDao

    companion object {
        @Volatile
        private var INSTANCE: ListeningHistoryDatabase? = null

        fun getDatabase(context: Context): ListeningHistoryDatabase {
            // The volatile field is read without a lock first; the second check inside
            // synchronized means threads calling together for the first time still share one
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ListeningHistoryDatabase::class.java,
                    "listening_history.db"
                ).apply {
                    // A version change with no migration drops and recreates both tables,
                    // discarding all stored sessions and sentences.
                    fallbackToDestructiveMigration()
                }.build().apply {
                    INSTANCE = this
                }
            }
        }
    }
}
