/*
 * Holds a log tag and the SQLite journal, shared-memory and write-ahead side-file suffixes.
 */
package app.database

import androidx.work.Logger

abstract class DatabasePathHelper {

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

        @JvmField
        val SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
    }
}
