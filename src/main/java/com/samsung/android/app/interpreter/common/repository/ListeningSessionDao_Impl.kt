/*
 * Implements ListeningSessionDao against the listening_session table of a RoomDatabase, mapping
 * each row to a ListeningSession and back. Writes use statement objects built once in init: an
 * insert adapter, an update adapter and two shared statements. Reads build a RoomSQLiteQuery per
 * call and walk a Cursor column by column. Every suspend method hands its work to
 * CoroutinesRoom.execute, passing true for writes and false for reads. Each write wraps its
 * statement in beginTransaction, setTransactionSuccessful and endTransaction, so an exception
 * rolls it back; getSessions() instead returns a Flow that re-queries whenever the table changes.
 */
package com.samsung.android.app.interpreter.common.repository

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession

import kotlinx.coroutines.flow.Flow

import java.util.concurrent.Callable

/**
 * Keeps the database and reuses its prepared statements across calls; the adapters and shared
 * statements are assigned once in init and never reassigned.
 */
@Suppress("ktlint", "warnings")
class ListeningSessionDao_Impl(
  private val __db: RoomDatabase,
) : ListeningSessionDao {
  /**
   * Binds all six columns of an entity into the INSERT OR REPLACE statement; both insert and
   * insertSessions use it.
   */
  private val __insertionAdapterOfListeningSession: EntityInsertionAdapter<ListeningSession>

  /**
   * Binds an entity into the UPDATE statement that targets the row carrying the entity's id;
   * update uses it.
   */
  private val __updateAdapterOfListeningSession: EntityDeletionOrUpdateAdapter<ListeningSession>

  /**
   * Compiled statement for updateRecordingFilePath, acquired before each call and released after
   * it.
   */
  private val __preparedStmtOfUpdateRecordingFilePath: SharedSQLiteStatement

  /**
   * Compiled statement that empties the table for deleteAll.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfListeningSession = object : EntityInsertionAdapter<ListeningSession>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written without an
      // explicit key and SQLite supplies one. An entity with id 7 is written as 7, and OR REPLACE
      // lets it replace any existing row it conflicts with.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `listening_session` (`timestamp`,`inputLanguageCode`,`translatedLanguageCode`,`recordingFilePath`,`isFavorite`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

      // Parameter order must match the column list above, with timestamp at 1 and id at 6; each
      // nullable text column binds NULL instead of a string when the value is absent.
      public override fun bind(statement: SupportSQLiteStatement, entity: ListeningSession) {
        statement.bindLong(1, entity.timestamp)
        val _tmpInputLanguageCode: String? = entity.inputLanguageCode
        if (_tmpInputLanguageCode == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpInputLanguageCode)
        }
        val _tmpTranslatedLanguageCode: String? = entity.translatedLanguageCode
        if (_tmpTranslatedLanguageCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTranslatedLanguageCode)
        }
        val _tmpRecordingFilePath: String? = entity.recordingFilePath
        if (_tmpRecordingFilePath == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpRecordingFilePath)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.id)
      }
    }
    this.__updateAdapterOfListeningSession = object : EntityDeletionOrUpdateAdapter<ListeningSession>(__db) {
      // The id appears both in SET and in WHERE, so the row is found by the entity's id and its id
      // stays the same; OR ABORT ends the statement with an error on a constraint failure.
      public override fun createQuery(): String = "UPDATE OR ABORT `listening_session` SET `timestamp` = ?,`inputLanguageCode` = ?,`translatedLanguageCode` = ?,`recordingFilePath` = ?,`isFavorite` = ?,`id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ListeningSession) {
        statement.bindLong(1, entity.timestamp)
        val _tmpInputLanguageCode: String? = entity.inputLanguageCode
        if (_tmpInputLanguageCode == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpInputLanguageCode)
        }
        val _tmpTranslatedLanguageCode: String? = entity.translatedLanguageCode
        if (_tmpTranslatedLanguageCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTranslatedLanguageCode)
        }
        val _tmpRecordingFilePath: String? = entity.recordingFilePath
        if (_tmpRecordingFilePath == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpRecordingFilePath)
        }
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.id)
        // Parameter 7 feeds the WHERE clause. With id 12, parameters 6 and 7 are both 12, so only
        // row 12 is rewritten, and if no such row exists the table is left untouched.
        statement.bindLong(7, entity.id)
      }
    }
    this.__preparedStmtOfUpdateRecordingFilePath = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Changes only the recordingFilePath column of one row and leaves the other fields as
        // stored.
        val _query: String = "UPDATE listening_session SET recordingFilePath=? WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // There is no WHERE clause, so every row is removed.
        val _query: String = "DELETE FROM listening_session"
        return _query
      }
    }
  }

  public override fun getSessions(): Flow<List<ListeningSession>> {
    // Newest sessions come first because rows are sorted by timestamp in descending order.
    val _sql: String = "SELECT * FROM listening_session ORDER BY timestamp DESC"
    // The query has no arguments, so it is acquired with zero bind slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _callable = object : Callable<List<ListeningSession>> {
      public override fun call(): List<ListeningSession> {
        // Runs again on each table change; the cursor is closed in finally even if a column lookup
        // throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name once per query, so the mapping does not depend
          // on the table's column order; a missing column throws.
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _columnIndexOfInputLanguageCode: Int = getColumnIndexOrThrow(_cursor, "inputLanguageCode")
          val _columnIndexOfTranslatedLanguageCode: Int = getColumnIndexOrThrow(_cursor, "translatedLanguageCode")
          val _columnIndexOfRecordingFilePath: Int = getColumnIndexOrThrow(_cursor, "recordingFilePath")
          val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // The list is sized from the cursor's row count so it does not need to grow while rows
          // are added.
          val _result: MutableList<ListeningSession> = ArrayList<ListeningSession>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ListeningSession
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
            val _tmpInputLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null
            } else {
              _tmpInputLanguageCode = _cursor.getString(_columnIndexOfInputLanguageCode)
            }
            val _tmpTranslatedLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfTranslatedLanguageCode)) {
              _tmpTranslatedLanguageCode = null
            } else {
              _tmpTranslatedLanguageCode = _cursor.getString(_columnIndexOfTranslatedLanguageCode)
            }
            val _tmpRecordingFilePath: String?
            if (_cursor.isNull(_columnIndexOfRecordingFilePath)) {
              _tmpRecordingFilePath = null
            } else {
              _tmpRecordingFilePath = _cursor.getString(_columnIndexOfRecordingFilePath)
            }
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsFavorite)
            // Any nonzero stored value reads back as true.
            _tmpIsFavorite = _tmp != 0
            // The three text columns are read as nullable and then forced non-null with !!, so a
            // row holding NULL in any of them throws NullPointerException and fails the whole
            // read.
            _item = ListeningSession(_tmpTimestamp,_tmpInputLanguageCode!!,_tmpTranslatedLanguageCode!!,_tmpRecordingFilePath!!,_tmpIsFavorite)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            // The id is not a constructor argument, so it is set on the object after construction.
            _item.id = _tmpId
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused for every emission, so it is released only once the callable is collected
      fun finalize() {
        _statement.release()
      }
    }
    // Observable query that re-runs the callable whenever listening_session changes
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("listening_session"), _callable)
  }

  public override suspend fun getSessions(timestamps: List<Long>): List<ListeningSession> {
    // The IN list is built at run time because its length follows the list; for three timestamps
    // the SQL ends with timestamp in (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM listening_session WHERE timestamp in (")
    val _inputSize: Int = timestamps.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One bind slot per timestamp, filled from index 1 in list order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: Long? in timestamps) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // This is a read, so execute is called with inTransaction set to false.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ListeningSession>> {
      public override fun call(): List<ListeningSession> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _columnIndexOfInputLanguageCode: Int = getColumnIndexOrThrow(_cursor, "inputLanguageCode")
          val _columnIndexOfTranslatedLanguageCode: Int = getColumnIndexOrThrow(_cursor, "translatedLanguageCode")
          val _columnIndexOfRecordingFilePath: Int = getColumnIndexOrThrow(_cursor, "recordingFilePath")
          val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: MutableList<ListeningSession> = ArrayList<ListeningSession>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_1: ListeningSession
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
            val _tmpInputLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null
            } else {
              _tmpInputLanguageCode = _cursor.getString(_columnIndexOfInputLanguageCode)
            }
            val _tmpTranslatedLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfTranslatedLanguageCode)) {
              _tmpTranslatedLanguageCode = null
            } else {
              _tmpTranslatedLanguageCode = _cursor.getString(_columnIndexOfTranslatedLanguageCode)
            }
            val _tmpRecordingFilePath: String?
            if (_cursor.isNull(_columnIndexOfRecordingFilePath)) {
              _tmpRecordingFilePath = null
            } else {
              _tmpRecordingFilePath = _cursor.getString(_columnIndexOfRecordingFilePath)
            }
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsFavorite)
            _tmpIsFavorite = _tmp != 0
            // Same non-null requirement as the Flow query: a NULL text column throws here.
            _item_1 = ListeningSession(_tmpTimestamp,_tmpInputLanguageCode!!,_tmpTranslatedLanguageCode!!,_tmpRecordingFilePath!!,_tmpIsFavorite)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            _item_1.id = _tmpId
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, unlike the Flow version, so the statement is released as
          // soon as the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun delete(timestamps: List<Long>) {
    // Passing true runs the callable as a write. The statement is compiled inside the callable on
    // every call because its SQL changes with the list size.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM listening_session WHERE timestamp in (")
        // An empty list appends no placeholders, which leaves the SQL as timestamp in ().
        appendPlaceholders(_stringBuilder, timestamps.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long? in timestamps) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item)
          }
          _argIndex++
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteAll() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is taken before the transaction starts and handed back in the outer
        // finally, whether or not the delete succeeds.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
        return Unit
      }
    })
  }

  public override suspend fun getSession(id: Long): ListeningSession? {
    val _sql: String = "SELECT * FROM listening_session WHERE id = ?"
    // One bind slot, filled with the id at index 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ListeningSession?> {
      public override fun call(): ListeningSession? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _columnIndexOfInputLanguageCode: Int = getColumnIndexOrThrow(_cursor, "inputLanguageCode")
          val _columnIndexOfTranslatedLanguageCode: Int = getColumnIndexOrThrow(_cursor, "translatedLanguageCode")
          val _columnIndexOfRecordingFilePath: Int = getColumnIndexOrThrow(_cursor, "recordingFilePath")
          val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: ListeningSession?
          if (_cursor.moveToFirst()) {
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
            val _tmpInputLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null
            } else {
              _tmpInputLanguageCode = _cursor.getString(_columnIndexOfInputLanguageCode)
            }
            val _tmpTranslatedLanguageCode: String?
            if (_cursor.isNull(_columnIndexOfTranslatedLanguageCode)) {
              _tmpTranslatedLanguageCode = null
            } else {
              _tmpTranslatedLanguageCode = _cursor.getString(_columnIndexOfTranslatedLanguageCode)
            }
            val _tmpRecordingFilePath: String?
            if (_cursor.isNull(_columnIndexOfRecordingFilePath)) {
              _tmpRecordingFilePath = null
            } else {
              _tmpRecordingFilePath = _cursor.getString(_columnIndexOfRecordingFilePath)
            }
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsFavorite)
            _tmpIsFavorite = _tmp != 0
            // A NULL in any of the three text columns throws here as well, so a stored row with a
            // missing text value cannot be fetched by id.
            val _result_1: ListeningSession = ListeningSession(_tmpTimestamp,_tmpInputLanguageCode!!,_tmpTranslatedLanguageCode!!,_tmpRecordingFilePath!!,_tmpIsFavorite)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            _result_1.id = _tmpId
            _result = _result_1
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row id from insertAndReturnId. Because the statement uses OR REPLACE, inserting an
   * entity whose key already exists overwrites that row.
   */
  public override suspend fun insert(history: ListeningSession): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      val _result: Long
      try {
        _result = __insertionAdapterOfListeningSession.insertAndReturnId(history)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      return _result
    }
  })

  public override suspend fun insertSessions(sessions: List<ListeningSession>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // All sessions are inserted in one transaction, so a failure partway through also rolls
          // back the ones already written.
          __insertionAdapterOfListeningSession.insert(sessions)
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun update(history: ListeningSession) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds and runs the UPDATE for this one entity; the affected-row count it
          // returns is discarded.
          __updateAdapterOfListeningSession.handle(history)
          __db.setTransactionSuccessful()
          return Unit
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun updateRecordingFilePath(id: Long, path: String?) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Arguments are bound in SQL order, with path at 1 and id at 2; a null path sets the
        // column to NULL.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecordingFilePath.acquire()
        var _argIndex: Int = 1
        if (path == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, path)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
          // The transaction begins only after both arguments are bound, so it covers just the one
          // UPDATE.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Handing the statement back in finally lets later calls reuse it even after a failed
          // update.
          __preparedStmtOfUpdateRecordingFilePath.release(_stmt)
        }
        return Unit
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list: every field maps directly to an SQLite integer or text value, so no
     * type converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
