/*
 * Stores and reads frame rows, with their honey, perga, brood and capped counts, and their audit
 * copies in a Room-managed SQLite database, implementing FrameRepository. The constructor builds
 * one prepared-statement adapter per write shape: insert and update for frame and frame_audit, a
 * delete for family_audit, and a shared status update. Each public write opens a transaction on
 * __db, runs one adapter or a FrameRepository.Helper routine, marks success, and ends the
 * transaction in a finally block. Each read acquires a RoomSQLiteQuery, binds its arguments, and
 * maps cursor columns by name into Frame or FrameAudit objects. It then closes the cursor and
 * releases the query in a finally block, and dates and statuses pass through the two converter
 * fields along the way.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.converter.DateConverter;
import app.data.converter.FrameStatusConverter;
import app.enums.FrameStatus;

import com.supersonic.evvaria.mvp.model.Frame;
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit;
import com.supersonic.evvaria.mvp.model.audit.FrameAudit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * All fields are final and set once in the constructor. Every operation goes through __db, and the
 * adapters and the shared statement reuse their compiled SQL across calls instead of rebuilding it
 * each time.
 */
public final class FrameDaoImpl implements FrameRepository {
    /**
     * Database that every adapter, shared statement and query in this class is bound to;
     * transactions are begun, marked successful and ended on it directly by each write method.
     */
    private final RoomDatabase __db;
    /**
     * Holds the family_audit delete keyed on local_id; its SQL and binder are set up in the
     * constructor like the other adapters.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFamilyAudit;
    private final EntityInsertionAdapter __insertionAdapterOfFrame;
    private final EntityInsertionAdapter __insertionAdapterOfFrameAudit;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFrame;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFrameAudit;
    /**
     * One DateConverter instance serves every binder and every reader here. It turns a Date into a
     * Long for storage and a Long back into a Date on read, and wherever its Long result is null
     * the binders store SQL NULL instead.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Turns a FrameStatus into the text stored in the status column of both tables, and back on
     * read; the status update in deleteFrame uses the same encoding.
     */
    private final FrameStatusConverter __frameStatusConverter = new FrameStatusConverter();
    /**
     * Shared UPDATE of status and modified, matched on local_id; deleteFrame is the method that
     * acquires and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Only wires adapters to __db and supplies their SQL and binders; no statement runs here,
     * since each adapter compiles its SQL when first acquired.
     */
    public FrameDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Writes a Frame as a full twelve-column row with INSERT OR REPLACE. When the new row
        // clashes with a uniqueness constraint, SQLite deletes the clashing row and then inserts
        // this one, so writing a frame again overwrites the stored copy instead of failing.
        this.__insertionAdapterOfFrame = new EntityInsertionAdapter<Frame>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `frame` (`idx`,`honey`,`perga`,`brood`,`capped_honey`,`capped_brood`,`hive_id`,`created`,`modified`,`inspection_id`,`status`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Frame value) {
                // The six counts are bound with bindLong and no null branch, unlike the FrameAudit
                // binders, so this binder never stores NULL in slots 1 to 6. Slot numbers follow
                // the column list in createQuery; reordering either side would shift values into
                // the wrong columns without any error.
                statement.bindLong(1, value.getIndex());
                statement.bindLong(2, value.getHoney());
                statement.bindLong(3, value.getPerga());
                statement.bindLong(4, value.getBrood());
                statement.bindLong(5, value.getCappedHoney());
                statement.bindLong(6, value.getCappedBrood());
                // Optional text ids get an explicit branch because bindString does not accept
                // null; an absent hive id is stored as SQL NULL in slot 7.
                if (value.getHiveId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getHiveId());
                }
                // created goes to slot 8 and modified to slot 9, each converted to a Long first. A
                // null converter result becomes NULL rather than a number.
                Long _tmp = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getCreated());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp.longValue());
                }
                Long _tmp2 = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getModified());
                if (_tmp2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp2.longValue());
                }
                // inspection_id in slot 10 takes getInspectionId(); the FrameAudit binders fill
                // their inspection_id column from a different getter.
                if (value.getInspectionId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getInspectionId());
                }
                // Status is stored as the converter's text in slot 11; the DELETED filters in
                // getFramesByHive and findFramesIn compare against this stored text.
                String _tmp3 = FrameDaoImpl.this.__frameStatusConverter.encode(value.getStatus());
                if (_tmp3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp3);
                }
                // local_id fills the last slot; the frame update adapter and the status update
                // both find rows by this same column.
                if (value.getLocalId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocalId());
                }
            }
        };
        // Audit rows carry thirteen columns, adding frame_id, and are also written with INSERT OR
        // REPLACE, so a clash on a uniqueness constraint replaces the stored audit row.
        this.__insertionAdapterOfFrameAudit = new EntityInsertionAdapter<FrameAudit>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `frame_audit` (`idx`,`honey`,`perga`,`brood`,`capped_honey`,`capped_brood`,`hive_id`,`frame_id`,`inspection_id`,`created`,`modified`,`status`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FrameAudit value) {
                // Every audit count is a boxed Integer that may be null. A null count is stored as
                // NULL rather than zero, and a present one is unboxed with intValue() and widened
                // to long for bindLong.
                if (value.getIndex() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getIndex().intValue());
                }
                if (value.getHoney() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getHoney().intValue());
                }
                if (value.getPerga() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getPerga().intValue());
                }
                if (value.getBrood() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getBrood().intValue());
                }
                if (value.getCappedHoney() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getCappedHoney().intValue());
                }
                if (value.getCappedBrood() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getCappedBrood().intValue());
                }
                // hive_id is slot 7 in both tables, but the audit column list then goes on with
                // frame_id, so the slots after this one differ from the Frame binder.
                if (value.getHiveId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getHiveId());
                }
                // frame_id, in slot 8, has no counterpart in the frame table; findFrameAudit later
                // matches audit rows on this column together with inspection_id.
                if (value.getFrameId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getFrameId());
                }
                // The inspection_id column takes getInspectionLocalId(). The audit readers pass
                // that column back into the FrameAudit constructor's inspection argument, so the
                // value comes back in the same position it was written from.
                if (value.getInspectionLocalId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getInspectionLocalId());
                }
                // In frame_audit, created and modified sit at slots 10 and 11, after
                // inspection_id, whereas the frame table puts them before inspection_id; the two
                // binders are therefore not interchangeable.
                Long _tmp = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getCreated());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp.longValue());
                }
                Long _tmp2 = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getModified());
                if (_tmp2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp2.longValue());
                }
                // Status goes to slot 12 and local_id to slot 13, the last column of the audit
                // insert.
                String _tmp3 = FrameDaoImpl.this.__frameStatusConverter.encode(value.getStatus());
                if (_tmp3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp3);
                }
                if (value.getLocalId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLocalId());
                }
            }
        };
        // Removes the family_audit row whose local_id equals the entity's. Only the key is bound,
        // so no other field of the FamilyAudit affects the result. A null local_id binds NULL, and
        // '= NULL' is never true in SQL, so such a call deletes nothing.
        this.__deletionAdapterOfFamilyAudit = new EntityDeletionOrUpdateAdapter<FamilyAudit>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `family_audit` WHERE `local_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FamilyAudit value) {
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLocalId());
                }
            }
        };
        // Rewrites every column of the frame row whose local_id matches the entity's. OR REPLACE
        // means that if the new values clash with a uniqueness constraint held by another row,
        // SQLite deletes that other row instead of aborting the update.
        this.__updateAdapterOfFrame = new EntityDeletionOrUpdateAdapter<Frame>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `frame` SET `idx` = ?,`honey` = ?,`perga` = ?,`brood` = ?,`capped_honey` = ?,`capped_brood` = ?,`hive_id` = ?,`created` = ?,`modified` = ?,`inspection_id` = ?,`status` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Frame value) {
                // Slots 1 to 12 are bound exactly as in the Frame insert binder, in the SET list's
                // column order; slot 13 is the WHERE key.
                statement.bindLong(1, value.getIndex());
                statement.bindLong(2, value.getHoney());
                statement.bindLong(3, value.getPerga());
                statement.bindLong(4, value.getBrood());
                statement.bindLong(5, value.getCappedHoney());
                statement.bindLong(6, value.getCappedBrood());
                if (value.getHiveId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getHiveId());
                }
                // Dates and status go through the same converter fields as on insert, so an
                // updated row is stored in the same format as an inserted one.
                Long _tmp = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getCreated());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp.longValue());
                }
                Long _tmp2 = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getModified());
                if (_tmp2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp2.longValue());
                }
                if (value.getInspectionId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getInspectionId());
                }
                String _tmp3 = FrameDaoImpl.this.__frameStatusConverter.encode(value.getStatus());
                if (_tmp3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp3);
                }
                // local_id is bound twice: slot 12 writes it back as the SET value and slot 13
                // selects the row with it. The key therefore never changes through this adapter,
                // and a Frame whose local_id is null matches no row, because '= NULL' is never
                // true.
                if (value.getLocalId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocalId());
                }
                if (value.getLocalId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLocalId());
                }
            }
        };
        // The same full-row update shape for frame_audit, with fourteen slots: thirteen SET values
        // in column order and local_id again as the WHERE key.
        this.__updateAdapterOfFrameAudit = new EntityDeletionOrUpdateAdapter<FrameAudit>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `frame_audit` SET `idx` = ?,`honey` = ?,`perga` = ?,`brood` = ?,`capped_honey` = ?,`capped_brood` = ?,`hive_id` = ?,`frame_id` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`status` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FrameAudit value) {
                // Null counts bind NULL here too, so an update can clear a count that an earlier
                // write had set, rather than leaving the old value.
                if (value.getIndex() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getIndex().intValue());
                }
                if (value.getHoney() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getHoney().intValue());
                }
                if (value.getPerga() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getPerga().intValue());
                }
                if (value.getBrood() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getBrood().intValue());
                }
                if (value.getCappedHoney() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getCappedHoney().intValue());
                }
                if (value.getCappedBrood() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getCappedBrood().intValue());
                }
                if (value.getHiveId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getHiveId());
                }
                if (value.getFrameId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getFrameId());
                }
                if (value.getInspectionLocalId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getInspectionLocalId());
                }
                // As in the audit insert binder, created and modified go to slots 10 and 11, after
                // the three text ids.
                Long _tmp = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getCreated());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp.longValue());
                }
                Long _tmp2 = FrameDaoImpl.this.__dateConverter.toTimestamp(value.getModified());
                if (_tmp2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp2.longValue());
                }
                String _tmp3 = FrameDaoImpl.this.__frameStatusConverter.encode(value.getStatus());
                if (_tmp3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp3);
                }
                if (value.getLocalId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLocalId());
                }
                // Slot 13 in the SET list and slot 14 in the WHERE clause both take getLocalId().
                // The audit row keeps its key, and a null id updates nothing.
                if (value.getLocalId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getLocalId());
                }
            }
        };
        // Built once and handed out through acquire. Its three placeholders are filled in order
        // with the encoded status, the modified timestamp, and the local_id pattern.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // LIKE makes the local_id match pattern-based: '%' and '_' inside the argument act
                // as wildcards, and ASCII letters compare case-insensitively in SQLite. One call
                // can change several rows. The statement object is shared, so callers must acquire
                // it and release it, as deleteFrame does.
                String query = "UPDATE frame SET status = ?, modified = ? WHERE local_id LIKE ?";
                return query;
            }
        };
    }

    @Override
    public void insertFrames(ArrayList<Frame> items) {
        // Runs FrameRepository.Helper.insertAll against this DAO inside one transaction, so writes
        // it makes through __db join that transaction. If anything throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every write made
        // inside it.
        this.__db.beginTransaction();
        try {
            FrameRepository.Helper.insertAll(this, items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertFrame(Frame frame) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before any transaction is opened, so a failure leaves nothing half-open.
        this.__db.assertNotSuspendingTransaction();
        // If the caller already holds a transaction on __db, this one nests inside it, and its
        // insert is kept only when the outer transaction also commits.
        this.__db.beginTransaction();
        try {
            // The returned row id is discarded; a uniqueness clash is resolved by REPLACE inside
            // SQLite rather than being thrown back to the caller.
            this.__insertionAdapterOfFrame.insert(frame);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertFrameAudit(FrameAudit auditFrame) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same single-row transaction pattern as insertFrame, using the audit adapter and its
            // thirteen-column binder.
            this.__insertionAdapterOfFrameAudit.insert(auditFrame);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateFrame(Frame frame) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here; a frame whose
            // local_id matches no row changes nothing and raises no error.
            this.__updateAdapterOfFrame.handle(frame);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateFrameAudit(FrameAudit auditFrame) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Audit rows are matched on local_id as well; an audit with a null or unknown local_id
            // updates nothing and raises no error.
            this.__updateAdapterOfFrameAudit.handle(auditFrame);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateFrames(ArrayList<Frame> items) {
        // Helper.updateAll runs inside one transaction, so if it throws part-way, none of the
        // writes it made through __db are kept.
        this.__db.beginTransaction();
        try {
            FrameRepository.Helper.updateAll(this, items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteFrame(String localId, FrameStatus status, Date modified) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateStatus.acquire();
        // Arguments are bound before the transaction starts. A status or date that converts to
        // null binds NULL, and a frame whose status becomes NULL is also left out by
        // getFramesByHive.
        String _tmp = this.__frameStatusConverter.encode(status);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        Long _tmp2 = this.__dateConverter.toTimestamp(modified);
        if (_tmp2 == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, _tmp2.longValue());
        }
        if (localId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, localId);
        }
        // The inner finally ends the transaction first. The outer finally then releases the
        // statement back to the shared slot, even if beginTransaction or the update throws.
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is ignored; no match is not an error, and with a pattern
                // argument one call may mark several frames.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public void saveFrames(ArrayList<Frame> items) {
        // Helper.upsertAll runs inside one transaction, the same pattern as insertFrames and
        // updateFrames; a throw from it rolls back all of its writes.
        this.__db.beginTransaction();
        try {
            FrameRepository.Helper.upsertAll(this, items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Frame findFrameByLocalId(String local_id) {
        Frame _result;
        FrameStatus _tmpStatus;
        String _tmp2;
        Date _tmpCreated;
        Date _tmpModified;
        String _tmp3;
        String _tmp4;
        // Returns the first matching row, or null when none match. LIKE can match several rows,
        // and without ORDER BY the order in which SQLite returns them is not fixed by this query.
        String _sql = "SELECT * FROM frame WHERE local_id LIKE ?";
        // Takes a query object with one bind slot from Room's pool; the release call in the
        // finally block gives it back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (local_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, local_id);
        }
        // Placed after binding and before the cursor opens, so the check runs ahead of any
        // database access.
        this.__db.assertNotSuspendingTransaction();
        // The cursor is opened without a copy request and without a cancellation signal, so rows
        // are read from it directly while the try block runs.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name because the query is SELECT *. A missing
            // column throws at once instead of putting values into the wrong fields.
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            if (_cursor.moveToFirst()) {
                // Counts are read with getInt into primitives, so Frame receives int values here,
                // whereas the FrameAudit readers turn a NULL count into null.
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                int _tmpHoney = _cursor.getInt(_cursorIndexOfHoney);
                int _tmpPerga = _cursor.getInt(_cursorIndexOfPerga);
                int _tmpBrood = _cursor.getInt(_cursorIndexOfBrood);
                int _tmpCappedHoney = _cursor.getInt(_cursorIndexOfCappedHoney);
                int _tmpCappedBrood = _cursor.getInt(_cursorIndexOfCappedBrood);
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfHiveId);
                }
                // A NULL timestamp reaches toDate as null; a stored one is read as a long and
                // boxed before conversion.
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date date = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified2 = this.__dateConverter.toDate(_tmp6);
                String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
                // Both branches set created and modified to the same values; the only difference
                // is whether decode receives null or the stored status text.
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpCreated = date;
                    _tmpModified = _tmpModified2;
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpCreated = date;
                    _tmpModified = _tmpModified2;
                }
                FrameStatus _tmpStatus2 = this.__frameStatusConverter.decode(_tmp3);
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpStatus = _tmpStatus2;
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfLocalId);
                    _tmpStatus = _tmpStatus2;
                }
                // Arguments follow Frame's constructor order: six counts, hive id, created,
                // modified, inspection id, status, then local id. All six counts are ints, so a
                // swapped pair would still compile while storing values in the wrong fields.
                _result = new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp2, _tmpCreated, _tmpModified, _tmpInspectionId, _tmpStatus, _tmp4);
            } else {
                _result = null;
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the query on every path, including exceptions thrown while mapping.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Frame> getFramesByHive(String hiveId) {
        String _tmp;
        String _tmp2;
        Date _tmpCreated;
        Date _tmpModified;
        String _tmp3;
        String _tmp4;
        // Leaves out rows whose status text is DELETED, and also rows whose status is NULL,
        // because NULL != 'DELETED' yields NULL and WHERE keeps only true rows. Example: three
        // rows with another status text, NULL, and DELETED return one Frame, ordered by idx.
        String _sql = "SELECT * FROM frame WHERE hive_id LIKE ? AND status != 'DELETED' ORDER BY idx ASC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hiveId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hiveId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            List<Frame> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // in the idx order set by the query.
            while (_cursor.moveToNext()) {
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                int _tmpHoney = _cursor.getInt(_cursorIndexOfHoney);
                int _tmpPerga = _cursor.getInt(_cursorIndexOfPerga);
                int _tmpBrood = _cursor.getInt(_cursorIndexOfBrood);
                int _tmpCappedHoney = _cursor.getInt(_cursorIndexOfCappedHoney);
                int _tmpCappedBrood = _cursor.getInt(_cursorIndexOfCappedBrood);
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHiveId);
                }
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated2 = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified2 = this.__dateConverter.toDate(_tmp6);
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfInspectionId);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                }
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp3);
                // Both branches add an equal Frame; the branch only decides whether local_id is
                // null or the stored text.
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmp4 = null;
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfLocalId);
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Frame> getFrames(String hiveId) {
        String _tmp;
        String _tmp2;
        Date _tmpCreated;
        Date _tmpModified;
        String _tmp3;
        String _tmp4;
        // Unlike getFramesByHive, this query keeps DELETED rows. The rows come back ordered
        // by idx ascending, and hive_id is matched with LIKE.
        String _sql = "SELECT * FROM frame WHERE hive_id LIKE ? ORDER BY idx ASC";
        // One bind slot, for the hive id pattern; a null hiveId binds NULL, and LIKE against NULL
        // is never true, so the list comes back empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (hiveId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hiveId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Rows are mapped the same way as in getFramesByHive, so any difference between the
            // two results comes only from the WHERE clause.
            List<Frame> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                int _tmpHoney = _cursor.getInt(_cursorIndexOfHoney);
                int _tmpPerga = _cursor.getInt(_cursorIndexOfPerga);
                int _tmpBrood = _cursor.getInt(_cursorIndexOfBrood);
                int _tmpCappedHoney = _cursor.getInt(_cursorIndexOfCappedHoney);
                int _tmpCappedBrood = _cursor.getInt(_cursorIndexOfCappedBrood);
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHiveId);
                }
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated2 = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified2 = this.__dateConverter.toDate(_tmp6);
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfInspectionId);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                }
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp3);
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmp4 = null;
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfLocalId);
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Frame> getAllFrames() {
        String _tmp;
        String _tmp2;
        Date _tmpCreated;
        Date _tmpModified;
        String _tmp3;
        String _tmp4;
        // The whole table, with no filter and no ORDER BY, so rows marked DELETED are included and
        // the row order is not fixed by this query.
        String _sql = "SELECT * FROM frame";
        // Zero bind slots, because this SQL has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // The list is presized from the cursor's row count; an empty table yields an empty
            // list.
            List<Frame> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                int _tmpHoney = _cursor.getInt(_cursorIndexOfHoney);
                int _tmpPerga = _cursor.getInt(_cursorIndexOfPerga);
                int _tmpBrood = _cursor.getInt(_cursorIndexOfBrood);
                int _tmpCappedHoney = _cursor.getInt(_cursorIndexOfCappedHoney);
                int _tmpCappedBrood = _cursor.getInt(_cursorIndexOfCappedBrood);
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHiveId);
                }
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated2 = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified2 = this.__dateConverter.toDate(_tmp6);
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfInspectionId);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                }
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp3);
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmp4 = null;
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfLocalId);
                    _result.add(new Frame(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmpCreated, _tmpModified, _tmp2, _tmpStatus, _tmp4));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FrameAudit> getAllFrameAudits() {
        // Newest modified first. Rows with NULL modified come last, since SQLite sorts NULL below
        // every other value and DESC puts the lowest values at the end. No status filter applies
        // here.
        String _sql = "SELECT * from frame_audit order by modified DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_id");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            List<FrameAudit> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each count stays null when its column is NULL, matching the nullable Integer
                // fields that the audit binders write as NULL.
                Integer _tmpIndex = _cursor.isNull(_cursorIndexOfIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIndex));
                Integer _tmpHoney = _cursor.isNull(_cursorIndexOfHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHoney));
                Integer _tmpPerga = _cursor.isNull(_cursorIndexOfPerga) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPerga));
                Integer _tmpBrood = _cursor.isNull(_cursorIndexOfBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBrood));
                Integer _tmpCappedHoney = _cursor.isNull(_cursorIndexOfCappedHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedHoney));
                Integer _tmpCappedBrood = _cursor.isNull(_cursorIndexOfCappedBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedBrood));
                String _tmpHiveId = _cursor.isNull(_cursorIndexOfHiveId) ? null : _cursor.getString(_cursorIndexOfHiveId);
                String _tmpFrameId = _cursor.isNull(_cursorIndexOfFrameId) ? null : _cursor.getString(_cursorIndexOfFrameId);
                String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.__dateConverter.toDate(_tmp6);
                // A NULL status reaches decode as null; what decode returns for null is up to
                // FrameStatusConverter.
                String _tmp4 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp4);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // Thirteen arguments in frame_audit column order, with frame_id between hive id
                // and inspection id.
                _result.add(new FrameAudit(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmpHiveId, _tmpFrameId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpLocalId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FrameAudit> findFramesIn(String[] inspectionIds, String hiveId) {
        Date _tmpCreated;
        Date _tmpModified;
        String _tmp;
        String _tmp2;
        String _tmp3;
        String _tmp4;
        // The SQL is assembled on each call because the IN list needs one placeholder per
        // inspection id, and its length is only known from the argument.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * from frame_audit WHERE hive_id like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND inspection_id IN (");
        // inspectionIds must not be null, since reading its length throws NullPointerException
        // before any query runs. An empty array produces IN (), which SQLite evaluates as false,
        // so the result is an empty list.
        int _inputSize = inspectionIds.length;
        // Appends comma-separated question marks; for three ids the clause becomes IN (?,?,?) and
        // _argCount below is 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Like getFramesByHive, this leaves out DELETED and NULL-status rows; results are sorted
        // newest modified first.
        _stringBuilder.append(") AND status != 'DELETED' order by modified DESC");
        String _sql = _stringBuilder.toString();
        int _argCount = 1 + _inputSize;
        // The pooled query is sized to hiveId plus every inspection id, so the slot count matches
        // the placeholders just written.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        if (hiveId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, hiveId);
        }
        // Slot 1 holds hiveId, so ids start at slot 2; for ids a and b, they land in slots 2 and
        // 3. A null id binds NULL, and NULL never equals any value in an IN comparison.
        int _argIndex2 = 2;
        for (String _item : inspectionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex2);
            } else {
                _statement.bindString(_argIndex2, _item);
            }
            _argIndex2++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_id");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Mapping below matches getAllFrameAudits; nullable counts stay null, and status
            // passes through decode.
            List<FrameAudit> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpIndex = _cursor.isNull(_cursorIndexOfIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIndex));
                Integer _tmpHoney = _cursor.isNull(_cursorIndexOfHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHoney));
                Integer _tmpPerga = _cursor.isNull(_cursorIndexOfPerga) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPerga));
                Integer _tmpBrood = _cursor.isNull(_cursorIndexOfBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBrood));
                Integer _tmpCappedHoney = _cursor.isNull(_cursorIndexOfCappedHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedHoney));
                Integer _tmpCappedBrood = _cursor.isNull(_cursorIndexOfCappedBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedBrood));
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHiveId);
                }
                if (_cursor.isNull(_cursorIndexOfFrameId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFrameId);
                }
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfInspectionId);
                }
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated2 = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified2 = this.__dateConverter.toDate(_tmp6);
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpCreated = _tmpCreated2;
                    _tmpModified = _tmpModified2;
                }
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp4);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // Constructor arguments follow frame_audit column order, with frame id between
                // hive id and inspection id.
                _result.add(new FrameAudit(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmp2, _tmp3, _tmpCreated, _tmpModified, _tmpStatus, _tmpLocalId));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FrameAudit findFrameAudit(String inspectionId, String frameId) {
        FrameAudit _result;
        String _tmp;
        String _tmp2;
        String _tmp3;
        String _tmp4;
        // Both arguments are LIKE patterns. The first matching row is returned, or null when none
        // match, and there is no ORDER BY to choose among several matches.
        String _sql = "SELECT * FROM frame_audit WHERE inspection_id LIKE ? AND frame_id LIKE ?";
        // Two bind slots, inspection id first and frame id second, in the order of the WHERE
        // clause.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (inspectionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, inspectionId);
        }
        if (frameId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, frameId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            int _cursorIndexOfHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "honey");
            int _cursorIndexOfPerga = CursorUtil.getColumnIndexOrThrow(_cursor, "perga");
            int _cursorIndexOfBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "brood");
            int _cursorIndexOfCappedHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_honey");
            int _cursorIndexOfCappedBrood = CursorUtil.getColumnIndexOrThrow(_cursor, "capped_brood");
            int _cursorIndexOfHiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_id");
            int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_id");
            int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // moveToFirst returns false on an empty cursor, which sends control to the null result
            // below.
            if (_cursor.moveToFirst()) {
                Integer _tmpIndex = _cursor.isNull(_cursorIndexOfIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIndex));
                Integer _tmpHoney = _cursor.isNull(_cursorIndexOfHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHoney));
                Integer _tmpPerga = _cursor.isNull(_cursorIndexOfPerga) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPerga));
                Integer _tmpBrood = _cursor.isNull(_cursorIndexOfBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBrood));
                Integer _tmpCappedHoney = _cursor.isNull(_cursorIndexOfCappedHoney) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedHoney));
                Integer _tmpCappedBrood = _cursor.isNull(_cursorIndexOfCappedBrood) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCappedBrood));
                if (_cursor.isNull(_cursorIndexOfHiveId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHiveId);
                }
                if (_cursor.isNull(_cursorIndexOfFrameId)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFrameId);
                }
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfInspectionId);
                }
                Long _tmp5 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.__dateConverter.toDate(_tmp5);
                Long _tmp6 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.__dateConverter.toDate(_tmp6);
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfStatus);
                }
                FrameStatus _tmpStatus = this.__frameStatusConverter.decode(_tmp4);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // Built the same way as in the audit list readers, so a row written by the audit
                // insert comes back with its fields in the positions they were written from.
                _result = new FrameAudit(_tmpIndex, _tmpHoney, _tmpPerga, _tmpBrood, _tmpCappedHoney, _tmpCappedBrood, _tmp, _tmp2, _tmp3, _tmpCreated, _tmpModified, _tmpStatus, _tmpLocalId);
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
     * Returns an empty list, so no converter classes are listed here; the two converters this DAO
     * uses are the instance fields created when the object is constructed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
