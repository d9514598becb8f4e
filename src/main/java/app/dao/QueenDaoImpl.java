/*
 * Stores and reads queen records in a Room-managed SQLite database through two tables: queen holds
 * current records and queen_audit holds history rows. The code converts between entity objects and
 * column values in both directions. Writes go through three adapters and one shared update
 * statement, all built in the constructor, and each write runs inside a transaction that the
 * calling method opens and closes. Reads take a pooled RoomSQLiteQuery, bind arguments by
 * position, open a cursor, map rows into Queen or QueenAudit objects (or a single int for the two
 * counting queries), then close the cursor and release the query in finally. Enum, race and date
 * values pass through the five converter fields both ways, and Booleans are stored as 1, 0 or
 * NULL. Most lookups by hive or local id use LIKE, while the update adapter matches local_id with
 * =.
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
import app.data.converter.QueenSourceConverter;
import app.data.converter.QueenStateConverter;
import app.data.converter.QueenStatusConverter;
import app.data.converter.RaceConverter;

import app.enums.QueenName;
import app.enums.QueenSource;
import app.enums.QueenState;
import app.enums.QueenStatus;

import com.supersonic.evvaria.mvp.model.Queen;
import com.supersonic.evvaria.mvp.model.audit.QueenAudit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each query method opens and gives back its own cursor, and each write method opens its own
 * transaction, so no method depends on another having run first. The only state kept between calls
 * is the database handle, the adapters, the shared statement and the converters, all set once in
 * the constructor.
 */
public final class QueenDaoImpl implements QueenDao {
    /**
     * Every adapter, statement and query here runs against this database. It is set once in the
     * constructor and used for transactions, cursor queries and the suspending-transaction check.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole Queen into queen as one INSERT OR REPLACE. It is used only by insertQueen.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQueen;

    /**
     * Writes a QueenAudit into queen_audit and is used only by insertAuditRecord. Audit rows
     * therefore appear only when a caller asks for one explicitly, never as a side effect of
     * insertQueen or updateQueen.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQueenAudit;

    /**
     * Rewrites every column of the queen row whose local_id equals the entity's local id. It is
     * used only by updateQueen.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfQueen;

    /**
     * Holds the status-and-modified update run by deleteQueen. It is kept as a field so the
     * compiled statement can be reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Turns the race column text into a QueenName and back. Every read decodes what the adapters
     * encoded, so the two directions have to agree for a round trip to return the same name.
     */
    private final RaceConverter __raceConverter = new RaceConverter();

    /**
     * Converts between Date and a Long timestamp for enter_date, created and modified, and for the
     * date arguments of findAuditRecord and deleteQueen. A null Long from the converter is bound
     * as NULL, and a NULL column is handed to fromTimestamp as null.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Source and state enums are each stored as the text returned by their own converter's encode,
     * and read back through the same converter's decode.
     */
    private final QueenSourceConverter __queenSourceConverter = new QueenSourceConverter();

    private final QueenStateConverter __queenStateConverter = new QueenStateConverter();

    /**
     * Status is stored as the text this converter's encode returns. That text is what
     * getQueensByStore compares with the literal DELETED, and what deleteQueen writes.
     */
    private final QueenStatusConverter __queenStatusConverter = new QueenStatusConverter();

    /**
     * Builds the three adapters and the shared statement against the same database. Each anonymous
     * class supplies its SQL through createQuery and its binding through bind, and the bind
     * indices must line up with the order of the ? marks in that SQL.
     */
    public QueenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQueen = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // bindQueen fills ? number N from the Nth column named here: inspection_id is 10,
                // created 11, modified 12 and local_id 17. Adding or reordering a column means
                // changing both places. On a uniqueness conflict, SQLite's OR REPLACE deletes the
                // clashing row and then inserts, so the call replaces rather than fails.
                return "INSERT OR REPLACE INTO `queen` (`race`,`year`,`number`,`subtype`,`enter_date`,`source`,`state`,`status`,`notes`,`inspection_id`,`created`,`modified`,`hive_id`,`replace`,`check_queen`,`custom_identification`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // insertQueen passes only Queen values, so the cast holds. A value of another type
                // would throw ClassCastException here.
                bindQueen(stmt, (Queen) value);
            }

            protected void bindQueen(SupportSQLiteStatement stmt,
                    Queen value) {
                final String _tmp;
                // The race column is filled from getName through the race converter. Every
                // nullable value in this method is tested first and bound with bindNull when null,
                // so bindString and bindLong only receive present values.
                _tmp = __raceConverter.encode(value.getName());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Year and number are bound with no null test, while the audit adapter tests both
                // before binding. The reads follow the same split: they take year and number from
                // queen with getInt and no isNull check.
                stmt.bindLong(2, value.getYear());
                stmt.bindLong(3, value.getNumber());
                if (value.getSubtype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtype());
                }
                final Long _tmp_1;
                // Dates are stored as the Long the date converter returns, and the column is NULL
                // when the converter returns null. created and modified below follow the same
                // pattern at positions 11 and 12.
                _tmp_1 = __dateConverter.toTimestamp(value.getEnterDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final String _tmp_2;
                // Source, state and status are stored at positions 6, 7 and 8, each as the text
                // from its own converter. The read methods decode the same columns with the same
                // converters.
                _tmp_2 = __queenSourceConverter.encode(value.getSource());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __queenStateConverter.encode(value.getState());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __queenStatusConverter.encode(value.getStatus());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNotes());
                }
                // In queen, inspection_id comes straight from getInspectionId at position 10. The
                // audit adapter places this column at 12 and fills it from getInspectionLocalId
                // instead.
                if (value.getInspectionId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInspectionId());
                }
                final Long _tmp_5;
                _tmp_5 = __dateConverter.toTimestamp(value.getCreated());
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                final Long _tmp_6;
                _tmp_6 = __dateConverter.toTimestamp(value.getModified());
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_6);
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHiveId());
                }
                final Integer _tmp_7;
                final Boolean _tmp_8;
                // The nullable Boolean becomes an integer: true binds 1, false binds 0 and null
                // binds NULL, so the column keeps three states. The reads turn any non-zero value
                // back into true.
                _tmp_8 = value.getReplace();
                _tmp_7 = _tmp_8 == null ? null : (_tmp_8 ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_7);
                }
                final Integer _tmp_9;
                final Boolean _tmp_10;
                // check_queen uses the same three-state mapping as replace, at position 15.
                _tmp_10 = value.getCheckQueen();
                _tmp_9 = _tmp_10 == null ? null : (_tmp_10 ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                if (value.getCustomIdentification() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCustomIdentification());
                }
                // local_id is bound last, at 17. The update adapter binds it at 17 for the SET
                // list and again at 18 for its WHERE.
                if (value.getLocalId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLocalId());
                }
            }
        };
        // Has the same shape as the queen adapter but writes QueenAudit into eighteen columns.
        // Their order differs in the middle and at the end, so its bind indices cannot be copied
        // from bindQueen.
        this.__insertionAdapterOfQueenAudit = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Here created is 10, modified 11 and inspection_id 12, unlike queen, where
                // inspection_id comes before created; queen_id is 17 and local_id 18. OR REPLACE
                // again removes a row that clashes on a uniqueness constraint instead of failing.
                return "INSERT OR REPLACE INTO `queen_audit` (`race`,`year`,`number`,`subtype`,`enter_date`,`source`,`state`,`status`,`notes`,`created`,`modified`,`inspection_id`,`hive_id`,`replace`,`check_queen`,`custom_identification`,`queen_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // insertAuditRecord passes only QueenAudit values, so the cast holds.
                bindAudit(stmt, (QueenAudit) value);
            }

            protected void bindAudit(SupportSQLiteStatement stmt,
                    QueenAudit value) {
                final String _tmp;
                // The race encoding is the same as in bindQueen, so audit and queen rows store a
                // given name as the same text.
                _tmp = __raceConverter.encode(value.getName());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Unlike in bindQueen, year and number are nullable here and bind NULL when
                // missing. The audit reads restore them as null Integers, not as zero.
                if (value.getYear() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getYear());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getNumber());
                }
                if (value.getSubtype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtype());
                }
                final Long _tmp_1;
                _tmp_1 = __dateConverter.toTimestamp(value.getEnterDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __queenSourceConverter.encode(value.getSource());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __queenStateConverter.encode(value.getState());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __queenStatusConverter.encode(value.getStatus());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNotes());
                }
                // In this table created and modified come before inspection_id, at positions 10
                // and 11.
                final Long _tmp_5;
                _tmp_5 = __dateConverter.toTimestamp(value.getCreated());
                if (_tmp_5 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_5);
                }
                final Long _tmp_6;
                _tmp_6 = __dateConverter.toTimestamp(value.getModified());
                if (_tmp_6 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_6);
                }
                // The inspection_id column of queen_audit is filled from getInspectionLocalId. The
                // audit reads pass it back through the constructor's inspectionLocalId argument,
                // so the value lands in the same field on a round trip.
                if (value.getInspectionLocalId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getInspectionLocalId());
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHiveId());
                }
                final Integer _tmp_7;
                final Boolean _tmp_8;
                _tmp_8 = value.getReplace();
                _tmp_7 = _tmp_8 == null ? null : (_tmp_8 ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_7);
                }
                final Integer _tmp_9;
                final Boolean _tmp_10;
                _tmp_10 = value.getCheckQueen();
                _tmp_9 = _tmp_10 == null ? null : (_tmp_10 ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                if (value.getCustomIdentification() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCustomIdentification());
                }
                // queen_id at 17 holds whatever id the caller set on the audit object. This method
                // does not look that id up in queen.
                if (value.getQueenId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getQueenId());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLocalId());
                }
            }
        };
        // This is a full-row update: every column is rewritten from the entity. Fields left null
        // on the object therefore become NULL in the table rather than keeping their old values.
        this.__updateAdapterOfQueen = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // The row is found by local_id with =, not LIKE, so unlike getQueen and
                // deleteQueen the match is exact and % or _ are plain characters. UPDATE OR
                // REPLACE makes SQLite delete another row that would clash on a uniqueness
                // constraint instead of failing.
                return "UPDATE OR REPLACE `queen` SET `race` = ?,`year` = ?,`number` = ?,`subtype` = ?,`enter_date` = ?,`source` = ?,`state` = ?,`status` = ?,`notes` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`hive_id` = ?,`replace` = ?,`check_queen` = ?,`custom_identification` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // updateQueen passes only Queen values, so the cast holds.
                bindQueen(stmt, (Queen) value);
            }

            protected void bindQueen(SupportSQLiteStatement stmt,
                    Queen value) {
                final String _tmp;
                _tmp = __raceConverter.encode(value.getName());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Year and number are bound unchecked, as in bindQueen, and positions 1 to 17
                // mirror the insert adapter exactly.
                stmt.bindLong(2, value.getYear());
                stmt.bindLong(3, value.getNumber());
                if (value.getSubtype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtype());
                }
                final Long _tmp_1;
                _tmp_1 = __dateConverter.toTimestamp(value.getEnterDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __queenSourceConverter.encode(value.getSource());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __queenStateConverter.encode(value.getState());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __queenStatusConverter.encode(value.getStatus());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNotes());
                }
                if (value.getInspectionId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInspectionId());
                }
                final Long _tmp_5;
                _tmp_5 = __dateConverter.toTimestamp(value.getCreated());
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                final Long _tmp_6;
                _tmp_6 = __dateConverter.toTimestamp(value.getModified());
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_6);
                }
                if (value.getHiveId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHiveId());
                }
                final Integer _tmp_7;
                final Boolean _tmp_8;
                _tmp_8 = value.getReplace();
                _tmp_7 = _tmp_8 == null ? null : (_tmp_8 ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_7);
                }
                final Integer _tmp_9;
                final Boolean _tmp_10;
                _tmp_10 = value.getCheckQueen();
                _tmp_9 = _tmp_10 == null ? null : (_tmp_10 ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_9);
                }
                if (value.getCustomIdentification() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCustomIdentification());
                }
                // SET local_id rewrites the column with the value it already has, because the same
                // getLocalId result is bound at 17 and 18. If a Queen has a null local id, NULL is
                // bound to the WHERE; local_id = NULL matches no row, so nothing is updated.
                if (value.getLocalId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLocalId());
                }
                // The local id is bound again for the WHERE clause.
                if (value.getLocalId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLocalId());
                }
            }
        };
        // This one prepared statement is shared by all deleteQueen calls. It is taken with acquire()
        // and given back with release() after every use.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks matching queen rows with a status and a modified time; it does not remove
                // them. getQueen and getQueenList still return such rows, and getQueensByStore
                // hides a row only when its status text is DELETED. The parameters are status,
                // modified, then the local_id pattern, in the order deleteQueen binds them.
                final String _query = "UPDATE queen set status = ?, modified =? WHERE local_id LIKE ?";
                return _query;
            }
        };
    }

    /**
     * This writes through the INSERT OR REPLACE adapter, so it stores a new queen (a row with the
     * same local_id is replaced).
     */
    @Override
    public void insertQueen(Queen queens) {
        // Throws if called from inside a suspending transaction, before any transaction is opened
        // here.
        __db.assertNotSuspendingTransaction();
        // The single row write gets its own transaction. If the caller already holds one, this
        // transaction nests inside it and its work is committed together with the outer one.
        __db.beginTransaction();
        try {
            // insert() is called on the insertion adapter. updateQueen uses handle() on the update
            // adapter instead, so these two methods are not interchangeable.
            __insertionAdapterOfQueen.insert(queens);
            // setTransactionSuccessful() comes last inside try, so it is skipped when the write
            // throws, while endTransaction() in finally always runs.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first queen row whose local_id matches the argument under LIKE, or null when
     * none does. The Queen is rebuilt column by column through the same converters the adapters
     * used to write it.
     */
    @Override
    public Queen getQueen(String localID) {
        // With LIKE, % and _ in localID act as wildcards and ASCII letters match regardless of
        // case, so an id such as ab_1 could also match abX1. When several rows match, the query
        // has no ORDER BY, so which row LIMIT 1 keeps is not fixed.
        final String _sql = "SELECT * FROM queen WHERE local_id LIKE ? LIMIT 1";
        // Takes a query object from Room's pool, sized for one argument. It has to be given back
        // with release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null localID binds NULL, and local_id LIKE NULL is never true, so the method then
        // returns null.
        if (localID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localID);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the bound query with no cancellation signal and returns an open cursor, which the
        // finally block closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the column order of SELECT * does not
            // matter. A missing column makes getColumnIndexOrThrow throw before any row is read.
            // _cursorIndexOfId holds the position of the race column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final Queen _result;
            // Only the first row is read, and an empty result skips the mapping and yields null.
            if(_cursor.moveToFirst()) {
                final QueenName _tmpName;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                // A NULL race column reaches decode as null, and which QueenName that produces is
                // up to the race converter.
                _tmpName = __raceConverter.decode(_tmp);
                final int _tmpYear;
                // Year and number are read with getInt and no isNull test, matching the unchecked
                // binds in bindQueen; the Queen constructor takes them as plain ints.
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_1);
                final QueenSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_2);
                final QueenState _tmpState;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_3);
                final QueenStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_4);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Date _tmpCreated;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_5);
                final Date _tmpModified;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_6);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                }
                // A stored integer becomes a three-state Boolean: NULL gives null, 0 gives false,
                // and any other value, such as 1 or 2, gives true.
                _tmpReplace = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // The constructor is positional, with inspectionId after notes and before created,
                // while the audit constructor puts its inspection value after modified. Swapping
                // two String or Date arguments here would still compile but would put values into
                // the wrong fields.
                _result = new Queen(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpInspectionId,_tmpCreated,_tmpModified,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether the mapping succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every queen_audit row as QueenAudit objects, newest created first. The raw List
     * holds QueenAudit, not Queen, elements.
     */
    @Override
    public List getAllQueens() {
        // In SQLite, NULL sorts below every other value, so under DESC the rows whose created is
        // NULL come last. Rows that tie on created have no fixed order among themselves.
        final String _sql = "SELECT * FROM queen_audit order by created DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfQueenId = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // The list is presized to the cursor's row count, so adding the rows does not make it
            // grow.
            final List<QueenAudit> _result = new ArrayList<QueenAudit>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once. An empty
            // table gives an empty list, never null.
            while(_cursor.moveToNext()) {
                final QueenAudit _item;
                final QueenName _tmpName;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpName = __raceConverter.decode(_tmp);
                // Audit rows may hold NULL year and number, which stay null here instead of
                // becoming 0.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_1);
                final QueenSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_2);
                final QueenState _tmpState;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_3);
                final QueenStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_4);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final Date _tmpCreated;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_5);
                final Date _tmpModified;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_6);
                // The inspection_id column feeds the inspectionLocalId argument, which mirrors how
                // bindAudit wrote it.
                final String _tmpInspectionLocalId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionLocalId = null;
                } else {
                    _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                }
                _tmpReplace = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpQueenId;
                if (_cursor.isNull(_cursorIndexOfQueenId)) {
                    _tmpQueenId = null;
                } else {
                    _tmpQueenId = _cursor.getString(_cursorIndexOfQueenId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // QueenAudit takes its arguments in a different order from Queen: created and
                // modified come before the inspection value, and queenId sits just before localId.
                _item = new QueenAudit(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpCreated,_tmpModified,_tmpInspectionLocalId,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpQueenId,_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the queen rows whose hive_id matches hiveId under LIKE and whose status is not the
     * text DELETED, in no set order.
     */
    @Override
    public List getQueensByStore(String hiveId) {
        // status != 'DELETED' is unknown, not true, when status is NULL, so queens with no stored
        // status are left out as well. A row counts as deleted only if the status converter
        // encoded its status as exactly DELETED. A null hiveId matches nothing.
        final String _sql = "SELECT * FROM queen WHERE hive_id LIKE ? AND status != 'DELETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // An empty match gives an empty list, not null.
            final List<Queen> _result = new ArrayList<Queen>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Queen _item;
                final QueenName _tmpName;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpName = __raceConverter.decode(_tmp);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_1);
                final QueenSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_2);
                final QueenState _tmpState;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_3);
                final QueenStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_4);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Date _tmpCreated;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_5);
                final Date _tmpModified;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_6);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                }
                _tmpReplace = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // Each row becomes a Queen with the same positional argument order used in
                // getQueen.
                _item = new Queen(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpInspectionId,_tmpCreated,_tmpModified,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every queen row with no filter and no ORDER BY, including rows deleteQueen has
     * marked. An empty table gives an empty list.
     */
    @Override
    public List getQueenList() {
        final String _sql = "SELECT * FROM queen ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final List<Queen> _result = new ArrayList<Queen>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Queen _item;
                final QueenName _tmpName;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpName = __raceConverter.decode(_tmp);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_1);
                final QueenSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_2);
                final QueenState _tmpState;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_3);
                final QueenStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_4);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Date _tmpCreated;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_5);
                final Date _tmpModified;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_6);
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                }
                _tmpReplace = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // Built exactly as in getQueen and getQueensByStore. A change to Queen's columns
                // has to be made in all three readers and in both Queen binders.
                _item = new Queen(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpInspectionId,_tmpCreated,_tmpModified,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds one queen_audit row inside its own transaction, which is committed only when the insert
     * does not throw. It does not touch the queen table.
     */
    @Override
    public void insertAuditRecord(QueenAudit queenAudit) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQueenAudit.insert(queenAudit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the queen row whose local_id equals the queen's local id, inside a transaction.
     * handle returns the number of rows changed, and that count is dropped, so a queen with no
     * stored row leaves the table unchanged and raises no error.
     */
    @Override
    public void updateQueen(Queen queen) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfQueen.handle(queen);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the queen_audit rows for one hive whose inspection_id is among the given values,
     * newest modified first. The array's values are compared with inspection_id, not with queen_id
     * or local_id.
     */
    @Override
    public List getQueensByIds(String[] queenIds, String hiveId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is assembled on each call because the number of ? marks in IN depends on the
        // array length. Only placeholders are appended, never the values themselves, so the ids
        // reach SQLite as bound arguments.
        _stringBuilder.append("SELECT * from queen_audit WHERE hive_id like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND inspection_id IN (");
        // queenIds must not be null, since its length is read before anything is bound.
        final int _inputSize = queenIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by modified DESC");
        final String _sql = _stringBuilder.toString();
        // There is one argument for hive_id plus one per id. For three ids the SQL ends IN (?,?,?)
        // and the query holds four arguments: hiveId at 1 and the ids at 2, 3 and 4.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null hiveId binds NULL, so hive_id like NULL fails and the result is empty whatever
        // the ids are.
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        _argIndex = 2;
        // Ids are bound in array order from index 2. A null element binds NULL, and inspection_id
        // IN (NULL) is never true for that element, so it adds no rows. Duplicate ids only repeat
        // a placeholder and do not duplicate result rows.
        for (String _item : queenIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfQueenId = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final List<QueenAudit> _result = new ArrayList<QueenAudit>(_cursor.getCount());
            // Each row is mapped the same way as in getAllQueens.
            while(_cursor.moveToNext()) {
                final QueenAudit _item_1;
                final QueenName _tmpName;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpName = __raceConverter.decode(_tmp);
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_1);
                final QueenSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_2);
                final QueenState _tmpState;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_3);
                final QueenStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_4);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final Date _tmpCreated;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_5);
                final Date _tmpModified;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_6);
                final String _tmpInspectionLocalId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionLocalId = null;
                } else {
                    _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                }
                _tmpReplace = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpQueenId;
                if (_cursor.isNull(_cursorIndexOfQueenId)) {
                    _tmpQueenId = null;
                } else {
                    _tmpQueenId = _cursor.getString(_cursorIndexOfQueenId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _item_1 = new QueenAudit(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpCreated,_tmpModified,_tmpInspectionLocalId,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpQueenId,_tmpLocalId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the latest queen_audit row for a hive whose modified time is at or before date and
     * which has no inspection_id, or returns null if there is none.
     */
    @Override
    public QueenAudit findAuditRecord(Date date, String hiveId) {
        // inspection_id IS NULL keeps only rows not tied to an inspection. modified <= ? compares
        // the stored Long with the converted date, so both must come from the same DateConverter
        // for the ordering to hold. For example, with rows modified at 100, 200 and 300 and a date
        // that converts to 250, the row at 200 is returned.
        final String _sql = "SELECT * FROM queen_audit WHERE hive_id LIKE ? AND modified <= ? AND inspection_id IS NULL order by modified DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        _argIndex = 2;
        final Long _tmp;
        // A null date, or one the converter maps to null, binds NULL; modified <= NULL is never
        // true, so the result is null.
        _tmp = __dateConverter.toTimestamp(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfEnterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_date");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
            final int _cursorIndexOfCheckQueen = CursorUtil.getColumnIndexOrThrow(_cursor, "check_queen");
            final int _cursorIndexOfCustomIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identification");
            final int _cursorIndexOfQueenId = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final QueenAudit _result;
            // Only the first row after ordering by modified DESC is read, which is the most recent
            // qualifying row. An empty result gives null.
            if(_cursor.moveToFirst()) {
                final QueenName _tmpName;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfId);
                }
                _tmpName = __raceConverter.decode(_tmp_1);
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpSubtype;
                if (_cursor.isNull(_cursorIndexOfSubtype)) {
                    _tmpSubtype = null;
                } else {
                    _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                }
                final Date _tmpEnterDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfEnterDate);
                }
                _tmpEnterDate = __dateConverter.fromTimestamp(_tmp_2);
                final QueenSource _tmpSource;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSource);
                }
                _tmpSource = __queenSourceConverter.decode(_tmp_3);
                final QueenState _tmpState;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfState);
                }
                _tmpState = __queenStateConverter.decode(_tmp_4);
                final QueenStatus _tmpStatus;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = __queenStatusConverter.decode(_tmp_5);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final Date _tmpCreated;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
                }
                _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
                final Date _tmpModified;
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfModified);
                }
                _tmpModified = __dateConverter.fromTimestamp(_tmp_7);
                final String _tmpInspectionLocalId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionLocalId = null;
                } else {
                    _tmpInspectionLocalId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final String _tmpHiveId;
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmpHiveId = null;
                } else {
                    _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                }
                final Boolean _tmpReplace;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfReplace)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfReplace);
                }
                _tmpReplace = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpCheckQueen;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCheckQueen);
                }
                _tmpCheckQueen = _tmp_9 == null ? null : _tmp_9 != 0;
                final String _tmpCustomIdentification;
                if (_cursor.isNull(_cursorIndexOfCustomIdentification)) {
                    _tmpCustomIdentification = null;
                } else {
                    _tmpCustomIdentification = _cursor.getString(_cursorIndexOfCustomIdentification);
                }
                final String _tmpQueenId;
                if (_cursor.isNull(_cursorIndexOfQueenId)) {
                    _tmpQueenId = null;
                } else {
                    _tmpQueenId = _cursor.getString(_cursorIndexOfQueenId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // The QueenAudit constructor is positional, in the same order as in getAllQueens
                // and getQueensByIds.
                _result = new QueenAudit(_tmpName,_tmpYear,_tmpNumber,_tmpSubtype,_tmpEnterDate,_tmpSource,_tmpState,_tmpStatus,_tmpNotes,_tmpCreated,_tmpModified,_tmpInspectionLocalId,_tmpHiveId,_tmpReplace,_tmpCheckQueen,_tmpCustomIdentification,_tmpQueenId,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Does not remove rows. It sets status and modified, inside its own transaction, on every
     * queen row whose local_id matches id under LIKE. The number of changed rows from
     * executeUpdateDelete is not returned.
     */
    @Override
    public void deleteQueen(String id, QueenStatus status, Date date) {
        __db.assertNotSuspendingTransaction();
        // acquire gives this call a compiled statement for the status update, and all three ?
        // positions are bound below before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The status goes through the same converter the adapters use, so the stored text matches
        // what the reads decode. A null status binds NULL, and getQueensByStore then leaves the
        // row out, because NULL != 'DELETED' is not true.
        _tmp = __queenStatusConverter.encode(status);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        // modified gets the converted date, or NULL when the date or its conversion is null.
        _tmp_1 = __dateConverter.toTimestamp(date);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // id is a LIKE pattern: null matches nothing, while an id containing % or _ can mark more
        // than one queen.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The outer finally hands the statement back through release() even when the inner block
        // throws. The inner finally always runs endTransaction() after beginTransaction().
        try {
            __db.beginTransaction();
            try {
                // The statement runs before setTransactionSuccessful(), which is reached only when
                // the update did not throw.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Returns the number of rows in queen, counting rows of every status, including those
     * deleteQueen has marked.
     */
    @Override
    public int count2() {
        final String _sql = "SELECT count(*) FROM queen";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // count(*) yields exactly one row even for an empty table, so an empty table gives
                // 0 through getInt. The else branch only covers a cursor with no row at all.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest number stored in queen, not a row count: rows with numbers 3, 7 and 5
     * give 7.
     */
    @Override
    public int countAll() {
        // Rows of every status are included. For an empty table, max yields one row holding NULL,
        // so the result then comes from getInt on a NULL column rather than from the else branch.
        final String _sql = "SELECT max(number) FROM queen";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Asks the database for no converter instances, because the five converters are created as
     * fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
