/*
 * Stores, changes and reads chat message rows in the ChatMessage SQLite table through one
 * RoomDatabase. Inserts go through an insertion adapter. Updates and deletes go through nine
 * cached shared statements; each one is acquired, bound, run inside its own transaction and
 * released in a finally block, and the method returns the number of rows changed. Reads borrow a
 * pooled query, find all 24 columns by name, and copy each row field by field into a new
 * ChatMessage, turning 0/non-zero into booleans and SQL NULL into Java null. Single-row lookups
 * return null when nothing matches, and the list queries return an empty list rather than null.
 */
package net.belmevel.sdk.room;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.belmevel.sdk.entity.ChatMessage;

/**
 * Each write method borrows its statement from a SharedSQLiteStatement field. That field hands
 * back its cached compiled statement when the statement is free and compiles a fresh one when
 * another call holds it, so two threads never bind into the same statement object. Reads do not
 * use these fields; each read builds its query per call from the RoomSQLiteQuery pool, sized by
 * its number of bind arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // Single database handle behind every statement, transaction and cursor in this class. The
  // adapter and all shared statements are created against it in the constructor, so they compile
  // on this same database and write to it.
  private final RoomDatabase __db;

  // Turns one ChatMessage into one inserted row: createQuery supplies the SQL and bind copies the
  // 24 fields into the statement by position.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Used by updateMsgId, which writes msg_id and status in one statement keyed by uuid, so a row
  // never ends up holding the new msg_id with the old status or the reverse.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSendTimes;

  // Status change keyed by msg_id, used by updateStatus(long, int). Every row carrying that msg_id
  // is changed, whatever its current status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Status change keyed by uuid that skips rows already holding the target status, used by
  // updateStatus(String, int). The trailing suffix is the only thing that separates it by name
  // from the msg_id variant above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus_1;

  // The four delete statements each match on a different key (msg_id, uuid, room_code, or
  // room_code together with from_user_id) and remove every matching row, not just the first one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUUID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoomCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoomUser;

  // Only builds the adapter and statement objects; no SQL runs here, because each createQuery
  // string is compiled the first time its statement is acquired. The handle given here is stored
  // in __db and passed to every helper.
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 24 placeholders must stay in the same order as the bind indexes
        // below. Adding or moving a column means renumbering every bind call. OR ABORT makes a
        // constraint conflict, such as a repeated uuid, throw and roll back the row instead of
        // replacing it.
        return "INSERT OR ABORT INTO `ChatMessage` (`id`,`uuid`,`sequence`,`msg_id`,`room_code`,`inout`,`to_user_id`,`to_user_name`,`to_user_avatar`,`from_user_id`,`from_user_name`,`from_user_avatar`,`kefuType`,`type`,`content`,`cache`,`is_quote`,`quote_id`,`is_forward`,`create_time`,`burn_duration`,`burn_time`,`status`,`send_times`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder by position. Nullable strings go to bindNull when null, because
      // bindString does not accept null. Primitive numeric fields are written as they are, and the
      // two booleans become 1 or 0. Example: a message with uuid "a1", isQuote true and a null
      // quoteId binds "a1" at 2, 1 at 17 and NULL at 18.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // id is written exactly as the object holds it; nothing in this adapter assigns a row id
        // or reads one back into the object.
        stmt.bindLong(1, value.id);
        if (value.uuid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uuid);
        }
        // sequence and msgId are primitive longs, so these two columns are never NULL from this
        // insert. getBySequence, getByMsgId and the msg_id updates and deletes all find rows by
        // these values.
        stmt.bindLong(3, value.sequence);
        stmt.bindLong(4, value.msgId);
        if (value.roomCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.roomCode);
        }
        stmt.bindLong(6, value.inout);
        if (value.toUserId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.toUserId);
        }
        if (value.toUserName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.toUserName);
        }
        if (value.toUserAvatar == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.toUserAvatar);
        }
        if (value.fromUserId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fromUserId);
        }
        if (value.fromUserName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fromUserName);
        }
        if (value.fromUserAvatar == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fromUserAvatar);
        }
        // kefuType and type are stored with bindLong like the other numeric fields, and no range
        // check is applied before binding.
        stmt.bindLong(13, value.kefuType);
        stmt.bindLong(14, value.type);
        if (value.content == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.content);
        }
        if (value.cache == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.cache);
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0. The readers
        // below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isQuote ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.quoteId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.quoteId);
        }
        final int _tmp_1;
        _tmp_1 = value.isForward ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // createTime is stored unchanged. It is the sort key for listByRoom, listByRoomNew,
        // listByKeyword and listAll, and the lower bound in listByRoomNew.
        stmt.bindLong(20, value.createTime);
        stmt.bindLong(21, value.burnDuration);
        // burnTime is the column that listByBurn filters on; that query never returns rows whose
        // value here is exactly 0 or -1.
        stmt.bindLong(22, value.burnTime);
        stmt.bindLong(23, value.status);
        // status and sendTimes fill the last two placeholders. Later, updateSendTimes and both
        // updateStatus methods change these columns in place without rewriting the rest of the
        // row.
        stmt.bindLong(24, value.sendTimes);
      }
    };
    this.__preparedStmtOfUpdateMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the text of the query: msg_id at 1, status at 2, uuid at 3.
        // updateMsgId binds its arguments in that order, not in its parameter order.
        final String _query = "UPDATE ChatMessage SET msg_id=?, status=? WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Content is replaced for every row with the given sequence. listByKeyword searches this
        // column, so a change here alters which rows it returns.
        final String _query = "UPDATE ChatMessage SET content=? WHERE sequence=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // send_times is overwritten with the bound value, not added to, for every row whose
        // sequence matches.
        final String _query = "UPDATE ChatMessage SET send_times=? WHERE sequence=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChatMessage SET status=? WHERE msg_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The third placeholder gets the same status value as the first. For a row whose status
        // already equals that value, the WHERE clause fails and the row counts as unchanged.
        final String _query = "UPDATE ChatMessage SET status=? WHERE uuid=? AND status!=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessage WHERE msg_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessage WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRoomCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessage WHERE room_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRoomUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A row in this room from another sender, or from this sender
        // in another room, is left in place.
        final String _query = "DELETE FROM ChatMessage WHERE room_code=? AND from_user_id=?";
        return _query;
      }
    };
  }

  // Runs the adapter's insert inside a transaction. If the adapter throws,
  // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches the
  // caller. The row id produced by the insert is not returned; a caller that needs the stored row
  // reads it back, for instance with getByUUID.
  @Override
  public void insert(final ChatMessage item) {
    // Room check that throws when this blocking call is made from a coroutine context inherited
    // from a suspending transaction, where it would not run on that transaction's connection. Each
    // method in this class makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(item);
      // Marking the transaction successful is what lets endTransaction commit. Any exception
      // before this point leaves it unmarked, so the finally block rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row with this msg_id and returns how many were removed; 0 means none matched.
  // endTransaction runs before the statement is released, so the commit or rollback has happened
  // by the time the statement returns to its field for reuse.
  @Override
  public int deleteByMsgId(final long msgId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out this field's compiled statement and marks it busy. The release in finally
    // must always follow; without it, the field stays marked busy and each later call would
    // compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, msgId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE or UPDATE changed, and that
      // count becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMsgId.release(_stmt);
    }
  }

  // A null uuid is bound as SQL NULL, and uuid=NULL is never true in SQL. The call then deletes
  // nothing and returns 0; it does not remove rows whose uuid is null.
  @Override
  public int deleteByUUID(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUUID.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUUID.release(_stmt);
    }
  }

  // Clears a whole room in one statement and one transaction, so either every matching row goes
  // or, on failure, none does. As with uuid, a null roomCode matches no row and returns 0.
  @Override
  public int deleteByRoomCode(final String roomCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomCode.acquire();
    int _argIndex = 1;
    if (roomCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRoomCode.release(_stmt);
    }
  }

  // Removes the messages one sender left in one room. roomCode goes to placeholder 1 and
  // fromUserId to 2, matching the WHERE clause. Swapping them would compare each value against the
  // wrong column.
  @Override
  public int deleteByRoomUser(final String roomCode, final long fromUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomUser.acquire();
    int _argIndex = 1;
    if (roomCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomCode);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromUserId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRoomUser.release(_stmt);
    }
  }

  // Finds the row by uuid and writes the new msg_id and status in one UPDATE. It returns 1 when
  // one row holds that uuid, 0 when none does or uuid is null, and more only if several rows share
  // the uuid. Afterwards, getByMsgId and updateStatus(long, int) can reach the row through the new
  // msg_id.
  @Override
  public int updateMsgId(final String uuid, final long msgId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, msgId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgId.release(_stmt);
    }
  }

  // Replaces content for each row with this sequence and returns how many rows changed. content
  // goes to placeholder 1 and sequence to 2, the reverse of the parameter order. Null content
  // stores SQL NULL; after that, listByKeyword never matches the row, because NULL LIKE any
  // pattern is not true.
  @Override
  public int updateContent(final long sequence, final String content) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    int _argIndex = 1;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequence);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContent.release(_stmt);
    }
  }

  // Sets send_times to the given value for rows with this sequence and returns their count. To
  // raise the count, a caller first reads the current value, for example with getBySequence, and
  // passes the new total. sendTimes goes to placeholder 1 and sequence to 2.
  @Override
  public int updateSendTimes(final long sequence, final int sendTimes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendTimes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendTimes);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequence);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSendTimes.release(_stmt);
    }
  }

  // Sets status on every row sharing this msg_id, whatever its current status, so the returned
  // count includes rows that already had the value. updateStatus(String, int) differs here: it
  // skips such rows.
  @Override
  public int updateStatus(final long msgId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, msgId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Binds status twice, at 1 for SET and at 3 for the status!=? guard. Example: for a row with
  // status 2, a call with 2 returns 0 and leaves the row untouched, while a call with 3 returns 1
  // and the row then holds 3. A 0 result means no row had that uuid, the uuid was null, or the
  // status was already set.
  @Override
  public int updateStatus(final String uuid, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus_1.release(_stmt);
    }
  }

  // Returns the first row with this uuid, or null when none matches or uuid is null. The query
  // comes from RoomSQLiteQuery's pool with room for one argument. It is released in finally only
  // after the cursor closes, so the pooled object is not reused while its cursor is still open.
  @Override
  public ChatMessage getByUUID(final String uuid) {
    final String _sql = "SELECT * FROM ChatMessage WHERE uuid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT on __db. false asks for no in-memory copy of the cursor, and
    // null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws if any of the 24 columns is missing from the result, so a
      // table lacking one makes every read fail, even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final ChatMessage _result;
      // moveToFirst is false on an empty result, and that is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // Each nullable string is checked with isNull first and then set to Java null, which keeps
        // an absent value distinct from an empty string.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // sequence and msg_id are read with getLong, the same width they were written with by
        // bindLong.
        _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _result.roomCode = null;
        } else {
          _result.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _result.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _result.toUserId = null;
        } else {
          _result.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _result.toUserName = null;
        } else {
          _result.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _result.toUserAvatar = null;
        } else {
          _result.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _result.fromUserId = null;
        } else {
          _result.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _result.fromUserName = null;
        } else {
          _result.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _result.fromUserAvatar = null;
        } else {
          _result.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _result.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _result.cache = null;
        } else {
          _result.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        // is_quote is read as an int and any non-zero value becomes true: a stored 1 reads back as
        // true, 0 as false, and a stored 2 would also read as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _result.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _result.quoteId = null;
        } else {
          _result.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _result.isForward = _tmp_1 != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _result.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released, both on the return path and when mapping
      // throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Lookup by msg_id. The statement has LIMIT 1 and no ORDER BY, so if several rows share the
  // msg_id, SQLite chooses which one comes back and this method never sees the others. Returns
  // null when no row matches.
  @Override
  public ChatMessage getByMsgId(final long msgId) {
    final String _sql = "SELECT * FROM ChatMessage WHERE msg_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // msgId is a primitive long, so there is no null branch here, unlike the uuid lookup.
    _statement.bindLong(_argIndex, msgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final ChatMessage _result;
      // Same per-row mapping as in getByUUID. A change to the ChatMessage columns has to be
      // repeated in every reader here and in the adapter's bind.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _result.roomCode = null;
        } else {
          _result.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _result.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _result.toUserId = null;
        } else {
          _result.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _result.toUserName = null;
        } else {
          _result.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _result.toUserAvatar = null;
        } else {
          _result.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _result.fromUserId = null;
        } else {
          _result.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _result.fromUserName = null;
        } else {
          _result.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _result.fromUserAvatar = null;
        } else {
          _result.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _result.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _result.cache = null;
        } else {
          _result.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _result.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _result.quoteId = null;
        } else {
          _result.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _result.isForward = _tmp_1 != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _result.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose sequence matches, or null. updateContent and updateSendTimes key on the
  // same column, so this is the read that goes with them.
  @Override
  public ChatMessage getBySequence(final long sequence) {
    final String _sql = "SELECT * FROM ChatMessage WHERE sequence=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequence);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final ChatMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _result.roomCode = null;
        } else {
          _result.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _result.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _result.toUserId = null;
        } else {
          _result.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _result.toUserName = null;
        } else {
          _result.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _result.toUserAvatar = null;
        } else {
          _result.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _result.fromUserId = null;
        } else {
          _result.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _result.fromUserName = null;
        } else {
          _result.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _result.fromUserAvatar = null;
        } else {
          _result.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _result.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _result.cache = null;
        } else {
          _result.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _result.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _result.quoteId = null;
        } else {
          _result.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _result.isForward = _tmp_1 != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _result.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists a room's messages oldest first by create_time; rows with equal create_time come back in
  // an order SQLite chooses. A null roomCode matches nothing and yields an empty list. The method
  // never returns null.
  @Override
  public List<ChatMessage> listByRoom(final String roomCode) {
    final String _sql = "SELECT * FROM ChatMessage WHERE room_code=? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      // The list is sized to the row count up front, so adding each mapped row never grows the
      // array. With zero rows it stays an empty list.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once and
      // skips the body entirely when the result is empty.
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _item.roomCode = null;
        } else {
          _item.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _item.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _item.toUserId = null;
        } else {
          _item.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _item.toUserName = null;
        } else {
          _item.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _item.toUserAvatar = null;
        } else {
          _item.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _item.fromUserId = null;
        } else {
          _item.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _item.fromUserName = null;
        } else {
          _item.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _item.fromUserAvatar = null;
        } else {
          _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _item.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _item.cache = null;
        } else {
          _item.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _item.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _item.quoteId = null;
        } else {
          _item.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _item.isForward = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _item.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
        // Each row becomes its own new ChatMessage object, and no object is shared between list
        // items.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like listByRoom, but only rows with create_time strictly greater than the given value.
  // Example: with rows at 1000, 1000 and 1005 and createTime 1000, only the 1005 row is returned.
  // Passing the newest time already held therefore gives only later rows, and any further row with
  // that exact time is left out.
  @Override
  public List<ChatMessage> listByRoomNew(final String roomCode, final long createTime) {
    final String _sql = "SELECT * FROM ChatMessage WHERE room_code=? AND create_time>? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomCode);
    }
    _argIndex = 2;
    // createTime binds at index 2, after roomCode, matching the order of the two placeholders in
    // the query.
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _item.roomCode = null;
        } else {
          _item.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _item.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _item.toUserId = null;
        } else {
          _item.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _item.toUserName = null;
        } else {
          _item.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _item.toUserAvatar = null;
        } else {
          _item.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _item.fromUserId = null;
        } else {
          _item.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _item.fromUserName = null;
        } else {
          _item.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _item.fromUserAvatar = null;
        } else {
          _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _item.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _item.cache = null;
        } else {
          _item.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _item.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _item.quoteId = null;
        } else {
          _item.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _item.isForward = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _item.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches content across all rooms, oldest first. The keyword is wrapped as '%' || ? || '%', so
  // "ab" becomes %ab% and matches "xaby". SQLite LIKE ignores ASCII case by default, so "XABY"
  // matches too. A percent sign or underscore inside the keyword acts as a wildcard, since no
  // ESCAPE is given.
  @Override
  public List<ChatMessage> listByKeyword(final String keyword) {
    final String _sql = "SELECT * FROM ChatMessage WHERE content LIKE ('%' || ? || '%') ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword makes the whole pattern NULL, so LIKE is never true and the list is empty. An
    // empty keyword gives %%, which matches every row with non-null content.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _item.roomCode = null;
        } else {
          _item.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _item.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _item.toUserId = null;
        } else {
          _item.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _item.toUserName = null;
        } else {
          _item.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _item.toUserAvatar = null;
        } else {
          _item.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _item.fromUserId = null;
        } else {
          _item.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _item.fromUserName = null;
        } else {
          _item.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _item.fromUserAvatar = null;
        } else {
          _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _item.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _item.cache = null;
        } else {
          _item.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _item.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _item.quoteId = null;
        } else {
          _item.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _item.isForward = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _item.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose burn_time is below the given time, leaving out those whose burn_time is
  // exactly 0 or -1. Example with time 500: rows at 499 and 12 are returned, while rows at 500, 0
  // and -1 are not. The query has no room filter, so rows from every room are included, and no
  // ORDER BY, so the order is whatever SQLite produces.
  @Override
  public List<ChatMessage> listByBurn(final long time) {
    final String _sql = "SELECT * FROM ChatMessage WHERE burn_time !=0 AND burn_time !=-1 AND burn_time<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound time is compared with burn_time by plain less-than, in whatever unit burn_time was
    // stored with at insert.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _item.roomCode = null;
        } else {
          _item.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _item.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _item.toUserId = null;
        } else {
          _item.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _item.toUserName = null;
        } else {
          _item.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _item.toUserAvatar = null;
        } else {
          _item.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _item.fromUserId = null;
        } else {
          _item.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _item.fromUserName = null;
        } else {
          _item.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _item.fromUserAvatar = null;
        } else {
          _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _item.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _item.cache = null;
        } else {
          _item.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _item.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _item.quoteId = null;
        } else {
          _item.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _item.isForward = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _item.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every message in the table into memory at once, oldest first by create_time. The query
  // takes no arguments, so the pooled query is acquired with size 0 and nothing is bound.
  @Override
  public List<ChatMessage> listAll() {
    final String _sql = "SELECT * FROM ChatMessage ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfInout = CursorUtil.getColumnIndexOrThrow(_cursor, "inout");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_name");
      final int _cursorIndexOfToUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_avatar");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
      final int _cursorIndexOfFromUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_avatar");
      final int _cursorIndexOfKefuType = CursorUtil.getColumnIndexOrThrow(_cursor, "kefuType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfIsQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quote");
      final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
      final int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forward");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBurnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_duration");
      final int _cursorIndexOfBurnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "burn_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSendTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "send_times");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfRoomCode)) {
          _item.roomCode = null;
        } else {
          _item.roomCode = _cursor.getString(_cursorIndexOfRoomCode);
        }
        _item.inout = _cursor.getInt(_cursorIndexOfInout);
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _item.toUserId = null;
        } else {
          _item.toUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _item.toUserName = null;
        } else {
          _item.toUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        if (_cursor.isNull(_cursorIndexOfToUserAvatar)) {
          _item.toUserAvatar = null;
        } else {
          _item.toUserAvatar = _cursor.getString(_cursorIndexOfToUserAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _item.fromUserId = null;
        } else {
          _item.fromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _item.fromUserName = null;
        } else {
          _item.fromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        if (_cursor.isNull(_cursorIndexOfFromUserAvatar)) {
          _item.fromUserAvatar = null;
        } else {
          _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        }
        _item.kefuType = _cursor.getLong(_cursorIndexOfKefuType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCache)) {
          _item.cache = null;
        } else {
          _item.cache = _cursor.getString(_cursorIndexOfCache);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuote);
        _item.isQuote = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfQuoteId)) {
          _item.quoteId = null;
        } else {
          _item.quoteId = _cursor.getString(_cursorIndexOfQuoteId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForward);
        _item.isForward = _tmp_1 != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.burnDuration = _cursor.getLong(_cursorIndexOfBurnDuration);
        _item.burnTime = _cursor.getLong(_cursorIndexOfBurnTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.sendTimes = _cursor.getInt(_cursorIndexOfSendTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. Every field maps straight to an SQLite integer or text value, and the
  // two booleans are converted inline, so this DAO names no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
