/*
 * Maps Harvest objects to and from rows of the honey_harvest table in a Room database, as the
 * InspectionDao implementation. Three adapters are built once in the constructor and hold the
 * insert, delete and update statements. The insert and update adapters bind a Harvest's nine
 * fields in one fixed column order, and each write method wraps its adapter call in its own
 * transaction. The read methods bind their arguments, run a SELECT and rebuild Harvest objects
 * column by column, passing the unit, type and date columns through the shared converter
 * instances. Every public call first checks that it is not inside a suspending transaction, and
 * every query closes its cursor and releases its pooled statement in a finally block.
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
import app.data.converter.HoneyTypeConverter;
import app.data.converter.UnitConverter;
import app.enums.FeedingUnit;
import app.enums.HoneyType;

import com.supersonic.evvaria.mvp.model.Harvest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The raw List and adapter types used throughout are what produce the unchecked warnings
 * suppressed here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HoneyHarvestDao implements InspectionDao {

    // Every adapter and query runs against this database, and the write methods take their begin,
    // success and end transaction calls from it.
    private final RoomDatabase database;

    // Runs INSERT OR REPLACE, so inserting a Harvest whose values collide with an existing row on
    // a uniqueness constraint overwrites that row instead of failing.
    private final EntityInsertionAdapter insertionAdapter;

    // Deletes by local_id alone, so every other field of the Harvest passed in is ignored.
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    // Rewrites all nine columns of the row whose local_id matches the Harvest's own local_id.
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    // Converts the unit between its enum form and the text stored in the unit column; one instance
    // serves every bind and every read.
    private final UnitConverter unitConverter = new UnitConverter();

    // Converts Date values to and from the Long timestamps held in created, modified and date, and
    // also converts the range bounds in the two date-range queries.
    private final DateConverter dateConverter = new DateConverter();

    // Converts the honey type between its enum form and the text stored in the type column.
    private final HoneyTypeConverter honeyTypeConverter = new HoneyTypeConverter();

    // The adapters read the converter fields when they bind a Harvest, not when they are created
    // here, so all three share this instance's converters.
    public HoneyHarvestDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Harvest>(__db) {
            @Override
            protected String createQuery() {
                // The placeholder order defines the bind indices used in bindInsert: 1 unit, 2
                // value, 3 created, 4 modified, 5 frames, 6 type, 7 hive_id, 8 date, 9 local_id.
                return "INSERT OR REPLACE INTO `honey_harvest` (`unit`,`value`,`created`,`modified`,`frames`,`type`,`hive_id`,`date`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt,
                                final Harvest value) {
                // The adapter calls bind once for each entity it writes, whether it was given a
                // single Harvest or a list.
                bindInsert(stmt, value);
            }

            protected void bindInsert(final SupportSQLiteStatement stmt,
                                      final Harvest value) {
                final String _tmp;
                // When the converter returns null, SQL NULL is bound rather than a string, so the
                // unit column is NULL exactly when the encoding is null.
                _tmp = unitConverter.encode(value.getUnit());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // value and frames are primitives, so they are bound directly with no null branch.
                stmt.bindDouble(2, value.getValue());
                final Long _tmp_1;
                // A null Long from toTimestamp binds NULL, which leaves the row with no created
                // timestamp; modified and date follow the same rule.
                _tmp_1 = dateConverter.toTimestamp(value.getCreated());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = dateConverter.toTimestamp(value.getModified());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_2);
                }
                stmt.bindLong(5, value.getFrames());
                final String _tmp_3;
                _tmp_3 = honeyTypeConverter.encode(value.getType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // hive_id and local_id are stored as given, with no converter in between.
                if (value.getHiveId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHiveId());
                }
                final Long _tmp_4;
                _tmp_4 = dateConverter.toTimestamp(value.getDate());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocalId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Harvest>(__db) {
            @Override
            protected String createQuery() {
                // A null local_id binds NULL, and a comparison with NULL is never true in SQL, so
                // deleting a Harvest without a local id removes no row.
                return "DELETE FROM `honey_harvest` WHERE `local_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt,
                                final Harvest value) {
                bindDelete(stmt, value);
            }

            protected void bindDelete(final SupportSQLiteStatement stmt,
                                      final Harvest value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLocalId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Harvest>(__db) {
            @Override
            protected String createQuery() {
                // SET and WHERE both take local_id from the same getter, so an update never
                // changes a row's local_id. OR REPLACE lets the write go ahead by deleting any
                // other row that the new values would collide with on a uniqueness constraint.
                return "UPDATE OR REPLACE `honey_harvest` SET `unit` = ?,`value` = ?,`created` = ?,`modified` = ?,`frames` = ?,`type` = ?,`hive_id` = ?,`date` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt,
                                final Harvest value) {
                bindUpdate(stmt, value);
            }

            protected void bindUpdate(final SupportSQLiteStatement stmt,
                                      final Harvest value) {
                final String _tmp;
                _tmp = unitConverter.encode(value.getUnit());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Positions 1 to 9 repeat bindInsert exactly, so a change to the column list must
                // be made in both binders and in both SQL strings.
                stmt.bindDouble(2, value.getValue());
                final Long _tmp_1;
                _tmp_1 = dateConverter.toTimestamp(value.getCreated());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = dateConverter.toTimestamp(value.getModified());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_2);
                }
                stmt.bindLong(5, value.getFrames());
                final String _tmp_3;
                _tmp_3 = honeyTypeConverter.encode(value.getType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHiveId());
                }
                final Long _tmp_4;
                _tmp_4 = dateConverter.toTimestamp(value.getDate());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocalId());
                }
                // local_id again, for the WHERE clause
                if (value.getLocalId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocalId());
                }
            }
        };
    }

    // Returns an empty list because this class creates its converters as its own fields instead of
    // receiving them from outside.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertInspection(final Harvest loan) {
        // Throws if the caller is inside a suspending transaction, where this blocking call is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls the write back.
            this.insertionAdapter.insert(loan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteInspection(final Harvest loan) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the local_id and runs the DELETE; the count of removed rows is
            // discarded, so deleting a row that does not exist raises nothing.
            this.deletionAdapter.handle(loan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertInspections(final List loans) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element rolls back those
            // before it. Example: with three harvests where the third fails to insert, none of the
            // three is stored.
            this.insertionAdapter.insert(loans);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateInspection(final Harvest loan) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only a row whose local_id equals the Harvest's is touched; if no such row exists,
            // nothing is written and no row is created.
            this.updateAdapter.handle(loan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getAllInspections() {
        // Sorted newest first by the stored timestamp; SQLite orders NULL below every value, so
        // rows with no date come last.
        final String _sql = "SELECT * FROM honey_harvest order by date DESC";
        // The second argument is the number of placeholders, zero here; the pooled statement is
        // given back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each column position is looked up by name once, before the loop;
            // getColumnIndexOrThrow throws at once if a column is absent instead of misreading
            // every row.
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Sized to the row count up front, so adding every row needs no resizing.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Harvest _item;
                final FeedingUnit _tmpUnit;
                final String _tmp;
                // Each nullable column is tested with isNull before it is read, so a stored NULL
                // reaches the converter or constructor as null rather than as a default value.
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUnit);
                }
                // decode is also called when the column is NULL, so what a missing unit becomes is
                // decided by the converter.
                _tmpUnit = unitConverter.decode(_tmp);
                final double _tmpValue;
                // value and frames are read with no NULL check, which matches their primitive
                // types in the Harvest constructor.
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                final Date _tmpCreated;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = dateConverter.fromTimestamp(_tmp_1);
                final Date _tmpModified;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = dateConverter.fromTimestamp(_tmp_2);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final HoneyType _tmpType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = honeyTypeConverter.decode(_tmp_3);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = dateConverter.fromTimestamp(_tmp_4);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // The constructor arguments follow the same column order as the INSERT statement.
                _item = new Harvest(_tmpUnit, _tmpValue, _tmpCreated, _tmpModified, _tmpFrames, _tmpType, _tmpHiveId, _tmpDate, _tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run even when reading throws, so neither the cursor nor the pooled
            // statement is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Harvest findInspectionById(final String localId) {
        // Matches with LIKE rather than =, so localId is compared under SQLite's LIKE rules: ASCII
        // letters match regardless of case, and a % or _ inside localId acts as a wildcard. A null
        // localId binds NULL, which matches nothing.
        final String _sql = "SELECT * FROM honey_harvest WHERE local_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final Harvest _result;
            // Only the first row is read. If several rows match, the rest are ignored, and if none
            // match, the method returns null.
            if (_cursor.moveToFirst()) {
                final FeedingUnit _tmpUnit;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = unitConverter.decode(_tmp);
                final double _tmpValue;
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                final Date _tmpCreated;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = dateConverter.fromTimestamp(_tmp_1);
                final Date _tmpModified;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = dateConverter.fromTimestamp(_tmp_2);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final HoneyType _tmpType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = honeyTypeConverter.decode(_tmp_3);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Date _tmpDate;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = dateConverter.fromTimestamp(_tmp_4);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // The row is built exactly as in getAllInspections, with the same column order and
                // the same null handling.
                _result = new Harvest(_tmpUnit, _tmpValue, _tmpCreated, _tmpModified, _tmpFrames, _tmpType, _tmpHiveId, _tmpDate, _tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public double sumInspections(final String hiveId, final Date startDate,
                              final Date endDate) {
        // BETWEEN includes both ends, and the bounds are compared as the Long timestamps from
        // toTimestamp. Example: bounds 1000 and 2000 include rows dated exactly 1000 and exactly
        // 2000. A null hiveId or a null bound binds NULL, and no row passes a comparison with
        // NULL.
        final String _sql = "SELECT sum(value) from honey_harvest WHERE (hive_id LIKE ?) AND (date BETWEEN ? AND ?)";
        // Three placeholders: the hive id at index 1, the start at 2 and the end at 3, with
        // _argIndex set explicitly before each bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        _argIndex = 2;
        final Long _tmp;
        _tmp = dateConverter.toTimestamp(startDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        final Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final double _result;
            // The aggregate yields one row whose single column holds the sum, so it is read at
            // index 0. Example: matching values 2.5 and 4.0 give 6.5. The 0.0 branch covers a
            // cursor that has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List findInspectionsBetween(final String hiveId, final Date startDate,
                            final Date endDate) {
        // Same LIKE and inclusive date-range rules as sumInspections, so both return matching sets
        // for identical arguments.
        final String _sql = "SELECT * FROM honey_harvest WHERE hive_id LIKE ? AND (date BETWEEN ? AND ?)";
        // Uses the same three bind positions and the same null handling as sumInspections.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        _argIndex = 2;
        final Long _tmp;
        _tmp = dateConverter.toTimestamp(startDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        final Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Rows come back in whatever order SQLite returns them, since this query has no ORDER
            // BY.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Harvest _item;
                final FeedingUnit _tmpUnit;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpUnit = unitConverter.decode(_tmp_2);
                final double _tmpValue;
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                final Date _tmpCreated;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = dateConverter.fromTimestamp(_tmp_3);
                final Date _tmpModified;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = dateConverter.fromTimestamp(_tmp_4);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final HoneyType _tmpType;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = honeyTypeConverter.decode(_tmp_5);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Date _tmpDate;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = dateConverter.fromTimestamp(_tmp_6);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // Each matching row becomes one Harvest, and an empty range returns an empty list
                // rather than null.
                _item = new Harvest(_tmpUnit, _tmpValue, _tmpCreated, _tmpModified, _tmpFrames, _tmpType, _tmpHiveId, _tmpDate, _tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released in finally, as in the other queries, so an exception while
            // reading leaves nothing open.
            _cursor.close();
            _statement.release();
        }
    }

}
