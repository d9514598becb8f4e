/*
 * Implements FeedingDao on a Room database by turning Feeding objects into rows of the feeding
 * table and back. Three adapters built in the constructor hold the insert-or-replace, delete and
 * update statements. Each write method runs one of them inside a transaction that commits only if
 * the adapter call returns normally. Read methods run a query, find each column's cursor index by
 * name, convert nullable columns through the same converter fields the adapters use, and build
 * Feeding objects in the constructor's argument order. Every query closes its cursor and releases
 * its pooled statement in a finally block.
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

import com.supersonic.evvaria.mvp.model.Feeding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.data.converter.ConcentrationTypeConverter;
import app.data.converter.DateConverter;
import app.data.converter.FeedingTypeConverter;
import app.data.converter.UnitConverter;
import app.enums.Concentration;
import app.enums.FeedingUnit;
import app.enums.HiveType;

public final class FeedingDao_Impl
implements FeedingDao {
    /**
     * Database shared by every adapter and query. All writes go through its transaction calls, and
     * all reads go through DBUtil.query on it.
     */
    private final RoomDatabase __db;
    /**
     * Converters are held per instance and used by both the binding code and the read methods, so
     * each column is written and read through the same encoding. typeConverter maps the type
     * column's text to and from HiveType.
     */
    private final FeedingTypeConverter typeConverter = new FeedingTypeConverter();
    private final UnitConverter unitConverter = new UnitConverter();
    private final ConcentrationTypeConverter concentrationConverter = new ConcentrationTypeConverter();
    private final DateConverter dateConverter = new DateConverter();
    /**
     * Built once in the constructor. Each adapter keeps its statement for reuse across calls
     * instead of compiling the SQL on every write.
     */
    private final EntityInsertionAdapter<Feeding> __insertAdapterOfFeeding;
    private final EntityDeletionOrUpdateAdapter<Feeding> __deletionAdapterOfFeeding;
    private final EntityDeletionOrUpdateAdapter<Feeding> __updateAdapterOfFeeding;

    /**
     * Only builds the three adapters; no SQL runs here.
     */
    public FeedingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFeeding = new EntityInsertionAdapter<Feeding>(__db){

            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes this an upsert: a new row that collides with an existing
                // row on a unique or primary-key constraint removes that row, then is inserted.
                // Placeholders 1 to 10 follow the column list, and bind must fill them in exactly
                // this order.
                return "INSERT OR REPLACE INTO `feeding` (`type`,`unit`,`value`,`concentration`,`notes`,`hive_id`,`created`,`modified`,`inspection_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Feeding value) {
                String _tmp = FeedingDao_Impl.this.typeConverter.encode(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                String _tmp2 = FeedingDao_Impl.this.unitConverter.encode(value.getUnit());
                if (_tmp2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp2);
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    // value is a boxed Double, so it is unboxed only after the null check to avoid
                    // a NullPointerException.
                    stmt.bindDouble(3, value.getValue().doubleValue());
                }
                String _tmp3 = FeedingDao_Impl.this.concentrationConverter.encode(value.getConcentration());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNotes());
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHiveId());
                }
                // Dates are stored as the Long the date converter produces, bound as an integer,
                // so ordering by created in getAllFeedings compares those stored numbers.
                Long _tmp4 = FeedingDao_Impl.this.dateConverter.encode(value.getCreated());
                if (_tmp4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp4);
                }
                Long _tmp5 = FeedingDao_Impl.this.dateConverter.encode(value.getModified());
                if (_tmp5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp5);
                }
                if (value.getInspectionId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInspectionId());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocalId());
                }
            }
        };
        this.__deletionAdapterOfFeeding = new EntityDeletionOrUpdateAdapter<Feeding>(__db){

            @Override
            protected String createQuery() {
                // Only local_id decides which row goes; every other field of the passed Feeding is
                // ignored. A null local id binds NULL, and since = NULL matches nothing, no row is
                // deleted.
                return "DELETE FROM `feeding` WHERE `local_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Feeding value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLocalId());
                }
            }
        };
        this.__updateAdapterOfFeeding = new EntityDeletionOrUpdateAdapter<Feeding>(__db){

            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE means that if the new values clash with another row's unique
                // constraint, that other row is removed so this update succeeds. The row is found
                // by its current local_id, and slot 10 writes the same value back, so local_id
                // cannot be changed through this statement.
                return "UPDATE OR REPLACE `feeding` SET `type` = ?,`unit` = ?,`value` = ?,`concentration` = ?,`notes` = ?,`hive_id` = ?,`created` = ?,`modified` = ?,`inspection_id` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Feeding value) {
                String _tmp = FeedingDao_Impl.this.typeConverter.encode(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                String _tmp2 = FeedingDao_Impl.this.unitConverter.encode(value.getUnit());
                if (_tmp2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp2);
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getValue().doubleValue());
                }
                String _tmp3 = FeedingDao_Impl.this.concentrationConverter.encode(value.getConcentration());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNotes());
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHiveId());
                }
                Long _tmp4 = FeedingDao_Impl.this.dateConverter.encode(value.getCreated());
                if (_tmp4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp4);
                }
                Long _tmp5 = FeedingDao_Impl.this.dateConverter.encode(value.getModified());
                if (_tmp5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp5);
                }
                if (value.getInspectionId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInspectionId());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocalId());
                }
                // The local id is bound again for the WHERE clause.
                if (value.getLocalId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLocalId());
                }
            }
        };
    }

    @Override
    public void updateFeeding(Feeding feeding) {
        // Room throws IllegalStateException here if the calling thread is inside a suspending
        // transaction, because this call blocks.
        this.__db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded. Updating a Feeding
            // whose local id has no row changes nothing and raises no error.
            this.__updateAdapterOfFeeding.handle(feeding);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Feeding findFeedingByInspectionId(String inspectionId) {
        String nullString;
        // LIKE is used rather than =, so '%' and '_' in the given id act as wildcards, and ASCII
        // letters match without regard to case under SQLite's default. LIMIT 1 has no ORDER BY, so
        // when several rows match, which one comes back is not fixed.
        String _sql = "SELECT * FROM feeding WHERE inspection_id LIKE ? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and LIKE NULL is never true, so the method then returns null.
        if (inspectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inspectionId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is closed and the statement released in finally, even if a column lookup or a
        // conversion throws.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            Feeding feeding;
            // Indexes are looked up by column name because SELECT * gives no fixed order. A
            // missing column throws IllegalArgumentException instead of reading the wrong one.
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            if (_cursor.moveToFirst()) {
                // isNull is checked before each get because getLong and getDouble return 0 for
                // NULL, which would turn a missing value into a real one. nullString is reused for
                // each text column that passes through a converter.
                nullString = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                HiveType _tmpType = this.typeConverter.decode(nullString);
                nullString = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                FeedingUnit _tmpUnit = this.unitConverter.decode(nullString);
                Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                nullString = _cursor.isNull(_cursorIndexOfConcentration) ? null : _cursor.getString(_cursorIndexOfConcentration);
                Concentration _tmpConcentration = this.concentrationConverter.decode(nullString);
                String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                String _tmpHiveId = _cursor.isNull(_cursorIndexOfHiveId) ? null : _cursor.getString(_cursorIndexOfHiveId);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
                Date _tmpCreated = this.dateConverter.decode(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
                Date _tmpModified = this.dateConverter.decode(_tmp2);
                String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // The argument order must match Feeding's constructor: type, unit, value,
                // concentration, notes, hive id, created, modified, inspection id, local id.
                feeding = new Feeding(_tmpType, _tmpUnit, _tmpValue, _tmpConcentration, _tmpNotes, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId);
            } else {
                // No matching row yields null rather than an exception, so callers must check for
                // it.
                feeding = null;
            }
            return feeding;
        }
        finally {
            _cursor.close();
            // release returns the query object to Room's shared pool, so it must not be used after
            // this.
            _statement.release();
        }
    }

    @Override
    public void deleteFeeding(Feeding feeding) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletion is keyed on the Feeding's local id alone, as bound by the deletion adapter.
            this.__deletionAdapterOfFeeding.handle(feeding);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertFeedings(List<Feeding> feedings) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any row fails, none of them
            // stays. Every element goes through the INSERT OR REPLACE statement, so when two
            // feedings in the list conflict on a unique key, the later one is kept.
            this.__insertAdapterOfFeeding.insert(feedings);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Feeding findFeedingByLocalId(String localId) {
        String nullString;
        // Same lookup as findFeedingByInspectionId but matched against local_id, with the same
        // LIKE wildcard and case rules, so an id containing '%' or '_' can match other rows.
        String _sql = "SELECT * FROM feeding WHERE local_id LIKE ? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            Feeding feeding;
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            if (_cursor.moveToFirst()) {
                nullString = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                HiveType _tmpType = this.typeConverter.decode(nullString);
                nullString = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                FeedingUnit _tmpUnit = this.unitConverter.decode(nullString);
                Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                nullString = _cursor.isNull(_cursorIndexOfConcentration) ? null : _cursor.getString(_cursorIndexOfConcentration);
                Concentration _tmpConcentration = this.concentrationConverter.decode(nullString);
                String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                String _tmpHiveId = _cursor.isNull(_cursorIndexOfHiveId) ? null : _cursor.getString(_cursorIndexOfHiveId);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
                Date _tmpCreated = this.dateConverter.decode(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
                Date _tmpModified = this.dateConverter.decode(_tmp2);
                String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                feeding = new Feeding(_tmpType, _tmpUnit, _tmpValue, _tmpConcentration, _tmpNotes, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId);
            } else {
                feeding = null;
            }
            return feeding;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Feeding> getAllFeedings() {
        String nullString;
        // Rows come newest first by the stored created value. SQLite sorts NULL below every value,
        // so rows without a created date come last. Zero arguments are declared because the query
        // has no placeholders.
        String _sql = "SELECT * FROM feeding order by created DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Presized from the row count; an empty table gives an empty list, never null.
            ArrayList<Feeding> _result = new ArrayList<Feeding>(_cursor.getCount());
            // moveToNext starts before the first row and visits each row once, in ORDER BY order.
            while (_cursor.moveToNext()) {
                nullString = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                HiveType _tmpType = this.typeConverter.decode(nullString);
                nullString = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                FeedingUnit _tmpUnit = this.unitConverter.decode(nullString);
                Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                nullString = _cursor.isNull(_cursorIndexOfConcentration) ? null : _cursor.getString(_cursorIndexOfConcentration);
                Concentration _tmpConcentration = this.concentrationConverter.decode(nullString);
                String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                String _tmpHiveId = _cursor.isNull(_cursorIndexOfHiveId) ? null : _cursor.getString(_cursorIndexOfHiveId);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
                Date _tmpCreated = this.dateConverter.decode(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
                Date _tmpModified = this.dateConverter.decode(_tmp2);
                String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                Feeding _item = new Feeding(_tmpType, _tmpUnit, _tmpValue, _tmpConcentration, _tmpNotes, _tmpHiveId, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpLocalId);
                _result.add(_item);
            }
            List<Feeding> list = _result;
            return list;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void upsertFeeding(Feeding feeding) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the same INSERT OR REPLACE statement as insertFeedings, so upserting an
            // existing key replaces the whole row, including created, with the passed values.
            this.__insertAdapterOfFeeding.insert(feeding);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    public static List getRequiredConverters() {
        // No converter has to be supplied by the database builder, because the four this class
        // uses are created as its own fields.
        return Collections.emptyList();
    }
}
