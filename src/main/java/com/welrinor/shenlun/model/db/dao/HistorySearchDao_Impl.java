/*
 * Reads and writes HistorySearch rows through a RoomDatabase that all methods share. The
 * constructor builds three statement adapters: insert, delete by id and update by id. Each write
 * method runs its adapter inside a transaction that is marked successful only if the adapter
 * returns, so a thrown error rolls the write back. Each read binds a RoomSQLiteQuery, copies the
 * id, content and searchTime columns into new HistorySearch objects, and then closes the cursor
 * and releases the statement. Every call first asserts that it is not running inside a suspending
 * transaction.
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

import com.welrinor.shenlun.model.db.entity.HistorySearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistorySearchDao_Impl implements HistorySearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistorySearch> __insertionAdapterOfHistorySearch;

  private final EntityDeletionOrUpdateAdapter<HistorySearch> __deletionAdapterOfHistorySearch;

  private final EntityDeletionOrUpdateAdapter<HistorySearch> __updateAdapterOfHistorySearch;

  public HistorySearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistorySearch = new EntityInsertionAdapter<HistorySearch>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has never been saved inserts
        // a NULL id and SQLite can assign one if id is the integer primary key. OR ABORT makes a
        // conflict, such as an existing id, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `HistorySearch` (`id`,`content`,`searchTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistorySearch value) {
        stmt.bindLong(1, value.getId());
        // content is nullable, so it is bound as SQL NULL rather than passed to bindString.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.searchTime);
      }
    };
    this.__deletionAdapterOfHistorySearch = new EntityDeletionOrUpdateAdapter<HistorySearch>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity do not affect which row
        // is deleted.
        return "DELETE FROM `HistorySearch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistorySearch value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHistorySearch = new EntityDeletionOrUpdateAdapter<HistorySearch>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 4 are both the entity's id, so the row is found and rewritten under the
        // same id; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `HistorySearch` SET `id` = ?,`content` = ?,`searchTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistorySearch value) {
        stmt.bindLong(1, value.getId());
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.searchTime);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final HistorySearch search) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistorySearch.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<HistorySearch> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing item discards the whole
      // batch; an empty list commits with nothing written.
      __insertionAdapterOfHistorySearch.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistorySearch search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is dropped, so deleting a row that does not
      // exist passes silently.
      __deletionAdapterOfHistorySearch.handle(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistorySearch search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistorySearch.handle(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HistorySearch isExist(final String content) {
    // This is exact equality. A null argument binds NULL, and content = NULL never matches in SQL,
    // so null input always returns null.
    final String _sql = "SELECT * FROM historysearch WHERE content = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final HistorySearch _result;
      // Only the first row is read. With duplicate content and no ORDER BY, which matching row is
      // returned is not fixed; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new HistorySearch();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.searchTime = _cursor.getLong(_cursorIndexOfSearchTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistorySearch> getAll() {
    // Newest searches come first because searchTime sorts descending; SQLite ignores case in the
    // table name.
    final String _sql = "SELECT * FROM HISTORYSEARCH ORDER BY searchTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<HistorySearch> _result = new ArrayList<HistorySearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistorySearch _item;
        _item = new HistorySearch();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.searchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a plain long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
