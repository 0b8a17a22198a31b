/*
 * Supplies the concrete database behind AppDataBase. It builds the SQLite open helper with a
 * callback that creates, validates and opens the two tables, sets up change tracking for those
 * tables, and lazily creates one DAO of each kind. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being built. The callback's methods run when the
 * file is opened, and the DAO getters then hand out objects bound to this instance.
 */
package com.welrinor.shenlun.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welrinor.shenlun.model.db.dao.DownloadDao;
import com.welrinor.shenlun.model.db.dao.DownloadDao_Impl;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDataBase; this build does not run it.
 * Room.databaseBuilder finds this class by name. The identity hash is stored in the database on
 * create and checked on every open, so it must change whenever the tables below change (and the
 * version with it, together with a migration).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Built on the first getDownloadDao call and reused afterwards; volatile so the unlocked read in
  // the getter sees a finished object.
  private volatile DownloadDao _downloadDao;

  // Same lazy, locked creation as _downloadDao, for the search-history DAO.
  private volatile HistorySearchDao _historySearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the version in AppDataBase's @Database annotation. The
    // same hash string is passed as both the identity hash and the legacy hash, and it is the
    // value createAllTables writes, so a freshly created file passes the open check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet; IF NOT EXISTS keeps each statement harmless if a
      // table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the only NOT NULL column and the primary key, so a second row with the same uuid
        // conflicts; the DAO's INSERT OR REPLACE turns that conflict into an overwrite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`uuid` TEXT NOT NULL, `title` TEXT, `fileType` TEXT, `type` TEXT, `localPath` TEXT, `fileName` TEXT, `createTime` TEXT, PRIMARY KEY(`uuid`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; searchTime is NOT NULL because the entity field is a primitive long.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistorySearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `searchTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one hash row. This string must match
        // the two passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69d128c5546b57a70218a0ff0a93d989')");
      }

      // Used when a destructive migration rebuilds the schema: both tables are dropped first, then
      // registered callbacks are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HistorySearch`");
        // The null check covers a database built without any added callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables when the file is new, not on later opens of an existing file.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first because the invalidation tracker and the callbacks below both act on this
        // open database.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection so that later writes to the two
        // tables can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step touches the schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares each table as this code expects it with the table found in the file, so a
        // migration that leaves a table different fails here rather than in a later query.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, declared type, not-null, primary-key position (0 means not part
        // of the key) and default value; uuid is the only key column, at position 1.
        _columnsDownloadEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys or indices, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        // Reads the table's actual columns, keys and indices from the open file, for comparison
        // with the expected shape.
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        // Any difference, such as title becoming NOT NULL in the file, returns a failure whose
        // message shows both shapes, and the open stops there.
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.welrinor.shenlun.model.db.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsHistorySearch = new HashMap<String, TableInfo.Column>(3);
        _columnsHistorySearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorySearch.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // searchTime is checked as NOT NULL and content as nullable, mirroring the CREATE
        // statement; the two must be changed together.
        _columnsHistorySearch.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistorySearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistorySearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistorySearch = new TableInfo("HistorySearch", _columnsHistorySearch, _foreignKeysHistorySearch, _indicesHistorySearch);
        final TableInfo _existingHistorySearch = TableInfo.read(_db, "HistorySearch");
        if (! _infoHistorySearch.equals(_existingHistorySearch)) {
          return new RoomOpenHelper.ValidationResult(false, "HistorySearch(com.welrinor.shenlun.model.db.entity.HistorySearch).\n"
                  + " Expected:\n" + _infoHistorySearch + "\n"
                  + " Found:\n" + _existingHistorySearch);
        }
        // Both tables matched, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69d128c5546b57a70218a0ff0a93d989", "69d128c5546b57a70218a0ff0a93d989");
    // configuration.name is the file name given to the builder (shenlun.db), so this helper opens
    // that file with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; AppDataBase sets none, so Room's default
    // factory is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Neither table is shadowed and there are no views, so both maps are empty; the table names
    // that follow are the ones whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","HistorySearch");
  }

  @Override
  public void clearAllTables() {
    // Runs before the transaction starts, so a call that is not allowed fails without touching any
    // data.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, if an exception is
      // thrown, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `HistorySearch`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete threw, and the cleanup after it still happens.
      super.endTransaction();
      // Forces the write-ahead log into the main file; the returned cursor is closed at once,
      // since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open, and the freed space is then not reclaimed at this point.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes it needs; DownloadDao needs none, since all its columns
  // are plain strings.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistorySearchDao.class, HistorySearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadDao getDownloadDao() {
    // Fast path with no locking once the DAO exists.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      // Locks on this database object, the same lock getHistorySearchDao uses, so two first calls
      // cannot build two DAOs.
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public HistorySearchDao getHistorySearchDao() {
    // Same double-checked creation as getDownloadDao: an unlocked read first, then a locked check
    // before building.
    if (_historySearchDao != null) {
      return _historySearchDao;
    } else {
      synchronized(this) {
        if(_historySearchDao == null) {
          _historySearchDao = new HistorySearchDao_Impl(this);
        }
        return _historySearchDao;
      }
    }
  }
}
