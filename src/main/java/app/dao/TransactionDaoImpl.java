/*
 * Maps Transaction objects to the transact table and back. Each write runs one adapter statement
 * in its own transaction. getById and getAll query at once and release their pooled
 * RoomSQLiteQuery in finally. observeRange binds its two dates up front but defers the query into
 * a Maybe callable, so the database is read each time the Maybe is subscribed to, not when the
 * method returns. Dates are stored as the Long timestamps DateConverter produces, and value is
 * stored as a double.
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
import com.supersonic.evvaria.mvp.model.Transaction;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed TransactionDao over the `transact` table. observeRange runs its query when the
 * Maybe is subscribed to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDaoImpl implements TransactionDao {
  // The database behind every adapter and query; the callable in observeRange also captures it for
  // later runs.
  private final RoomDatabase __db;

  // Binds eight columns, from value to local_id, in the order of its INSERT column list.
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  // Keyed on local_id only; no other Transaction field affects which row is deleted.
  private final EntityDeletionOrUpdateAdapter<Transaction> __deletionAdapterOfTransaction;

  // Binds nine parameters: eight column values, then local_id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  // One instance converts the date, created and modified fields on write, and the matching columns
  // on read.
  private final DateConverter __dateConverter = new DateConverter();

  public TransactionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a transaction whose key matches an existing row
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `transact` (`value`,`currency`,`name`,`apiary_id`,`date`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Transaction value) {
        // value is a primitive double and is always bound. Currency, name and local id are bound
        // with no null check, so they must be non-null; apiary_id may be NULL.
        stmt.bindDouble(1, value.getValue());
        stmt.bindString(2, value.getCurrency());
        stmt.bindString(3, value.getName());
        if (value.getApiaryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiaryId());
        }
        // Each Date field is converted on its own. A null converter result binds NULL, and a NULL
        // date never falls inside observeRange's BETWEEN.
        final Long _tmpDate = __dateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDate);
        }
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpModified);
        }
        stmt.bindString(8, value.getLocalId());
      }
    };
    this.__deletionAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      protected String createQuery() {
        // Removes the row outright; the method reports nothing about whether a row matched.
        return "DELETE FROM `transact` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Transaction value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw, which rolls back the enclosing transaction in
        // update.
        return "UPDATE OR ABORT `transact` SET `value` = ?,`currency` = ?,`name` = ?,`apiary_id` = ?,`date` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Transaction value) {
        stmt.bindDouble(1, value.getValue());
        stmt.bindString(2, value.getCurrency());
        stmt.bindString(3, value.getName());
        if (value.getApiaryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiaryId());
        }
        final Long _tmpDate = __dateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDate);
        }
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpModified);
        }
        // Parameter 8 writes local_id back with its own value and parameter 9 picks the row, so
        // the id never changes; when no row matches, nothing is updated.
        stmt.bindString(8, value.getLocalId());
        stmt.bindString(9, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final Transaction transaction) {
    // Room's check that this blocking write is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction in finally rolls the
      // insert back.
      __insertionAdapterOfTransaction.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Transaction transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an update of an unknown id returns
      // silently.
      __updateAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Transaction transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commits only if handle returns without throwing, as in insert.
      __deletionAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Transaction getById(final String localId) {
    // A null localId binds NULL, which matches no row because local_id = NULL is never true, so
    // the result is null.
    final String _sql = "SELECT * FROM transact WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike observeRange, this query runs at once, on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Transaction _result;
      // Only the first row is read; an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        // value, currency and name are read without isNull checks. The date columns are checked,
        // so a NULL column becomes a null Date through the converter.
        final double _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final Long _tmpDate_1 = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
        final Date _tmpDate = __dateConverter.fromTimestamp(_tmpDate_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result = new Transaction(_tmpValue, _tmpCurrency, _tmpName, _tmpApiaryId, _tmpDate, _tmpCreated, _tmpModified, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released here even if a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Transaction> getAll() {
    // There is no filter and no ORDER BY, so every row comes back in SQLite's order; an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM transact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Capacity is set from the row count to avoid regrowth; the list is never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final double _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final Long _tmpDate_1 = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
        final Date _tmpDate = __dateConverter.fromTimestamp(_tmpDate_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new Transaction(_tmpValue, _tmpCurrency, _tmpName, _tmpApiaryId, _tmpDate, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The statement is bound now and released in finalize, after the Maybe is gone.
  @Override
  public Maybe<List<Transaction>> observeRange(final Date from, final Date to) {
    // BETWEEN includes both ends. If the converter turns from and to into 1000 and 2000, then
    // dates of 1000, 1500 and 2000 match and 2001 does not. The newest date comes first.
    final String _sql = "SELECT * FROM transact WHERE date BETWEEN ? AND ? ORDER BY date DESC";
    // Two bind parameters, one for the lower bound and one for the upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bounds are converted and bound now, on the caller's thread, so later changes to the Date
    // objects passed in do not affect the query.
    final Long _tmpFrom = __dateConverter.toTimestamp(from);
    if (_tmpFrom == null) {
      // A null bound binds NULL. BETWEEN with a NULL end is never true, so the Maybe then emits an
      // empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpFrom);
    }
    _argIndex = 2;
    final Long _tmpTo = __dateConverter.toTimestamp(to);
    if (_tmpTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpTo);
    }
    // fromCallable calls the callable on every subscription, so each subscriber reads the current
    // rows. The callable never returns null, so the Maybe always succeeds with a list, possibly
    // empty, or errors if the query throws.
    return Maybe.fromCallable(new Callable<List<Transaction>>() {
      @Override
      public List<Transaction> call() throws Exception {
        // Runs on whatever thread subscribes, unlike the other reads here, and reuses the same
        // bound statement on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final double _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
            final Long _tmpDate_1 = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __dateConverter.fromTimestamp(_tmpDate_1);
            final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
            final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
            final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
            final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
            final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _result.add(new Transaction(_tmpValue, _tmpCurrency, _tmpName, _tmpApiaryId, _tmpDate, _tmpCreated, _tmpModified, _tmpLocalId));
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement has to stay usable for later
          // subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no required converter classes; DateConverter is a field created here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
