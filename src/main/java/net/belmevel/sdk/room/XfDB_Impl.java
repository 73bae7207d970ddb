/*
 * Builds and checks the on-device SQLite schema for XfDB and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks Room drives as the file is
 * opened: createAllTables on a fresh file, dropAllTables on a destructive migration,
 * onValidateSchema after creation or migration, and onOpen last. The delegate's version, the
 * tables it creates, the TableInfo it expects and the identity hash must all agree, or opening
 * fails. clearAllTables, the invalidation tracker and the DAO getters all work on the same two
 * tables, ChatMessage and CommonProblem.
 */
package net.belmevel.sdk.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * XfDB in the form Room's processor generates (Room.databaseBuilder loads it by name): schema
 * version 1 with ChatMessage (id assigned by the database, uuid unique) and CommonProblem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XfDB_Impl extends XfDB {
  // Created on first use by chatMsgDao. It is volatile so that a thread seeing it non-null also
  // sees the fully built DAO without taking the lock.
  private volatile ChatMessageDao _chatMessageDao;

  // Follows the same lazy, once-only rule as _chatMessageDao, through commonProblemDao.
  private volatile CommonProblemDao _commonProblemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version Room records in the file. A file at another version needs a
    // migration, or a destructive fallback that calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite never reuse an id, even after the row holding the highest one
        // is deleted; an id bound explicitly is stored as given. Every INTEGER column is NOT NULL
        // and every TEXT column is nullable, matching the notNull flags checked in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `sequence` INTEGER NOT NULL, `msg_id` INTEGER NOT NULL, `room_code` TEXT, `inout` INTEGER NOT NULL, `to_user_id` TEXT, `to_user_name` TEXT, `to_user_avatar` TEXT, `from_user_id` TEXT, `from_user_name` TEXT, `from_user_avatar` TEXT, `kefuType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `cache` TEXT, `is_quote` INTEGER NOT NULL, `quote_id` TEXT, `is_forward` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `burn_duration` INTEGER NOT NULL, `burn_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `send_times` INTEGER NOT NULL)");
        // With this unique index, inserting a second row whose uuid is already stored fails with a
        // constraint error. SQLite still lets any number of rows keep a null uuid, because nulls
        // never compare equal.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatMessage_uuid` ON `ChatMessage` (`uuid`)");
        // CommonProblem's id is a plain primary key without AUTOINCREMENT, so its rows keep
        // whatever id they are inserted with.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommonProblem` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `question` TEXT, `content` TEXT, `icon` TEXT, `link` TEXT, `hasChild` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table is created here but appears neither in onValidateSchema nor
        // in the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the row Room reads back on open. It must equal the hash
        // passed to RoomOpenHelper below, so any change to a table definition here needs the new
        // value in all three places.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '035c4ae5e82e24e558312cedd5d5bf05')");
      }

      // Runs only on a destructive migration. It drops the two entity tables but leaves
      // room_master_table, and Room then rebuilds them empty through createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
        db.execSQL("DROP TABLE IF EXISTS `CommonProblem`");
        // mCallbacks is read once into a local so the loop works on a single list; a null list
        // means no callbacks were added and is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called only when the file is first created, after createAllTables, so callbacks can seed
      // the new tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
      // that queries or relies on change notifications finds both ready.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes the triggers Room keeps for FTS tables before a migration touches the schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room calls this after creating or migrating the file. A false result makes Room refuse to
      // open it and put the Expected/Found text in the error.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Lists the expected ChatMessage columns. Each Column gives name, SQL type, notNull,
        // position in the primary key (1 for id, 0 for all others) and default (none). For
        // example, uuid is TEXT, nullable and outside the key, which must match the CREATE TABLE
        // above.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(24);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("room_code", new TableInfo.Column("room_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("inout", new TableInfo.Column("inout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("to_user_id", new TableInfo.Column("to_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("to_user_name", new TableInfo.Column("to_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("to_user_avatar", new TableInfo.Column("to_user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("from_user_id", new TableInfo.Column("from_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("from_user_name", new TableInfo.Column("from_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("from_user_avatar", new TableInfo.Column("from_user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("kefuType", new TableInfo.Column("kefuType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("cache", new TableInfo.Column("cache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("is_quote", new TableInfo.Column("is_quote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("quote_id", new TableInfo.Column("quote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("is_forward", new TableInfo.Column("is_forward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("burn_duration", new TableInfo.Column("burn_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("burn_time", new TableInfo.Column("burn_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("send_times", new TableInfo.Column("send_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(1);
        // Must describe exactly the index created in createAllTables: same name, unique, and the
        // single uuid column in ascending order. A different name alone fails validation.
        _indicesChatMessage.add(new TableInfo.Index("index_ChatMessage_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessage = new TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        // Reads the table as it actually exists in the file. equals compares columns, foreign keys
        // and indices, so an extra or altered column on either side fails.
        final TableInfo _existingChatMessage = TableInfo.read(db, "ChatMessage");
        // Tables are checked one at a time and the first mismatch is returned, so a broken
        // CommonProblem is only reported once ChatMessage passes.
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessage(net.belmevel.sdk.entity.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // Runs the same check for CommonProblem, whose only key column is id, at position 1.
        final HashMap<String, TableInfo.Column> _columnsCommonProblem = new HashMap<String, TableInfo.Column>(7);
        _columnsCommonProblem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProblem.put("hasChild", new TableInfo.Column("hasChild", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonProblem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonProblem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonProblem = new TableInfo("CommonProblem", _columnsCommonProblem, _foreignKeysCommonProblem, _indicesCommonProblem);
        final TableInfo _existingCommonProblem = TableInfo.read(db, "CommonProblem");
        if (!_infoCommonProblem.equals(_existingCommonProblem)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonProblem(net.belmevel.sdk.entity.CommonProblem).\n"
                  + " Expected:\n" + _infoCommonProblem + "\n"
                  + " Found:\n" + _existingCommonProblem);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "035c4ae5e82e24e558312cedd5d5bf05", "035c4ae5e82e24e558312cedd5d5bf05");
    // The helper opens the file named in the builder's configuration and routes its create,
    // upgrade and open events through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers; the names must match the CREATE TABLE names
  // exactly. There are no views or FTS shadow tables, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatMessage","CommonProblem");
  }

  // Empties both tables in one transaction. assertNotMainThread makes it fail when called on the
  // main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatMessage`");
      _db.execSQL("DELETE FROM `CommonProblem`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, which rolls both deletes back. The
      // checkpoint and VACUUM then reclaim the freed space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds one open
      // around this call. The rows are still deleted; only the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converters its implementation needs, so Room can check they were
  // supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonProblemDao.class, CommonProblemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations exist at version 1, so both this set and the list below are empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking: the unlocked read serves every call after the first, and the
  // locked recheck stops two threads racing on first use from building two DAOs.
  @Override
  public ChatMessageDao chatMsgDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Creates its DAO once in the same way as chatMsgDao, using the same database instance as the
  // lock.
  @Override
  public CommonProblemDao commonProblemDao() {
    if (_commonProblemDao != null) {
      return _commonProblemDao;
    } else {
      synchronized(this) {
        if(_commonProblemDao == null) {
          _commonProblemDao = new CommonProblemDao_Impl(this);
        }
        return _commonProblemDao;
      }
    }
  }
}
