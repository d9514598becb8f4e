/*
 * Maps apiary rows and their audit log between SQLite tables and model objects, using Room's
 * helper classes with hand-written SQL and binding by position. Writes go through three adapters
 * and one shared status statement, all built in the constructor, and each write runs between
 * beginTransaction, setTransactionSuccessful and endTransaction. Reads turn cursor rows into
 * Apiary or ApiaryAudit objects. The richer reads first collect each apiary's local_id into an
 * ArrayMap, fill that map with hives through loadHives or loadHiveDetails, and then attach the
 * filled list to its apiary. loadHiveDetails goes one level deeper: it gathers each hive's
 * inspection_id and fills those lists through loadInspections before it pairs hives with their
 * inspections. Every enum or date conversion goes through the shared converter fields.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evvaria.dto.ApiaryHiveSummary;
import app.evvaria.dto.ApiaryHives;
import app.evvaria.dto.HiveInspections2;

import app.data.converter.ApiaryStateConverter;
import app.data.converter.BottomBoardTypeConverter;
import app.data.converter.DateConverter;
import app.data.converter.FamilyStateEnumConverter;
import app.data.converter.HiveTypeConverter;
import app.data.converter.InactiveReasonConverter;
import app.data.converter.InspectionStatusConverter;

import app.enums.ApiaryStatus;
import app.enums.BottomType;
import app.enums.ColonyIssue;
import app.enums.HiveModel;
import app.enums.HiveStatus;
import app.enums.InspectionStatus;

import com.supersonic.evvaria.mvp.model.Apiary;
import com.supersonic.evvaria.mvp.model.Hive;
import com.supersonic.evvaria.mvp.model.Inspection;
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

import kotlin.Unit;

/**
 * Every field is final and set at construction. Writes reuse the adapters and the shared
 * statement, while each read method acquires and binds its own RoomSQLiteQuery per call.
 */
public final class ApiaryDaoImpl implements ApiaryDao {
    /**
     * Turns Date values into Long timestamps for binding and back when reading. It is used for the
     * created, modified, last_inspection and inspection date columns in every table touched here.
     */
    private final DateConverter dateConverter = new DateConverter();
    /**
     * Encodes ApiaryStatus into the text stored in the status column of both apiary and
     * apiary_audit, and decodes it back. The SQL filters compare that column with the literal
     * 'DELETED', so only rows whose stored text is exactly that string are excluded.
     */
    private final ApiaryStateConverter statusConverter = new ApiaryStateConverter();
    /**
     * Decodes a hive row's type text into HiveModel. It is used only by the two hive loaders.
     */
    private final HiveTypeConverter hiveTypeConverter = new HiveTypeConverter();
    /**
     * Decodes a hive row's bottom_board text into BottomType. It is used only by the two hive
     * loaders.
     */
    private final BottomBoardTypeConverter boardConverter = new BottomBoardTypeConverter();
    /**
     * Decodes a hive row's cause text into ColonyIssue. It is used only by the two hive loaders.
     */
    private final InactiveReasonConverter inactiveReasonConverter = new InactiveReasonConverter();
    /**
     * Decodes a hive row's status text into HiveStatus, which keeps hive statuses apart from
     * apiary statuses.
     */
    private final FamilyStateEnumConverter hiveStatusConverter = new FamilyStateEnumConverter();
    /**
     * Decodes an inspection row's status text. Its only use is in loadInspections.
     */
    private final InspectionStatusConverter inspectionStatusConverter = new InspectionStatusConverter();
    /**
     * Every query, transaction, adapter and shared statement in this class runs against this one
     * database.
     */
    private final RoomDatabase database;
    /**
     * Used only by insert. It binds an Apiary into the INSERT OR REPLACE statement below.
     */
    private final EntityInsertionAdapter apiaryInsertAdapter;
    /**
     * Used only by logAudit. It writes one ApiaryAudit row per call.
     */
    private final EntityInsertionAdapter auditInsertAdapter;
    /**
     * Used only by update. It rewrites an apiary row that is found by its exact local_id.
     */
    private final EntityDeletionOrUpdateAdapter apiaryUpdateAdapter;
    /**
     * Used only by updateStatus. Each call acquires the statement, binds it, executes it and hands
     * it back through release.
     */
    private final SharedSQLiteStatement statusUpdateStatement;

    /**
     * Only builds the adapter objects. Each adapter supplies its SQL through createQuery and binds
     * values per call in bind, so no statement runs until a DAO method is called.
     */
    public ApiaryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.apiaryInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes 1 to 11 in bindEntity, so adding or
                // moving a column means renumbering every later bind. OR REPLACE makes a row that
                // conflicts on a unique key replace the stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `apiary` (`hiveCount`,`name`,`migratory`,`location`,`latitude`,`longitude`,`color`,`created`,`modified`,`status`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The adapter passes the entity as Object. The cast means any non-Apiary argument
                // fails with a ClassCastException before anything is bound.
                bindEntity(statement, (Apiary) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, Apiary apiary) {
                // hiveCount is stored exactly as the model reports it. Nothing here counts hive
                // rows.
                statement.bindLong(1, (long) apiary.getHiveCount());
                if (apiary.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, apiary.getName());
                }

                // A boolean is stored as an integer, for example migratory true binds 1 and false
                // binds 0. The readers turn any non-zero value back into true.
                statement.bindLong(3, (long) (apiary.isMigratory() ? 1 : 0));
                if (apiary.getLocation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, apiary.getLocation());
                }

                // Latitude and longitude are bound with no null check, unlike the text columns
                // around them.
                statement.bindDouble(5, apiary.getLatitude());
                statement.bindDouble(6, apiary.getLongitude());
                if (apiary.getColor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, apiary.getColor());
                }

                // The converter's result is checked instead of the Date, so a null timestamp from
                // the converter is stored as SQL NULL in created.
                Long _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getCreated());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }

                _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getModified());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }

                // A null from the status encoder becomes SQL NULL. A row stored that way still
                // passes the status != 'DELETED' filters.
                String _tmpStatus = ApiaryDaoImpl.this.statusConverter.encode(apiary.getStatus());
                if (_tmpStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpStatus);
                }

                // local_id goes last, at index 11, to match its place in the column list of the
                // INSERT.
                if (apiary.getLocalId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, apiary.getLocalId());
                }
            }
        };
        this.auditInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The audit table has no hiveCount column, and it keeps the apiary_id it was given
                // in getApiaryId at index 8 next to its own local_id at index 11.
                return "INSERT OR REPLACE INTO `apiary_audit` (`name`,`migratory`,`location`,`latitude`,`longitude`,`color`,`status`,`apiary_id`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // As with the apiary adapter, the Object entity is cast, here to ApiaryAudit.
                bindEntity(statement, (ApiaryAudit) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, ApiaryAudit apiary) {
                if (apiary.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, apiary.getName());
                }

                // Migratory has three states here. Null stays NULL, true binds 1 and false binds
                // 0, and getAudits reverses this mapping.
                Integer _tmpMigratory = apiary.getMigratory() == null ? null : (apiary.getMigratory().booleanValue() ? 1 : 0);
                if (_tmpMigratory == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmpMigratory.intValue());
                }

                if (apiary.getLocation() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, apiary.getLocation());
                }

                // Unlike the apiary adapter, latitude and longitude are nullable on the audit and
                // bind as NULL when absent.
                if (apiary.getLatitude() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, apiary.getLatitude());
                }

                if (apiary.getLongitude() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, apiary.getLongitude());
                }

                if (apiary.getColor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, apiary.getColor());
                }

                // The same status encoding as the apiary table, so both tables store comparable
                // text for the same ApiaryStatus.
                String _tmpStatus = ApiaryDaoImpl.this.statusConverter.encode(apiary.getStatus());
                if (_tmpStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpStatus);
                }

                if (apiary.getApiaryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, apiary.getApiaryId());
                }

                // created and modified go through the shared date converter at indexes 9 and 10,
                // after apiary_id.
                Long _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getCreated());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }

                _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getModified());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }

                // The audit row's own local_id is bound last, at index 11.
                if (apiary.getLocalId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, apiary.getLocalId());
                }
            }
        };
        this.apiaryUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Eleven SET placeholders plus a twelfth for the WHERE clause. The row is matched
                // with exact equality on local_id, unlike the LIKE used by the other lookups.
                return "UPDATE OR REPLACE `apiary` SET `hiveCount` = ?,`name` = ?,`migratory` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`color` = ?,`created` = ?,`modified` = ?,`status` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast makes Java choose the bind(statement, Apiary) overload below. Without
                // it, the call would resolve to this same method and recurse without end.
                bind(statement, (Apiary) entity);
            }

            protected void bind(SupportSQLiteStatement statement, Apiary apiary) {
                // Indexes 1 to 11 follow the same order as the insert adapter, so the two binding
                // bodies must change together.
                statement.bindLong(1, (long) apiary.getHiveCount());
                if (apiary.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, apiary.getName());
                }

                statement.bindLong(3, (long) (apiary.isMigratory() ? 1 : 0));
                if (apiary.getLocation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, apiary.getLocation());
                }

                statement.bindDouble(5, apiary.getLatitude());
                statement.bindDouble(6, apiary.getLongitude());
                if (apiary.getColor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, apiary.getColor());
                }

                Long _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getCreated());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }

                _tmp = ApiaryDaoImpl.this.dateConverter.toTimestamp(apiary.getModified());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }

                String _tmpStatus = ApiaryDaoImpl.this.statusConverter.encode(apiary.getStatus());
                if (_tmpStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpStatus);
                }

                // local_id is bound twice. Index 11 sets the column to its current value and index
                // 12 selects the row, for example SET local_id = 'a1' WHERE local_id = 'a1'.
                if (apiary.getLocalId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, apiary.getLocalId());
                }

                // When local_id is null, the WHERE compares against NULL, which is never true in
                // SQL, so no row is updated.
                if (apiary.getLocalId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, apiary.getLocalId());
                }
            }
        };
        this.statusUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The three placeholders are bound in updateStatus in the order status, modified,
                // then the local_id pattern.
                return "UPDATE apiary set status = ?, modified = ? WHERE local_id LIKE ?";
            }
        };
    }

    /**
     * Wraps the void loader so that it returns Kotlin's Unit. That gives it the function shape
     * recursiveFetchArrayMap expects for its callback.
     */
    private Unit loadInspectionsUnit(ArrayMap it) {
        this.loadInspections(it);
        return Unit.INSTANCE;
    }

    /**
     * Takes a map from apiary local_id to an empty ArrayList and appends one Hive for each hive
     * row whose apiary_id is a key. The method returns nothing, so results exist only in those
     * lists, and keys with no hives keep an empty list.
     */
    private void loadHives(ArrayMap _map) {
        Set<String> _keys = _map.keySet();
        // With no keys there is nothing to look up. Returning here also avoids building an IN ()
        // list with zero placeholders.
        if (_keys.isEmpty()) {
            return;
        }

        // Each key becomes one bound "?" in the IN list below, so the key count must stay within
        // SQLite's host-parameter limit, which is 999 in older builds. Larger maps are handed to
        // recursiveFetchArrayMap, which calls back into this method through loadHivesUnit. The early return keeps
        // the rest of the method from running on the oversized map.
        if (_map.size() > 999) {
            // Larger key sets are fetched in chunks
            ApiaryDaoImpl self = this;
            RelationUtil.recursiveFetchArrayMap(_map, true, it -> self.loadHivesUnit(it));
            return;
        }

        // Builds the IN list to match the key count. For example, keys {"a1","a2","a3"} give "...
        // WHERE `apiary_id` IN (?,?,?)" with _inputSize 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `number`,`name`,`type`,`frames`,`brood_box`,`supers`,`half_supers`,`feeder`,`pollen_trap`,`propolis_trap`,`heater`,`queen_cage`,`queen_excluder`,`bottom_board`,`landing_board`,`swarm_trap`,`insulator`,`mat`,`entrance`,`worker_comb`,`cause`,`apiary_id`,`inspection_id`,`created`,`modified`,`status`,`public`,`tag`,`nuc`,`last_inspection`,`local_id`,`totalHoney` FROM `hive` WHERE `apiary_id` IN (");
        int _inputSize = _keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The argument count passed to acquire must equal the placeholder count appended above, or
        // binding would fall outside the statement's arguments.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order starting at 1. The order does not
        // matter, because rows are matched back by apiary_id value and not by position.
        for (String _item : _keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        // No transaction is opened here. The callers that wrap their reads in one make this query
        // run inside it.
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "apiary_id");
            // If the result has no apiary_id column, the lists stay empty. The finally block still
            // closes the cursor on this early return.
            if (_itemKeyIndex == -1) {
                return;
            }

            // Columns are read by their position in the SELECT list above
            while (_cursor.moveToNext()) {
                String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }

                // Rows with a NULL apiary_id, or an apiary_id that is not a map key, are skipped,
                // so only requested apiaries receive hives.
                if (_tmpKey != null) {
                    ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        // Hive columns are read by fixed index 0 to 31, in the SELECT order above.
                        // For example, index 21 is apiary_id, 22 is inspection_id and 30 is
                        // local_id.
                        int _tmpNumber = _cursor.getInt(0);
                        String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpType = _cursor.isNull(2) ? null : _cursor.getString(2);
                        HiveModel _tmpModel = this.hiveTypeConverter.decode(_tmpType);
                        int _tmpFrames = _cursor.getInt(3);
                        int _tmpBroodBox = _cursor.getInt(4);
                        int _tmpSupers = _cursor.getInt(5);
                        int _tmpHalfSupers = _cursor.getInt(6);
                        // Integer flag columns become booleans by comparing with zero, mirroring
                        // the 0 and 1 that the adapters bind.
                        boolean _tmpFeeder = _cursor.getInt(7) != 0;
                        boolean _tmpPollenTrap = _cursor.getInt(8) != 0;
                        boolean _tmpPropolisTrap = _cursor.getInt(9) != 0;
                        boolean _tmpHeater = _cursor.getInt(10) != 0;
                        boolean _tmpQueenCage = _cursor.getInt(11) != 0;
                        boolean _tmpQueenExcluder = _cursor.getInt(12) != 0;
                        String _tmpBottomBoard = _cursor.isNull(13) ? null : _cursor.getString(13);
                        BottomType _tmpBottomType = this.boardConverter.decode(_tmpBottomBoard);
                        boolean _tmpLandingBoard = _cursor.getInt(14) != 0;
                        boolean _tmpSwarmTrap = _cursor.getInt(15) != 0;
                        boolean _tmpInsulator = _cursor.getInt(16) != 0;
                        boolean _tmpMat = _cursor.getInt(17) != 0;
                        int _tmpEntrance = _cursor.getInt(18);
                        int _tmpWorkerComb = _cursor.getInt(19);
                        String _tmpCause = _cursor.isNull(20) ? null : _cursor.getString(20);
                        ColonyIssue _tmpInactiveReason = this.inactiveReasonConverter.decode(_tmpCause);
                        String _tmpApiaryId = _cursor.isNull(21) ? null : _cursor.getString(21);
                        String _tmpInspectionId = _cursor.isNull(22) ? null : _cursor.getString(22);
                        // A NULL column becomes a null Long before conversion, so the converter
                        // decides what a missing timestamp turns into.
                        Long _tmp = _cursor.isNull(23) ? null : Long.valueOf(_cursor.getLong(23));
                        Date _tmpCreated = this.dateConverter.toDate(_tmp);
                        Long _tmp2 = _cursor.isNull(24) ? null : Long.valueOf(_cursor.getLong(24));
                        Date _tmpModified = this.dateConverter.toDate(_tmp2);
                        String _tmpStatus = _cursor.isNull(25) ? null : _cursor.getString(25);
                        HiveStatus _tmpHiveStatus = this.hiveStatusConverter.decode(_tmpStatus);
                        boolean _tmpPublic = _cursor.getInt(26) != 0;
                        String _tmpTag = _cursor.isNull(27) ? null : _cursor.getString(27);
                        boolean _tmpNuc = _cursor.getInt(28) != 0;
                        Long _tmp3 = _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29));
                        Date _tmpLastInspection = this.dateConverter.toDate(_tmp3);
                        String _tmpLocalId = _cursor.isNull(30) ? null : _cursor.getString(30);
                        // totalHoney stays null when the column is NULL, so a missing total is not
                        // reported as 0.0.
                        Double _tmpTotalHoney = _cursor.isNull(31) ? null : Double.valueOf(_cursor.getDouble(31));
                        // Hives are appended in cursor order. With no ORDER BY in the query, that
                        // order is whatever SQLite returns.
                        _tmpRelation.add(new Hive(_tmpNumber, _tmpName, _tmpModel, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomType, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb,
                                _tmpInactiveReason, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpHiveStatus, _tmpPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney));
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when the key column
            // is missing.
            _cursor.close();
        }
    }

    /**
     * Same hive query and key handling as loadHives, but each hive is wrapped in a
     * HiveInspections2 that carries the inspections matched through the hive's inspection_id. The
     * method works in three steps over one cursor: gather inspection ids, load those inspections,
     * then build the hives.
     */
    private void loadHiveDetails(ArrayMap _map) {
        Set<String> _keys = _map.keySet();
        if (_keys.isEmpty()) {
            return;
        }

        // Oversized maps are split and fed back through loadHiveDetailsUnit, so each part repeats
        // the inspection lookup for its own hives.
        if (_map.size() > 999) {
            // Larger key sets are fetched in chunks
            ApiaryDaoImpl self = this;
            RelationUtil.recursiveFetchArrayMap(_map, true, it -> self.loadHiveDetailsUnit(it));
            return;
        }

        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `number`,`name`,`type`,`frames`,`brood_box`,`supers`,`half_supers`,`feeder`,`pollen_trap`,`propolis_trap`,`heater`,`queen_cage`,`queen_excluder`,`bottom_board`,`landing_board`,`swarm_trap`,`insulator`,`mat`,`entrance`,`worker_comb`,`cause`,`apiary_id`,`inspection_id`,`created`,`modified`,`status`,`public`,`tag`,`nuc`,`last_inspection`,`local_id`,`totalHoney` FROM `hive` WHERE `apiary_id` IN (");
        int _inputSize = _keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : _keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        // This cursor is walked twice, once to collect inspection ids and once to build hives, so
        // the position reset between the two passes is required.
        Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            // The key index is looked up by name, while the inspection id below is read at a
            // hard-coded position.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "apiary_id");
            if (_itemKeyIndex == -1) {
                return;
            }

            // Inspections are keyed by the hive's inspection_id column (position 22)
            ArrayMap _tmpInspectionsCollection = new ArrayMap();
            while (_cursor.moveToNext()) {
                String _tmpKey;
                // Position 22 is inspection_id in the SELECT list. Reordering that list without
                // changing this index would key inspections by the wrong column.
                if (_cursor.isNull(22)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(22);
                }

                // Each distinct non-null inspection_id gets one list. For example, two hives that
                // both hold "i7" share a single list object.
                if (_tmpKey != null && !_tmpInspectionsCollection.containsKey(_tmpKey)) {
                    _tmpInspectionsCollection.put(_tmpKey, new ArrayList<>());
                }
            }

            // After the first loop the cursor sits past the last row. Without moving it back to
            // -1, the second moveToNext loop would end at once and no hives would be added.
            _cursor.moveToPosition(-1);
            // Inspections are loaded before any hive is built, so the lists handed to each
            // HiveInspections2 below already hold their rows.
            loadInspections(_tmpInspectionsCollection);

            // Columns are read by their position in the SELECT list above
            while (_cursor.moveToNext()) {
                String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }

                if (_tmpKey != null) {
                    ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        int _tmpNumber = _cursor.getInt(0);
                        String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpType = _cursor.isNull(2) ? null : _cursor.getString(2);
                        HiveModel _tmpModel = this.hiveTypeConverter.decode(_tmpType);
                        int _tmpFrames = _cursor.getInt(3);
                        int _tmpBroodBox = _cursor.getInt(4);
                        int _tmpSupers = _cursor.getInt(5);
                        int _tmpHalfSupers = _cursor.getInt(6);
                        boolean _tmpFeeder = _cursor.getInt(7) != 0;
                        boolean _tmpPollenTrap = _cursor.getInt(8) != 0;
                        boolean _tmpPropolisTrap = _cursor.getInt(9) != 0;
                        boolean _tmpHeater = _cursor.getInt(10) != 0;
                        boolean _tmpQueenCage = _cursor.getInt(11) != 0;
                        boolean _tmpQueenExcluder = _cursor.getInt(12) != 0;
                        String _tmpBottomBoard = _cursor.isNull(13) ? null : _cursor.getString(13);
                        BottomType _tmpBottomType = this.boardConverter.decode(_tmpBottomBoard);
                        boolean _tmpLandingBoard = _cursor.getInt(14) != 0;
                        boolean _tmpSwarmTrap = _cursor.getInt(15) != 0;
                        boolean _tmpInsulator = _cursor.getInt(16) != 0;
                        boolean _tmpMat = _cursor.getInt(17) != 0;
                        int _tmpEntrance = _cursor.getInt(18);
                        int _tmpWorkerComb = _cursor.getInt(19);
                        String _tmpCause = _cursor.isNull(20) ? null : _cursor.getString(20);
                        ColonyIssue _tmpInactiveReason = this.inactiveReasonConverter.decode(_tmpCause);
                        String _tmpApiaryId = _cursor.isNull(21) ? null : _cursor.getString(21);
                        String _tmpInspectionId = _cursor.isNull(22) ? null : _cursor.getString(22);
                        Long _tmp = _cursor.isNull(23) ? null : Long.valueOf(_cursor.getLong(23));
                        Date _tmpCreated = this.dateConverter.toDate(_tmp);
                        Long _tmp2 = _cursor.isNull(24) ? null : Long.valueOf(_cursor.getLong(24));
                        Date _tmpModified = this.dateConverter.toDate(_tmp2);
                        String _tmpStatus = _cursor.isNull(25) ? null : _cursor.getString(25);
                        HiveStatus _tmpHiveStatus = this.hiveStatusConverter.decode(_tmpStatus);
                        boolean _tmpPublic = _cursor.getInt(26) != 0;
                        String _tmpTag = _cursor.isNull(27) ? null : _cursor.getString(27);
                        boolean _tmpNuc = _cursor.getInt(28) != 0;
                        Long _tmp3 = _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29));
                        Date _tmpLastInspection = this.dateConverter.toDate(_tmp3);
                        String _tmpLocalId = _cursor.isNull(30) ? null : _cursor.getString(30);
                        Double _tmpTotalHoney = _cursor.isNull(31) ? null : Double.valueOf(_cursor.getDouble(31));
                        Hive _tmpHive = new Hive(_tmpNumber, _tmpName, _tmpModel, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomType, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance,
                                _tmpWorkerComb, _tmpInactiveReason, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpHiveStatus, _tmpPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                        String _tmpKey2;
                        // This reads the same position-22 column again to find the list prepared
                        // in the first pass.
                        if (_cursor.isNull(22)) {
                            _tmpKey2 = null;
                        } else {
                            _tmpKey2 = _cursor.getString(22);
                        }

                        // A hive with NULL inspection_id gets its own new empty list. A non-null
                        // id gets the shared list, which is empty when no inspection row has that
                        // local_id.
                        ArrayList _tmpInspections = _tmpKey2 != null ? (ArrayList) _tmpInspectionsCollection.get(_tmpKey2) : new ArrayList<>();
                        // The hive is set through its field and the inspections through the
                        // setter, and the pair is appended to the list for the hive's apiary.
                        HiveInspections2 _item_1 = new HiveInspections2();
                        _item_1.hive = _tmpHive;
                        _item_1.setInspections(_tmpInspections);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when apiary_id is
            // missing from the result.
            _cursor.close();
        }
    }

    /**
     * Fills a map from inspection local_id to list with the inspection rows whose local_id is a
     * key. A key with no matching row keeps its empty list.
     */
    private void loadInspections(ArrayMap _map) {
        Set<String> _keys = _map.keySet();
        if (_keys.isEmpty()) {
            return;
        }

        // Same batching as the hive loaders. The parts come back through loadInspectionsUnit.
        if (_map.size() > 999) {
            // Larger key sets are fetched in chunks
            ApiaryDaoImpl self = this;
            RelationUtil.recursiveFetchArrayMap(_map, true, it -> self.loadInspectionsUnit(it));
            return;
        }

        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SELECT lists sixteen columns read by index 0 to 15, and local_id sits last at 15.
        _stringBuilder.append("SELECT `status`,`equipment_finished`,`family_finished`,`medicine_finished`,`queen_finished`,`feeding_finished`,`note_finished`,`frame_finished`,`winter_inspection`,`spring_inspection`,`notes`,`created`,`modified`,`date`,`hive_id`,`local_id` FROM `inspection` WHERE `local_id` IN (");
        int _inputSize = _keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : _keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            // The key column is looked up by name here, which gives the position 15 from the
            // SELECT list.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_id");
            if (_itemKeyIndex == -1) {
                return;
            }

            // Columns are read by their position in the SELECT list above
            while (_cursor.moveToNext()) {
                String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }

                // Rows whose local_id is NULL or not among the keys are skipped.
                if (_tmpKey != null) {
                    ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        // Index 0 is the inspection status text. Indexes 1 to 9 are flag columns
                        // read as non-zero integers.
                        String _tmpStatus = _cursor.isNull(0) ? null : _cursor.getString(0);
                        InspectionStatus _tmpInspectionStatus = this.inspectionStatusConverter.decode(_tmpStatus);
                        boolean _tmpEquipmentFinished = _cursor.getInt(1) != 0;
                        boolean _tmpFamilyFinished = _cursor.getInt(2) != 0;
                        boolean _tmpMedicineFinished = _cursor.getInt(3) != 0;
                        boolean _tmpQueenFinished = _cursor.getInt(4) != 0;
                        boolean _tmpFeedingFinished = _cursor.getInt(5) != 0;
                        boolean _tmpNoteFinished = _cursor.getInt(6) != 0;
                        boolean _tmpFrameFinished = _cursor.getInt(7) != 0;
                        boolean _tmpWinterInspection = _cursor.getInt(8) != 0;
                        boolean _tmpSpringInspection = _cursor.getInt(9) != 0;
                        String _tmpNotes = _cursor.isNull(10) ? null : _cursor.getString(10);
                        // Indexes 11, 12 and 13 are created, modified and date, and each goes
                        // through the same Long-to-Date conversion.
                        Long _tmp = _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11));
                        Date _tmpCreated = this.dateConverter.toDate(_tmp);
                        Long _tmp2 = _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12));
                        Date _tmpModified = this.dateConverter.toDate(_tmp2);
                        Long _tmp3 = _cursor.isNull(13) ? null : Long.valueOf(_cursor.getLong(13));
                        Date _tmpDate = this.dateConverter.toDate(_tmp3);
                        String _tmpHiveId = _cursor.isNull(14) ? null : _cursor.getString(14);
                        String _tmpLocalId = _cursor.isNull(15) ? null : _cursor.getString(15);
                        // The constructor arguments follow the SELECT order, so a column added to
                        // the query must also be placed in this call.
                        _tmpRelation.add(new Inspection(_tmpInspectionStatus, _tmpEquipmentFinished, _tmpFamilyFinished, _tmpMedicineFinished, _tmpQueenFinished, _tmpFeedingFinished, _tmpNoteFinished, _tmpFrameFinished, _tmpWinterInspection, _tmpSpringInspection, _tmpNotes, _tmpCreated, _tmpModified, _tmpDate, _tmpHiveId, _tmpLocalId));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reports no converter classes. Every converter this class uses is created in its own fields
     * above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Unit wrapper for loadHives, used as the callback when a key map is fetched in parts.
     */
    private Unit loadHivesUnit(ArrayMap it) {
        this.loadHives(it);
        return Unit.INSTANCE;
    }

    /**
     * Unit wrapper for loadHiveDetails, used the same way for oversized maps.
     */
    private Unit loadHiveDetailsUnit(ArrayMap it) {
        this.loadHiveDetails(it);
        return Unit.INSTANCE;
    }

    /**
     * Emits lordavik whose status is not 'DELETED', each paired with its hives. The query runs
     * inside call(), once per evaluation of the Callable.
     */
    @Override
    public Maybe observeAll() {
        // The query object is acquired once, when observeAll is called, and not once per
        // subscription. Every run of call() reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE status != 'DELETED'", 0);
        // Maybe.fromCallable runs call() when subscribed. The non-null list arrives through
        // onSuccess, and a thrown exception arrives through onError.
        return Maybe.fromCallable(new Callable() {
            @Override
            public List call() {
                // Unlike getAll, no transaction is opened, so the apiary query and the hive query
                // inside loadHives run as separate reads.
                Cursor _cursor = DBUtil.query(ApiaryDaoImpl.this.database, _statement, true, null);
                List _result;
                try {
                    // getColumnIndexOrThrow throws when a column is missing, so a schema without
                    // any of these names fails the Maybe instead of producing partial rows.
                    int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
                    int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    // The map is keyed by apiary local_id and holds one list per distinct id. It
                    // is filled by loadHives between the two passes over this cursor.
                    ArrayMap _tmpHivesCollection = new ArrayMap();
                    while (_cursor.moveToNext()) {
                        String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                        }

                        // Duplicate local_ids share one list, and NULL ids are left out of the
                        // map.
                        if (_tmpKey != null && !_tmpHivesCollection.containsKey(_tmpKey)) {
                            _tmpHivesCollection.put(_tmpKey, new ArrayList<>());
                        }
                    }

                    // Moves the cursor back before the second pass. The first loop left it past
                    // the last row.
                    _cursor.moveToPosition(-1);
                    // One query fetches the hives for all collected apiary ids at once, rather
                    // than one query per apiary.
                    ApiaryDaoImpl.this.loadHives(_tmpHivesCollection);
                    // The result list is sized to the row count, including rows whose local_id is
                    // NULL.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                        String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                        double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                        Date _tmpCreated = ApiaryDaoImpl.this.dateConverter.toDate(_tmp);
                        Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                        Date _tmpModified = ApiaryDaoImpl.this.dateConverter.toDate(_tmp2);
                        String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                        ApiaryStatus _tmpApiaryStatus = ApiaryDaoImpl.this.statusConverter.decode(_tmpStatus);
                        String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                        Apiary _item = new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpApiaryStatus, _tmpLocalId);
                        String _tmpKey2;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpKey2 = null;
                        } else {
                            _tmpKey2 = _cursor.getString(_cursorIndexOfLocalId);
                        }

                        // An apiary whose local_id is NULL gets a new empty hive list. Any other
                        // apiary gets the list that loadHives filled.
                        ArrayList _tmpHives = _tmpKey2 != null ? (ArrayList) _tmpHivesCollection.get(_tmpKey2) : new ArrayList<>();
                        ApiaryHives _item_1 = new ApiaryHives();
                        _item_1.apiary = _item;
                        _item_1.hives = _tmpHives;
                        _result.add(_item_1);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // The acquired query is released only when the Callable is finalized, so it stays held
            // for as long as the Maybe keeps a reference to it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same rows and shape as observeAll, but read synchronously. The hive query and the apiary
     * query run between beginTransaction() and endTransaction().
     */
    @Override
    public List getAll() {
        // The same filter as observeAll, acquired here per call and released in the inner finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE status != 'DELETED'", 0);
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The apiary query and the hive query in loadHives run inside one transaction, so both
        // read the same database state.
        this.database.beginTransaction();
        try {
            // The rest of the body repeats observeAll's two passes: gather ids, load hives,
            // rewind, then build ApiaryHives entries.
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
                int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                ArrayMap _tmpHivesCollection = new ArrayMap();
                while (_cursor.moveToNext()) {
                    String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    if (_tmpKey != null && !_tmpHivesCollection.containsKey(_tmpKey)) {
                        _tmpHivesCollection.put(_tmpKey, new ArrayList<>());
                    }
                }

                // Moves the cursor back after the id pass. Without it the result would be empty.
                _cursor.moveToPosition(-1);
                // Loads the hives for every collected id in one query, or in parts beyond 999 ids.
                this.loadHives(_tmpHivesCollection);
                // One entry is produced per apiary row, including rows whose local_id is NULL.
                List _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                    String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                    double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                    Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                    Date _tmpCreated = this.dateConverter.toDate(_tmp);
                    Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                    Date _tmpModified = this.dateConverter.toDate(_tmp2);
                    String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                    ApiaryStatus _tmpApiaryStatus = this.statusConverter.decode(_tmpStatus);
                    String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                    Apiary _item = new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpApiaryStatus, _tmpLocalId);
                    String _tmpKey2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey2 = null;
                    } else {
                        _tmpKey2 = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    // A NULL local_id gives an empty hive list rather than a lookup in the map.
                    ArrayList _tmpHives = _tmpKey2 != null ? (ArrayList) _tmpHivesCollection.get(_tmpKey2) : new ArrayList<>();
                    ApiaryHives _item_1 = new ApiaryHives();
                    _item_1.apiary = _item;
                    _item_1.hives = _tmpHives;
                    _result.add(_item_1);
                }

                // Reached only if reading finished without throwing. On an exception, only the
                // finally's endTransaction() runs.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The cursor and the query are released before the outer finally ends the
                // transaction.
                _statement.release();
            }
        } finally {
            // Ends the transaction whether or not it was marked successful. Without
            // setTransactionSuccessful, Android rolls it back.
            this.database.endTransaction();
        }
    }

    @Override
    public void logAudit(ApiaryAudit audit) {
        // Room's guard against this blocking write running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires its statement, binds the audit through the audit adapter's bind
            // code and runs the insert.
            this.auditInsertAdapter.insert(audit);
            // Skipped if the insert throws, so endTransaction then rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getAudits() {
        // Reads every audit row, with no filter or ordering, and no transaction.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary_audit", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List _result;
        try {
            // Columns are located by name, so the order of columns in apiary_audit does not matter
            // here.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                Integer _tmp;
                // NULL stays null here, which keeps the three-state migratory value that the audit
                // adapter wrote.
                if (_cursor.isNull(_cursorIndexOfMigratory)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfMigratory);
                }

                // Reverses the adapter's mapping: NULL gives null, 0 gives false, and any other
                // integer, for example 1 or 2, gives true.
                Boolean _tmpMigratory = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                // Latitude and longitude keep NULL as null instead of reading it as 0.0.
                Double _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLatitude));
                Double _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLongitude));
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }

                // A status stored as NULL is passed to the decoder as null, and the decoder's
                // result is kept as it is.
                ApiaryStatus _tmpStatusConverted = this.statusConverter.decode(_tmpStatus);
                String _tmpApiaryId = _cursor.isNull(_cursorIndexOfApiaryId) ? null : _cursor.getString(_cursorIndexOfApiaryId);
                Long _tmp1 = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.dateConverter.toDate(_tmp1);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.dateConverter.toDate(_tmp2);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // The audit's own local_id and the apiary_id it refers to are both carried over
                // into the returned object.
                _result.add(new ApiaryAudit(_tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpStatusConverted, _tmpApiaryId, _tmpCreated, _tmpModified, _tmpLocalId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Flat Apiary list without hives, using the same status filter as getAll. Unlike getAll, it
     * does not call beginTransaction() or endTransaction().
     */
    @Override
    public List getPending() {
        // Reads rows one time and builds plain Apiary objects. No hive lookup follows, so
        // hiveCount is whatever the column holds.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE status != 'DELETED'", 0);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read once, front to back, so no position reset is needed.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List _result;
        try {
            int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // The list is sized to the number of apiary rows returned.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.dateConverter.toDate(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.dateConverter.toDate(_tmp2);
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                ApiaryStatus _tmpStatusConverted = this.statusConverter.decode(_tmpStatus);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                // The Apiary constructor takes the columns in the same order as the insert adapter
                // binds them.
                _result.add(new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpStatusConverted, _tmpLocalId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Loads the apiary or lordavik matching localId, each with hives and their inspections. The
     * result is a List of ApiaryHiveSummary, not a single item.
     */
    @Override
    public List getByOwner(String localId) {
        // LIKE matches the bound value as a pattern, so % and _ in localId act as wildcards and
        // ASCII letters compare without regard to case. More than one apiary can therefore match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE status != 'DELETED' AND local_id LIKE ?", 1);
        // A null localId binds NULL. LIKE NULL is never true, so the result is an empty list.
        if (localId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, localId);
        }

        this.database.assertNotSuspendingTransaction();
        // The apiary, hive and inspection queries all run inside this one transaction.
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
                int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                ArrayMap _tmpHivesCollection = new ArrayMap();
                while (_cursor.moveToNext()) {
                    String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    if (_tmpKey != null && !_tmpHivesCollection.containsKey(_tmpKey)) {
                        _tmpHivesCollection.put(_tmpKey, new ArrayList<>());
                    }
                }

                _cursor.moveToPosition(-1);
                // loadHiveDetails is used instead of loadHives, so each hive entry also carries
                // its inspection list.
                this.loadHiveDetails(_tmpHivesCollection);
                List _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                    String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                    double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                    Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                    Date _tmpCreated = this.dateConverter.toDate(_tmp);
                    Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                    Date _tmpModified = this.dateConverter.toDate(_tmp2);
                    String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                    ApiaryStatus _tmpApiaryStatus = this.statusConverter.decode(_tmpStatus);
                    String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                    Apiary _item = new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpApiaryStatus, _tmpLocalId);
                    String _tmpKey2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey2 = null;
                    } else {
                        _tmpKey2 = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    // Each ApiaryHiveSummary receives the HiveInspections2 list built for its
                    // local_id, or a new empty list when local_id is NULL.
                    ArrayList _tmpHives = _tmpKey2 != null ? (ArrayList) _tmpHivesCollection.get(_tmpKey2) : new ArrayList<>();
                    ApiaryHiveSummary _item_1 = new ApiaryHiveSummary();
                    _item_1.apiary = _item;
                    _item_1.hives = _tmpHives;
                    _result.add(_item_1);
                }

                // Reached only when every row was built without an exception.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction on every path. After an exception it is not marked successful,
            // so it rolls back.
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(Apiary apiary) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE means inserting an apiary whose key already exists overwrites the
            // stored row instead of raising an error.
            this.apiaryInsertAdapter.insert(apiary);
            // Skipped when the insert throws, so the transaction is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The only apiary query here with no status filter, so rows marked 'DELETED' are included;
     * oldest first.
     */
    @Override
    public List getAllOrdered() {
        // Rows with a NULL created sort before all others, because SQLite orders NULL first in
        // ascending order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary ORDER BY created ASC", 0);
        this.database.assertNotSuspendingTransaction();
        // No transaction is used and no related rows are loaded, so a single query produces the
        // whole result.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List _result;
        try {
            int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // The list is sized to the full row count, deleted rows included.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.dateConverter.toDate(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.dateConverter.toDate(_tmp2);
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                ApiaryStatus _tmpStatusConverted = this.statusConverter.decode(_tmpStatus);
                String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                _result.add(new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpStatusConverted, _tmpLocalId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same body as getByOwner without the id filter: every non-deleted apiary with hive details
     * and inspections.
     */
    @Override
    public List getAllSorted() {
        // The query has no ORDER BY, so the rows and their hives come back in the order SQLite
        // returns them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE status != 'DELETED'", 0);
        this.database.assertNotSuspendingTransaction();
        // The transaction covers the apiary query and both nested loads inside loadHiveDetails.
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
                int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                ArrayMap _tmpHivesCollection = new ArrayMap();
                while (_cursor.moveToNext()) {
                    String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    if (_tmpKey != null && !_tmpHivesCollection.containsKey(_tmpKey)) {
                        _tmpHivesCollection.put(_tmpKey, new ArrayList<>());
                    }
                }

                // Moves the cursor back after collecting ids, before the hive and inspection
                // lookup.
                _cursor.moveToPosition(-1);
                // Fills each apiary's list with hives paired with their inspections, through two
                // further queries or more when the ids are split into parts.
                this.loadHiveDetails(_tmpHivesCollection);
                List _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                    String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                    double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                    Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                    Date _tmpCreated = this.dateConverter.toDate(_tmp);
                    Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                    Date _tmpModified = this.dateConverter.toDate(_tmp2);
                    String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                    ApiaryStatus _tmpApiaryStatus = this.statusConverter.decode(_tmpStatus);
                    String _tmpLocalId = _cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId);
                    Apiary _item = new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpApiaryStatus, _tmpLocalId);
                    String _tmpKey2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey2 = null;
                    } else {
                        _tmpKey2 = _cursor.getString(_cursorIndexOfLocalId);
                    }

                    // As in getByOwner, a NULL local_id gives a new empty list.
                    ArrayList _tmpHives = _tmpKey2 != null ? (ArrayList) _tmpHivesCollection.get(_tmpKey2) : new ArrayList<>();
                    ApiaryHiveSummary _item_1 = new ApiaryHiveSummary();
                    _item_1.apiary = _item;
                    _item_1.hives = _tmpHives;
                    _result.add(_item_1);
                }

                // Reached only after every apiary has been built.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE OR REPLACE through apiaryUpdateAdapter.handle between the same begin, success
     * and end calls that the inserts use.
     */
    @Override
    public void update(Apiary apiary) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here. An apiary whose
            // local_id matches no row changes nothing and raises no error.
            this.apiaryUpdateAdapter.handle(apiary);
            // Skipped when handle throws, so the update is rolled back by endTransaction.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public String getNameById(String localId) {
        // LIMIT 1 with a LIKE pattern returns the first matching row in whatever order SQLite
        // returns, when several rows match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM apiary WHERE local_id LIKE ? LIMIT 1", 1);
        if (localId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, localId);
        }

        this.database.assertNotSuspendingTransaction();
        // Only column 0, the name, is selected, so the read below uses index 0.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Returns null both when no row matches and when the matched row's name is NULL, so a
            // caller cannot tell those two cases apart.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateStatus(String localId, ApiaryStatus status, Date modifiedDate) {
        this.database.assertNotSuspendingTransaction();
        // The statement comes from statusUpdateStatement and is released in the outer
        // finally, even if binding or execution throws after the try is entered.
        SupportSQLiteStatement _stmt = this.statusUpdateStatement.acquire();
        // The status is encoded with the same converter as the adapters, so the new value compares
        // the same way against the 'DELETED' filters.
        String _tmpStatus = this.statusConverter.encode(status);
        if (_tmpStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpStatus);
        }

        // modified is bound from the caller's Date and is not computed here. A null from the
        // converter stores NULL.
        Long _tmp = this.dateConverter.toTimestamp(modifiedDate);
        if (_tmp == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, _tmp);
        }

        // The local_id pattern goes into the third placeholder. Null matches no row, so nothing is
        // updated.
        if (localId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, localId);
        }

        try {
            this.database.beginTransaction();
            try {
                // The changed row count is discarded. A LIKE pattern that matches several apiaries
                // updates all of them.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the statement to statusUpdateStatement so a later updateStatus call can
            // acquire it again.
            this.statusUpdateStatement.release(_stmt);
        }
    }

    @Override
    public Apiary findById(String localId) {
        // Uses the same LIKE and LIMIT 1 lookup as getNameById, but reads the full row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM apiary WHERE local_id LIKE ? LIMIT 1", 1);
        if (localId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, localId);
        }

        this.database.assertNotSuspendingTransaction();
        Apiary _result = null;
        // No transaction is used, because this is a single read with no related rows.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfHiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiveCount");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfMigratory = CursorUtil.getColumnIndexOrThrow(_cursor, "migratory");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Only the first row is read. With no match, _result stays null and the method returns
            // null.
            if (_cursor.moveToFirst()) {
                int _tmpHiveCount = _cursor.getInt(_cursorIndexOfHiveCount);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                boolean _tmpMigratory = _cursor.getInt(_cursorIndexOfMigratory) != 0;
                String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                Long _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Date _tmpCreated = this.dateConverter.toDate(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Date _tmpModified = this.dateConverter.toDate(_tmp2);
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                ApiaryStatus _tmpApiaryStatus = this.statusConverter.decode(_tmpStatus);
                // The condition is reversed compared with the other columns, but the outcome is
                // the same: NULL gives null and any other value gives the string.
                String _tmpLocalId = !_cursor.isNull(_cursorIndexOfLocalId) ? _cursor.getString(_cursorIndexOfLocalId) : null;
                _result = new Apiary(_tmpHiveCount, _tmpName, _tmpMigratory, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpColor, _tmpCreated, _tmpModified, _tmpApiaryStatus, _tmpLocalId);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        // No status filter applies, so a row whose status is 'DELETED' is still returned.
        return _result;
    }
}
