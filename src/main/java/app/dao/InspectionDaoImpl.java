/*
 * Maps Inspection objects to and from rows of the SQLite table inspection through the Room
 * library, implementing InspectionDao2. The constructor builds three statement adapters: INSERT OR
 * REPLACE, DELETE by local_id and UPDATE OR REPLACE by local_id. The write methods run these
 * adapters inside one transaction per call. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery and runs it, then looks up column positions once and turns every row into a new
 * Inspection through the shared status and date converters. Finally it closes the cursor and
 * returns the query to its pool. getByHiveId has no query of its own and is built on getByLocalId.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.converter.DateConverter;
import app.data.converter.InspectionStatusConverter;
import app.enums.InspectionStatus;

import com.supersonic.evvaria.mvp.model.Inspection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Suppresses the warnings that come from the raw EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter field types and from the raw List types in getRequiredConverters
 * and updateAll.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDaoImpl implements InspectionDao2 {
  // The database that every query, statement adapter and transaction in this class runs against;
  // it is supplied by the caller and never reassigned.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement; both insert and insertAll use it, so one
  // bind method serves single entities and lists alike.
  private final EntityInsertionAdapter __insertionAdapterOfInspection;

  // Deletes by local_id alone; of the Inspection passed in, only that one field is ever read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInspection;

  // Rewrites all sixteen columns of the row whose local_id equals the entity's own local_id;
  // update and updateAll both go through it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInspection;

  // One converter instance is shared by every adapter and query here, turning InspectionStatus
  // into the stored string and back again.
  private final InspectionStatusConverter __inspectionStatusConverter = new InspectionStatusConverter();

  // Shared converter between Date and the Long stored in created, modified and date; it also
  // converts the Date argument of the hive-and-date queries, so stored values and bounds use the
  // same form.
  private final DateConverter __dateConverter = new DateConverter();

  // The anonymous adapters read the converter fields only when bind runs, and by then those fields
  // are set because field initializers run before this constructor body.
  public InspectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in the VALUES list is filled by the bind call with index n, so adding or
    // reordering a column means renumbering every later bind call to keep them in step.
    this.__insertionAdapterOfInspection = new EntityInsertionAdapter<Inspection>(__db) {
      @Override
      protected String createQuery() {
        // A new row can clash with a UNIQUE or PRIMARY KEY constraint. OR REPLACE then makes
        // SQLite delete the clashing row and insert this one instead of failing, so inserting the
        // same key twice behaves like an overwrite.
        return "INSERT OR REPLACE INTO `inspection` (`status`,`equipment_finished`,`family_finished`,`medicine_finished`,`queen_finished`,`feeding_finished`,`note_finished`,`frame_finished`,`winter_inspection`,`spring_inspection`,`notes`,`created`,`modified`,`date`,`hive_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all sixteen placeholders from the entity's getters; the statement is reused, so
      // every index must be bound on every call to avoid carrying values over from a previous
      // entity.
      @Override
      protected void bind(SupportSQLiteStatement statement, Inspection entity) {
        // The status is converted before binding; when the converter gives null, SQL NULL is
        // stored instead of a string.
        final String _tmp = __inspectionStatusConverter.encode(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. This holds for each of
        // the nine flag columns at indices 2 to 10.
        final int _tmp_1 = entity.getEquipmentFinished() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        final int _tmp_2 = entity.getFamilyFinished() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
        final int _tmp_3 = entity.getMedicineFinished() ? 1 : 0;
        statement.bindLong(4, _tmp_3);
        final int _tmp_4 = entity.getQueenFinished() ? 1 : 0;
        statement.bindLong(5, _tmp_4);
        final int _tmp_5 = entity.getFeedingFinished() ? 1 : 0;
        statement.bindLong(6, _tmp_5);
        final int _tmp_6 = entity.getNoteFinished() ? 1 : 0;
        statement.bindLong(7, _tmp_6);
        final int _tmp_7 = entity.getFrameFinished() ? 1 : 0;
        statement.bindLong(8, _tmp_7);
        final int _tmp_8 = entity.getWinterInspection() ? 1 : 0;
        statement.bindLong(9, _tmp_8);
        final int _tmp_9 = entity.getSpringInspection() ? 1 : 0;
        statement.bindLong(10, _tmp_9);
        // Notes are optional: a null value is written as SQL NULL, any other string as text at
        // index 11.
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        // Each Date becomes a Long through the converter. A null Long gives NULL in the column,
        // otherwise the number is bound. The same pattern covers created, modified and date at
        // indices 12, 13 and 14.
        final Long _tmp_10 = __dateConverter.toTimestamp(entity.getCreated());
        if (_tmp_10 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_10);
        }
        // modified is the column every hive-and-date query compares against and sorts by, so its
        // stored form decides which rows those queries return.
        final Long _tmp_11 = __dateConverter.toTimestamp(entity.getModified());
        if (_tmp_11 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_11);
        }
        final Long _tmp_12 = __dateConverter.toTimestamp(entity.getDate());
        if (_tmp_12 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_12);
        }
        // hive_id at index 15 is the value that getByLocalId and the hive-and-date queries below
        // match with LIKE.
        if (entity.getHiveId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHiveId());
        }
        // local_id at index 16 is the column the delete and update adapters use in their WHERE
        // clause, so it identifies this row for later writes.
        if (entity.getLocalId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLocalId());
        }
      }
    };
    // The delete adapter has a single placeholder; handle binds and runs the statement once per
    // entity.
    this.__deletionAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on local_id only. An Inspection whose other fields differ from the
        // stored row still deletes that row.
        return "DELETE FROM `inspection` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Inspection entity) {
        // A null local_id binds NULL, and local_id = NULL is never true in SQL, so nothing is
        // deleted in that case.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalId());
        }
      }
    };
    // The update statement has 17 placeholders. The first 16 are the new column values, in the
    // same order as the insert. The 17th is the key of the row to change.
    this.__updateAdapterOfInspection = new EntityDeletionOrUpdateAdapter<Inspection>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE applies the insert's conflict rule here too: if the new values clash with a
        // unique constraint of another row, that row is removed so the update can proceed. When no
        // row has the given local_id, nothing is changed and nothing is inserted.
        return "UPDATE OR REPLACE `inspection` SET `status` = ?,`equipment_finished` = ?,`family_finished` = ?,`medicine_finished` = ?,`queen_finished` = ?,`feeding_finished` = ?,`note_finished` = ?,`frame_finished` = ?,`winter_inspection` = ?,`spring_inspection` = ?,`notes` = ?,`created` = ?,`modified` = ?,`date` = ?,`hive_id` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      // Each call must bind all 17 indices because the compiled statement is reused across
      // entities by handleMultiple.
      @Override
      protected void bind(SupportSQLiteStatement statement, Inspection entity) {
        // Indices 1 to 16 repeat the insert adapter's binding exactly, so an updated row is stored
        // in the same form as a freshly inserted one.
        final String _tmp = __inspectionStatusConverter.encode(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final int _tmp_1 = entity.getEquipmentFinished() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        final int _tmp_2 = entity.getFamilyFinished() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
        final int _tmp_3 = entity.getMedicineFinished() ? 1 : 0;
        statement.bindLong(4, _tmp_3);
        final int _tmp_4 = entity.getQueenFinished() ? 1 : 0;
        statement.bindLong(5, _tmp_4);
        final int _tmp_5 = entity.getFeedingFinished() ? 1 : 0;
        statement.bindLong(6, _tmp_5);
        final int _tmp_6 = entity.getNoteFinished() ? 1 : 0;
        statement.bindLong(7, _tmp_6);
        final int _tmp_7 = entity.getFrameFinished() ? 1 : 0;
        statement.bindLong(8, _tmp_7);
        final int _tmp_8 = entity.getWinterInspection() ? 1 : 0;
        statement.bindLong(9, _tmp_8);
        final int _tmp_9 = entity.getSpringInspection() ? 1 : 0;
        statement.bindLong(10, _tmp_9);
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        final Long _tmp_10 = __dateConverter.toTimestamp(entity.getCreated());
        if (_tmp_10 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_10);
        }
        final Long _tmp_11 = __dateConverter.toTimestamp(entity.getModified());
        if (_tmp_11 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_11);
        }
        final Long _tmp_12 = __dateConverter.toTimestamp(entity.getDate());
        if (_tmp_12 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_12);
        }
        if (entity.getHiveId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHiveId());
        }
        // local_id is written at 16 with the same value used as the key at 17, so this statement
        // cannot move a row to a new local_id. For local_id a1, both placeholders get a1.
        if (entity.getLocalId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLocalId());
        }
        // local_id is bound again as the key of the WHERE clause
        if (entity.getLocalId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLocalId());
        }
      }
    };
  }

  // Lists no converter classes, because the status and date converters are created directly as
  // fields of this class.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Inspection> getAll() {
    // Returns all rows with no filter, newest created first. Rows with NULL created come last,
    // since SQLite sorts NULL below every other value and DESC reverses that.
    final String _sql = "SELECT * FROM inspection order by created DESC";
    // Borrows a pooled query object sized for zero arguments; the finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not being run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly against __db; the two trailing arguments request no copied cursor
    // and pass no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so each row is then read by
      // index. A missing column makes this lookup throw before any row is read. Finding by name
      // keeps SELECT * working whatever order the table holds its columns in.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // The initial capacity comes from the row count, so the list never grows while filling. An
      // empty table gives an empty list, never null.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, in
      // ORDER BY order.
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        final String _tmp;
        // status may be NULL in the table; the raw string or null goes to the converter, which
        // alone decides the resulting enum value.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp);
        final boolean _tmpEquipmentFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        // Any nonzero stored integer reads back as true, so 0 is the only value that gives false.
        _tmpEquipmentFinished = _tmp_1 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_2 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_3 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_4 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_5 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_6 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_7 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_8 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_9 != 0;
        final String _tmpNotes;
        // A NULL notes column becomes a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_10;
        // The isNull check comes before getLong so that a NULL column passes null to
        // fromTimestamp, keeping a missing date distinct from timestamp 0.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_10);
        final Date _tmpModified;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpDate;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_12);
        final String _tmpHiveId;
        // hive_id and local_id follow the same NULL-to-null rule as notes.
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Arguments follow the column order of the insert statement. A change to Inspection's
        // constructor must be matched here and in each of the other read methods.
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike: the cursor is closed first, then the pooled
      // statement is released for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Inspection> getByLocalId(String id) {
    // The argument is matched against hive_id, not local_id, so this returns every inspection of
    // one hive, most recently modified first; getByHiveId depends on that order.
    final String _sql = "SELECT * FROM inspection WHERE hive_id LIKE ? ORDER BY modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. hive_id LIKE NULL is never true, so the result is then an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // LIKE compares the whole string but ignores ASCII letter case, so h1 also matches H1. A
      // percent sign or underscore inside the argument acts as a wildcard.
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // From here on, rows are mapped to Inspection exactly as in getAll; only the set of rows and
      // their order differ.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp);
        final boolean _tmpEquipmentFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_1 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_2 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_3 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_4 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_5 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_6 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_7 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_8 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_9 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_10);
        final Date _tmpModified;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpDate;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_12);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches getAll: the cursor is closed before the statement is released, on every
      // exit path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Inspection getById(String id) {
    // LIKE on local_id with LIMIT 1 returns at most one row. If the argument holds a wildcard and
    // several rows match, which one is returned is not fixed, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM inspection WHERE local_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Single-object result: it is filled from the first row if one exists.
      final Inspection _result;
      // moveToFirst is false on an empty cursor, which leads to the null assignment below.
      if (_cursor.moveToFirst()) {
        final InspectionStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp);
        final boolean _tmpEquipmentFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_1 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_2 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_3 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_4 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_5 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_6 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_7 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_8 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_9 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_10);
        final Date _tmpModified;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpDate;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_12);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
      } else {
        // No matching row makes the method return null rather than throw, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block still runs after the early null result, so the cursor and statement are
      // freed either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Inspection> getByHiveAndDateOn(String hiveId, Date date) {
    // Keeps only rows of the hive with family_finished set and modified at or before the given
    // date, newest first, at most two. Example: the hive has timestamps 10, 20 and 30, all with
    // family_finished = 1, and the date converts to 25. The result is the rows at 20 and 10, in
    // that order.
    final String _sql = "SELECT * FROM inspection WHERE hive_id LIKE ? AND family_finished = 1 AND modified <= ? order by modified DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    // The second placeholder is the upper bound on modified. The date goes through the same
    // converter used when modified is written, so both sides of the comparison are in one form.
    _argIndex = 2;
    final Long _tmp;
    _tmp = __dateConverter.toTimestamp(date);
    // When the converter returns null, NULL is bound; modified <= NULL is never true, so the list
    // comes back empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // LIMIT 2 caps the list at two elements; index 0 is the latest matching inspection and index
      // 1, when present, the one before it.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        // Row temporaries start at _tmp_1 here because _tmp already holds the converted date
        // argument bound above.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp_1);
        final boolean _tmpEquipmentFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_2 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_3 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_4 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_5 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_6 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_7 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_8 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_9 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_10 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpModified;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_12);
        final Date _tmpDate;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_13);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      // A hive with no row that has family_finished set before the date gives an empty list, not
      // null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Inspection> getByHiveAndDate(String hiveId, Date date) {
    // Same filter as getByHiveAndDateBefore but with LIMIT 1, so the list holds only the hive's
    // latest inspection at or before the date. Timestamps 10, 20 and 30 with a date of 25 give
    // just the row at 20; with a date of 5 the list is empty.
    final String _sql = "SELECT * FROM inspection WHERE hive_id LIKE ? AND modified <= ? order by modified DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    _argIndex = 2;
    final Long _tmp;
    // The bound is inclusive: a row whose modified equals the converted date exactly is returned.
    _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // getCount is 0 or 1 here because of LIMIT 1, so the list is sized accordingly.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp_1);
        final boolean _tmpEquipmentFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_2 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_3 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_4 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_5 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_6 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_7 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_8 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_9 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_10 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpModified;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_12);
        final Date _tmpDate;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_13);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Inspection> getByHiveAndDateBefore(String hiveId, Date date) {
    // Differs from getByHiveAndDate only by LIMIT 2. It returns the latest inspection at or before
    // the date, then the one modified before that, when they exist. Timestamps 10, 20 and 30 with
    // a date of 25 give 20 then 10; with a date of 15, only 10.
    final String _sql = "SELECT * FROM inspection WHERE hive_id LIKE ? AND modified <= ? order by modified DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Rows with NULL modified never satisfy modified <= ?, so they never appear here, even
      // though getAll returns them.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp_1);
        final boolean _tmpEquipmentFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_2 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_3 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_4 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_5 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_6 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_7 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_8 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_9 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_10 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpModified;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_12);
        final Date _tmpDate;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_13);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Inspection> getByHiveAndDateAfter(String hiveId, Date date) {
    // Requires equipment_finished = 1 and modified at or before the date. It uses the same
    // inclusive upper bound as the other hive-and-date queries and has no lower bound. Up to two
    // rows are returned, newest first.
    final String _sql = "SELECT * FROM inspection WHERE hive_id LIKE ? AND equipment_finished = 1 AND modified <= ? order by modified DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEquipmentFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_finished");
      final int _cursorIndexOfFamilyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "family_finished");
      final int _cursorIndexOfMedicineFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_finished");
      final int _cursorIndexOfQueenFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_finished");
      final int _cursorIndexOfFeedingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "feeding_finished");
      final int _cursorIndexOfNoteFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "note_finished");
      final int _cursorIndexOfFrameFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_finished");
      final int _cursorIndexOfWinterInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "winter_inspection");
      final int _cursorIndexOfSpringInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "spring_inspection");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // An inspection with equipment_finished 0 is skipped even when it is the newest. The first
      // element can therefore be older than getByHiveAndDate's result for the same arguments.
      final List<Inspection> _result = new ArrayList<Inspection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Inspection _item;
        final InspectionStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __inspectionStatusConverter.decode(_tmp_1);
        final boolean _tmpEquipmentFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentFinished);
        _tmpEquipmentFinished = _tmp_2 != 0;
        final boolean _tmpFamilyFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFamilyFinished);
        _tmpFamilyFinished = _tmp_3 != 0;
        final boolean _tmpMedicineFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineFinished);
        _tmpMedicineFinished = _tmp_4 != 0;
        final boolean _tmpQueenFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQueenFinished);
        _tmpQueenFinished = _tmp_5 != 0;
        final boolean _tmpFeedingFinished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFeedingFinished);
        _tmpFeedingFinished = _tmp_6 != 0;
        final boolean _tmpNoteFinished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNoteFinished);
        _tmpNoteFinished = _tmp_7 != 0;
        final boolean _tmpFrameFinished;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFrameFinished);
        _tmpFrameFinished = _tmp_8 != 0;
        final boolean _tmpWinterInspection;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfWinterInspection);
        _tmpWinterInspection = _tmp_9 != 0;
        final boolean _tmpSpringInspection;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSpringInspection);
        _tmpSpringInspection = _tmp_10 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Date _tmpCreated;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_11);
        final Date _tmpModified;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_12);
        final Date _tmpDate;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_13);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item = new Inspection(_tmpStatus,_tmpEquipmentFinished,_tmpFamilyFinished,_tmpMedicineFinished,_tmpQueenFinished,_tmpFeedingFinished,_tmpNoteFinished,_tmpFrameFinished,_tmpWinterInspection,_tmpSpringInspection,_tmpNotes,_tmpCreated,_tmpModified,_tmpDate,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order is the same as in every read method above: close the cursor, then release
      // the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Inspection inspection) {
    // Checked before the transaction opens, so a call from inside a suspending transaction fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    // The write commits only after setTransactionSuccessful. An exception from the adapter skips
    // that call, and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      // Binds the entity through the insertion adapter and executes the INSERT OR REPLACE once.
      __insertionAdapterOfInspection.insert(inspection);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether committing or rolling back, so no transaction is left
      // open after this method returns or throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Inspection> inspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload reuses one compiled statement and rebinds it for each element. All
      // elements run in this single transaction, so a failure on any of them rolls back the
      // earlier ones. An empty list writes nothing.
      __insertionAdapterOfInspection.insert(inspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Inspection inspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR REPLACE for this entity and returns the number of changed rows,
      // which is discarded here. An entity whose local_id has no stored row changes nothing and
      // raises no error.
      __updateAdapterOfInspection.handle(inspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Inspection inspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single DELETE through the same transaction pattern as the other writes, so it
      // commits or rolls back the same way.
      __deletionAdapterOfInspection.handle(inspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List inspections) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, as in insertAll.
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per element, in list order. When two
      // elements share a local_id, the later element's values are what remain stored.
      __updateAdapterOfInspection.handleMultiple(inspections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The hive's most recently modified inspection, or null when it has none.
  @Override
  public Inspection getByHiveId(String hiveId) {
    // Reuses getByLocalId, which matches hive_id with LIKE and orders by modified DESC, so element
    // 0 is the latest. The whole list for the hive is still read before all but one element is
    // dropped.
    final List<Inspection> _result = getByLocalId(hiveId);
    // An empty list gives null, and so does a null hiveId, since LIKE NULL matches nothing.
    return _result.isEmpty() ? null : _result.get(0);
  }
}
