/*
 * Runs each write inside its own Room transaction and each read as a SQL query whose cursor is
 * mapped back to Medicine objects. The constructor builds three statement adapters, one each for
 * INSERT OR REPLACE, DELETE and UPDATE OR ABORT. insert, insertAll, update and delete run those
 * adapters between beginTransaction and endTransaction. Reads acquire a pooled RoomSQLiteQuery,
 * bind their single argument and look up column indices by name. On the way out they convert
 * units, diseases and dates through the same three converter fields the adapters use on the way
 * in. Cursor and query are released in a finally block.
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
import app.data.converter.DiseaseConverter;
import app.data.converter.UnitConverter;
import app.enums.Disease;
import app.enums.FeedingUnit;
import com.supersonic.evvaria.mvp.model.Medicine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed MedicineDao over the `medicine` table. Inserts replace a row with the same local_id;
 * updates and deletes match on local_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicineDaoImpl implements MedicineDao {
  // The database every adapter and query in this class uses; its transaction calls bracket each
  // write.
  private final RoomDatabase __db;

  // Used by both insert and insertAll; its statement writes all thirteen Medicine fields.
  private final EntityInsertionAdapter<Medicine> __insertionAdapterOfMedicine;

  // Reads only local_id from the passed Medicine, so the other fields may hold anything when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<Medicine> __deletionAdapterOfMedicine;

  // Rewrites every column of the matched row, so fields left null on the passed Medicine become
  // NULL in the table.
  private final EntityDeletionOrUpdateAdapter<Medicine> __updateAdapterOfMedicine;

  // The three converters are made here, once per DAO instance, and shared by the write adapters
  // and all reads, so a value encodes and decodes through the same objects.
  private final DateConverter __dateConverter = new DateConverter();

  private final UnitConverter __unitConverter = new UnitConverter();

  private final DiseaseConverter __diseaseConverter = new DiseaseConverter();

  public MedicineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapters only hold SQL and binding rules; nothing runs until insert, insertAll, update
    // or delete calls them.
    this.__insertionAdapterOfMedicine = new EntityInsertionAdapter<Medicine>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder n takes the nth column listed here, and bind fills them in this same order.
        // Moving a column in one place but not the other would store values under the wrong
        // columns.
        return "INSERT OR REPLACE INTO `medicine` (`name`,`unit`,`value`,`disease`,`dose_date`,`dose_date_next`,`notes`,`varroa_count_ave`,`hive_id`,`created`,`modified`,`inspection_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Medicine value) {
        // Nullable fields are bound with bindNull explicitly, so a missing name is stored as SQL
        // NULL and reads back as null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The converter runs before the null check and receives the unit even when it is null.
        // Only the String it returns decides between bindString and bindNull.
        final String _tmpUnit = __unitConverter.encode(value.getUnit());
        if (_tmpUnit == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpUnit);
        }
        // getValue is a boxed Double, so this check also keeps bindDouble from unboxing null.
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getValue());
        }
        final String _tmpDisease = __diseaseConverter.encode(value.getDisease());
        if (_tmpDisease == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpDisease);
        }
        // Each Date becomes the converter's Long before binding. A null Long, whether from a null
        // Date or from the converter, stores NULL.
        final Long _tmpDoseDate = __dateConverter.toTimestamp(value.getDoseDate());
        if (_tmpDoseDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDoseDate);
        }
        final Long _tmpDoseDateNext = __dateConverter.toTimestamp(value.getNextDoseDate());
        if (_tmpDoseDateNext == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpDoseDateNext);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        // The Integer average widens to the long that bindLong takes, so 12 is stored as 12.
        if (value.getVarroaCountAve() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVarroaCountAve());
        }
        // hive_id here and local_id at placeholder 13 skip the null check, so a Medicine needs
        // both set before it is inserted or updated.
        stmt.bindString(9, value.getHiveId());
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpModified);
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInspectionId());
        }
        stmt.bindString(13, value.getLocalId());
      }
    };
    // A Medicine whose local_id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfMedicine = new EntityDeletionOrUpdateAdapter<Medicine>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `medicine` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Medicine value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfMedicine = new EntityDeletionOrUpdateAdapter<Medicine>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement and throws. Since update
        // then never reaches setTransactionSuccessful, its transaction rolls back.
        return "UPDATE OR ABORT `medicine` SET `name` = ?,`unit` = ?,`value` = ?,`disease` = ?,`dose_date` = ?,`dose_date_next` = ?,`notes` = ?,`varroa_count_ave` = ?,`hive_id` = ?,`created` = ?,`modified` = ?,`inspection_id` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Medicine value) {
        // Values 1 to 13 are bound exactly as in the insertion adapter, so a change to one bind
        // method must be copied to the other.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // Same converter instances as the insert bind, so an update encodes a unit or disease
        // identically to the insert that first stored it.
        final String _tmpUnit = __unitConverter.encode(value.getUnit());
        if (_tmpUnit == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpUnit);
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getValue());
        }
        final String _tmpDisease = __diseaseConverter.encode(value.getDisease());
        if (_tmpDisease == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpDisease);
        }
        final Long _tmpDoseDate = __dateConverter.toTimestamp(value.getDoseDate());
        if (_tmpDoseDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDoseDate);
        }
        final Long _tmpDoseDateNext = __dateConverter.toTimestamp(value.getNextDoseDate());
        if (_tmpDoseDateNext == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpDoseDateNext);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        if (value.getVarroaCountAve() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVarroaCountAve());
        }
        stmt.bindString(9, value.getHiveId());
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpModified);
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInspectionId());
        }
        // The local id fills placeholder 13, the new local_id in SET, and placeholder 14, the key
        // in WHERE. Binding the same value to both means an update never moves a row to a
        // different id.
        stmt.bindString(13, value.getLocalId());
        stmt.bindString(14, value.getLocalId());
      }
    };
  }

  // Opens its own transaction. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction in the finally rolls it back.
  @Override
  public void insert(final Medicine t) {
    // Room's check that this blocking call is not made from inside a suspending Room transaction;
    // every method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicine.insert(t);
      // Last step inside try, so it runs only when the write before it returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction, so a failure partway stores none of them.
  @Override
  public void insertAll(final List<Medicine> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload binds and runs the same statement once per element. An empty list
      // executes nothing and still commits an empty transaction.
      __insertionAdapterOfMedicine.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Medicine t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is dropped, so updating a
      // Medicine that was never stored silently changes nothing.
      __updateAdapterOfMedicine.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Medicine t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, the count of removed rows is ignored, so a caller cannot tell whether a
      // row existed.
      __deletionAdapterOfMedicine.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No ORDER BY, so rows come in whatever order SQLite returns them; an empty table yields an
  // empty list, never null.
  @Override
  public List<Medicine> getAll() {
    final String _sql = "SELECT * FROM medicine";
    // The query object comes from Room's shared pool; the finally block releases it even when
    // reading throws, returning it for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, so rows are read straight from it until the
    // finally closes it; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "disease");
      final int _cursorIndexOfDoseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date");
      final int _cursorIndexOfDoseDateNext = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date_next");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVarroaCountAve = CursorUtil.getColumnIndexOrThrow(_cursor, "varroa_count_ave");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Presized to the row count, so the list never grows while it fills.
      final List<Medicine> _result = new ArrayList<Medicine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        // The converter gets the stored string, or null when the column is NULL, and returns the
        // FeedingUnit.
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        // Each nullable column is checked with isNull first because getDouble, getInt and getLong
        // read SQL NULL as zero. A NULL value would otherwise come back as 0.0 instead of null.
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpDisease_1 = _cursor.isNull(_cursorIndexOfDisease) ? null : _cursor.getString(_cursorIndexOfDisease);
        final Disease _tmpDisease = __diseaseConverter.decode(_tmpDisease_1);
        final Long _tmpDoseDate_1 = _cursor.isNull(_cursorIndexOfDoseDate) ? null : _cursor.getLong(_cursorIndexOfDoseDate);
        // For example, a NULL dose_date reaches the converter as null rather than as 0, so the
        // converter never sees a zero for a missing date.
        final Date _tmpDoseDate = __dateConverter.fromTimestamp(_tmpDoseDate_1);
        final Long _tmpDoseDateNext_1 = _cursor.isNull(_cursorIndexOfDoseDateNext) ? null : _cursor.getLong(_cursorIndexOfDoseDateNext);
        final Date _tmpDoseDateNext = __dateConverter.fromTimestamp(_tmpDoseDateNext_1);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        // getInt here mirrors the long written by bindLong; an average of 12 reads back as 12.
        final Integer _tmpVarroaCountAve = _cursor.isNull(_cursorIndexOfVarroaCountAve) ? null : _cursor.getInt(_cursorIndexOfVarroaCountAve);
        // hive_id and local_id are read without isNull, matching the writes above, which always
        // bind a string to both.
        final String _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        // The thirteen values are passed positionally, in the order the Medicine constructor takes
        // them. Swapping two of the same type would compile and still misplace data.
        _result.add(new Medicine(_tmpName, _tmpUnit, _tmpValue, _tmpDisease, _tmpDoseDate, _tmpDoseDateNext, _tmpNotes, _tmpVarroaCountAve, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId));
      }
      return _result;
    } finally {
      // The cursor is closed before its query returns to the pool, on success and on failure
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one Medicine, and null when no row has this local_id.
  @Override
  public Medicine getById(final String localId) {
    final String _sql = "SELECT * FROM medicine WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and local_id = NULL is never true, so getById(null) finds nothing
    // and returns null instead of throwing.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup as getAll; the row mapping below is identical, only the result is a
      // single object.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "disease");
      final int _cursorIndexOfDoseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date");
      final int _cursorIndexOfDoseDateNext = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date_next");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVarroaCountAve = CursorUtil.getColumnIndexOrThrow(_cursor, "varroa_count_ave");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Medicine _result;
      // moveToFirst is false on an empty result, the only way this method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpDisease_1 = _cursor.isNull(_cursorIndexOfDisease) ? null : _cursor.getString(_cursorIndexOfDisease);
        final Disease _tmpDisease = __diseaseConverter.decode(_tmpDisease_1);
        final Long _tmpDoseDate_1 = _cursor.isNull(_cursorIndexOfDoseDate) ? null : _cursor.getLong(_cursorIndexOfDoseDate);
        final Date _tmpDoseDate = __dateConverter.fromTimestamp(_tmpDoseDate_1);
        final Long _tmpDoseDateNext_1 = _cursor.isNull(_cursorIndexOfDoseDateNext) ? null : _cursor.getLong(_cursorIndexOfDoseDateNext);
        final Date _tmpDoseDateNext = __dateConverter.fromTimestamp(_tmpDoseDateNext_1);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final Integer _tmpVarroaCountAve = _cursor.isNull(_cursorIndexOfVarroaCountAve) ? null : _cursor.getInt(_cursorIndexOfVarroaCountAve);
        final String _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result = new Medicine(_tmpName, _tmpUnit, _tmpValue, _tmpDisease, _tmpDoseDate, _tmpDoseDateNext, _tmpNotes, _tmpVarroaCountAve, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Several medicines may share an inspection_id. With LIMIT 1 and no ORDER BY, which of them
  // comes back is up to SQLite.
  @Override
  public Medicine getByInspectionId(final String inspectionId) {
    final String _sql = "SELECT * FROM medicine WHERE inspection_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getById, a null id matches nothing, so a medicine stored with a NULL inspection_id is
    // never returned here.
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "disease");
      final int _cursorIndexOfDoseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date");
      final int _cursorIndexOfDoseDateNext = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date_next");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVarroaCountAve = CursorUtil.getColumnIndexOrThrow(_cursor, "varroa_count_ave");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Medicine _result;
      if (_cursor.moveToFirst()) {
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpDisease_1 = _cursor.isNull(_cursorIndexOfDisease) ? null : _cursor.getString(_cursorIndexOfDisease);
        final Disease _tmpDisease = __diseaseConverter.decode(_tmpDisease_1);
        final Long _tmpDoseDate_1 = _cursor.isNull(_cursorIndexOfDoseDate) ? null : _cursor.getLong(_cursorIndexOfDoseDate);
        final Date _tmpDoseDate = __dateConverter.fromTimestamp(_tmpDoseDate_1);
        final Long _tmpDoseDateNext_1 = _cursor.isNull(_cursorIndexOfDoseDateNext) ? null : _cursor.getLong(_cursorIndexOfDoseDateNext);
        final Date _tmpDoseDateNext = __dateConverter.fromTimestamp(_tmpDoseDateNext_1);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final Integer _tmpVarroaCountAve = _cursor.isNull(_cursorIndexOfVarroaCountAve) ? null : _cursor.getInt(_cursorIndexOfVarroaCountAve);
        final String _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result = new Medicine(_tmpName, _tmpUnit, _tmpValue, _tmpDisease, _tmpDoseDate, _tmpDoseDateNext, _tmpNotes, _tmpVarroaCountAve, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Newest first, the order of the hive's medicine list.
  @Override
  public List<Medicine> getByHive(final String hiveId) {
    // SQLite sorts NULL below every value, so under DESC rows with a NULL created come last.
    // Created values 300, NULL and 500 come back as 500, 300, then the NULL row.
    final String _sql = "SELECT * FROM medicine WHERE hive_id = ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hive id matches no row, since hive_id = NULL is never true, and the method returns an
    // empty list.
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "disease");
      final int _cursorIndexOfDoseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date");
      final int _cursorIndexOfDoseDateNext = CursorUtil.getColumnIndexOrThrow(_cursor, "dose_date_next");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVarroaCountAve = CursorUtil.getColumnIndexOrThrow(_cursor, "varroa_count_ave");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // A hive without medicines gives an empty list, never null.
      final List<Medicine> _result = new ArrayList<Medicine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpDisease_1 = _cursor.isNull(_cursorIndexOfDisease) ? null : _cursor.getString(_cursorIndexOfDisease);
        final Disease _tmpDisease = __diseaseConverter.decode(_tmpDisease_1);
        final Long _tmpDoseDate_1 = _cursor.isNull(_cursorIndexOfDoseDate) ? null : _cursor.getLong(_cursorIndexOfDoseDate);
        final Date _tmpDoseDate = __dateConverter.fromTimestamp(_tmpDoseDate_1);
        final Long _tmpDoseDateNext_1 = _cursor.isNull(_cursorIndexOfDoseDateNext) ? null : _cursor.getLong(_cursorIndexOfDoseDateNext);
        final Date _tmpDoseDateNext = __dateConverter.fromTimestamp(_tmpDoseDateNext_1);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final Integer _tmpVarroaCountAve = _cursor.isNull(_cursorIndexOfVarroaCountAve) ? null : _cursor.getInt(_cursorIndexOfVarroaCountAve);
        final String _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result.add(new Medicine(_tmpName, _tmpUnit, _tmpValue, _tmpDisease, _tmpDoseDate, _tmpDoseDateNext, _tmpNotes, _tmpVarroaCountAve, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no converter has to be handed in from outside; the three this class uses are
  // created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
