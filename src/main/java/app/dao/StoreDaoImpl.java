/*
 * Maps Store objects to the store table and back. Each write runs one adapter statement inside its
 * own transaction. Each read acquires a pooled RoomSQLiteQuery, runs it through DBUtil, turns
 * cursor rows into Store objects, and releases the cursor and the query in finally. Status is
 * stored as the string FrameStatusCodeConverter makes from a ProductStatus, and dates as the Long
 * that DateConverter returns, both ways. delete removes the row outright; getActive is the read
 * that leaves out rows whose status is DELETED.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.converter.DateConverter;
import app.data.converter.FrameStatusCodeConverter;
import app.enums.ProductStatus;
import com.supersonic.evvaria.mvp.model.Store;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed StoreDao over the `store` table; a removed store keeps its row with status
 * DELETED.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDaoImpl implements StoreDao {
  // Shared by every adapter and every read; all transactions and queries go through it.
  private final RoomDatabase __db;

  // Built once in the constructor; holds the INSERT OR REPLACE statement and binds all seven
  // columns.
  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  // Binds only local_id, so delete matches on that column alone and ignores the other Store
  // fields.
  private final EntityDeletionOrUpdateAdapter<Store> __deletionAdapterOfStore;

  // Binds eight parameters: seven new column values and, last, the local_id used in the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<Store> __updateAdapterOfStore;

  // One converter instance per DAO, used both when binding Date fields and when reading timestamp
  // columns back.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes ProductStatus to the stored string on write and decodes it on read; getActive also
  // uses it to encode DELETED for its filter.
  private final FrameStatusCodeConverter __statusConverter = new FrameStatusCodeConverter();

  public StoreDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a store whose key matches an existing row overwrites
        // that row instead of throwing.
        return "INSERT OR REPLACE INTO `store` (`name`,`apiary_id`,`note`,`status`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Store value) {
        // Parameter order follows the column list in the query, from 1 for name to 7 for local_id.
        // Name and local id are bound with no null check, so both must be non-null.
        stmt.bindString(1, value.getName());
        if (value.getApiaryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiaryId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        // If the converter encodes a status as null, SQL NULL is stored, and getActive's != filter
        // then excludes that row.
        final String _tmpStatus = __statusConverter.encode(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStatus);
        }
        // A date is stored as the Long the converter returns, or as NULL when the converter
        // returns null.
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpModified);
        }
        stmt.bindString(7, value.getLocalId());
      }
    };
    this.__deletionAdapterOfStore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      protected String createQuery() {
        // Only the key column is used, so a Store holding just the right localId deletes the same
        // row as a fully filled one.
        return "DELETE FROM `store` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Store value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfStore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw, which rolls back the
        // transaction in update.
        return "UPDATE OR ABORT `store` SET `name` = ?,`apiary_id` = ?,`note` = ?,`status` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Store value) {
        stmt.bindString(1, value.getName());
        if (value.getApiaryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiaryId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        final String _tmpStatus = __statusConverter.encode(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStatus);
        }
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpModified);
        }
        // Index 7 writes local_id back with its own value and index 8 selects the row, so update
        // never changes a store's id. A Store whose localId matches no row updates nothing and
        // raises no error.
        stmt.bindString(7, value.getLocalId());
        stmt.bindString(8, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final Store store) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back.
      __insertionAdapterOfStore.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; that number is dropped, so callers cannot tell
      // a matched update from a missed one.
      __updateAdapterOfStore.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row by local_id; no status is written.
      __deletionAdapterOfStore.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Store> getAll() {
    // There is no WHERE and no ORDER BY, so DELETED rows are included and rows come back in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM store";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of yielding wrong values.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // The list is sized to the row count, so an empty table returns an empty list, never null.
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        // Nullable columns are checked with isNull first so that NULL reaches the Store as null;
        // name and local_id are read directly.
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new Store(_tmpName, _tmpApiaryId, _tmpNote, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Store> getActive() {
    // Any store whose status is not the encoded DELETED string is returned. A store with NULL
    // status is also dropped, because NULL != x is never true in SQL. Results are sorted by name.
    final String _sql = "SELECT * FROM store WHERE status != ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status goes in as a bound parameter, not as text inside the SQL, so the filter follows
    // whatever string the converter produces for DELETED.
    _statement.bindString(_argIndex, __statusConverter.encode(ProductStatus.DELETED));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new Store(_tmpName, _tmpApiaryId, _tmpNote, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Store getById(final String localId) {
    // LIMIT 1 stops after the first match. A null localId binds NULL, and local_id = NULL is never
    // true, so the result is then null.
    final String _sql = "SELECT * FROM store WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Store _result;
      // moveToFirst is false on an empty cursor, which is the only path that returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result = new Store(_tmpName, _tmpApiaryId, _tmpNote, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no required converter classes; the two converters used here are created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
