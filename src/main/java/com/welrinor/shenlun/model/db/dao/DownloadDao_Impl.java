/*
 * Carries out each DownloadDao operation against the database it is given. Writes go through two
 * statement adapters built once in the constructor, each write inside its own transaction. Reads
 * bind their parameters to a pooled query, run it and turn each row into a DownloadEntity with
 * readEntity. The two list queries share queryByFileTypeAndType, and every read closes its cursor
 * and returns its query to the pool before it returns.
 */
package com.welrinor.shenlun.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Room's annotation processor would generate for DownloadDao; this build does not run it.
 * Every value reaches SQLite as a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // The database every statement runs on; its transaction methods wrap each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement, built once here and reused by every insert.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Holds the delete statement, which matches on uuid, the primary key.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with the same uuid is replaced, so downloading a file again updates its record.
        return "INSERT OR REPLACE INTO `DownloadEntity` (`uuid`,`title`,`fileType`,`type`,`localPath`,`fileName`,`createTime`) VALUES (?,?,?,?,?,?,?)";
      }

      // Positions 1 to 7 follow the column list in createQuery; changing the order in one without
      // the other would write values into the wrong columns. Null fields are bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileType());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
      }
    };
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadEntity` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Only the key is bound, so an entity with nothing but its uuid set is enough to delete
        // the stored row.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Always reached, so the transaction is closed even when the insert fails; the exception
      // still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a uuid that is not stored changes no rows and does not throw.
      __deletionAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // uuid is the primary key, so at most one row can match, and only the first row is read.
  @Override
  public DownloadEntity queryByUuid(final String uuid) {
    final String _sql = "SELECT * FROM DownloadEntity WHERE uuid = ?";
    // Takes a query object from Room's pool, sized for one argument; it is released in the finally
    // block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and uuid = NULL is never true in SQL, so the method then
    // returns null rather than failing.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as it is, not copied into memory first; no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DownloadEntity _result;
      // An empty result leaves the cursor before any row, so moveToFirst returns false and the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = readEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on success and on error
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Both list methods run the same SQL through queryByFileTypeAndType, which binds fileType to the
  // first placeholder and type to the second, so the SQL must keep that order.
  @Override
  public List<DownloadEntity> queryWritingByType(final String fileType, final String type) {
    final String _sql = "SELECT * FROM DownloadEntity WHERE fileType = ? AND type = ?";
    return queryByFileTypeAndType(_sql, fileType, type);
  }

  @Override
  public List<DownloadEntity> queryInterviewByType(final String fileType, final String type) {
    final String _sql = "SELECT * FROM DownloadEntity WHERE fileType = ? AND type = ?";
    return queryByFileTypeAndType(_sql, fileType, type);
  }

  /**
   * Runs a query with fileType and type as its two parameters. An empty result gives an empty
   * list, never null.
   */
  private List<DownloadEntity> queryByFileTypeAndType(final String _sql, final String fileType, final String type) {
    // Pool entry sized for the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in queryByUuid, a null value binds NULL and matches no row. Example: fileType "video"
    // with a null type returns an empty list, even when stored rows have a null type.
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only sizes the list up front; rows are still read one at a time.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once, in whatever
      // order SQLite returns them, since the SQL has no ORDER BY.
      while(_cursor.moveToNext()) {
        _result.add(readEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row; callers must position the cursor first.
  private static DownloadEntity readEntity(final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter, and a missing
    // column throws instead of reading the wrong one.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    // Built empty and filled in one setData call, which stores a NULL uuid column as "".
    final DownloadEntity _item = new DownloadEntity();
    // Each isNull check turns SQL NULL into Java null instead of leaving it to getString.
    _item.setData(
        _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid),
        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
        _cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType),
        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
        _cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath),
        _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName),
        _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
    return _item;
  }

  // Empty because no column needs a custom type converter: all seven are strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
