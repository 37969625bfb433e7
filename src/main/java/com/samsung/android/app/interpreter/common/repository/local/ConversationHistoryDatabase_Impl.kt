/*
 * Implements ConversationHistoryDatabase on top of Room's open-helper machinery. createOpenHelper
 * installs a version 1 delegate that creates the interpretation_history table and checks its shape
 * on each open. Drops and opens are forwarded to registered callbacks. createInvalidationTracker
 * watches that one table so observers refresh after writes. The DAO is built lazily from this
 * instance, and clearAllTables empties the table and compacts the file.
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
import com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
import com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao_Impl

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL"))
public class ConversationHistoryDatabase_Impl : ConversationHistoryDatabase() {
  /**
   * Built on the first conversationHistoryDao call; Kotlin's default lazy is synchronized, so
   * every caller shares one DAO bound to this database.
   */
  private val _conversationHistoryDao: Lazy<ConversationHistoryDao> = lazy {
    ConversationHistoryDao_Impl(this)
  }

  /**
   * The returned helper comes from the configured factory; the RoomOpenHelper callback below is
   * what SQLite runs when the file is created, opened or upgraded.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // timestamp is the sole primary key, so two entries with the same timestamp collide; the
        // Boolean isFavorite is stored as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interpretation_history` (`timestamp` INTEGER NOT NULL, `participant` TEXT NOT NULL, `inputText` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `translatedLanguageCode` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb02a825527337d8d4d20d27800036c8')")
      }

      // Runs during destructive migration, which the builder enables; the table is dropped before
      // each registered callback's onDestructiveMigration is called.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `interpretation_history`")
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
        // mDatabase is set before the invalidation tracker is initialised and before the user
        // callbacks run, so all of them see the open connection.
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

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Describes the expected table. All seven columns are NOT NULL; timestamp has primary-key
        // position 1 and the rest 0; there are no foreign keys or indices.
        val _columnsConversationHistory: MutableMap<String, TableInfo.Column> = HashMap(7)
        _columnsConversationHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 1,
            null, 1))
        _columnsConversationHistory.put("participant", TableInfo.Column("participant", "TEXT", true, 0,
            null, 1))
        _columnsConversationHistory.put("inputText", TableInfo.Column("inputText", "TEXT", true, 0, null,
            1))
        _columnsConversationHistory.put("inputLanguageCode", TableInfo.Column("inputLanguageCode",
            "TEXT", true, 0, null, 1))
        _columnsConversationHistory.put("translatedText", TableInfo.Column("translatedText", "TEXT",
            true, 0, null, 1))
        _columnsConversationHistory.put("translatedLanguageCode", TableInfo.Column("translatedLanguageCode",
            "TEXT", true, 0, null, 1))
        _columnsConversationHistory.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysConversationHistory: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConversationHistory: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoConversationHistory: TableInfo = TableInfo("interpretation_history",
            _columnsConversationHistory, _foreignKeysConversationHistory, _indicesConversationHistory)
        val _existingConversationHistory: TableInfo = TableInfo.read(db, "interpretation_history")
        // Any difference from the schema read from the file yields an invalid result that carries
        // both descriptions, and Room then refuses to open the database.
        if (!_infoConversationHistory.equals(_existingConversationHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              "interpretation_history(com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory).\n Expected:\n" +
              _infoConversationHistory + "\n Found:\n" + _existingConversationHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "eb02a825527337d8d4d20d27800036c8", "7fdcf77171866b088c4eb295c6fbcbd6")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Only interpretation_history is tracked, since there are no FTS shadow tables or views to
    // map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "interpretation_history")
  }

  /**
   * Blocks on disk, so it asserts it is off the main thread. Rows are deleted inside a
   * transaction, and endTransaction runs in finally whether or not the delete succeeded.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `interpretation_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves pending pages into the main file. VACUUM, which SQLite rejects
      // inside a transaction, runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // The converter list is taken from the DAO implementation, so the map has exactly one entry,
    // keyed by the DAO interface.
    _typeConvertersMap.put(ConversationHistoryDao::class.java,
        ConversationHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Both this set and the list below are empty: no auto-migrations are declared, so schema
    // changes fall to the builder's destructive fallback.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun conversationHistoryDao(): ConversationHistoryDao = _conversationHistoryDao.value
}
