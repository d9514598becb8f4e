/*
 * Writes a User into the user table with INSERT OR REPLACE inside a transaction, and reads back
 * the first row as a User, or null when the table is empty. purchased_to is the only column that
 * goes through DateConverter; email, prefix and session are stored as strings.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.converter.DateConverter;
import com.supersonic.evvaria.mvp.model.User;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed UserDao over the `user` table, keyed by the session token.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final DateConverter __dateConverter = new DateConverter();

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a User whose key matches an existing row replaces that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `user` (`email`,`prefix`,`purchased_to`,`session`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final User value) {
        // Email, prefix and session are bound without a null check, so they must be non-null.
        stmt.bindString(1, value.getEmail());
        stmt.bindString(2, value.getPrefix());
        // A null converter result stores NULL in purchased_to.
        final Long _tmpPurchasedTo = __dateConverter.toTimestamp(value.getPurchasedTo());
        if (_tmpPurchasedTo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpPurchasedTo);
        }
        stmt.bindString(4, value.getSession());
      }
    };
  }

  @Override
  public void insert(final User user) {
    // The write rolls back when the adapter throws, because setTransactionSuccessful is then
    // skipped before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser() {
    // With no ORDER BY, LIMIT 1 yields whichever row SQLite returns first; an empty table gives
    // null.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfPurchasedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_to");
      final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
      final User _result;
      if (_cursor.moveToFirst()) {
        final String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        // The isNull check keeps a NULL purchased_to as a null Long, which the converter receives,
        // instead of reading it through getLong.
        final Long _tmpPurchasedTo_1 = _cursor.isNull(_cursorIndexOfPurchasedTo) ? null : _cursor.getLong(_cursorIndexOfPurchasedTo);
        final Date _tmpPurchasedTo = __dateConverter.fromTimestamp(_tmpPurchasedTo_1);
        final String _tmpSession = _cursor.getString(_cursorIndexOfSession);
        _result = new User(_tmpEmail, _tmpPrefix, _tmpPurchasedTo, _tmpSession);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release returns the pooled query object; it sits in finally so that a failed read still
      // releases it.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
