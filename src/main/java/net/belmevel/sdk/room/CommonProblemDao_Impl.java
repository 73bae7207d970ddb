/*
 * Implements CommonProblemDao over a RoomDatabase. The constructor builds reusable insert, update
 * and delete-all statements, and each write runs inside its own transaction. Reads bind their
 * argument to a pooled RoomSQLiteQuery, map cursor columns by name onto CommonProblem fields, and
 * release both cursor and query in finally. Booleans are stored as integers 0 or 1, and null
 * strings as SQL NULL.
 */
package net.belmevel.sdk.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.belmevel.sdk.entity.CommonProblem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonProblemDao_Impl implements CommonProblemDao {
  // Database that every statement and transaction here goes through.
  private final RoomDatabase __db;
  // Binds all seven columns and aborts on a constraint conflict such as a duplicate id.
  private final EntityInsertionAdapter<CommonProblem> __insertionAdapterOfCommonProblem;
  // Updates the row matched by id, rewriting every column including id itself.
  private final EntityDeletionOrUpdateAdapter<CommonProblem> __updateAdapterOfCommonProblem;
  // Statement is acquired and released on each deleteAll call so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommonProblemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match the bind indexes 1 to 7 below; reordering one
    // without the other would shift values into the wrong columns.
    this.__insertionAdapterOfCommonProblem = new EntityInsertionAdapter<CommonProblem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CommonProblem` (`id`,`parent_id`,`question`,`content`,`icon`,`link`,`hasChild`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonProblem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.parentId);
        // Each nullable string is bound as SQL NULL rather than passed as null to bindString.
        if (value.question == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.question);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.icon);
        }
        if (value.link == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.link);
        }
        final int _tmp;
        // true is stored as 1 and false as 0; reads turn any non-zero value back into true.
        _tmp = value.hasChild ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfCommonProblem = new EntityDeletionOrUpdateAdapter<CommonProblem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 set the columns and placeholder 8 is the WHERE id.
        return "UPDATE OR ABORT `CommonProblem` SET `id` = ?,`parent_id` = ?,`question` = ?,`content` = ?,`icon` = ?,`link` = ?,`hasChild` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonProblem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.parentId);
        if (value.question == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.question);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.icon);
        }
        if (value.link == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.link);
        }
        final int _tmp;
        _tmp = value.hasChild ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // An object whose id has no row updates nothing, and handle then returns 0.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommonProblem";
        return _query;
      }
    };
  }

  // Needs no type converters because every column maps to a long, a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CommonProblem commonProblem) {
    // Fails fast when called inside a suspending transaction, so these methods are only for
    // blocking use.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfCommonProblem.insert(commonProblem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CommonProblem commonProblem) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id exists, otherwise 0.
      _total +=__updateAdapterOfCommonProblem.handle(commonProblem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CommonProblem getById(final long id) {
    final String _sql = "SELECT * FROM CommonProblem WHERE id=? LIMIT 1";
    // Acquires a pooled query with room for one bound argument; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the column is missing, so a schema mismatch fails before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
      final CommonProblem _result;
      // With no matching row, moveToFirst is false and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CommonProblem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.parentId = _cursor.getLong(_cursorIndexOfParentId);
        // isNull is checked first so that a NULL column stays null in the object.
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _result.question = null;
        } else {
          _result.question = _cursor.getString(_cursorIndexOfQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _result.icon = null;
        } else {
          _result.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _result.link = null;
        } else {
          _result.link = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChild);
        _result.hasChild = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query must happen even when mapping throws, or both
      // would leak.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommonProblem> listByParent(final long parentId) {
    final String _sql = "SELECT * FROM CommonProblem WHERE parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfHasChild = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChild");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<CommonProblem> _result = new ArrayList<CommonProblem>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once.
      while(_cursor.moveToNext()) {
        final CommonProblem _item;
        _item = new CommonProblem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _item.question = null;
        } else {
          _item.question = _cursor.getString(_cursorIndexOfQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _item.link = null;
        } else {
          _item.link = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChild);
        _item.hasChild = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
