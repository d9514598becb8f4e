/*
 * Stores and reads two Room tables: family, one row per family whose flags and frame counts are
 * plain values, and family_audit, snapshots whose flags and counts may be NULL. Writes go through
 * adapters built once in the constructor. Each adapter pairs a SQL text with a bind method that
 * fills its placeholders by position, and the public insert and update methods wrap one adapter
 * call in a transaction. Reads acquire a pooled query, bind their arguments, run it, and map each
 * cursor row back into a Family or FamilyAudit through the shared converter fields. The cursor and
 * query are released in a finally block. The family status change reuses one shared compiled
 * statement that is acquired and released on every call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.DateConverter;
import app.data.converter.FamilyStateConverter;
import app.data.converter.RaceKindConverter;
import app.data.converter.RaceTypeConverter;
import app.enums.FamilyStatus;
import app.enums.Strength;
import app.enums.Temperament;

import com.supersonic.evvaria.mvp.model.Family;
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds the database it was given plus adapters, one shared statement and converters, all final
 * and set once, so an instance serves calls for as long as that database is open. The adapter
 * fields are declared with raw types while the objects are created with type arguments, which is
 * what the unchecked warning suppression covers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyDaoImpl implements FamilyDao {
  // Every adapter, the shared statement and each pooled query below are tied to this one instance,
  // and the transactions opened by the write methods cover only work done on it.
  private final RoomDatabase database;

  // Writes a whole Family row with INSERT OR REPLACE; its bind method decides which field lands in
  // which column purely by placeholder index.
  private final EntityInsertionAdapter familyInsertAdapter;

  // Writes a whole FamilyAudit row into family_audit with the same replace-on-conflict rule as the
  // family insert.
  private final EntityInsertionAdapter auditInsertAdapter;

  // Deletes family_audit rows whose local_id equals that of the audit passed in; only that key is
  // read from the object.
  private final EntityDeletionOrUpdateAdapter auditDeleteAdapter;

  // Rewrites every column of the family row matched by local_id, using UPDATE OR REPLACE.
  private final EntityDeletionOrUpdateAdapter familyUpdateAdapter;

  // Rewrites every column of the family_audit row matched by local_id, using UPDATE OR REPLACE.
  private final EntityDeletionOrUpdateAdapter auditUpdateAdapter;

  // Compiled once and reused by deleteFamily; each acquire must be paired with a release, or the
  // next call cannot get the statement back.
  private final SharedSQLiteStatement statusUpdateStatement;

  // Maps Strength to and from the text kept in the strength column; one instance serves both
  // tables, every write and every read, so both sides always use the same encoding.
  private final RaceTypeConverter strengthConverter = new RaceTypeConverter();

  // Maps Temperament to and from the text in the temperament column, shared by both tables in the
  // same way as the strength converter.
  private final RaceKindConverter temperamentConverter = new RaceKindConverter();

  // Maps FamilyStatus to and from the status text; deleteFamily also uses it, so a status written
  // there decodes the same way as one written by the adapters.
  private final FamilyStateConverter statusConverter = new FamilyStateConverter();

  // Turns Date into a Long and back for the created and modified columns, and also for the date
  // argument of findFamilyAudit, so stored values and compared values share one form.
  private final DateConverter dateConverter = new DateConverter();

  // Builds each adapter and the shared statement against the given database. None of them runs SQL
  // here; a statement is only prepared when an adapter or the shared statement is first used.
  public FamilyDaoImpl(RoomDatabase database) {
    this.database = database;
    this.familyInsertAdapter = new EntityInsertionAdapter<Family>(database) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing one on a unique or
        // primary key constraint deletes that row and takes its place instead of failing.
        // Inserting a Family whose key already exists therefore overwrites the stored values. The
        // 19 placeholders match the 19 listed columns one to one.
        return "INSERT OR REPLACE INTO `family` (`strength`,`temperament`,`swarm_cells`,`swarming`,`lack_food`,`frames_honey`,`frames_perga`,`frames_brood`,`frames_capped_honey`,`frames_capped_brood`,`uncapped_brood`,`notes`,`status`,`inspection_id`,`details_frames`,`created`,`modified`,`hive_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 19 in the order of the column list above. The index alone decides
      // the column, so adding a column to the SQL means shifting every later index here and in the
      // update binding.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Family value) {
        int _tmp;
        int _tmp_1;
        String _tmp_2;
        String _tmp_3;
        int _tmp_4;
        int _tmp_5;
        int _tmp_6;
        double _tmp_7;
        double _tmp_8;
        double _tmp_9;
        double _tmp_10;
        double _tmp_11;
        String _tmp_12;
        int _tmp_13;
        Long _tmp_16;
        Long _tmp_17;
        // Enum fields pass through their converter first. If the converter yields null the slot
        // gets SQL NULL, so a Family without a strength is stored with NULL instead of failing the
        // insert.
        Strength _tmp_21 = value.getStrength();
        _tmp_2 = strengthConverter.encode(_tmp_21);
        if (_tmp_2 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_2);
        }
        Temperament _tmp_22 = value.getTemperament();
        _tmp_3 = temperamentConverter.encode(_tmp_22);
        if (_tmp_3 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_3);
        }
        // Booleans are stored as integers, true as 1 and false as 0. There is no null branch here,
        // so every family row gets a definite 0 or 1 in swarm_cells, swarming, lack_food,
        // uncapped_brood and details_frames.
        _tmp_1 = value.getSwarmCells() ? 1 : 0;
        _tmp_4 = _tmp_1;
        stmt.bindLong(3, _tmp_4);
        _tmp = value.getSwarming() ? 1 : 0;
        _tmp_5 = _tmp;
        stmt.bindLong(4, _tmp_5);
        boolean _tmpLackFood = value.getLackFood();
        _tmp_6 = (_tmpLackFood ? 1 : 0);
        stmt.bindLong(5, _tmp_6);
        // Frame counts are bound as REAL values with no null branch, so a fractional count such as
        // 2.5 is stored and read back unchanged.
        _tmp_7 = value.getFramesHoney();
        stmt.bindDouble(6, _tmp_7);
        _tmp_8 = value.getFramesPerga();
        stmt.bindDouble(7, _tmp_8);
        _tmp_9 = value.getFramesBrood();
        stmt.bindDouble(8, _tmp_9);
        _tmp_10 = value.getFramesCappedHoney();
        stmt.bindDouble(9, _tmp_10);
        _tmp_11 = value.getFramesCappedBrood();
        stmt.bindDouble(10, _tmp_11);
        int _tmp_23 = value.getUncappedBrood() ? 1 : 0;
        stmt.bindLong(11, _tmp_23);
        // Text fields bind SQL NULL when the getter returns null and the string itself otherwise;
        // the same pattern repeats for inspection_id, hive_id and local_id.
        String _tmpNotes = value.getNotes();
        if (_tmpNotes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpNotes);
        }
        // Status is encoded through statusConverter into the text that the read methods decode,
        // and that findFamilyByLocalId compares with 'DELETED'.
        FamilyStatus _tmpStatus = value.getStatus();
        _tmp_12 = statusConverter.encode(_tmpStatus);
        if (_tmp_12 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_12);
        }
        String _tmpInspectionLocalId = value.getInspectionLocalId();
        if (_tmpInspectionLocalId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpInspectionLocalId);
        }
        // details_frames exists only on family rows; the audit table has no such column, so this
        // flag is not carried into snapshots by this class.
        boolean _tmpDetailsFrames = value.getDetailsFrames();
        _tmp_13 = (_tmpDetailsFrames ? 1 : 0);
        stmt.bindLong(15, _tmp_13);
        // Dates go through dateConverter to a Long. A null Date, or a null encoding, stores NULL,
        // which SQLite sorts below every number, so such rows come last in the queries ordered by
        // modified DESC.
        Date _tmpCreated = value.getCreated();
        _tmp_17 = dateConverter.encode(_tmpCreated);
        if (_tmp_17 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_17);
        }
        Date _tmpModified = value.getModified();
        _tmp_16 = dateConverter.encode(_tmpModified);
        if (_tmp_16 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_16);
        }
        String _tmpHiveId = value.getHiveId();
        if (_tmpHiveId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpHiveId);
        }
        // local_id is placeholder 19, the last column. The update binding relies on the same
        // layout and adds a 20th slot for its WHERE clause.
        String _tmpLocalId = value.getLocalId();
        if (_tmpLocalId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpLocalId);
        }
      }
    };
    this.auditInsertAdapter = new EntityInsertionAdapter<FamilyAudit>(database) {
      @Override
      protected String createQuery() {
        // Same replace-on-conflict insert for family_audit. Its 18 columns leave out
        // frames_capped_brood and details_frames and add family_id, placed after hive_id and
        // before inspection_id.
        return "INSERT OR REPLACE INTO `family_audit` (`strength`,`temperament`,`swarm_cells`,`swarming`,`lack_food`,`frames_honey`,`frames_perga`,`frames_brood`,`frames_capped_honey`,`uncapped_brood`,`notes`,`status`,`hive_id`,`family_id`,`inspection_id`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Unlike the Family binding, every flag and count here is boxed, so each has its own null
      // branch and can be stored as NULL rather than as 0 or false.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FamilyAudit value) {
        Integer _tmp;
        Integer _tmp_1;
        Integer _tmp_2;
        Integer _tmp_3;
        String _tmp_6;
        String _tmp_7;
        String _tmp_8;
        Long _tmp_9;
        Long _tmp_10;
        Strength _tmpStrength = value.getStrength();
        _tmp_6 = strengthConverter.encode(_tmpStrength);
        if (_tmp_6 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_6);
        }
        Temperament _tmpTemperament = value.getTemperament();
        _tmp_7 = temperamentConverter.encode(_tmpTemperament);
        if (_tmp_7 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_7);
        }
        Boolean _tmpSwarmCells = value.getSwarmCells();
        // A null Boolean stays null through the ternary and binds NULL; true and false bind 1 and
        // 0. The column therefore holds three states, which the audit reads decode back into null,
        // false and true.
        _tmp = _tmpSwarmCells == null ? null : (_tmpSwarmCells ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        Boolean _tmpSwarming = value.getSwarming();
        _tmp_1 = _tmpSwarming == null ? null : (_tmpSwarming ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        Boolean _tmpLackFood = value.getLackFood();
        _tmp_2 = _tmpLackFood == null ? null : (_tmpLackFood ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // A null Double binds NULL instead of 0.0, so a missing count stays distinct from a zero
        // count when the row is read again.
        Double _tmpFramesHoney = value.getFramesHoney();
        if (_tmpFramesHoney == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmpFramesHoney);
        }
        Double _tmpFramesPerga = value.getFramesPerga();
        if (_tmpFramesPerga == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmpFramesPerga);
        }
        Double _tmpFramesBrood = value.getFramesBrood();
        if (_tmpFramesBrood == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmpFramesBrood);
        }
        Double _tmpFramesCappedHoney = value.getFramesCappedHoney();
        if (_tmpFramesCappedHoney == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmpFramesCappedHoney);
        }
        // uncapped_brood is placeholder 10 here but 11 in the family binding, because the audit
        // table has no frames_capped_brood column before it.
        Boolean _tmpUncappedBrood = value.getUncappedBrood();
        _tmp_3 = _tmpUncappedBrood == null ? null : (_tmpUncappedBrood ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        String _tmpNotes = value.getNotes();
        if (_tmpNotes == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpNotes);
        }
        FamilyStatus _tmpStatus = value.getStatus();
        _tmp_8 = statusConverter.encode(_tmpStatus);
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        // hive_id at 13 is the column that findFamiliesIn and findFamilyAudit filter on, so a null
        // hive id stores NULL and the row cannot be found by those queries.
        String _tmpHiveId = value.getHiveId();
        if (_tmpHiveId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpHiveId);
        }
        String _tmpFamilyId = value.getFamilyId();
        if (_tmpFamilyId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpFamilyId);
        }
        // inspection_id at 15 is the column that findFamiliesIn and findFamilyAuditById match
        // against.
        String _tmpInspectionLocalId = value.getInspectionLocalId();
        if (_tmpInspectionLocalId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpInspectionLocalId);
        }
        Date _tmpCreated = value.getCreated();
        _tmp_10 = dateConverter.encode(_tmpCreated);
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_10);
        }
        Date _tmpModified = value.getModified();
        _tmp_9 = dateConverter.encode(_tmpModified);
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_9);
        }
        // local_id closes the list at placeholder 18, matching its position in the audit column
        // list.
        String _tmpLocalId = value.getLocalId();
        if (_tmpLocalId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpLocalId);
        }
      }
    };
    this.auditDeleteAdapter = new EntityDeletionOrUpdateAdapter<FamilyAudit>(database) {
      @Override
      protected String createQuery() {
        // Matches local_id by plain equality, unlike the LIKE used by the reads. A null local_id
        // binds NULL, and local_id = NULL is never true, so nothing is deleted.
        return "DELETE FROM `family_audit` WHERE `local_id` = ?";
      }

      // Only the key is bound; every other field of the passed audit is ignored by the delete.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FamilyAudit value) {
        String _tmpLocalId = value.getLocalId();
        if (_tmpLocalId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpLocalId);
        }
      }
    };
    this.familyUpdateAdapter = new EntityDeletionOrUpdateAdapter<Family>(database) {
      @Override
      protected String createQuery() {
        // Sets all 19 columns on the row whose local_id equals placeholder 20. If the new values
        // clash with another row's unique key, SQLite deletes that other row instead of aborting.
        // A Family whose local_id has no row changes nothing; the update never inserts.
        return "UPDATE OR REPLACE `family` SET `strength` = ?,`temperament` = ?,`swarm_cells` = ?,`swarming` = ?,`lack_food` = ?,`frames_honey` = ?,`frames_perga` = ?,`frames_brood` = ?,`frames_capped_honey` = ?,`frames_capped_brood` = ?,`uncapped_brood` = ?,`notes` = ?,`status` = ?,`inspection_id` = ?,`details_frames` = ?,`created` = ?,`modified` = ?,`hive_id` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      // Binds indexes 1 to 19 exactly as the insert does, then binds local_id again at 20 for the
      // WHERE clause. Because the same id is both written and matched, an update changes every
      // field except which row it targets; moving a family to a new id needs an insert under that
      // id.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Family value) {
        int _tmp;
        int _tmp_1;
        String _tmp_2;
        String _tmp_3;
        int _tmp_4;
        int _tmp_5;
        int _tmp_6;
        double _tmp_7;
        double _tmp_8;
        double _tmp_9;
        double _tmp_10;
        double _tmp_11;
        String _tmp_12;
        int _tmp_13;
        Long _tmp_16;
        Long _tmp_17;
        // Each enum goes through the same converter as on insert, so an update never changes how a
        // value is encoded.
        Strength _tmp_21 = value.getStrength();
        _tmp_2 = strengthConverter.encode(_tmp_21);
        if (_tmp_2 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_2);
        }
        Temperament _tmp_22 = value.getTemperament();
        _tmp_3 = temperamentConverter.encode(_tmp_22);
        if (_tmp_3 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_3);
        }
        // Flags become 1 or 0 with no null branch, as in the insert binding, so an update cannot
        // put NULL into these columns.
        _tmp_1 = value.getSwarmCells() ? 1 : 0;
        _tmp_4 = _tmp_1;
        stmt.bindLong(3, _tmp_4);
        _tmp = value.getSwarming() ? 1 : 0;
        _tmp_5 = _tmp;
        stmt.bindLong(4, _tmp_5);
        boolean _tmpLackFood = value.getLackFood();
        _tmp_6 = (_tmpLackFood ? 1 : 0);
        stmt.bindLong(5, _tmp_6);
        _tmp_7 = value.getFramesHoney();
        stmt.bindDouble(6, _tmp_7);
        _tmp_8 = value.getFramesPerga();
        stmt.bindDouble(7, _tmp_8);
        _tmp_9 = value.getFramesBrood();
        stmt.bindDouble(8, _tmp_9);
        _tmp_10 = value.getFramesCappedHoney();
        stmt.bindDouble(9, _tmp_10);
        _tmp_11 = value.getFramesCappedBrood();
        stmt.bindDouble(10, _tmp_11);
        int _tmp_23 = value.getUncappedBrood() ? 1 : 0;
        stmt.bindLong(11, _tmp_23);
        String _tmpNotes = value.getNotes();
        if (_tmpNotes == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpNotes);
        }
        FamilyStatus _tmpStatus = value.getStatus();
        _tmp_12 = statusConverter.encode(_tmpStatus);
        if (_tmp_12 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_12);
        }
        String _tmpInspectionLocalId = value.getInspectionLocalId();
        if (_tmpInspectionLocalId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpInspectionLocalId);
        }
        boolean _tmpDetailsFrames = value.getDetailsFrames();
        _tmp_13 = (_tmpDetailsFrames ? 1 : 0);
        stmt.bindLong(15, _tmp_13);
        Date _tmpCreated = value.getCreated();
        _tmp_17 = dateConverter.encode(_tmpCreated);
        if (_tmp_17 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_17);
        }
        Date _tmpModified = value.getModified();
        _tmp_16 = dateConverter.encode(_tmpModified);
        if (_tmp_16 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_16);
        }
        String _tmpHiveId = value.getHiveId();
        if (_tmpHiveId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpHiveId);
        }
        String _tmpLocalId = value.getLocalId();
        if (_tmpLocalId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpLocalId);
        }
        // Second read of local_id, this time for the WHERE placeholder. If it is null, the WHERE
        // compares with NULL, matches no row, and the update does nothing.
        String _tmpLocalId1 = value.getLocalId();
        if (_tmpLocalId1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpLocalId1);
        }
      }
    };
    this.auditUpdateAdapter = new EntityDeletionOrUpdateAdapter<FamilyAudit>(database) {
      @Override
      protected String createQuery() {
        // Audit counterpart: 18 SET placeholders and local_id at 19 in the WHERE clause, under the
        // same replace-on-conflict rule as the family update.
        return "UPDATE OR REPLACE `family_audit` SET `strength` = ?,`temperament` = ?,`swarm_cells` = ?,`swarming` = ?,`lack_food` = ?,`frames_honey` = ?,`frames_perga` = ?,`frames_brood` = ?,`frames_capped_honey` = ?,`uncapped_brood` = ?,`notes` = ?,`status` = ?,`hive_id` = ?,`family_id` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      // Same null-aware binding as the audit insert for slots 1 to 18, followed by the key for the
      // WHERE clause.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FamilyAudit value) {
        Integer _tmp;
        Integer _tmp_1;
        Integer _tmp_2;
        Integer _tmp_3;
        String _tmp_6;
        String _tmp_7;
        String _tmp_8;
        Long _tmp_9;
        Long _tmp_10;
        Strength _tmpStrength = value.getStrength();
        _tmp_6 = strengthConverter.encode(_tmpStrength);
        if (_tmp_6 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_6);
        }
        Temperament _tmpTemperament = value.getTemperament();
        _tmp_7 = temperamentConverter.encode(_tmpTemperament);
        if (_tmp_7 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_7);
        }
        // Boxed flags again map null to NULL, so an update can clear a recorded flag back to
        // unknown.
        Boolean _tmpSwarmCells = value.getSwarmCells();
        _tmp = _tmpSwarmCells == null ? null : (_tmpSwarmCells ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        Boolean _tmpSwarming = value.getSwarming();
        _tmp_1 = _tmpSwarming == null ? null : (_tmpSwarming ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        Boolean _tmpLackFood = value.getLackFood();
        _tmp_2 = _tmpLackFood == null ? null : (_tmpLackFood ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // A null count clears the stored value to NULL rather than writing 0.0.
        Double _tmpFramesHoney = value.getFramesHoney();
        if (_tmpFramesHoney == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmpFramesHoney);
        }
        Double _tmpFramesPerga = value.getFramesPerga();
        if (_tmpFramesPerga == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmpFramesPerga);
        }
        Double _tmpFramesBrood = value.getFramesBrood();
        if (_tmpFramesBrood == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, _tmpFramesBrood);
        }
        Double _tmpFramesCappedHoney = value.getFramesCappedHoney();
        if (_tmpFramesCappedHoney == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmpFramesCappedHoney);
        }
        Boolean _tmpUncappedBrood = value.getUncappedBrood();
        _tmp_3 = _tmpUncappedBrood == null ? null : (_tmpUncappedBrood ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        String _tmpNotes = value.getNotes();
        if (_tmpNotes == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpNotes);
        }
        FamilyStatus _tmpStatus = value.getStatus();
        _tmp_8 = statusConverter.encode(_tmpStatus);
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        String _tmpHiveId = value.getHiveId();
        if (_tmpHiveId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpHiveId);
        }
        String _tmpFamilyId = value.getFamilyId();
        if (_tmpFamilyId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpFamilyId);
        }
        String _tmpInspectionLocalId = value.getInspectionLocalId();
        if (_tmpInspectionLocalId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpInspectionLocalId);
        }
        Date _tmpCreated = value.getCreated();
        _tmp_10 = dateConverter.encode(_tmpCreated);
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_10);
        }
        Date _tmpModified = value.getModified();
        _tmp_9 = dateConverter.encode(_tmpModified);
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_9);
        }
        String _tmpLocalId = value.getLocalId();
        if (_tmpLocalId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpLocalId);
        }
        // Key for WHERE local_id = ?; a null key matches no row, so the call changes nothing.
        String _tmpLocalId1 = value.getLocalId();
        if (_tmpLocalId1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpLocalId1);
        }
      }
    };
    this.statusUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only status and modified change; the rest of the family row stays as stored. LIKE
        // matches ASCII letters without regard to case and treats % and _ in the passed id as
        // wildcards, so one call can change more than one row.
        final String query = "UPDATE family SET status = ?, modified = ? WHERE local_id LIKE ?";
        return query;
      }
    };
  }

  // No type converters have to be supplied from outside this DAO.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert adapter inside a transaction. setTransactionSuccessful is reached only when
  // insert returns normally, so an exception leaves it unset and endTransaction in the finally
  // block rolls the write back.
  @Override
  public void insertFamily(Family family) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction;
    // it runs before any transaction or cursor is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.familyInsertAdapter.insert(family);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns the first family row whose local_id matches the argument under LIKE, or null when none
  // does. With LIMIT 1 and no ORDER BY, which row comes back when a pattern matches several is
  // left to SQLite. A null localId binds NULL, LIKE NULL is never true, and the result is null.
  @Override
  public Family findFamilyById(String localId) {
    final String _sql = "SELECT * FROM family WHERE local_id LIKE ? LIMIT 1";
    // Acquires a pooled query sized for one argument. It must be released after use, which the
    // finally block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    this.database.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory and null passes no cancellation
    // signal, so the cursor reads from the database until it is closed in finally.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read. getColumnIndexOrThrow
      // throws if a name is absent, so a schema lacking any of these 19 columns fails here instead
      // of reading wrong data.
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfFramesCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_brood");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfDetailsFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "details_frames");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Family _result;
      // moveToFirst returns false on an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        // The converter receives null when the column is NULL and alone decides what that becomes;
        // its result goes straight into the Family.
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        // Flags and frame counts are read without an isNull check, unlike the text, enum and date
        // columns. Any non-zero integer reads as true, so a stored 2 also becomes true.
        final boolean _tmpSwarmCells;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        _tmpSwarmCells = _tmp_2 != 0;
        final boolean _tmpSwarming;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        _tmpSwarming = _tmp_3 != 0;
        final boolean _tmpLackFood;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        _tmpLackFood = _tmp_4 != 0;
        final double _tmpFramesHoney;
        _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        final double _tmpFramesPerga;
        _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        final double _tmpFramesBrood;
        _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        final double _tmpFramesCappedHoney;
        _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        final double _tmpFramesCappedBrood;
        _tmpFramesCappedBrood = _cursor.getDouble(_cursorIndexOfFramesCappedBrood);
        final boolean _tmpUncappedBrood;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        _tmpUncappedBrood = _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final boolean _tmpDetailsFrames;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDetailsFrames);
        _tmpDetailsFrames = _tmp_7 != 0;
        final Date _tmpCreated;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
        }
        // A NULL date column becomes a null Long before decoding, so dateConverter alone decides
        // how a missing timestamp is represented.
        _tmpCreated = dateConverter.decode(_tmp_8);
        final Date _tmpModified;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_9);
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
        // Constructor arguments follow the family column order. Swapping two of the same type,
        // such as two doubles or two strings, would still compile and silently move values into
        // the wrong field.
        _result = new Family(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpFramesCappedBrood,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpInspectionLocalId,_tmpDetailsFrames,_tmpCreated,_tmpModified,_tmpHiveId,_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Collects every audit row for the hive whose inspection_id is among the given ids, newest
  // modified first. The SQL is built on each call because the IN list needs one placeholder per
  // id. For three ids the text ends in IN (?,?,?) and the query takes four arguments. A null array
  // throws NullPointerException when its length is read.
  @Override
  public List<FamilyAudit> findFamiliesIn(String[] inspectionIds, String hiveId) {
    StringBuilder _builder = StringUtil.newStringBuilder();
    _builder.append("SELECT * from family_audit WHERE hive_id like ");
    _builder.append("?");
    _builder.append(" AND inspection_id IN (");
    final int _inputSize = inspectionIds.length;
    // Appends one placeholder per id, separated by commas. With an empty array nothing is
    // appended; SQLite accepts the empty list, no row matches, and the method returns an empty
    // list.
    StringUtil.appendPlaceholders(_builder, _inputSize);
    _builder.append(") order by modified DESC");
    final String _sql = _builder.toString();
    // One slot for hiveId plus one per id, so three ids give 4. This count must equal the
    // placeholders written into the SQL, or binding would run past the statement's arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    // Ids fill slots from 2 in array order, so ids a, b and c go to 2, 3 and 4. A null entry binds
    // NULL, which never equals any inspection_id, so it matches nothing but still takes its slot.
    _argIndex = 2;
    for (String _item : inspectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Capacity is taken from the row count, so the list does not regrow while it fills.
      final List<FamilyAudit> _result = new ArrayList<FamilyAudit>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row and an empty
      // cursor skips the loop.
      while(_cursor.moveToNext()) {
        final FamilyAudit _item_1;
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        // Audit flags keep three states: a NULL column stays null, 0 becomes false and any other
        // integer becomes true.
        final Boolean _tmpSwarmCells;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSwarmCells)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        }
        _tmpSwarmCells = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpSwarming;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSwarming)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        }
        _tmpSwarming = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpLackFood;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLackFood)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        }
        _tmpLackFood = _tmp_4 == null ? null : _tmp_4 != 0;
        // Counts use the boxed Double so a NULL column stays null instead of collapsing to 0.0.
        final Double _tmpFramesHoney;
        if (_cursor.isNull(_cursorIndexOfFramesHoney)) {
          _tmpFramesHoney = null;
        } else {
          _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        }
        final Double _tmpFramesPerga;
        if (_cursor.isNull(_cursorIndexOfFramesPerga)) {
          _tmpFramesPerga = null;
        } else {
          _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        }
        final Double _tmpFramesBrood;
        if (_cursor.isNull(_cursorIndexOfFramesBrood)) {
          _tmpFramesBrood = null;
        } else {
          _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        }
        final Double _tmpFramesCappedHoney;
        if (_cursor.isNull(_cursorIndexOfFramesCappedHoney)) {
          _tmpFramesCappedHoney = null;
        } else {
          _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        }
        final Boolean _tmpUncappedBrood;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUncappedBrood)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        }
        _tmpUncappedBrood = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpFamilyId;
        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
          _tmpFamilyId = null;
        } else {
          _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
        }
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final Date _tmpCreated;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_7);
        final Date _tmpModified;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_8);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // FamilyAudit takes its 18 values in the audit column order, with hive_id before family_id
        // and family_id before inspection_id.
        _item_1 = new FamilyAudit(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpHiveId,_tmpFamilyId,_tmpInspectionLocalId,_tmpCreated,_tmpModified,_tmpLocalId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same transaction pattern as insertFamily, writing one audit snapshot with replace-on-conflict
  // semantics.
  @Override
  public void insertFamilyAudit(FamilyAudit familyAudit) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.auditInsertAdapter.insert(familyAudit);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Rewrites the audit row matched by local_id inside a transaction. The row count that handle
  // returns is not passed on, so callers cannot tell whether any row matched.
  @Override
  public void updateFamilyAudit(FamilyAudit familyAudit) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.auditUpdateAdapter.handle(familyAudit);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Loads every family row whatever its status, ordered by modified with the newest first; rows
  // with NULL modified come after all others. No arguments are bound, so the query is acquired
  // with a count of 0.
  @Override
  public List<Family> getAllFamilies() {
    final String _sql = "SELECT * FROM family order by modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfFramesCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_brood");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfDetailsFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "details_frames");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Capacity comes from getCount, which for an empty table is 0 and gives an empty list, not
      // null.
      final List<Family> _result = new ArrayList<Family>(_cursor.getCount());
      // Same row-to-Family mapping as findFamilyById, repeated for each row; the mapping in every
      // method must change together if a column is added.
      while(_cursor.moveToNext()) {
        final Family _item;
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        final boolean _tmpSwarmCells;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        _tmpSwarmCells = _tmp_2 != 0;
        final boolean _tmpSwarming;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        _tmpSwarming = _tmp_3 != 0;
        final boolean _tmpLackFood;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        _tmpLackFood = _tmp_4 != 0;
        final double _tmpFramesHoney;
        _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        final double _tmpFramesPerga;
        _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        final double _tmpFramesBrood;
        _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        final double _tmpFramesCappedHoney;
        _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        final double _tmpFramesCappedBrood;
        _tmpFramesCappedBrood = _cursor.getDouble(_cursorIndexOfFramesCappedBrood);
        final boolean _tmpUncappedBrood;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        _tmpUncappedBrood = _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final boolean _tmpDetailsFrames;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDetailsFrames);
        _tmpDetailsFrames = _tmp_7 != 0;
        final Date _tmpCreated;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_8);
        final Date _tmpModified;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_9);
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
        // Each row yields a new Family, and the list keeps them in cursor order, which the ORDER
        // BY fixes.
        _item = new Family(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpFramesCappedBrood,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpInspectionLocalId,_tmpDetailsFrames,_tmpCreated,_tmpModified,_tmpHiveId,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest audit for the hive whose modified is strictly earlier than the given date,
  // or null. With audits at encoded times 100, 200 and 300 and modified encoding to 300, the <
  // excludes 300, and DESC with LIMIT 1 returns the audit at 200. Rows with NULL modified never
  // match, and neither does anything when the date is null.
  @Override
  public FamilyAudit findFamilyAudit(Date modified, String hiveId) {
    final String _sql = "SELECT * FROM family_audit WHERE hive_id LIKE ? AND modified < ? order by modified DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    // The date takes slot 2 to match the order of the two placeholders in the SQL, hive_id first
    // and modified second.
    _argIndex = 2;
    final Long _tmp;
    // The date is compared in the Long form dateConverter produces, the same form the adapters
    // store, so both sides of < use one representation.
    _tmp = dateConverter.encode(modified);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final FamilyAudit _result;
      // Only the first row is read; LIMIT 1 already keeps the cursor to at most one row.
      if(_cursor.moveToFirst()) {
        final Strength _tmpStrength;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp_1);
        final Temperament _tmpTemperament;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_2);
        final Boolean _tmpSwarmCells;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSwarmCells)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSwarmCells);
        }
        // Same tri-state decoding as in findFamiliesIn: NULL to null, 0 to false, anything else to
        // true.
        _tmpSwarmCells = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpSwarming;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSwarming)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSwarming);
        }
        _tmpSwarming = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpLackFood;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLackFood)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLackFood);
        }
        _tmpLackFood = _tmp_5 == null ? null : _tmp_5 != 0;
        final Double _tmpFramesHoney;
        if (_cursor.isNull(_cursorIndexOfFramesHoney)) {
          _tmpFramesHoney = null;
        } else {
          _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        }
        final Double _tmpFramesPerga;
        if (_cursor.isNull(_cursorIndexOfFramesPerga)) {
          _tmpFramesPerga = null;
        } else {
          _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        }
        final Double _tmpFramesBrood;
        if (_cursor.isNull(_cursorIndexOfFramesBrood)) {
          _tmpFramesBrood = null;
        } else {
          _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        }
        final Double _tmpFramesCappedHoney;
        if (_cursor.isNull(_cursorIndexOfFramesCappedHoney)) {
          _tmpFramesCappedHoney = null;
        } else {
          _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        }
        final Boolean _tmpUncappedBrood;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUncappedBrood)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        }
        _tmpUncappedBrood = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_7);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpFamilyId;
        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
          _tmpFamilyId = null;
        } else {
          _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
        }
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final Date _tmpCreated;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_8);
        final Date _tmpModified;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_9);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result = new FamilyAudit(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpHiveId,_tmpFamilyId,_tmpInspectionLocalId,_tmpCreated,_tmpModified,_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets the status and modification date of the family instead of removing its row.
  @Override
  public void deleteFamily(String localId, FamilyStatus status, Date modified) {
    // Arguments are bound before the transaction begins. If binding or the update throws, the
    // outer finally still returns the statement to statusUpdateStatement.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.statusUpdateStatement.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Status goes through the same converter as the adapters, so the stored text is what the reads
    // decode and what findFamilyByLocalId compares with 'DELETED'.
    _tmp = statusConverter.encode(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    // A null modified date, or a null encoding, stores NULL, so the row sorts last in the
    // newest-first queries.
    _tmp_1 = dateConverter.encode(modified);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    // The id binds last to fill LIKE ? in the WHERE clause; a null id binds NULL and no row is
    // updated.
    _argIndex = 3;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    try {
      this.database.beginTransaction();
      try {
        // Runs the UPDATE. The count of changed rows it returns is dropped, so the caller learns
        // neither whether any family matched nor how many did.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Release comes after endTransaction, so the shared statement is free again before the next
      // call acquires it.
      this.statusUpdateStatement.release(_stmt);
    }
  }

  // Transaction-wrapped call of the family update adapter. The row is found by local_id, so the
  // passed Family must carry the id of an existing row for anything to change.
  @Override
  public void updateFamily(Family family) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.familyUpdateAdapter.handle(family);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Family findFamilyByLocalId(String hiveId) {
    // Matches the argument against hive_id, not local_id, and skips rows whose status is the text
    // 'DELETED'. Rows with NULL status are skipped too, because NULL != 'DELETED' is not true in
    // SQL. When several remaining rows share the hive, no ORDER BY fixes which one is returned.
    final String _sql = "SELECT * FROM family WHERE hive_id LIKE ? AND status != 'DELETED' LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, hive_id LIKE NULL is never true, and the method returns null.
    if (hiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiveId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfFramesCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_brood");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfDetailsFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "details_frames");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Family _result;
      // The mapping matches findFamilyById; a null return means no family row for that hive passed
      // the status filter.
      if(_cursor.moveToFirst()) {
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        final boolean _tmpSwarmCells;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        _tmpSwarmCells = _tmp_2 != 0;
        final boolean _tmpSwarming;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        _tmpSwarming = _tmp_3 != 0;
        final boolean _tmpLackFood;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        _tmpLackFood = _tmp_4 != 0;
        final double _tmpFramesHoney;
        _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        final double _tmpFramesPerga;
        _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        final double _tmpFramesBrood;
        _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        final double _tmpFramesCappedHoney;
        _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        final double _tmpFramesCappedBrood;
        _tmpFramesCappedBrood = _cursor.getDouble(_cursorIndexOfFramesCappedBrood);
        final boolean _tmpUncappedBrood;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        _tmpUncappedBrood = _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final boolean _tmpDetailsFrames;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDetailsFrames);
        _tmpDetailsFrames = _tmp_7 != 0;
        final Date _tmpCreated;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_8);
        final Date _tmpModified;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_9);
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
        _result = new Family(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpFramesCappedBrood,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpInspectionLocalId,_tmpDetailsFrames,_tmpCreated,_tmpModified,_tmpHiveId,_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one audit by inspection_id under LIKE, not by local_id. If several audits share an
  // inspection, no ORDER BY decides which one is returned.
  @Override
  public FamilyAudit findFamilyAuditById(String inspectionLocalId) {
    final String _sql = "SELECT * FROM family_audit WHERE inspection_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (inspectionLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionLocalId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final FamilyAudit _result;
      // moveToFirst is false on an empty result, the only case that yields null.
      if(_cursor.moveToFirst()) {
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        final Boolean _tmpSwarmCells;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSwarmCells)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        }
        // Same three-state flag decoding as the other audit reads.
        _tmpSwarmCells = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpSwarming;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSwarming)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        }
        _tmpSwarming = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpLackFood;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLackFood)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        }
        _tmpLackFood = _tmp_4 == null ? null : _tmp_4 != 0;
        final Double _tmpFramesHoney;
        if (_cursor.isNull(_cursorIndexOfFramesHoney)) {
          _tmpFramesHoney = null;
        } else {
          _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        }
        final Double _tmpFramesPerga;
        if (_cursor.isNull(_cursorIndexOfFramesPerga)) {
          _tmpFramesPerga = null;
        } else {
          _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        }
        final Double _tmpFramesBrood;
        if (_cursor.isNull(_cursorIndexOfFramesBrood)) {
          _tmpFramesBrood = null;
        } else {
          _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        }
        final Double _tmpFramesCappedHoney;
        if (_cursor.isNull(_cursorIndexOfFramesCappedHoney)) {
          _tmpFramesCappedHoney = null;
        } else {
          _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        }
        final Boolean _tmpUncappedBrood;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUncappedBrood)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        }
        _tmpUncappedBrood = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpFamilyId;
        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
          _tmpFamilyId = null;
        } else {
          _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
        }
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final Date _tmpCreated;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_7);
        final Date _tmpModified;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_8);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Audit values are passed in the audit column order; this must stay in step with the other
        // three audit reads.
        _result = new FamilyAudit(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpHiveId,_tmpFamilyId,_tmpInspectionLocalId,_tmpCreated,_tmpModified,_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every audit row for every hive, newest modified first; a table with no rows gives an
  // empty list, never null.
  @Override
  public List<FamilyAudit> getAllFamilyAudits() {
    final String _sql = "SELECT * from family_audit order by modified DESC";
    // No filter and no arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfTemperament = CursorUtil.getColumnIndexOrThrow(_cursor, "temperament");
      final int _cursorIndexOfSwarmCells = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_cells");
      final int _cursorIndexOfSwarming = CursorUtil.getColumnIndexOrThrow(_cursor, "swarming");
      final int _cursorIndexOfLackFood = CursorUtil.getColumnIndexOrThrow(_cursor, "lack_food");
      final int _cursorIndexOfFramesHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_honey");
      final int _cursorIndexOfFramesPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_perga");
      final int _cursorIndexOfFramesBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_brood");
      final int _cursorIndexOfFramesCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "frames_capped_honey");
      final int _cursorIndexOfUncappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "uncapped_brood");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
      final int _cursorIndexOfInspectionLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // The list is sized from the row count before the loop, so adding rows never reallocates it.
      final List<FamilyAudit> _result = new ArrayList<FamilyAudit>(_cursor.getCount());
      // Each pass maps the current row with the same column indexes looked up once above.
      while(_cursor.moveToNext()) {
        final FamilyAudit _item;
        final Strength _tmpStrength;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStrength)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStrength);
        }
        _tmpStrength = strengthConverter.decode(_tmp);
        final Temperament _tmpTemperament;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemperament)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemperament);
        }
        _tmpTemperament = temperamentConverter.decode(_tmp_1);
        final Boolean _tmpSwarmCells;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSwarmCells)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSwarmCells);
        }
        _tmpSwarmCells = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpSwarming;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSwarming)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSwarming);
        }
        _tmpSwarming = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpLackFood;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLackFood)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLackFood);
        }
        _tmpLackFood = _tmp_4 == null ? null : _tmp_4 != 0;
        final Double _tmpFramesHoney;
        if (_cursor.isNull(_cursorIndexOfFramesHoney)) {
          _tmpFramesHoney = null;
        } else {
          _tmpFramesHoney = _cursor.getDouble(_cursorIndexOfFramesHoney);
        }
        final Double _tmpFramesPerga;
        if (_cursor.isNull(_cursorIndexOfFramesPerga)) {
          _tmpFramesPerga = null;
        } else {
          _tmpFramesPerga = _cursor.getDouble(_cursorIndexOfFramesPerga);
        }
        final Double _tmpFramesBrood;
        if (_cursor.isNull(_cursorIndexOfFramesBrood)) {
          _tmpFramesBrood = null;
        } else {
          _tmpFramesBrood = _cursor.getDouble(_cursorIndexOfFramesBrood);
        }
        final Double _tmpFramesCappedHoney;
        if (_cursor.isNull(_cursorIndexOfFramesCappedHoney)) {
          _tmpFramesCappedHoney = null;
        } else {
          _tmpFramesCappedHoney = _cursor.getDouble(_cursorIndexOfFramesCappedHoney);
        }
        final Boolean _tmpUncappedBrood;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUncappedBrood)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUncappedBrood);
        }
        _tmpUncappedBrood = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final FamilyStatus _tmpStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.decode(_tmp_6);
        final String _tmpHiveId;
        if (_cursor.isNull(_cursorIndexOfHiveId)) {
          _tmpHiveId = null;
        } else {
          _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
        }
        final String _tmpFamilyId;
        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
          _tmpFamilyId = null;
        } else {
          _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
        }
        final String _tmpInspectionLocalId;
        if (_cursor.isNull(_cursorIndexOfInspectionLocalId)) {
          _tmpInspectionLocalId = null;
        } else {
          _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionLocalId);
        }
        final Date _tmpCreated;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = dateConverter.decode(_tmp_7);
        final Date _tmpModified;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = dateConverter.decode(_tmp_8);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // A new FamilyAudit per row, built from the 18 decoded values in audit column order.
        _item = new FamilyAudit(_tmpStrength,_tmpTemperament,_tmpSwarmCells,_tmpSwarming,_tmpLackFood,_tmpFramesHoney,_tmpFramesPerga,_tmpFramesBrood,_tmpFramesCappedHoney,_tmpUncappedBrood,_tmpNotes,_tmpStatus,_tmpHiveId,_tmpFamilyId,_tmpInspectionLocalId,_tmpCreated,_tmpModified,_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps the pooled query reusable even
      // if a converter throws while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
