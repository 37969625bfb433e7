/*
 * Stores listening sessions and their translated sentences in two Room tables at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables. It passes that callback to the configured SQLite open-helper factory. When the database
 * opens, onOpen keeps the connection and starts the invalidation tracker, so observers of either
 * table learn of writes. Both DAOs are built lazily against this instance, and clearAllTables
 * empties both tables in one transaction before compacting the file.
 */
package com.samsung.android.app.interpreter.common.repository.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.samsung.android.app.interpreter.common.repository.ListeningSentenceDao
import com.samsung.android.app.interpreter.common.repository.ListeningSentenceDao_Impl
import com.samsung.android.app.interpreter.common.repository.ListeningSessionDao
import com.samsung.android.app.interpreter.common.repository.ListeningSessionDao_Impl

import java.util.HashMap
import java.util.HashSet

@Suppress("unchecked_cast", "LocalVariableName")
public class ListeningHistoryDatabase_Impl() : ListeningHistoryDatabase() {
  /**
   * Built on the first call to listeningSessionDao and shared by every later call. Kotlin's
   * default lazy mode is synchronized, so concurrent first calls still get a single instance.
   */
  private val _listeningSessionDao: Lazy<ListeningSessionDao> = lazy {
    ListeningSessionDao_Impl(this)
  }


  private val _listeningSentenceDao: Lazy<ListeningSentenceDao> = lazy {
    ListeningSentenceDao_Impl(this)
  }


  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 and the two hash strings belong together. On open, Room compares the hash stored
    // in room_master_table with the first hash, or with the second as a legacy fallback. A
    // mismatch with no migration path fails the open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted session, so each new session
        // gets a larger id than any before it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listening_session` (`timestamp` INTEGER NOT NULL, `inputLanguageCode` TEXT NOT NULL, `translatedLanguageCode` TEXT NOT NULL, `recordingFilePath` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The timestamp alone is the key, so two sentences with the same timestamp clash even when
        // their sessionId differs. sessionId has no foreign key, so deleting a session does not
        // touch its sentences.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listening_sentence` (`sessionId` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however many times the
        // tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3f369272f8257fc3986458c12bccf9')")
      }

      // Drops only the two data tables during a destructive migration, then tells each registered
      // callback.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `listening_session`")
        db.execSQL("DROP TABLE IF EXISTS `listening_sentence`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open database before tracker setup and user callbacks run, so any code they
        // trigger finds it in place.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // on disk. The first table that differs ends the check with a message showing both shapes.
      // The result is valid only if both tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsListeningSession: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsListeningSession.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, 1))
        _columnsListeningSession.put("inputLanguageCode", TableInfo.Column("inputLanguageCode",
            "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("translatedLanguageCode",
            TableInfo.Column("translatedLanguageCode", "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("recordingFilePath", TableInfo.Column("recordingFilePath",
            "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, 1))
        // A primary key position of 1 marks id as the sole key column, while 0 on the other
        // columns keeps them out of the key.
        _columnsListeningSession.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysListeningSession: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesListeningSession: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoListeningSession: TableInfo = TableInfo("listening_session",
            _columnsListeningSession, _foreignKeysListeningSession, _indicesListeningSession)
        val _existingListeningSession: TableInfo = TableInfo.read(db, "listening_session")
        if (!_infoListeningSession.equals(_existingListeningSession)) {
          return RoomOpenHelper.ValidationResult(false, "listening_session(com.samsung.android.app.interpreter.common.repository.vo.ListeningSession).\n Expected:\n"
              + _infoListeningSession + "\n Found:\n" + _existingListeningSession)
        }
        val _columnsListeningSentence: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsListeningSentence.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 0,
            null, 1))
        _columnsListeningSentence.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0,
            null, 1))
        _columnsListeningSentence.put("translatedText", TableInfo.Column("translatedText", "TEXT",
            true, 0, null, 1))
        // Matches the CREATE statement, where timestamp is the sentence key. A file keyed on
        // sessionId instead would fail here.
        _columnsListeningSentence.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 1,
            null, 1))
        val _foreignKeysListeningSentence: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesListeningSentence: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoListeningSentence: TableInfo = TableInfo("listening_sentence",
            _columnsListeningSentence, _foreignKeysListeningSentence, _indicesListeningSentence)
        val _existingListeningSentence: TableInfo = TableInfo.read(db, "listening_sentence")
        if (!_infoListeningSentence.equals(_existingListeningSentence)) {
          return RoomOpenHelper.ValidationResult(false, "listening_sentence(com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence).\n Expected:\n"
              + _infoListeningSentence + "\n Found:\n" + _existingListeningSentence)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3e3f369272f8257fc3986458c12bccf9", "1b224128db5d32c5e8a84f77fb34370c")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * The two empty maps mean there are no shadow tables or views. Both tables are watched directly,
   * so a write to either notifies that table's observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String,
      String>(0), HashMap<String, Set<String>>(0),
      "listening_session", "listening_sentence")

  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `listening_session`")
      _db.execSQL("DELETE FROM `listening_sentence`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete throws, so a failure rolls back and the transaction is released
      // before cleanup.
      super.endTransaction()
      // A full WAL checkpoint copies committed pages into the main file, so VACUUM can then shrink
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction. If clearAllTables runs within an outer
      // runInTransaction, that transaction is still open here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, which Room checks
   * against the converters given to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ListeningSessionDao::class.java, ListeningSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ListeningSentenceDao::class.java, ListeningSentenceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared. Version changes must therefore come
   * from migrations supplied to the builder or from destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun listeningSentenceDao(): ListeningSentenceDao = _listeningSentenceDao.value

  public override fun listeningSessionDao(): ListeningSessionDao = _listeningSessionDao.value
}
