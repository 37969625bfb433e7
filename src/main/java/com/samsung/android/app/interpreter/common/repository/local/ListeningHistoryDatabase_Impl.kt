package com.samsung.android.app.interpreter.common.repository.local

import D3.DatabaseCallback

import F4.FocusSupplier

import Y5.ActionRunnable

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.y_2
import androidx.room.z_2

import com.samsung.android.app.interpreter.common.repository.ListeningSentenceDao
import com.samsung.android.app.interpreter.common.repository.ListeningSentenceDao_Impl
import com.samsung.android.app.interpreter.common.repository.ListeningSessionDao
import com.samsung.android.app.interpreter.common.repository.ListeningSessionDao_Impl

import d3.SchemaMigration

import app.widget.util.DeviceConsumer
import app.widget.util.TableSchema
import app.widget.util.WidgetPreviews

import i3.BooleanSupplierAdapter
import i3.ControlTask

import java.util.HashMap
import java.util.HashSet

@Suppress("unchecked_cast", "LocalVariableName")
public class ListeningHistoryDatabase_Impl() : ListeningHistoryDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is built once on first access and then
   * shared.
   */
  private val _listeningSessionDao: Lazy<ListeningSessionDao> = lazy {
    ListeningSessionDao_Impl(this)
  }


  private val _listeningSentenceDao: Lazy<ListeningSentenceDao> = lazy {
    ListeningSentenceDao_Impl(this)
  }


  override fun createOpenHelper(config: DatabaseConfiguration): ControlTask {
    val _openCallback: ActionRunnable = ActionRunnable(config,
        object : y_2(1) {
      public override fun createAllTables(db: BooleanSupplierAdapter) {
        // AUTOINCREMENT keeps SQLite from reusing an id after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listening_session` (`timestamp` INTEGER NOT NULL, `inputLanguageCode` TEXT NOT NULL, `translatedLanguageCode` TEXT NOT NULL, `recordingFilePath` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The key is timestamp alone, so two sentences with equal timestamps collide even when
        // their sessionId differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listening_sentence` (`sessionId` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must stay identical to the first hash passed below; a schema change has to
        // update both strings together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3f369272f8257fc3986458c12bccf9')")
      }

      public override fun dropAllTables(db: BooleanSupplierAdapter) {
        db.execSQL("DROP TABLE IF EXISTS `listening_session`")
        db.execSQL("DROP TABLE IF EXISTS `listening_sentence`")
        // With no registered callbacks the list is null and the tables are dropped without
        // notification.
        val _callbacks: List<DatabaseCallback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: DatabaseCallback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: BooleanSupplierAdapter) {
        val _callbacks: List<DatabaseCallback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: DatabaseCallback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: BooleanSupplierAdapter) {
        // mDatabase is assigned before the invalidation tracker and the callbacks run, so both see
        // the open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<DatabaseCallback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: DatabaseCallback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: BooleanSupplierAdapter) {
        WidgetPreviews.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: BooleanSupplierAdapter) {
      }

      // Tables are checked in order; the first mismatch returns false with the expected and found
      // descriptions, and later tables are not read.
      public override fun onValidateSchema(db: BooleanSupplierAdapter): z_2 {
        val _columnsListeningSession: HashMap<String, DeviceConsumer> = HashMap<String,
            DeviceConsumer>(6)
        _columnsListeningSession.put("timestamp", DeviceConsumer("timestamp", "INTEGER", true, 0,
            null, 1))
        _columnsListeningSession.put("inputLanguageCode", DeviceConsumer("inputLanguageCode",
            "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("translatedLanguageCode",
            DeviceConsumer("translatedLanguageCode", "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("recordingFilePath", DeviceConsumer("recordingFilePath",
            "TEXT", true, 0, null, 1))
        _columnsListeningSession.put("isFavorite", DeviceConsumer("isFavorite", "INTEGER", true, 0,
            null, 1))
        // The 1 here, where the other columns have 0, matches id being the primary key; sentence
        // timestamp carries it the same way.
        _columnsListeningSession.put("id", DeviceConsumer("id", "INTEGER", true, 1, null, 1))
        // Empty sets mean the stored table must also have no foreign keys or indices to pass.
        val _foreignKeysListeningSession: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesListeningSession: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoListeningSession: TableSchema = TableSchema("listening_session",
            _columnsListeningSession, _foreignKeysListeningSession, _indicesListeningSession)
        val _existingListeningSession: TableSchema = TableSchema.read(db, "listening_session")
        if (!_infoListeningSession.equals(_existingListeningSession)) {
          return z_2("listening_session(com.samsung.android.app.interpreter.common.repository.vo.ListeningSession).\n Expected:\n"
              + _infoListeningSession + "\n Found:\n" + _existingListeningSession, false)
        }
        val _columnsListeningSentence: HashMap<String, DeviceConsumer> = HashMap<String,
            DeviceConsumer>(4)
        _columnsListeningSentence.put("sessionId", DeviceConsumer("sessionId", "INTEGER", true, 0,
            null, 1))
        _columnsListeningSentence.put("inputText", DeviceConsumer("inputText", "TEXT", true, 0,
            null, 1))
        _columnsListeningSentence.put("translatedText", DeviceConsumer("translatedText", "TEXT",
            true, 0, null, 1))
        _columnsListeningSentence.put("timestamp", DeviceConsumer("timestamp", "INTEGER", true, 1,
            null, 1))
        val _foreignKeysListeningSentence: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesListeningSentence: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoListeningSentence: TableSchema = TableSchema("listening_sentence",
            _columnsListeningSentence, _foreignKeysListeningSentence, _indicesListeningSentence)
        val _existingListeningSentence: TableSchema = TableSchema.read(db, "listening_sentence")
        if (!_infoListeningSentence.equals(_existingListeningSentence)) {
          return z_2("listening_sentence(com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence).\n Expected:\n"
              + _infoListeningSentence + "\n Found:\n" + _existingListeningSentence, false)
        }
        return z_2(null, true)
      }
    }, "3e3f369272f8257fc3986458c12bccf9", "1b224128db5d32c5e8a84f77fb34370c")
    val _sqliteConfig: com.google.android.material.internal.z_2 =
        com.google.android.material.internal.z_2(config.context)
    _sqliteConfig.o = config.name
    _sqliteConfig.p = _openCallback
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.d())
  }

  /**
   * Both tables are tracked directly, with no shadow tables and no views mapped.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String,
      String>(0), HashMap<String, Set<String>>(0),
      "listening_session", "listening_sentence")

  public override fun clearAllTables() {
    super.assertNotMainThread()
    // The writable database is fetched before the transaction so the finally block can still use
    // it.
    val _db: BooleanSupplierAdapter = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `listening_session`")
      _db.execSQL("DELETE FROM `listening_sentence`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction ends before checkpointing, because both follow only once the deletes are
      // committed or rolled back.
      super.endTransaction()
      // A FULL checkpoint moves WAL pages into the main file so VACUUM can shrink it; the cursor
      // is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ListeningSessionDao::class.java, ListeningSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ListeningSentenceDao::class.java, ListeningSentenceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out FocusSupplier>> {
    val _autoMigrationSpecsSet: HashSet<Class<out FocusSupplier>> = HashSet<Class<out
        FocusSupplier>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out FocusSupplier>, FocusSupplier>): List<SchemaMigration> {
    // No auto-migrations exist, so the list is always empty.
    val _autoMigrations: MutableList<SchemaMigration> = mutableListOf()
    return _autoMigrations
  }

  public override fun listeningSentenceDao(): ListeningSentenceDao = _listeningSentenceDao.getValue()

  public override fun listeningSessionDao(): ListeningSessionDao = _listeningSessionDao.getValue()
}
