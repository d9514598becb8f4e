/*
 * Implements the inspection DAO over Room, with one prepared-statement adapter per write and
 * hand-written cursor mapping for the two reads. Each write opens its own transaction on __db,
 * binds the entity's five fields and commits only if the adapter returns without throwing. Dates
 * pass through the shared DateConverter as epoch-millisecond longs on the way in and are rebuilt
 * as Date objects on the way out. Update and delete find their row by local_id alone. Both reads
 * map the same five columns by name, so a new entity column has to be added to both write
 * statements and both loops together.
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
import com.supersonic.evvaria.mvp.model.VetInspection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed VetInspectionDao over the `vet_inspection` table; deleting an apiary cascades to
 * its vet inspections.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VetInspectionDaoImpl implements VetInspectionDao {
  // Database shared by the adapters and the queries; every write runs its statement inside a
  // transaction opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VetInspection> __insertionAdapterOfVetInspection;

  private final EntityDeletionOrUpdateAdapter<VetInspection> __deletionAdapterOfVetInspection;

  private final EntityDeletionOrUpdateAdapter<VetInspection> __updateAdapterOfVetInspection;

  // One converter serves every bind and every read, so stored and loaded dates always use the same
  // millisecond encoding.
  private final DateConverter __dateConverter = new DateConverter();

  public VetInspectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVetInspection = new EntityInsertionAdapter<VetInspection>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a uniqueness constraint
        // replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `vet_inspection` (`note`,`created`,`modified`,`apiary_id`,`local_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VetInspection value) {
        // note has no null branch, unlike apiaryId below, and neither does localId at position 5.
        stmt.bindString(1, value.getNote());
        // A null Date converts to a null Long and is stored as SQL NULL; a Date at 1500 ms is
        // stored as 1500.
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpModified);
        }
        if (value.getApiaryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiaryId());
        }
        stmt.bindString(5, value.getLocalId());
      }
    };
    this.__deletionAdapterOfVetInspection = new EntityDeletionOrUpdateAdapter<VetInspection>(__db) {
      @Override
      protected String createQuery() {
        // Only the object's localId is read, so a copy whose note or dates are outdated still
        // removes the row.
        return "DELETE FROM `vet_inspection` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VetInspection value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfVetInspection = new EntityDeletionOrUpdateAdapter<VetInspection>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement, and the exception leaves
        // the surrounding transaction uncommitted.
        return "UPDATE OR ABORT `vet_inspection` SET `note` = ?,`created` = ?,`modified` = ?,`apiary_id` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VetInspection value) {
        stmt.bindString(1, value.getNote());
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpModified);
        }
        if (value.getApiaryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiaryId());
        }
        stmt.bindString(5, value.getLocalId());
        // localId fills both the SET slot and the WHERE slot, so an update never moves a row to
        // another key. If no row has that local_id, nothing changes and nothing is thrown.
        stmt.bindString(6, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final VetInspection inspection) {
    // Throws if called from within a suspending Room transaction on this thread, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVetInspection.insert(inspection);
      // This call is skipped when the adapter throws, so endTransaction in the finally block rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VetInspection inspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVetInspection.handle(inspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VetInspection inspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVetInspection.handle(inspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VetInspection> getAll() {
    final String _sql = "SELECT * FROM vet_inspection";
    // Takes a pooled query object with zero arguments; the finally block releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name rather than by position, and a missing column throws before
      // any row is read.
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // The list is presized from the row count; an empty table gives an empty list, never null.
      final List<VetInspection> _result = new ArrayList<VetInspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpNote = _cursor.getString(_cursorIndexOfNote);
        // isNull is checked first because getLong reads NULL as 0, which would otherwise turn an
        // unset date into Date(0).
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new VetInspection(_tmpNote, _tmpCreated, _tmpModified, _tmpApiaryId, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VetInspection> findByApiary(final String apiaryId) {
    // Newest first; SQLite sorts NULL below every other value, so rows without a created date come
    // last.
    final String _sql = "SELECT * FROM vet_inspection WHERE apiary_id = ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and apiary_id = NULL is never true, so the result is empty, even
    // for rows whose apiary_id is NULL.
    if (apiaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiaryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final List<VetInspection> _result = new ArrayList<VetInspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new VetInspection(_tmpNote, _tmpCreated, _tmpModified, _tmpApiaryId, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the only converter used, DateConverter, is constructed directly in a field
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
