/*
 * Implements AppDatabase for Room at schema version 2 over the tables FavoriteRecords,
 * HistoryRecords, PersonalTable and PersonalTypeTable. While the database is built, Room calls
 * createOpenHelper and createInvalidationTracker. The open helper's delegate creates and drops the
 * tables, stores the opened connection, and checks the on-disk schema against the expected
 * columns. clearAllTables empties the four tables in one transaction and then compacts the file.
 * Each DAO is built lazily once per database instance and cached in a volatile field behind
 * double-checked locking.
 */
package com.velvabex.logoai.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FavoriteRecordsDao;
import unnamed.FavoriteRecordsDao_Impl;
import unnamed.HistoryRecordDaoImpl;
import unnamed.PersonalTableDao;
import unnamed.PersonalTableDaoImpl;
import unnamed.PersonalTypeDao;
import unnamed.PersonalTypeQueries;
import unnamed.RecordDao;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in a provider sees a fully built DAO that another thread
   * published.
   */
  private volatile FavoriteRecordsDao historyDao;

  private volatile RecordDao personalDao;

  private volatile PersonalTableDao favoriteDao;

  private volatile PersonalTypeQueries personalTypeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate version must equal the @Database version. The first hash after the delegate is
    // the one createAllTables writes into room_master_table, and Room compares it on open to tell
    // whether the stored schema matches. The second hash is also accepted as a match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes the statements harmless on a file that already has the tables.
        // AUTOINCREMENT keeps SQLite from reusing recordID values of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT, `type` INTEGER NOT NULL, `json` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `name` TEXT, `job` TEXT, `hobby` TEXT, `state` TEXT, `sort` INTEGER NOT NULL, `order_num` INTEGER NOT NULL, `default_order_num` INTEGER NOT NULL, `describe` TEXT, `system` TEXT, `type_name` TEXT, `icon` TEXT, `type` INTEGER NOT NULL, `sex` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalTypeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `type_name` TEXT, `type_icon` TEXT, `type_id` INTEGER NOT NULL)");
        // Room keeps its schema identity in a single row with id 42; INSERT OR REPLACE overwrites
        // that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e990a799bd482b4257a24caed278ac6b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the tables must be rebuilt from scratch. Each registered callback then hears
        // onDestructiveMigration after all four drops.
        db.execSQL("DROP TABLE IF EXISTS `FavoriteRecords`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryRecords`");
        db.execSQL("DROP TABLE IF EXISTS `PersonalTable`");
        db.execSQL("DROP TABLE IF EXISTS `PersonalTypeTable`");
        // mCallbacks is null when no callback was added. AppDatabase.initialize adds one empty
        // Callback, so these loops run once and do nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker needs the
        // open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers after a migration. None of the four tables here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity equals the column count. Column arguments are name, type, notNull, primary-key
        // position, default value and origin; recordID is NOT NULL and is primary-key column 1.
        final HashMap<String, TableInfo.Column> _columnsFavoriteRecords = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
        _columnsFavoriteRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsFavoriteRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRecords = new TableInfo("FavoriteRecords", _columnsFavoriteRecords, _foreignKeysFavoriteRecords, _indicesFavoriteRecords);
        // TableInfo.read loads the table as it exists on disk. A mismatch returns false with an
        // Expected/Found message, which RoomOpenHelper turns into an IllegalStateException.
        final TableInfo _existingFavoriteRecords = TableInfo.read(db, "FavoriteRecords");
        if (!_infoFavoriteRecords.equals(_existingFavoriteRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteRecords(com.velvabex.logoai.network.bean.FavoriteRecords).\n"
                  + " Expected:\n" + _infoFavoriteRecords + "\n"
                  + " Found:\n" + _existingFavoriteRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
        _columnsHistoryRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsHistoryRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
        _columnsHistoryRecords.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsHistoryRecords.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryRecords = new TableInfo("HistoryRecords", _columnsHistoryRecords, _foreignKeysHistoryRecords, _indicesHistoryRecords);
        final TableInfo _existingHistoryRecords = TableInfo.read(db, "HistoryRecords");
        if (!_infoHistoryRecords.equals(_existingHistoryRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryRecords(com.velvabex.logoai.network.bean.HistoryRecords).\n"
                  + " Expected:\n" + _infoHistoryRecords + "\n"
                  + " Found:\n" + _existingHistoryRecords);
        }
        // All 15 columns of PersonalTable. Only id, timeStamp, sort, order_num, default_order_num
        // and type are NOT NULL, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPersonalTable = new HashMap<String, TableInfo.Column>(15);
        _columnsPersonalTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPersonalTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsPersonalTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("job", new TableInfo.Column("job", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("hobby", new TableInfo.Column("hobby", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsPersonalTable.put("order_num", new TableInfo.Column("order_num", "INTEGER", true, 0, null, 1));
        _columnsPersonalTable.put("default_order_num", new TableInfo.Column("default_order_num", "INTEGER", true, 0, null, 1));
        _columnsPersonalTable.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPersonalTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPersonalTable.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTable = new TableInfo("PersonalTable", _columnsPersonalTable, _foreignKeysPersonalTable, _indicesPersonalTable);
        final TableInfo _existingPersonalTable = TableInfo.read(db, "PersonalTable");
        if (!_infoPersonalTable.equals(_existingPersonalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalTable(com.velvabex.logoai.network.bean.PersonalTable).\n"
                  + " Expected:\n" + _infoPersonalTable + "\n"
                  + " Found:\n" + _existingPersonalTable);
        }
        // type_id is NOT NULL while type_name and type_icon may be null, as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsPersonalTypeTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPersonalTypeTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsPersonalTypeTable.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, 1));
        _columnsPersonalTypeTable.put("type_icon", new TableInfo.Column("type_icon", "TEXT", false, 0, null, 1));
        _columnsPersonalTypeTable.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTypeTable = new TableInfo("PersonalTypeTable", _columnsPersonalTypeTable, _foreignKeysPersonalTypeTable, _indicesPersonalTypeTable);
        final TableInfo _existingPersonalTypeTable = TableInfo.read(db, "PersonalTypeTable");
        if (!_infoPersonalTypeTable.equals(_existingPersonalTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalTypeTable(com.velvabex.logoai.network.bean.PersonalTypeTable).\n"
                  + " Expected:\n" + _infoPersonalTypeTable + "\n"
                  + " Found:\n" + _existingPersonalTypeTable);
        }
        // Reached only when all four tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e990a799bd482b4257a24caed278ac6b", "d4b75751e4c4845ce12a239726ed66f3");
    // config.name carries the file name from the builder ("app.db" via initialize), so the helper
    // opens that file and reports lifecycle events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is FTS and no views exist. The tracker therefore
    // watches exactly the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteRecords","HistoryRecords","PersonalTable","PersonalTypeTable");
  }

  @Override
  public void clearAllTables() {
    // Room's check that refuses the call on the main thread unless main-thread queries were
    // allowed, as initialize allows them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavoriteRecords`");
      _db.execSQL("DELETE FROM `HistoryRecords`");
      _db.execSQL("DELETE FROM `PersonalTable`");
      _db.execSQL("DELETE FROM `PersonalTypeTable`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws. Without setTransactionSuccessful the transaction rolls
      // back here.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this thread still holds the
      // lock, for example under an outer transaction.
      if (!_db.isDbLockedByCurrentThread()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values come from the class each provider instantiates. For
    // example, RecordDao maps to HistoryRecordDaoImpl, which providePersonalDao builds.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteRecordsDao.class, FavoriteRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, HistoryRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTableDao.class, PersonalTableDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTypeQueries.class, PersonalTypeDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  FavoriteRecordsDao provideHistoryDao() {
    // The first check skips locking once the DAO exists. The second check, under the lock, stops
    // two threads that both saw null from each building one.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          // The DAO receives this database, so every provider returns a DAO bound to this
          // instance.
          historyDao = new FavoriteRecordsDao_Impl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  PersonalTableDao provideFavoriteDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          // provideFavoriteDao builds a PersonalTableDaoImpl, with the same locking as
          // provideHistoryDao.
          favoriteDao = new PersonalTableDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }

  @Override
  RecordDao providePersonalDao() {
    if (personalDao != null) {
      return personalDao;
    } else {
      synchronized(this) {
        if(personalDao == null) {
          // providePersonalDao builds a HistoryRecordDaoImpl behind the same double-checked lock.
          personalDao = new HistoryRecordDaoImpl(this);
        }
        return personalDao;
      }
    }
  }

  @Override
  PersonalTypeQueries providePersonalTypeDao() {
    if (personalTypeDao != null) {
      return personalTypeDao;
    } else {
      synchronized(this) {
        if(personalTypeDao == null) {
          // The PersonalTypeQueries provider builds a PersonalTypeDao, again created once per
          // database instance.
          personalTypeDao = new PersonalTypeDao(this);
        }
        return personalTypeDao;
      }
    }
  }
}
