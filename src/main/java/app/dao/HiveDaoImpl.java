/*
 * Reads and writes `hive` rows and `hive_audit` snapshot rows in a Room-managed SQLite database.
 * Each column is turned to and from model fields through the converter fields. Writes go through
 * adapters built once in the constructor, which bind every column in a fixed order that must match
 * their SQL text; each public write runs in its own transaction. Reads acquire a pooled query,
 * bind the arguments, walk the cursor and release both in `finally`. The two summary reads first
 * collect hive local ids, then fill inspections (each with its note), families and queens through
 * the private load methods, all inside one transaction.
 */
package app.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.evvaria.dto.HiveInspections;
import app.evvaria.dto.InspectionNote;

import app.data.converter.BottomBoardTypeConverter;
import app.data.converter.DateConverter;
import app.data.converter.FamilyStateConverter;
import app.data.converter.FamilyStateEnumConverter;
import app.data.converter.HiveTypeConverter;
import app.data.converter.InactiveReasonConverter;
import app.data.converter.InspectionStatusConverter;
import app.data.converter.QueenSourceConverter;
import app.data.converter.QueenStateConverter;
import app.data.converter.QueenStatusConverter;
import app.data.converter.RaceConverter;
import app.data.converter.RaceKindConverter;
import app.data.converter.RaceTypeConverter;

import app.enums.BottomType;
import app.enums.ColonyIssue;
import app.enums.FamilyStatus;
import app.enums.HiveModel;
import app.enums.HiveStatus;
import app.enums.InspectionStatus;
import app.enums.QueenName;
import app.enums.QueenSource;
import app.enums.QueenState;
import app.enums.QueenStatus;
import app.enums.Strength;
import app.enums.Temperament;

import com.supersonic.evvaria.mvp.model.Family;
import com.supersonic.evvaria.mvp.model.Hive;
import com.supersonic.evvaria.mvp.model.Inspection;
import com.supersonic.evvaria.mvp.model.Note;
import com.supersonic.evvaria.mvp.model.Queen;
import com.supersonic.evvaria.mvp.model.audit.HiveAudit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import androidx.collection.ArrayMap;

/**
 * Implements every `HiveDao` query over one shared `RoomDatabase`. Instances hold only reusable
 * statement helpers and stateless-looking converters, so one instance serves many calls. Every
 * public method first asserts it is not inside a suspending transaction, so all of them are
 * blocking calls meant for a plain thread.
 */
public final class HiveDaoImpl implements HiveDao {
    /**
     * The database every adapter, shared statement and query runs against. It is passed to each
     * adapter in the constructor, so all of them must be built after this assignment.
     */
    private final RoomDatabase __db;
    /**
     * Writes whole `Hive` rows with INSERT OR REPLACE; used only by `insertHive`.
     */
    private final EntityInsertionAdapter<Hive> __insertionAdapterOfHive;
    /**
     * Writes whole `HiveAudit` rows into `hive_audit`; used only by `insertHiveAudit`.
     */
    private final EntityInsertionAdapter<HiveAudit> __insertionAdapterOfHiveAudit;
    /**
     * Deletes a `hive_audit` row matched by its `local_id` alone; no other column of the entity is
     * read.
     */
    private final EntityDeletionOrUpdateAdapter<HiveAudit> __deletionAdapterOfHiveAudit;
    /**
     * Rewrites every column of a `hive` row found by `local_id`; used by `updateHive`.
     */
    private final EntityDeletionOrUpdateAdapter<Hive> __updateAdapterOfHive;
    /**
     * Rewrites every column of a `hive_audit` row found by `local_id`; used by `updateHiveAudit`.
     */
    private final EntityDeletionOrUpdateAdapter<HiveAudit> __updateAdapterOfHiveAudit;
    /**
     * A compiled UPDATE, reused across calls, that sets status and modified time for hives whose
     * `local_id` matches a LIKE pattern; `deleteHive` acquires and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndModified;
    /**
     * A compiled UPDATE that sets only `status`, with the same LIKE match on `local_id` as the
     * statement above.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    /**
     * Turns the hive's `HiveModel` type to and from the text stored in the `type` column, for both
     * `hive` and `hive_audit`.
     */
    private final HiveTypeConverter typeConverter = new HiveTypeConverter();

    /**
     * Turns `BottomType` values to and from the text of the `bottom_board` column.
     */
    private final BottomBoardTypeConverter bottomBoardConverter = new BottomBoardTypeConverter();

    /**
     * Turns the `ColonyIssue` kept in `cause` to and from text. Only the `hive` table has this
     * column; audits never touch it.
     */
    private final InactiveReasonConverter causeConverter = new InactiveReasonConverter();

    /**
     * Turns `Date` values to and from the `Long` stored in every date column: created, modified,
     * last_inspection, enter_date and the inspection date. A null `Date` maps to a null `Long` and
     * so to SQL NULL, as the binding code shows.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Turns `HiveStatus` to and from the text of the hive `status` column. The same text is
     * compared against the literal 'DELETED' in several queries, so the encoding must keep
     * producing that word for deleted hives.
     */
    private final FamilyStateEnumConverter statusConverter = new FamilyStateEnumConverter();

    /**
     * Decodes the `status` text of `inspection` rows into `InspectionStatus` in `loadInspections`.
     */
    private final InspectionStatusConverter inspectionStatusConverter = new InspectionStatusConverter();

    /**
     * Decodes the family `strength` column into a `Strength` value in `loadFamilies`.
     */
    private final RaceTypeConverter strengthConverter = new RaceTypeConverter();

    /**
     * Decodes the family `temperament` column into a `Temperament` value in `loadFamilies`.
     */
    private final RaceKindConverter temperamentConverter = new RaceKindConverter();

    /**
     * Decodes the family `status` column into `FamilyStatus`; this is separate from
     * `statusConverter`, which handles hive status.
     */
    private final FamilyStateConverter familyStatusConverter = new FamilyStateConverter();

    /**
     * Decodes the queen `race` column into a `QueenName` in `loadQueens`.
     */
    private final RaceConverter raceConverter = new RaceConverter();

    /**
     * Decodes the queen `source` column into a `QueenSource`.
     */
    private final QueenSourceConverter sourceConverter = new QueenSourceConverter();

    /**
     * Decodes the queen `state` column into a `QueenState`.
     */
    private final QueenStateConverter stateConverter = new QueenStateConverter();

    /**
     * Decodes the queen `status` column into a `QueenStatus`.
     */
    private final QueenStatusConverter queenStatusConverter = new QueenStatusConverter();

    /**
     * Builds the four entity adapters and two shared UPDATE statements against the given database.
     * Nothing is executed here: each helper supplies its SQL through `createQuery`, and the
     * library compiles it when first acquired.
     */
    public HiveDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter for `Hive`. Its bind method fills placeholders 1 to 32 in exactly the
        // column order of the INSERT text, so adding or moving a column means changing both
        // together.
        this.__insertionAdapterOfHive = new EntityInsertionAdapter<Hive>(__db) {
            @Override
            protected String createQuery() {
                // The OR REPLACE clause means that when the new row clashes with an existing row
                // on a unique key, the old row is deleted and the new one is written, so
                // `insertHive` also acts as an upsert. There are 32 columns and 32 placeholders.
                return "INSERT OR REPLACE INTO `hive` (`number`,`name`,`type`,`frames`,`brood_box`,`supers`,`half_supers`,`feeder`,`pollen_trap`,`propolis_trap`,`heater`,`queen_cage`,`queen_excluder`,`bottom_board`,`landing_board`,`swarm_trap`,`insulator`,`mat`,`entrance`,`worker_comb`,`cause`,`apiary_id`,`inspection_id`,`created`,`modified`,`status`,`public`,`tag`,`nuc`,`last_inspection`,`local_id`,`totalHoney`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter for each entity it inserts; all the work is delegated to
            // `bindHive`.
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final Hive entity) {
                bindHive(statement, entity);
            }

            // Binds one hive to the insert statement. Primitive fields (number, counts, flags) are
            // bound directly. Object fields are checked for null and bound as SQL NULL, because
            // binding a null string or number directly is not allowed.
            protected void bindHive(final SupportSQLiteStatement statement,
                                    final Hive entity) {
                // `getNumber` returns a primitive here, so placeholder 1 always receives a value
                // and never NULL.
                statement.bindLong(1, entity.getNumber());
                // The name column accepts NULL. A null name is stored as NULL, not as an empty
                // string.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The type is first encoded to text. Whatever the converter returns for the given
                // type decides the branch: a null result is stored as NULL.
                final String _tmp = typeConverter.encode(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Frames, brood boxes, supers and half supers are primitive ints on `Hive`, bound
                // as 64-bit integers with no null case.
                statement.bindLong(4, entity.getFrames());
                statement.bindLong(5, entity.getBroodBox());
                statement.bindLong(6, entity.getSupers());
                statement.bindLong(7, entity.getHalfSupers());
                // SQLite has no boolean type, so each equipment flag is stored as 1 for true and 0
                // for false. The readers turn any non-zero value back into true.
                final int _tmp_1;
                _tmp_1 = entity.isFeeder() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.isPollenTrap() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isPropolisTrap() ? 1 : 0;
                statement.bindLong(10, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isHeater() ? 1 : 0;
                statement.bindLong(11, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isQueenCage() ? 1 : 0;
                statement.bindLong(12, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isQueenExcluder() ? 1 : 0;
                statement.bindLong(13, _tmp_6);
                // The bottom board type is stored as converter text, or NULL when the converter
                // returns null.
                final String _tmp_7;
                _tmp_7 = bottomBoardConverter.encode(entity.getBottomBoard());
                if (_tmp_7 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = entity.isLandingBoard() ? 1 : 0;
                statement.bindLong(15, _tmp_8);
                final int _tmp_9;
                _tmp_9 = entity.isSwarmTrap() ? 1 : 0;
                statement.bindLong(16, _tmp_9);
                final int _tmp_10;
                _tmp_10 = entity.isInsulator() ? 1 : 0;
                statement.bindLong(17, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isMat() ? 1 : 0;
                statement.bindLong(18, _tmp_11);
                // Entrance and worker comb are primitive ints, bound directly to placeholders 19
                // and 20.
                statement.bindLong(19, entity.getEntrance());
                statement.bindLong(20, entity.getWorkerComb());
                // The cause code goes to placeholder 21. The `hive` table has a `cause` column
                // while `hive_audit` does not, which is why the audit binders shift every later
                // index down by one.
                final String _tmp_12;
                _tmp_12 = causeConverter.encode(entity.getCause());
                if (_tmp_12 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_12);
                }
                // Apiary id and inspection id are plain strings. Several queries match `apiary_id`
                // with LIKE, so the stored text is what those patterns are compared against.
                if (entity.getApiaryId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getApiaryId());
                }
                if (entity.getInspectionId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getInspectionId());
                }
                // Created time is stored as the `Long` from `dateConverter`. For example, a null
                // `Date` yields null, which is bound as NULL at position 24.
                final Long _tmp_13;
                _tmp_13 = dateConverter.encode(entity.getCreated());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_13);
                }
                final Long _tmp_14;
                _tmp_14 = dateConverter.encode(entity.getModified());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_14);
                }
                // Hive status is stored as converter text at position 26. Queries that filter on
                // `status != 'DELETED'` depend on this text.
                final String _tmp_15;
                _tmp_15 = statusConverter.encode(entity.getStatus());
                if (_tmp_15 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_15);
                }
                // The public flag becomes 1 or 0 at position 27.
                final int _tmp_16;
                _tmp_16 = entity.isPublic() ? 1 : 0;
                statement.bindLong(27, _tmp_16);
                if (entity.getTag() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getTag());
                }
                // The nuc flag becomes 1 or 0 at position 29. `findHivesByArchived` later matches
                // it with `nuc is ?` against 1 or 0.
                final int _tmp_17;
                _tmp_17 = entity.isNuc() ? 1 : 0;
                statement.bindLong(29, _tmp_17);
                // The last inspection date is encoded like the other dates; NULL means no value
                // was set.
                final Long _tmp_18;
                _tmp_18 = dateConverter.encode(entity.getLastInspection());
                if (_tmp_18 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, _tmp_18);
                }
                // `local_id` is the column every update and delete adapter matches in its WHERE
                // clause, and the relation loaders use it as the key for inspections, families and
                // queens.
                if (entity.getLocalId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getLocalId());
                }
                // Total honey is a nullable `Double` bound as a REAL, so a missing total stays
                // NULL rather than becoming 0.0.
                if (entity.getTotalHoney() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindDouble(32, entity.getTotalHoney());
                }
            }
        };
        // Insertion adapter for `HiveAudit` snapshots. It writes 30 columns: the hive columns
        // minus cause, public and totalHoney, plus `hive_local_id`, which points back to the hive
        // the snapshot describes.
        this.__insertionAdapterOfHiveAudit = new EntityInsertionAdapter<HiveAudit>(__db) {
            @Override
            protected String createQuery() {
                // The audit insert also uses OR REPLACE, so inserting an audit whose unique key is
                // already present replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `hive_audit` (`number`,`name`,`type`,`frames`,`brood_box`,`supers`,`half_supers`,`feeder`,`pollen_trap`,`propolis_trap`,`heater`,`queen_cage`,`queen_excluder`,`bottom_board`,`landing_board`,`swarm_trap`,`insulator`,`mat`,`entrance`,`worker_comb`,`apiary_id`,`inspection_id`,`created`,`modified`,`status`,`nuc`,`tag`,`last_inspection`,`hive_local_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final HiveAudit entity) {
                bindAudit(statement, entity);
            }

            // Audit fields are boxed types, so unlike `bindHive` every numeric and flag column has
            // a null branch. A snapshot can therefore leave any of these columns NULL.
            protected void bindAudit(final SupportSQLiteStatement statement,
                                     final HiveAudit entity) {
                // `getNumber` returns a nullable `Integer` here, unlike `Hive`. It is read once
                // for the null test and again for binding.
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getNumber());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // Same type encoding as for hives, so audit and hive rows hold comparable text.
                final String _tmp = typeConverter.encode(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Each count is bound only when present. For example, frames = 10 binds 10, and
                // frames = null binds NULL at position 4.
                if (entity.getFrames() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getFrames());
                }
                if (entity.getBroodBox() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getBroodBox());
                }
                if (entity.getSupers() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSupers());
                }
                if (entity.getHalfSupers() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getHalfSupers());
                }
                // Flags are tri-state in audits. A null `Boolean` stays NULL, true becomes 1 and
                // false becomes 0, so the readers can tell "not recorded" apart from "false".
                final Integer _tmp_1;
                if (entity.getFeeder() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getFeeder() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getPollenTrap() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getPollenTrap() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.getPropolisTrap() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getPropolisTrap() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getHeater() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getHeater() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.getQueenCage() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getQueenCage() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_5);
                }
                final Integer _tmp_6;
                if (entity.getQueenExcluder() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getQueenExcluder() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_6);
                }
                // The bottom board at position 14 keeps the same index as in the hive insert,
                // because cause only comes later in the hive column list.
                final String _tmp_7;
                _tmp_7 = bottomBoardConverter.encode(entity.getBottomBoard());
                if (_tmp_7 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.getLandingBoard() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getLandingBoard() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.getSwarmTrap() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.getSwarmTrap() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getInsulator() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getInsulator() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_10);
                }
                final Integer _tmp_11;
                if (entity.getMat() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getMat() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_11);
                }
                // Entrance and worker comb are nullable in audits and are bound at 19 and 20.
                if (entity.getEntrance() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getEntrance());
                }
                if (entity.getWorkerComb() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getWorkerComb());
                }
                // Apiary id moves to position 21 here, because `hive_audit` has no `cause` column
                // before it.
                if (entity.getApiaryId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getApiaryId());
                }
                if (entity.getInspectionId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getInspectionId());
                }
                // Created and modified dates go to positions 23 and 24, one lower than in the hive
                // insert.
                final Long _tmp_12;
                _tmp_12 = dateConverter.encode(entity.getCreated());
                if (_tmp_12 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_12);
                }
                final Long _tmp_13;
                _tmp_13 = dateConverter.encode(entity.getModified());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_13);
                }
                // Status goes to position 25 through the same converter that hives use.
                final String _tmp_14;
                _tmp_14 = statusConverter.encode(entity.getStatus());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_14);
                }
                // `isNuc` is primitive even on the audit, so nuc is always bound as 1 or 0 and
                // never NULL. Note that the audit column order puts nuc (26) before tag (27), the
                // reverse of the hive table.
                final int _tmp_15;
                _tmp_15 = entity.isNuc() ? 1 : 0;
                statement.bindLong(26, _tmp_15);
                if (entity.getTag() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getTag());
                }
                // Last inspection at position 28.
                final Long _tmp_16;
                _tmp_16 = dateConverter.encode(entity.getLastInspection());
                if (_tmp_16 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_16);
                }
                // `hive_local_id` links the snapshot to its hive's `local_id`. `findHiveAudit` and
                // `findHivesIn` filter audits on this column.
                if (entity.getHiveLocalId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getHiveLocalId());
                }
                // The audit's own `local_id` goes last, at position 30.
                if (entity.getLocalId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getLocalId());
                }
            }
        };
        // Delete adapter for audits. It matches on `local_id` with `=`, so a NULL id deletes
        // nothing, because `= NULL` is never true in SQL.
        this.__deletionAdapterOfHiveAudit = new EntityDeletionOrUpdateAdapter<HiveAudit>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `hive_audit` WHERE `local_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final HiveAudit entity) {
                bindAudit(statement, entity);
            }

            // Only the key is bound: one placeholder, filled from `getLocalId`.
            protected void bindAudit(final SupportSQLiteStatement statement,
                                     final HiveAudit entity) {
                if (entity.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLocalId());
                }
            }
        };
        // Update adapter for `Hive`. Its bind method fills 33 placeholders: 32 for the SET list in
        // table order, then one more for the WHERE key.
        this.__updateAdapterOfHive = new EntityDeletionOrUpdateAdapter<Hive>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE here means that if the new values clash with another row on a unique
                // key, that other row is removed so the update can go ahead. The row to change is
                // found by `local_id` with exact equality.
                return "UPDATE OR REPLACE `hive` SET `number` = ?,`name` = ?,`type` = ?,`frames` = ?,`brood_box` = ?,`supers` = ?,`half_supers` = ?,`feeder` = ?,`pollen_trap` = ?,`propolis_trap` = ?,`heater` = ?,`queen_cage` = ?,`queen_excluder` = ?,`bottom_board` = ?,`landing_board` = ?,`swarm_trap` = ?,`insulator` = ?,`mat` = ?,`entrance` = ?,`worker_comb` = ?,`cause` = ?,`apiary_id` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`status` = ?,`public` = ?,`tag` = ?,`nuc` = ?,`last_inspection` = ?,`local_id` = ?,`totalHoney` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final Hive entity) {
                bindHive(statement, entity);
            }

            // Binds positions 1 to 32 exactly as `bindHive` of the insert adapter does, so a
            // change to one binder must be copied to the other.
            protected void bindHive(final SupportSQLiteStatement statement,
                                    final Hive entity) {
                statement.bindLong(1, entity.getNumber());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String _tmp = typeConverter.encode(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getFrames());
                statement.bindLong(5, entity.getBroodBox());
                statement.bindLong(6, entity.getSupers());
                statement.bindLong(7, entity.getHalfSupers());
                final int _tmp_1;
                _tmp_1 = entity.isFeeder() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.isPollenTrap() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isPropolisTrap() ? 1 : 0;
                statement.bindLong(10, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isHeater() ? 1 : 0;
                statement.bindLong(11, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isQueenCage() ? 1 : 0;
                statement.bindLong(12, _tmp_5);
                final int _tmp_6;
                _tmp_6 = entity.isQueenExcluder() ? 1 : 0;
                statement.bindLong(13, _tmp_6);
                final String _tmp_7;
                _tmp_7 = bottomBoardConverter.encode(entity.getBottomBoard());
                if (_tmp_7 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = entity.isLandingBoard() ? 1 : 0;
                statement.bindLong(15, _tmp_8);
                final int _tmp_9;
                _tmp_9 = entity.isSwarmTrap() ? 1 : 0;
                statement.bindLong(16, _tmp_9);
                final int _tmp_10;
                _tmp_10 = entity.isInsulator() ? 1 : 0;
                statement.bindLong(17, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isMat() ? 1 : 0;
                statement.bindLong(18, _tmp_11);
                statement.bindLong(19, entity.getEntrance());
                statement.bindLong(20, entity.getWorkerComb());
                final String _tmp_12;
                _tmp_12 = causeConverter.encode(entity.getCause());
                if (_tmp_12 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_12);
                }
                if (entity.getApiaryId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getApiaryId());
                }
                if (entity.getInspectionId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getInspectionId());
                }
                final Long _tmp_13;
                _tmp_13 = dateConverter.encode(entity.getCreated());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_13);
                }
                final Long _tmp_14;
                _tmp_14 = dateConverter.encode(entity.getModified());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_14);
                }
                final String _tmp_15;
                _tmp_15 = statusConverter.encode(entity.getStatus());
                if (_tmp_15 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_15);
                }
                final int _tmp_16;
                _tmp_16 = entity.isPublic() ? 1 : 0;
                statement.bindLong(27, _tmp_16);
                if (entity.getTag() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getTag());
                }
                final int _tmp_17;
                _tmp_17 = entity.isNuc() ? 1 : 0;
                statement.bindLong(29, _tmp_17);
                final Long _tmp_18;
                _tmp_18 = dateConverter.encode(entity.getLastInspection());
                if (_tmp_18 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, _tmp_18);
                }
                if (entity.getLocalId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getLocalId());
                }
                if (entity.getTotalHoney() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindDouble(32, entity.getTotalHoney());
                }
                // Position 33 is the WHERE key. It is the same `local_id` that was just written at
                // 31, so the row keeps its id. If the hive has no `local_id`, NULL is bound, `=
                // NULL` matches nothing, and no row changes.
                if (entity.getLocalId() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getLocalId());
                }
            }
        };
        // Update adapter for `HiveAudit`, with 30 SET columns plus the WHERE key at 31.
        this.__updateAdapterOfHiveAudit = new EntityDeletionOrUpdateAdapter<HiveAudit>(__db) {
            @Override
            protected String createQuery() {
                // Like the hive update, this sets `local_id` to its current value and selects the
                // row by that same value.
                return "UPDATE OR REPLACE `hive_audit` SET `number` = ?,`name` = ?,`type` = ?,`frames` = ?,`brood_box` = ?,`supers` = ?,`half_supers` = ?,`feeder` = ?,`pollen_trap` = ?,`propolis_trap` = ?,`heater` = ?,`queen_cage` = ?,`queen_excluder` = ?,`bottom_board` = ?,`landing_board` = ?,`swarm_trap` = ?,`insulator` = ?,`mat` = ?,`entrance` = ?,`worker_comb` = ?,`apiary_id` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`status` = ?,`nuc` = ?,`tag` = ?,`last_inspection` = ?,`hive_local_id` = ?,`local_id` = ? WHERE `local_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final HiveAudit entity) {
                bindAudit(statement, entity);
            }

            // Mirrors the audit insert binder for positions 1 to 30, keeping the tri-state flag
            // handling.
            protected void bindAudit(final SupportSQLiteStatement statement,
                                     final HiveAudit entity) {
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getNumber());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String _tmp = typeConverter.encode(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getFrames() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getFrames());
                }
                if (entity.getBroodBox() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getBroodBox());
                }
                if (entity.getSupers() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSupers());
                }
                if (entity.getHalfSupers() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getHalfSupers());
                }
                final Integer _tmp_1;
                if (entity.getFeeder() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getFeeder() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getPollenTrap() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getPollenTrap() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.getPropolisTrap() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getPropolisTrap() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getHeater() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getHeater() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.getQueenCage() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getQueenCage() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_5);
                }
                final Integer _tmp_6;
                if (entity.getQueenExcluder() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.getQueenExcluder() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = bottomBoardConverter.encode(entity.getBottomBoard());
                if (_tmp_7 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.getLandingBoard() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getLandingBoard() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.getSwarmTrap() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.getSwarmTrap() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getInsulator() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getInsulator() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_10);
                }
                final Integer _tmp_11;
                if (entity.getMat() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getMat() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_11);
                }
                if (entity.getEntrance() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getEntrance());
                }
                if (entity.getWorkerComb() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getWorkerComb());
                }
                if (entity.getApiaryId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getApiaryId());
                }
                if (entity.getInspectionId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getInspectionId());
                }
                final Long _tmp_12;
                _tmp_12 = dateConverter.encode(entity.getCreated());
                if (_tmp_12 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_12);
                }
                final Long _tmp_13;
                _tmp_13 = dateConverter.encode(entity.getModified());
                if (_tmp_13 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_13);
                }
                final String _tmp_14;
                _tmp_14 = statusConverter.encode(entity.getStatus());
                if (_tmp_14 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_14);
                }
                // As in the audit insert, nuc is always bound as 0 or 1.
                final int _tmp_15;
                _tmp_15 = entity.isNuc() ? 1 : 0;
                statement.bindLong(26, _tmp_15);
                if (entity.getTag() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getTag());
                }
                final Long _tmp_16;
                _tmp_16 = dateConverter.encode(entity.getLastInspection());
                if (_tmp_16 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_16);
                }
                if (entity.getHiveLocalId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getHiveLocalId());
                }
                if (entity.getLocalId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getLocalId());
                }
                // Binds the WHERE key. A null `local_id` binds NULL, so nothing is updated.
                if (entity.getLocalId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getLocalId());
                }
            }
        };
        // Shared statement with three placeholders: status text, modified time as `Long`, and the
        // `local_id` pattern. LIKE treats `%` and `_` in the bound id as wildcards and compares
        // ASCII letters without regard to case.
        this.__preparedStmtOfUpdateStatusAndModified = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No backticks are needed here because the column names are plain identifiers.
                final String _query = "UPDATE hive SET status = ?, modified = ? WHERE local_id LIKE ?";
                return _query;
            }
        };
        // Two-placeholder status update with the same LIKE match on `local_id`.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hive SET status = ? WHERE local_id LIKE ?";
                return _query;
            }
        };
    }

    /**
     * Fills a map from inspection id to its `Note`. On entry the keys are the wanted ids and the
     * values are null placeholders. On return, each key with a matching note row maps to that
     * note, and keys with no match stay null.
     */
    private void loadNotes(final ArrayMap<String, Note> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to ask for. Building `IN ()` and running a query would be
        // wasted work.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The false flag tells the helper that each key maps to one `Note`, not a list. The
            // helper splits the keys into smaller maps, calls back into `loadNotes` for each, and
            // gathers the notes found back into `_map`.
            RelationUtil.recursiveFetchArrayMap(_map, false, (ArrayMap<String, Note> _tmpInnerMap) -> {
                fetchNoteRelationship(_tmpInnerMap);
                // The lambda has to return `Unit` because the helper takes a Kotlin function type.
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds `SELECT ... WHERE inspection_id IN (?,?,...)` with one placeholder per key, so
        // the ids are bound as values and never pasted into the SQL text.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `text`,`voice_note`,`images`,`inspection_id`,`created`,`modified`,`local_id` FROM `note` WHERE `inspection_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends the placeholders, comma-separated. For example, three keys give `?,?,?`, and the
        // closing parenthesis is appended next.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed arguments, so the argument count is just the number of keys.
        final int _argCount = 0 + _inputSize;
        // Takes a query object from the library's pool, sized for `_argCount` arguments. Unlike
        // the public readers, this method never calls `release` on it.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding follows the key set's iteration order, so placeholder n holds the n-th key. The
        // order of result rows does not depend on it, because rows are matched back by key value.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The false flag asks for no copy of the cursor, because the rows are read in a single
        // forward pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Finds the key column by name. `getColumnIndex` returns -1 when the column is absent.
            // In that case the method returns with every value still null, and the `finally` block
            // closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inspection_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The data columns are read by fixed positions 0 to 6, which follow the order of the
            // SELECT list above. Reordering that list means renumbering these.
            final int _cursorIndexOfText = 0;
            final int _cursorIndexOfVoiceNote = 1;
            final int _cursorIndexOfImages = 2;
            final int _cursorIndexOfInspectionId = 3;
            final int _cursorIndexOfCreated = 4;
            final int _cursorIndexOfModified = 5;
            final int _cursorIndexOfLocalId = 6;
            // Each row belongs to at most one requested key, the inspection id it carries.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a NULL key, or a key that was not requested, are skipped. No new keys
                // are ever added to the map.
                if (_tmpKey != null) {
                    if (_map.containsKey(_tmpKey)) {
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpVoiceNote;
                        if (_cursor.isNull(_cursorIndexOfVoiceNote)) {
                            _tmpVoiceNote = null;
                        } else {
                            _tmpVoiceNote = _cursor.getString(_cursorIndexOfVoiceNote);
                        }
                        final String _tmpImages;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        }
                        final String _tmpInspectionId;
                        if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                            _tmpInspectionId = null;
                        } else {
                            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                        }
                        // Timestamps pass through `dateConverter`. A NULL column becomes a null
                        // `Long` first, and `decode` then receives null.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Date _tmpCreated;
                        _tmpCreated = dateConverter.decode(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.decode(_tmp_1);
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        // The note keeps its own `inspection_id` column value, the same text as
                        // `_tmpKey`.
                        final Note _item_1 = new Note(_tmpText, _tmpVoiceNote, _tmpImages, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpLocalId);
                        // `put` overwrites, so if several notes share one inspection id, the row
                        // read last wins and the others are dropped.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed whether the loop finishes, returns early or throws.
            _cursor.close();
        }
    }

    /**
     * Fills, for each hive local id key, the pre-made list with every queen row whose `hive_id`
     * equals that key. Lists for hives without queens stay empty. Callers must put an empty
     * `ArrayList` under each key beforehand, because rows are only added to lists that already
     * exist.
     */
    private void loadQueens(final ArrayMap<String, ArrayList<Queen>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The true flag marks list-valued entries. Each smaller batch shares the caller's
            // `ArrayList` objects, so queens added by the recursive calls land in the original
            // lists.
            RelationUtil.recursiveFetchArrayMap(_map, true, (ArrayMap<String, ArrayList<Queen>> _tmpInnerMap) -> {
                fetchQueenRelationship(_tmpInnerMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the 17 queen columns for all requested hives in one query, instead of one query
        // per hive.
        _stringBuilder.append("SELECT `race`,`year`,`number`,`subtype`,`enter_date`,`source`,`state`,`status`,`notes`,`inspection_id`,`created`,`modified`,`hive_id`,`replace`,`check_queen`,`custom_identification`,`local_id` FROM `queen` WHERE `hive_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // One bound string per hive id. A null key would bind NULL, and `hive_id IN (NULL)` never
        // matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the result had no `hive_id` column, no queen could be matched to a hive, so the
            // lists are left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hive_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions 0 to 16 follow the SELECT list order.
            final int _cursorIndexOfRace = 0;
            final int _cursorIndexOfYear = 1;
            final int _cursorIndexOfNumber = 2;
            final int _cursorIndexOfSubtype = 3;
            final int _cursorIndexOfEnterDate = 4;
            final int _cursorIndexOfSource = 5;
            final int _cursorIndexOfState = 6;
            final int _cursorIndexOfStatus = 7;
            final int _cursorIndexOfNotes = 8;
            final int _cursorIndexOfInspectionId = 9;
            final int _cursorIndexOfCreated = 10;
            final int _cursorIndexOfModified = 11;
            final int _cursorIndexOfHiveId = 12;
            final int _cursorIndexOfReplace = 13;
            final int _cursorIndexOfCheckQueen = 14;
            final int _cursorIndexOfCustomIdentification = 15;
            final int _cursorIndexOfLocalId = 16;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Looks up the list for this row's hive; a null result means that hive was not
                    // asked for.
                    final ArrayList<Queen> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final QueenName _tmpRace;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRace);
                        }
                        // A NULL race column decodes from a null string. What that yields is up to
                        // `raceConverter`.
                        _tmpRace = raceConverter.decode(_tmp);
                        final int _tmpYear;
                        // Year and number are read as plain ints with no NULL check, because the
                        // `Queen` constructor takes primitives.
                        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final String _tmpSubtype;
                        if (_cursor.isNull(_cursorIndexOfSubtype)) {
                            _tmpSubtype = null;
                        } else {
                            _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEnterDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEnterDate);
                        }
                        final Date _tmpEnterDate;
                        // The enter date is stored as a `Long` and decoded like the other
                        // timestamps.
                        _tmpEnterDate = dateConverter.decode(_tmp_1);
                        final QueenSource _tmpSource;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                        }
                        // Source, state and status each pass through their own converter, in that
                        // order, from columns 5, 6 and 7.
                        _tmpSource = sourceConverter.decode(_tmp_2);
                        final QueenState _tmpState;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfState);
                        }
                        _tmpState = stateConverter.decode(_tmp_3);
                        final QueenStatus _tmpStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _tmpStatus = queenStatusConverter.decode(_tmp_4);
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
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Date _tmpCreated;
                        _tmpCreated = dateConverter.decode(_tmp_5);
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.decode(_tmp_6);
                        final String _tmpHiveId;
                        if (_cursor.isNull(_cursorIndexOfHiveId)) {
                            _tmpHiveId = null;
                        } else {
                            _tmpHiveId = _cursor.getString(_cursorIndexOfHiveId);
                        }
                        // Replace and check-queen flags are tri-state, read first into an
                        // `Integer`. NULL gives null, 0 gives false, and any other number gives
                        // true; for example, 2 decodes as true.
                        final Boolean _tmpReplace;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfReplace)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfReplace);
                        }
                        if (_tmp_7 == null) {
                            _tmpReplace = null;
                        } else {
                            _tmpReplace = _tmp_7 != 0;
                        }
                        final Boolean _tmpCheckQueen;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfCheckQueen)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfCheckQueen);
                        }
                        if (_tmp_8 == null) {
                            _tmpCheckQueen = null;
                        } else {
                            _tmpCheckQueen = _tmp_8 != 0;
                        }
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
                        // The constructor arguments follow the `Queen` field order, not the SELECT
                        // order. Both happen to list the same 17 fields here.
                        final Queen _item_1 = new Queen(_tmpRace, _tmpYear, _tmpNumber, _tmpSubtype, _tmpEnterDate, _tmpSource, _tmpState, _tmpStatus, _tmpNotes, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpHiveId, _tmpReplace, _tmpCheckQueen, _tmpCustomIdentification, _tmpLocalId);
                        // Adding to the list that lives in the caller's map is how results reach
                        // the caller; nothing is returned.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the queen cursor even when the key column was missing or a read failed.
            _cursor.close();
        }
    }

    /**
     * Returns an empty list: this DAO lists no extra converters for the library to supply, since
     * it creates its own converter instances in the fields above.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wraps `loadFamilies` so it can be called from the batching lambda, which needs a `Unit`
     * result.
     */
    private Unit fetchFamilyRelationship(
            final ArrayMap<String, ArrayList<Family>> _map) {
        loadFamilies(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same `Unit` wrapper for `loadInspections`, used when there are too many hive keys for one
     * statement.
     */
    private Unit fetchInspectionRelationship(
            final ArrayMap<String, ArrayList<InspectionNote>> _map) {
        loadInspections(_map);
        return Unit.INSTANCE;
    }

    /**
     * `Unit` wrapper for `loadNotes`, used by its own batching path.
     */
    private Unit fetchNoteRelationship(
            final ArrayMap<String, Note> _map) {
        loadNotes(_map);
        return Unit.INSTANCE;
    }

    /**
     * `Unit` wrapper for `loadQueens`, used by its own batching path.
     */
    private Unit fetchQueenRelationship(
            final ArrayMap<String, ArrayList<Queen>> _map) {
        loadQueens(_map);
        return Unit.INSTANCE;
    }

    /**
     * Fills the pre-made family list of each requested hive local id with the family rows whose
     * `hive_id` matches. It follows the same key, batch and cursor rules as `loadQueens`.
     */
    private void loadFamilies(final ArrayMap<String, ArrayList<Family>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The true flag marks that each key's value is a list. Batches over the parameter
            // limit are loaded by recursive calls that add to the same lists.
            RelationUtil.recursiveFetchArrayMap(_map, true, (ArrayMap<String, ArrayList<Family>> _tmpInnerMap) -> {
                fetchFamilyRelationship(_tmpInnerMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Nineteen family columns are selected. Their order fixes the positions 0 to 18 used
        // below.
        _stringBuilder.append("SELECT `strength`,`temperament`,`swarm_cells`,`swarming`,`lack_food`,`frames_honey`,`frames_perga`,`frames_brood`,`frames_capped_honey`,`frames_capped_brood`,`uncapped_brood`,`notes`,`status`,`inspection_id`,`details_frames`,`created`,`modified`,`hive_id`,`local_id` FROM `family` WHERE `hive_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // A single forward pass, so the cursor is not copied.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the key column is missing, the method returns and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hive_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Hard-coded positions that must track the SELECT list above.
            final int _cursorIndexOfStrength = 0;
            final int _cursorIndexOfTemperament = 1;
            final int _cursorIndexOfSwarmCells = 2;
            final int _cursorIndexOfSwarming = 3;
            final int _cursorIndexOfLackFood = 4;
            final int _cursorIndexOfFramesHoney = 5;
            final int _cursorIndexOfFramesPerga = 6;
            final int _cursorIndexOfFramesBrood = 7;
            final int _cursorIndexOfFramesCappedHoney = 8;
            final int _cursorIndexOfFramesCappedBrood = 9;
            final int _cursorIndexOfUncappedBrood = 10;
            final int _cursorIndexOfNotes = 11;
            final int _cursorIndexOfStatus = 12;
            final int _cursorIndexOfInspectionId = 13;
            final int _cursorIndexOfDetailsFrames = 14;
            final int _cursorIndexOfCreated = 15;
            final int _cursorIndexOfModified = 16;
            final int _cursorIndexOfHiveId = 17;
            final int _cursorIndexOfLocalId = 18;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Only lists that the caller created receive families. A row whose hive was
                    // not requested is ignored.
                    final ArrayList<Family> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Strength _tmpStrength;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStrength)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStrength);
                        }
                        // Strength and temperament are decoded from text by `strengthConverter`
                        // and `temperamentConverter`. A NULL column gives the converter a null
                        // input.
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
                        // Swarm cells, swarming and lack of food are stored as integers. Zero
                        // means false and anything else true, and there is no NULL state, since
                        // the fields are primitive booleans.
                        _tmpSwarmCells = _cursor.getInt(_cursorIndexOfSwarmCells) != 0;
                        final boolean _tmpSwarming;
                        _tmpSwarming = _cursor.getInt(_cursorIndexOfSwarming) != 0;
                        final boolean _tmpLackFood;
                        _tmpLackFood = _cursor.getInt(_cursorIndexOfLackFood) != 0;
                        final double _tmpFramesHoney;
                        // Frame amounts are read as doubles, so fractional frames such as 2.5
                        // survive the round trip.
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
                        _tmpUncappedBrood = _cursor.getInt(_cursorIndexOfUncappedBrood) != 0;
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final FamilyStatus _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // Family status uses `familyStatusConverter`, not the hive
                        // `statusConverter`.
                        _tmpStatus = familyStatusConverter.decode(_tmp_2);
                        final String _tmpInspectionId;
                        if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                            _tmpInspectionId = null;
                        } else {
                            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                        }
                        final boolean _tmpDetailsFrames;
                        // The details-frames flag is read with the same zero/non-zero rule.
                        _tmpDetailsFrames = _cursor.getInt(_cursorIndexOfDetailsFrames) != 0;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Date _tmpCreated;
                        _tmpCreated = dateConverter.decode(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.decode(_tmp_4);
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
                        // The family keeps its own `hive_id`, which equals the map key it is filed
                        // under.
                        final Family _item_1 = new Family(_tmpStrength, _tmpTemperament, _tmpSwarmCells, _tmpSwarming, _tmpLackFood, _tmpFramesHoney, _tmpFramesPerga, _tmpFramesBrood, _tmpFramesCappedHoney, _tmpFramesCappedBrood, _tmpUncappedBrood, _tmpNotes, _tmpStatus, _tmpInspectionId, _tmpDetailsFrames, _tmpCreated, _tmpModified, _tmpHiveId, _tmpLocalId);
                        // Appends to the caller's list for this hive; several families of one hive
                        // end up in that one list.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the pre-made list of each requested hive local id with `InspectionNote` objects, one
     * per inspection row. It also looks up the note of each inspection through `loadNotes`, so one
     * call runs a query for inspections and one for their notes.
     */
    private void loadInspections(
            final ArrayMap<String, ArrayList<InspectionNote>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // List-valued batching, as in the family and queen loaders. Each batch also runs its
            // own note lookup.
            RelationUtil.recursiveFetchArrayMap(_map, true, (ArrayMap<String, ArrayList<InspectionNote>> _tmpInnerMap) -> {
                fetchInspectionRelationship(_tmpInnerMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The 16 inspection columns end with `hive_id` at 14 and `local_id` at 15. The note step
        // below relies on position 15.
        _stringBuilder.append("SELECT `status`,`equipment_finished`,`family_finished`,`medicine_finished`,`queen_finished`,`feeding_finished`,`note_finished`,`frame_finished`,`winter_inspection`,`spring_inspection`,`notes`,`created`,`modified`,`date`,`hive_id`,`local_id` FROM `inspection` WHERE `hive_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The true flag allows the cursor to be copied, because this method reads every row,
        // rewinds and reads them again. The second pass must see the same rows as the first.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Without a `hive_id` column no inspection can be filed under a hive, so the method
            // returns before doing the note step.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hive_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Declared early because the first pass needs the inspection `local_id` to know which
            // notes to fetch.
            final int _cursorIndexOfLocalId = 15;
            // Maps each inspection's `local_id` to its note. Notes are joined on their
            // `inspection_id` column, so the inspection's `local_id` is the key.
            final ArrayMap<String, Note> _arrayMapNote = new ArrayMap<String, Note>();
            // The first pass reads every inspection row, including rows for hives that were not
            // requested. Notes are therefore fetched for all of them.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                }
                if (_tmpKey != null) {
                    // The null value is only a placeholder; `loadNotes` replaces it with the note
                    // if one exists. A null `local_id` is skipped, because it could not be
                    // matched.
                    _arrayMapNote.put(_tmpKey, null);
                }
            }
            // Moves to before the first row, so the following `moveToNext` loop starts again at
            // row one.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which reads notes out of this map. If it ran later,
            // every inspection would get a null note.
            loadNotes(_arrayMapNote);
            // The remaining fixed positions 0 to 14 follow the SELECT list.
            final int _cursorIndexOfStatus = 0;
            final int _cursorIndexOfEquipmentFinished = 1;
            final int _cursorIndexOfFamilyFinished = 2;
            final int _cursorIndexOfMedicineFinished = 3;
            final int _cursorIndexOfQueenFinished = 4;
            final int _cursorIndexOfFeedingFinished = 5;
            final int _cursorIndexOfNoteFinished = 6;
            final int _cursorIndexOfFrameFinished = 7;
            final int _cursorIndexOfWinterInspection = 8;
            final int _cursorIndexOfSpringInspection = 9;
            final int _cursorIndexOfNotes = 10;
            final int _cursorIndexOfCreated = 11;
            final int _cursorIndexOfModified = 12;
            final int _cursorIndexOfDate = 13;
            final int _cursorIndexOfHiveId = 14;
            // The second pass builds the result objects and files each one under its hive.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Null means the inspection's hive was not among the requested keys, so the
                    // row is dropped.
                    final ArrayList<InspectionNote> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final InspectionStatus _tmpStatus;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // Inspection status text is decoded by `inspectionStatusConverter`.
                        _tmpStatus = inspectionStatusConverter.decode(_tmp);
                        final boolean _tmpEquipmentFinished;
                        // Each of the nine section flags is stored as an integer. Zero gives false
                        // and any other value gives true, with no NULL state.
                        _tmpEquipmentFinished = _cursor.getInt(_cursorIndexOfEquipmentFinished) != 0;
                        final boolean _tmpFamilyFinished;
                        _tmpFamilyFinished = _cursor.getInt(_cursorIndexOfFamilyFinished) != 0;
                        final boolean _tmpMedicineFinished;
                        _tmpMedicineFinished = _cursor.getInt(_cursorIndexOfMedicineFinished) != 0;
                        final boolean _tmpQueenFinished;
                        _tmpQueenFinished = _cursor.getInt(_cursorIndexOfQueenFinished) != 0;
                        final boolean _tmpFeedingFinished;
                        _tmpFeedingFinished = _cursor.getInt(_cursorIndexOfFeedingFinished) != 0;
                        final boolean _tmpNoteFinished;
                        _tmpNoteFinished = _cursor.getInt(_cursorIndexOfNoteFinished) != 0;
                        final boolean _tmpFrameFinished;
                        _tmpFrameFinished = _cursor.getInt(_cursorIndexOfFrameFinished) != 0;
                        final boolean _tmpWinterInspection;
                        _tmpWinterInspection = _cursor.getInt(_cursorIndexOfWinterInspection) != 0;
                        final boolean _tmpSpringInspection;
                        _tmpSpringInspection = _cursor.getInt(_cursorIndexOfSpringInspection) != 0;
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Date _tmpCreated;
                        _tmpCreated = dateConverter.decode(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.decode(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDate;
                        // The inspection's own date is decoded separately from its created and
                        // modified times.
                        _tmpDate = dateConverter.decode(_tmp_3);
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
                        // The `Inspection` constructor takes the columns in the same order as the
                        // SELECT, ending with hive id and local id.
                        final Inspection _tmpInspection = new Inspection(_tmpStatus, _tmpEquipmentFinished, _tmpFamilyFinished, _tmpMedicineFinished, _tmpQueenFinished, _tmpFeedingFinished, _tmpNoteFinished, _tmpFrameFinished, _tmpWinterInspection, _tmpSpringInspection, _tmpNotes, _tmpCreated, _tmpModified, _tmpDate, _tmpHiveId, _tmpLocalId);
                        // Reads `local_id` again as the note key. It is the same value used in the
                        // first pass.
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final Note _tmpNoteRelation;
                        if (_tmpKey_1 != null) {
                            // Gives null when the inspection has no note, or when `loadNotes`
                            // never filled the key.
                            _tmpNoteRelation = _arrayMapNote.get(_tmpKey_1);
                        } else {
                            // An inspection without a `local_id` could not have been requested in
                            // the note lookup, so it gets no note.
                            _tmpNoteRelation = null;
                        }
                        // The wrapper pairs the inspection with its optional note. The inspection
                        // is set as a field and the note through a setter.
                        final InspectionNote _item_1 = new InspectionNote();
                        _item_1.inspection = _tmpInspection;
                        _item_1.setNote(_tmpNoteRelation);
                        // Adds the pair to this hive's list. The list's order follows the cursor's
                        // row order, which the query does not sort.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the inspection cursor on every path, including the early return.
            _cursor.close();
        }
    }

    /**
     * Returns the first hive whose `tag` matches the argument as a LIKE pattern and whose status
     * is not 'DELETED', or null if none does. Because LIKE is used, `%` or `_` in the argument act
     * as wildcards, and ASCII letters match without regard to case.
     */
    @Override
    public Hive findHiveById(final String tag) {
        // `LIMIT 1` with no ORDER BY means that if several hives match, which one comes back is up
        // to SQLite.
        final String _sql = "SELECT * FROM hive WHERE tag LIKE ? AND status != 'DELETED' LIMIT 1";
        // Takes a pooled query with room for one argument; the `finally` block below returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tag binds NULL, and `tag LIKE NULL` is never true, so the method returns null.
        if (tag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag);
        }
        // Fails fast when called inside a suspending transaction, where this blocking read is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        // A single-row read needs no cursor copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, because `SELECT *` returns columns in table
            // order. Each lookup throws if the column does not exist.
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
            // The result stays null unless a row exists.
            final Hive _result;
            // Only the first row is read. An empty result skips to the else branch.
            if (_cursor.moveToFirst()) {
                final int _tmpNumber;
                // Number, counts and flags are read without NULL checks, because the `Hive`
                // constructor takes primitives for them.
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                // The type text is decoded back to `HiveModel` by the same converter that encoded
                // it.
                _tmpType = typeConverter.decode(_tmp);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final int _tmpBroodBox;
                _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                final int _tmpSupers;
                _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                final int _tmpHalfSupers;
                _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                final boolean _tmpFeeder;
                final int _tmp_1;
                // Flags come back from the stored integers: 0 gives false, any other value gives
                // true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                _tmpFeeder = _tmp_1 != 0;
                final boolean _tmpPollenTrap;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                _tmpPollenTrap = _tmp_2 != 0;
                final boolean _tmpPropolisTrap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                _tmpPropolisTrap = _tmp_3 != 0;
                final boolean _tmpHeater;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                _tmpHeater = _tmp_4 != 0;
                final boolean _tmpQueenCage;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                _tmpQueenCage = _tmp_5 != 0;
                final boolean _tmpQueenExcluder;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                _tmpQueenExcluder = _tmp_6 != 0;
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                // The bottom board is decoded the same way for every hive reader in this class.
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final boolean _tmpLandingBoard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                _tmpLandingBoard = _tmp_8 != 0;
                final boolean _tmpSwarmTrap;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                _tmpSwarmTrap = _tmp_9 != 0;
                final boolean _tmpInsulator;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                _tmpInsulator = _tmp_10 != 0;
                final boolean _tmpMat;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                _tmpMat = _tmp_11 != 0;
                final int _tmpEntrance;
                _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                final int _tmpWorkerComb;
                _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                final ColonyIssue _tmpCause;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCause)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                }
                // The cause exists only on hives, so only hive readers decode it.
                _tmpCause = causeConverter.decode(_tmp_12);
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                // Created and modified times are decoded from their `Long` form.
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                // Hive status is decoded. The row is known not to be 'DELETED', because the WHERE
                // clause excluded it.
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpIsPublic;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final boolean _tmpNuc;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_17 != 0;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_18);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final Double _tmpTotalHoney;
                if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                    _tmpTotalHoney = null;
                } else {
                    // Total honey stays null when the column is NULL, so a missing total is kept
                    // apart from zero.
                    _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                }
                // The 32 constructor arguments follow the hive table's column order.
                _result = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
            } else {
                // No matching hive gives null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object is released in `finally`, so an exception
            // while reading cannot leak either one.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of `hive_audit`, newest modified time first. Despite the method's name,
     * the result is audit snapshots, not rows of `hive`.
     */
    @Override
    public List<HiveAudit> getAllHives() {
        // `DESC` puts the latest `modified` first. In SQLite, NULL sorts lowest, so rows without a
        // modified time come last.
        final String _sql = "SELECT * FROM hive_audit order by modified DESC";
        // No arguments are bound, so the pooled query is sized for zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Reads the whole table in one forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfHiveLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_local_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // The list is sized from the row count, so adding every row never has to grow it.
            final List<HiveAudit> _result = new ArrayList<HiveAudit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HiveAudit _item;
                // Audit counts are boxed `Integer`s. Each is checked with `isNull` first, so NULL
                // becomes null rather than 0.
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final Integer _tmpFrames;
                if (_cursor.isNull(_cursorIndexOfFrames)) {
                    _tmpFrames = null;
                } else {
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                }
                final Integer _tmpBroodBox;
                if (_cursor.isNull(_cursorIndexOfBroodBox)) {
                    _tmpBroodBox = null;
                } else {
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                }
                final Integer _tmpSupers;
                if (_cursor.isNull(_cursorIndexOfSupers)) {
                    _tmpSupers = null;
                } else {
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                }
                final Integer _tmpHalfSupers;
                if (_cursor.isNull(_cursorIndexOfHalfSupers)) {
                    _tmpHalfSupers = null;
                } else {
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                }
                // Flags are tri-state: NULL gives null, 0 gives false, and any other value gives
                // true.
                final Boolean _tmpFeeder;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFeeder)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                }
                if (_tmp_1 == null) {
                    _tmpFeeder = null;
                } else {
                    _tmpFeeder = _tmp_1 != 0;
                }
                final Boolean _tmpPollenTrap;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPollenTrap)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                }
                if (_tmp_2 == null) {
                    _tmpPollenTrap = null;
                } else {
                    _tmpPollenTrap = _tmp_2 != 0;
                }
                final Boolean _tmpPropolisTrap;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPropolisTrap)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                }
                if (_tmp_3 == null) {
                    _tmpPropolisTrap = null;
                } else {
                    _tmpPropolisTrap = _tmp_3 != 0;
                }
                final Boolean _tmpHeater;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHeater)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                }
                if (_tmp_4 == null) {
                    _tmpHeater = null;
                } else {
                    _tmpHeater = _tmp_4 != 0;
                }
                final Boolean _tmpQueenCage;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfQueenCage)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                }
                if (_tmp_5 == null) {
                    _tmpQueenCage = null;
                } else {
                    _tmpQueenCage = _tmp_5 != 0;
                }
                final Boolean _tmpQueenExcluder;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQueenExcluder)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                }
                if (_tmp_6 == null) {
                    _tmpQueenExcluder = null;
                } else {
                    _tmpQueenExcluder = _tmp_6 != 0;
                }
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final Boolean _tmpLandingBoard;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfLandingBoard)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                }
                if (_tmp_8 == null) {
                    _tmpLandingBoard = null;
                } else {
                    _tmpLandingBoard = _tmp_8 != 0;
                }
                final Boolean _tmpSwarmTrap;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSwarmTrap)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                }
                if (_tmp_9 == null) {
                    _tmpSwarmTrap = null;
                } else {
                    _tmpSwarmTrap = _tmp_9 != 0;
                }
                final Boolean _tmpInsulator;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInsulator)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                }
                if (_tmp_10 == null) {
                    _tmpInsulator = null;
                } else {
                    _tmpInsulator = _tmp_10 != 0;
                }
                final Boolean _tmpMat;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMat)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                }
                if (_tmp_11 == null) {
                    _tmpMat = null;
                } else {
                    _tmpMat = _tmp_11 != 0;
                }
                final Integer _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                }
                final Integer _tmpWorkerComb;
                if (_cursor.isNull(_cursorIndexOfWorkerComb)) {
                    _tmpWorkerComb = null;
                } else {
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                }
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_12);
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_13);
                final HiveStatus _tmpStatus;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfStatus);
                }
                // Status is decoded with the hive status converter, because audits store the same
                // text.
                _tmpStatus = statusConverter.decode(_tmp_14);
                final boolean _tmpNuc;
                final int _tmp_15;
                // Nuc is read as a plain int, matching the primitive nuc field on `HiveAudit`.
                _tmp_15 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_15 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_16);
                final String _tmpHiveLocalId;
                if (_cursor.isNull(_cursorIndexOfHiveLocalId)) {
                    _tmpHiveLocalId = null;
                } else {
                    _tmpHiveLocalId = _cursor.getString(_cursorIndexOfHiveLocalId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // The 30 constructor arguments follow the `hive_audit` column order, where nuc
                // comes before tag.
                _item = new HiveAudit(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpNuc, _tmpTag, _tmpLastInspection, _tmpHiveLocalId, _tmpLocalId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every `hive` row. The SQL has no WHERE clause, so rows of any status, including
     * 'DELETED', are in the list.
     */
    @Override
    public List<Hive> getActiveHives() {
        // The trailing space in the SQL text has no effect.
        final String _sql = "SELECT * FROM hive ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
            // The list capacity is the row count, so one slot per hive.
            final List<Hive> _result = new ArrayList<Hive>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Hive _item;
                final int _tmpNumber;
                // Each row goes through the same decoding as `findHiveById`, and every row becomes
                // one `Hive`.
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final int _tmpBroodBox;
                _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                final int _tmpSupers;
                _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                final int _tmpHalfSupers;
                _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                final boolean _tmpFeeder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                _tmpFeeder = _tmp_1 != 0;
                final boolean _tmpPollenTrap;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                _tmpPollenTrap = _tmp_2 != 0;
                final boolean _tmpPropolisTrap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                _tmpPropolisTrap = _tmp_3 != 0;
                final boolean _tmpHeater;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                _tmpHeater = _tmp_4 != 0;
                final boolean _tmpQueenCage;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                _tmpQueenCage = _tmp_5 != 0;
                final boolean _tmpQueenExcluder;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                _tmpQueenExcluder = _tmp_6 != 0;
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final boolean _tmpLandingBoard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                _tmpLandingBoard = _tmp_8 != 0;
                final boolean _tmpSwarmTrap;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                _tmpSwarmTrap = _tmp_9 != 0;
                final boolean _tmpInsulator;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                _tmpInsulator = _tmp_10 != 0;
                final boolean _tmpMat;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                _tmpMat = _tmp_11 != 0;
                final int _tmpEntrance;
                _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                final int _tmpWorkerComb;
                _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                final ColonyIssue _tmpCause;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCause)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                }
                _tmpCause = causeConverter.decode(_tmp_12);
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpIsPublic;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final boolean _tmpNuc;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_17 != 0;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_18);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final Double _tmpTotalHoney;
                if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                    _tmpTotalHoney = null;
                } else {
                    _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                }
                // The hive is added in cursor order; the query does not sort.
                _item = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the name of the first hive whose `local_id` matches the argument as a LIKE pattern,
     * or null when nothing matches or the name column is NULL.
     */
    @Override
    public String getHiveName(final String hiveId) {
        // Only `name` is selected, so the value is read from column 0 with no index lookup.
        final String _sql = "SELECT name FROM hive WHERE local_id LIKE ? LIMIT 1";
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
            final String _result;
            // With no match the result is null, the same as for a stored NULL name, so a caller
            // cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                // Position 0 is the only column.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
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
     * Rewrites the audit row that has the same `local_id`, inside its own transaction. The number
     * of rows changed is not passed back.
     */
    @Override
    public void updateHiveAudit(final HiveAudit hiveAudit) {
        __db.assertNotSuspendingTransaction();
        // The write is wrapped in a transaction so that it either commits fully or not at all.
        __db.beginTransaction();
        try {
            // `handle` binds the audit and runs the UPDATE. With a null or unknown `local_id` it
            // changes nothing, and no error is raised.
            __updateAdapterOfHiveAudit.handle(hiveAudit);
            // Marks the transaction for commit. If `handle` throws, this is skipped, and
            // `endTransaction` rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing only if it was marked successful.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the hive row with the same `local_id`, inside its own transaction, using the update
     * adapter.
     */
    @Override
    public void updateHive(final Hive hive) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 32 columns plus the key and runs the UPDATE OR REPLACE.
            __updateAdapterOfHive.handle(hive);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces one hive row inside a transaction.
     */
    @Override
    public void insertHive(final Hive hive) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE with the hive's fields. The new row id is not returned.
            __insertionAdapterOfHive.insert(hive);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads one hive, found by LIKE on `local_id`, together with its inspections (each with its
     * note), its families and its queens, and returns them as one `HiveInspections`. It returns
     * null when no hive matches. The relation reads share one transaction with the hive read.
     */
    @Override
    public HiveInspections findHiveSummary(final String hiveId) {
        // Only the first matching hive is used. With a wildcard argument that matches several
        // hives, the related lists are still loaded for every hive in the cursor.
        final String _sql = "SELECT * FROM hive WHERE local_id LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction spans the hive query and the four relation queries (inspections, notes,
        // families, queens), so all of them read the same state of the database.
        __db.beginTransaction();
        try {
            // The true flag allows a copy, because the cursor is read once for keys and once more
            // for the hive.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Hive column positions come from name lookups, as in the other hive readers.
                final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
                final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
                final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
                final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
                final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
                final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
                final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
                final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
                final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
                final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
                final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
                final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
                final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
                final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
                final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
                final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
                final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
                final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
                final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
                final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
                final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
                // Three maps keyed by hive `local_id`, one per relation. The load methods fill the
                // lists placed in them.
                final ArrayMap<String, ArrayList<InspectionNote>> _collectionInspection = new ArrayMap<String, ArrayList<InspectionNote>>();
                final ArrayMap<String, ArrayList<Family>> _collectionFamily = new ArrayMap<String, ArrayList<Family>>();
                final ArrayMap<String, ArrayList<Queen>> _collectionQueen = new ArrayMap<String, ArrayList<Queen>>();
                // The first pass only gathers keys. Every matched hive gets an empty list in each
                // map before anything is loaded.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey != null) {
                        // The `containsKey` check means a repeated `local_id` keeps one shared
                        // list instead of getting a second empty one.
                        if (!_collectionInspection.containsKey(_tmpKey)) {
                            _collectionInspection.put(_tmpKey, new ArrayList<InspectionNote>());
                        }
                    }
                    // The same `local_id` is read again for each map. All three maps end up with
                    // identical key sets.
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_1 != null) {
                        if (!_collectionFamily.containsKey(_tmpKey_1)) {
                            _collectionFamily.put(_tmpKey_1, new ArrayList<Family>());
                        }
                    }
                    final String _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_2 != null) {
                        if (!_collectionQueen.containsKey(_tmpKey_2)) {
                            _collectionQueen.put(_tmpKey_2, new ArrayList<Queen>());
                        }
                    }
                }
                // Rewinds to before the first row, so `moveToFirst` below reads the hive itself.
                _cursor.moveToPosition(-1);
                // Runs the inspection query and then the note query, filling
                // `_collectionInspection`.
                loadInspections(_collectionInspection);
                // Runs the family query, filling `_collectionFamily`.
                loadFamilies(_collectionFamily);
                // Runs the queen query, filling `_collectionQueen`.
                loadQueens(_collectionQueen);
                final HiveInspections _result_1;
                // An empty cursor here means no hive matched, and the result is null.
                if (_cursor.moveToFirst()) {
                    final Hive _tmpHive;
                    final int _tmpNumber;
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final HiveModel _tmpType;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpType = typeConverter.decode(_tmp);
                    final int _tmpFrames;
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                    final int _tmpBroodBox;
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                    final int _tmpSupers;
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                    final int _tmpHalfSupers;
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                    final boolean _tmpFeeder;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                    _tmpFeeder = _tmp_1 != 0;
                    final boolean _tmpPollenTrap;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                    _tmpPollenTrap = _tmp_2 != 0;
                    final boolean _tmpPropolisTrap;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                    _tmpPropolisTrap = _tmp_3 != 0;
                    final boolean _tmpHeater;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                    _tmpHeater = _tmp_4 != 0;
                    final boolean _tmpQueenCage;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                    _tmpQueenCage = _tmp_5 != 0;
                    final boolean _tmpQueenExcluder;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                    _tmpQueenExcluder = _tmp_6 != 0;
                    final BottomType _tmpBottomBoard;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                    }
                    _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                    final boolean _tmpLandingBoard;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                    _tmpLandingBoard = _tmp_8 != 0;
                    final boolean _tmpSwarmTrap;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                    _tmpSwarmTrap = _tmp_9 != 0;
                    final boolean _tmpInsulator;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                    _tmpInsulator = _tmp_10 != 0;
                    final boolean _tmpMat;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                    _tmpMat = _tmp_11 != 0;
                    final int _tmpEntrance;
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                    final int _tmpWorkerComb;
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                    final ColonyIssue _tmpCause;
                    final String _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfCause)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                    }
                    _tmpCause = causeConverter.decode(_tmp_12);
                    final String _tmpApiaryId;
                    if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                        _tmpApiaryId = null;
                    } else {
                        _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                    }
                    final String _tmpInspectionId;
                    if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                        _tmpInspectionId = null;
                    } else {
                        _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                    }
                    final Long _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    final Date _tmpCreated;
                    _tmpCreated = dateConverter.decode(_tmp_13);
                    final Long _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    final Date _tmpModified;
                    _tmpModified = dateConverter.decode(_tmp_14);
                    final HiveStatus _tmpStatus;
                    final String _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = statusConverter.decode(_tmp_15);
                    final boolean _tmpIsPublic;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_16 != 0;
                    final String _tmpTag;
                    if (_cursor.isNull(_cursorIndexOfTag)) {
                        _tmpTag = null;
                    } else {
                        _tmpTag = _cursor.getString(_cursorIndexOfTag);
                    }
                    final boolean _tmpNuc;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                    _tmpNuc = _tmp_17 != 0;
                    final Long _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                    }
                    final Date _tmpLastInspection;
                    _tmpLastInspection = dateConverter.decode(_tmp_18);
                    final String _tmpLocalId;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpLocalId = null;
                    } else {
                        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    final Double _tmpTotalHoney;
                    if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                        _tmpTotalHoney = null;
                    } else {
                        _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                    }
                    // Builds the hive from the first row exactly as `findHiveById` does.
                    _tmpHive = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                    final ArrayList<InspectionNote> _tmpInspectionCollection;
                    final String _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_3 != null) {
                        // The first pass put a list under this key, so the lookup finds that list,
                        // filled or empty.
                        _tmpInspectionCollection = _collectionInspection.get(_tmpKey_3);
                    } else {
                        // A hive with a NULL `local_id` was never a key, so it gets a fresh empty
                        // list.
                        _tmpInspectionCollection = new ArrayList<InspectionNote>();
                    }
                    final ArrayList<Family> _tmpFamilyCollection;
                    final String _tmpKey_4;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_4 = null;
                    } else {
                        _tmpKey_4 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_4 != null) {
                        _tmpFamilyCollection = _collectionFamily.get(_tmpKey_4);
                    } else {
                        _tmpFamilyCollection = new ArrayList<Family>();
                    }
                    final ArrayList<Queen> _tmpQueenCollection;
                    final String _tmpKey_5;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_5 = null;
                    } else {
                        _tmpKey_5 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_5 != null) {
                        _tmpQueenCollection = _collectionQueen.get(_tmpKey_5);
                    } else {
                        _tmpQueenCollection = new ArrayList<Queen>();
                    }
                    // Wraps the hive and its three lists. The hive is a field; the lists are set
                    // through setters.
                    _result_1 = new HiveInspections();
                    _result_1.hive = _tmpHive;
                    _result_1.setInspections(_tmpInspectionCollection);
                    _result_1.setFamily(_tmpFamilyCollection);
                    _result_1.setQueen(_tmpQueenCollection);
                } else {
                    // No hive means null. The relation maps are then empty and unused.
                    _result_1 = null;
                }
                // Marks the read-only transaction as successful before returning. The outer
                // `finally` then ends it.
                __db.setTransactionSuccessful();
                return _result_1;
            } finally {
                // The cursor is closed and the query released before the transaction ends, because
                // the inner `finally` runs first.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction on every path, including exceptions from the relation loaders.
            __db.endTransaction();
        }
    }

    /**
     * Returns audit rows whose `hive_local_id` matches `profileId` as a LIKE pattern and whose
     * `inspection_id` equals one of the strings in `hiveIds`, newest modified first. The parameter
     * names do not match the columns they are bound to, so callers must pass values in this order.
     */
    @Override
    public List<HiveAudit> findHivesIn(final String[] hiveIds, final String profileId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Placeholder 1 is the LIKE pattern for `hive_local_id`, and the IN list placeholders
        // follow it.
        _stringBuilder.append("SELECT * FROM hive_audit WHERE hive_local_id LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND inspection_id IN (");
        // The list size is the array length. An empty array produces `IN ()`, which SQLite accepts
        // and which matches no row.
        final int _inputSize = hiveIds.length;
        // One placeholder per array element. For example, 3 ids give `IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by modified DESC");
        final String _sql = _stringBuilder.toString();
        // One fixed argument plus the list. For example, 3 ids give 4 placeholders in all.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // `profileId` fills placeholder 1. If it is null, NULL is bound and no row can match.
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        // The list starts at placeholder 2, right after the `hive_local_id` pattern.
        _argIndex = 2;
        // Each id is bound in array order. A null element binds NULL, which `IN` never matches.
        for (String _item : hiveIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // A single forward pass over the matched audits.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfHiveLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_local_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Capacity equals the number of matched rows.
            final List<HiveAudit> _result = new ArrayList<HiveAudit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HiveAudit _item_1;
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final Integer _tmpFrames;
                if (_cursor.isNull(_cursorIndexOfFrames)) {
                    _tmpFrames = null;
                } else {
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                }
                final Integer _tmpBroodBox;
                if (_cursor.isNull(_cursorIndexOfBroodBox)) {
                    _tmpBroodBox = null;
                } else {
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                }
                final Integer _tmpSupers;
                if (_cursor.isNull(_cursorIndexOfSupers)) {
                    _tmpSupers = null;
                } else {
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                }
                final Integer _tmpHalfSupers;
                if (_cursor.isNull(_cursorIndexOfHalfSupers)) {
                    _tmpHalfSupers = null;
                } else {
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                }
                final Boolean _tmpFeeder;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFeeder)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                }
                if (_tmp_1 == null) {
                    _tmpFeeder = null;
                } else {
                    _tmpFeeder = _tmp_1 != 0;
                }
                final Boolean _tmpPollenTrap;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPollenTrap)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                }
                if (_tmp_2 == null) {
                    _tmpPollenTrap = null;
                } else {
                    _tmpPollenTrap = _tmp_2 != 0;
                }
                final Boolean _tmpPropolisTrap;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPropolisTrap)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                }
                if (_tmp_3 == null) {
                    _tmpPropolisTrap = null;
                } else {
                    _tmpPropolisTrap = _tmp_3 != 0;
                }
                final Boolean _tmpHeater;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHeater)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                }
                if (_tmp_4 == null) {
                    _tmpHeater = null;
                } else {
                    _tmpHeater = _tmp_4 != 0;
                }
                final Boolean _tmpQueenCage;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfQueenCage)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                }
                if (_tmp_5 == null) {
                    _tmpQueenCage = null;
                } else {
                    _tmpQueenCage = _tmp_5 != 0;
                }
                final Boolean _tmpQueenExcluder;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQueenExcluder)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                }
                if (_tmp_6 == null) {
                    _tmpQueenExcluder = null;
                } else {
                    _tmpQueenExcluder = _tmp_6 != 0;
                }
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final Boolean _tmpLandingBoard;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfLandingBoard)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                }
                if (_tmp_8 == null) {
                    _tmpLandingBoard = null;
                } else {
                    _tmpLandingBoard = _tmp_8 != 0;
                }
                final Boolean _tmpSwarmTrap;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSwarmTrap)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                }
                if (_tmp_9 == null) {
                    _tmpSwarmTrap = null;
                } else {
                    _tmpSwarmTrap = _tmp_9 != 0;
                }
                final Boolean _tmpInsulator;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInsulator)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                }
                if (_tmp_10 == null) {
                    _tmpInsulator = null;
                } else {
                    _tmpInsulator = _tmp_10 != 0;
                }
                final Boolean _tmpMat;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMat)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                }
                if (_tmp_11 == null) {
                    _tmpMat = null;
                } else {
                    _tmpMat = _tmp_11 != 0;
                }
                final Integer _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                }
                final Integer _tmpWorkerComb;
                if (_cursor.isNull(_cursorIndexOfWorkerComb)) {
                    _tmpWorkerComb = null;
                } else {
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                }
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_12);
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_13);
                final HiveStatus _tmpStatus;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_14);
                final boolean _tmpNuc;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_15 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_16);
                final String _tmpHiveLocalId;
                if (_cursor.isNull(_cursorIndexOfHiveLocalId)) {
                    _tmpHiveLocalId = null;
                } else {
                    _tmpHiveLocalId = _cursor.getString(_cursorIndexOfHiveLocalId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // Each row becomes a `HiveAudit` with its nullable fields kept as null.
                _item_1 = new HiveAudit(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpNuc, _tmpTag, _tmpLastInspection, _tmpHiveLocalId, _tmpLocalId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces one audit snapshot inside its own transaction.
     */
    @Override
    public void insertHiveAudit(final HiveAudit hiveAudit) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the 30 audit columns and runs the insert.
            __insertionAdapterOfHiveAudit.insert(hiveAudit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Despite its name, returns the largest `number` among the non-deleted hives whose `apiary_id`
     * matches the argument as a LIKE pattern, not a count.
     */
    @Override
    public int countHivesByName(final String apiaryId) {
        // `MAX` returns exactly one row, and its value is NULL when no hive matches.
        final String _sql = "SELECT MAX(number) FROM hive WHERE apiary_id LIKE ? AND status != 'DELETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (apiaryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, apiaryId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query always gives one row, so `moveToFirst` succeeds. The value comes
            // from column 0 through `getInt`.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Fallback for a cursor with no rows.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest audit of a hive whose `modified` time is at or before the given date and
     * that has no `inspection_id`, or null if there is none. This gives the last snapshot taken
     * outside an inspection up to that moment.
     */
    @Override
    public HiveAudit findHiveAudit(final Date modified, final String hiveId) {
        // The ordering and `LIMIT 1` pick the latest qualifying snapshot. For example, audits at
        // times 100, 200 and 300 with a cut-off of 250 return the one at 200.
        final String _sql = "SELECT * FROM hive_audit WHERE hive_local_id LIKE ? AND modified <= ? AND inspection_id IS NULL order by modified DESC LIMIT 1";
        // Two placeholders: the hive pattern first, then the time bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveId);
        }
        // The placeholder order follows the SQL (hive id, then date), not the order of the
        // method's parameters.
        _argIndex = 2;
        // The date is encoded the way stored values are. A null date binds NULL, `modified <=
        // NULL` is never true, and the method returns null.
        final Long _tmp = dateConverter.encode(modified);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfHiveLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_local_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final HiveAudit _result;
            // Only the first, newest row is decoded.
            if (_cursor.moveToFirst()) {
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp_1);
                final Integer _tmpFrames;
                if (_cursor.isNull(_cursorIndexOfFrames)) {
                    _tmpFrames = null;
                } else {
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                }
                final Integer _tmpBroodBox;
                if (_cursor.isNull(_cursorIndexOfBroodBox)) {
                    _tmpBroodBox = null;
                } else {
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                }
                final Integer _tmpSupers;
                if (_cursor.isNull(_cursorIndexOfSupers)) {
                    _tmpSupers = null;
                } else {
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                }
                final Integer _tmpHalfSupers;
                if (_cursor.isNull(_cursorIndexOfHalfSupers)) {
                    _tmpHalfSupers = null;
                } else {
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                }
                final Boolean _tmpFeeder;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFeeder)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFeeder);
                }
                if (_tmp_2 == null) {
                    _tmpFeeder = null;
                } else {
                    _tmpFeeder = _tmp_2 != 0;
                }
                final Boolean _tmpPollenTrap;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPollenTrap)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPollenTrap);
                }
                if (_tmp_3 == null) {
                    _tmpPollenTrap = null;
                } else {
                    _tmpPollenTrap = _tmp_3 != 0;
                }
                final Boolean _tmpPropolisTrap;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPropolisTrap)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                }
                if (_tmp_4 == null) {
                    _tmpPropolisTrap = null;
                } else {
                    _tmpPropolisTrap = _tmp_4 != 0;
                }
                final Boolean _tmpHeater;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfHeater)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfHeater);
                }
                if (_tmp_5 == null) {
                    _tmpHeater = null;
                } else {
                    _tmpHeater = _tmp_5 != 0;
                }
                final Boolean _tmpQueenCage;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQueenCage)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenCage);
                }
                if (_tmp_6 == null) {
                    _tmpQueenCage = null;
                } else {
                    _tmpQueenCage = _tmp_6 != 0;
                }
                final Boolean _tmpQueenExcluder;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfQueenExcluder)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                }
                if (_tmp_7 == null) {
                    _tmpQueenExcluder = null;
                } else {
                    _tmpQueenExcluder = _tmp_7 != 0;
                }
                final BottomType _tmpBottomBoard;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_8);
                final Boolean _tmpLandingBoard;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfLandingBoard)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfLandingBoard);
                }
                if (_tmp_9 == null) {
                    _tmpLandingBoard = null;
                } else {
                    _tmpLandingBoard = _tmp_9 != 0;
                }
                final Boolean _tmpSwarmTrap;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSwarmTrap)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                }
                if (_tmp_10 == null) {
                    _tmpSwarmTrap = null;
                } else {
                    _tmpSwarmTrap = _tmp_10 != 0;
                }
                final Boolean _tmpInsulator;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfInsulator)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfInsulator);
                }
                if (_tmp_11 == null) {
                    _tmpInsulator = null;
                } else {
                    _tmpInsulator = _tmp_11 != 0;
                }
                final Boolean _tmpMat;
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfMat)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfMat);
                }
                if (_tmp_12 == null) {
                    _tmpMat = null;
                } else {
                    _tmpMat = _tmp_12 != 0;
                }
                final Integer _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                }
                final Integer _tmpWorkerComb;
                if (_cursor.isNull(_cursorIndexOfWorkerComb)) {
                    _tmpWorkerComb = null;
                } else {
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                }
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpNuc;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final Long _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_17);
                final String _tmpHiveLocalId;
                if (_cursor.isNull(_cursorIndexOfHiveLocalId)) {
                    _tmpHiveLocalId = null;
                } else {
                    _tmpHiveLocalId = _cursor.getString(_cursorIndexOfHiveLocalId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                // Builds the audit from the single row, nullable fields included.
                _result = new HiveAudit(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpNuc, _tmpTag, _tmpLastInspection, _tmpHiveLocalId, _tmpLocalId);
            } else {
                // Null when no snapshot qualifies.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets `status` and `modified` on every hive whose `local_id` matches `hiveId` as a LIKE
     * pattern. Rows stay in the table. Readers that filter `status != 'DELETED'` skip them only
     * when the given status encodes to that word.
     */
    @Override
    public void deleteHive(final String hiveId, final HiveStatus hiveStatus, final Date now) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be released in `finally`, because other
        // callers reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndModified.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the encoded status. A null status writes NULL.
        final String _tmp = statusConverter.encode(hiveStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Placeholder 2 is the modification time as a `Long`.
        final Long _tmp_1 = dateConverter.encode(now);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp_1);
        }
        // Placeholder 3 is the hive id pattern. Binding happens before the transaction starts.
        _argIndex = 3;
        if (hiveId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hiveId);
        }
        // The outer try ensures the statement is released even if the transaction fails.
        try {
            __db.beginTransaction();
            try {
                // Runs the UPDATE. The number of changed rows is not returned to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared slot so the next call can reuse it.
            __preparedStmtOfUpdateStatusAndModified.release(_stmt);
        }
    }

    /**
     * Returns the hive whose `local_id` equals `hiveId` exactly, or null. This lookup uses `=`
     * rather than LIKE, so wildcard characters and case differences do not match, and deleted
     * hives are not excluded.
     */
    @Override
    public Hive findHiveByLocalId(final String hiveId) {
        // Exact equality. A null argument binds NULL, and `= NULL` never matches.
        final String _sql = "SELECT * FROM hive WHERE local_id = ? LIMIT 1";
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
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
            final Hive _result;
            // Only the first row is used; a `LIMIT 1` query has at most one.
            if (_cursor.moveToFirst()) {
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final int _tmpBroodBox;
                _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                final int _tmpSupers;
                _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                final int _tmpHalfSupers;
                _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                final boolean _tmpFeeder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                _tmpFeeder = _tmp_1 != 0;
                final boolean _tmpPollenTrap;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                _tmpPollenTrap = _tmp_2 != 0;
                final boolean _tmpPropolisTrap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                _tmpPropolisTrap = _tmp_3 != 0;
                final boolean _tmpHeater;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                _tmpHeater = _tmp_4 != 0;
                final boolean _tmpQueenCage;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                _tmpQueenCage = _tmp_5 != 0;
                final boolean _tmpQueenExcluder;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                _tmpQueenExcluder = _tmp_6 != 0;
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final boolean _tmpLandingBoard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                _tmpLandingBoard = _tmp_8 != 0;
                final boolean _tmpSwarmTrap;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                _tmpSwarmTrap = _tmp_9 != 0;
                final boolean _tmpInsulator;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                _tmpInsulator = _tmp_10 != 0;
                final boolean _tmpMat;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                _tmpMat = _tmp_11 != 0;
                final int _tmpEntrance;
                _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                final int _tmpWorkerComb;
                _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                final ColonyIssue _tmpCause;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCause)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                }
                _tmpCause = causeConverter.decode(_tmp_12);
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpIsPublic;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final boolean _tmpNuc;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_17 != 0;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_18);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final Double _tmpTotalHoney;
                if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                    _tmpTotalHoney = null;
                } else {
                    _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                }
                _result = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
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
     * Despite its name, this method only reads: it returns the hives whose `local_id` equals any
     * string in `hiveIds`, in whatever order SQLite returns them. Ids with no hive are simply
     * missing from the result.
     */
    @Override
    public List<Hive> saveHives(final List<String> hiveIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // `IN` uses exact equality on `local_id`, unlike the LIKE lookups elsewhere in this class.
        _stringBuilder.append("SELECT * FROM hive WHERE local_id IN (");
        // One placeholder per id. An empty list gives `IN ()`, which returns no rows.
        final int _inputSize = hiveIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size. Nothing here splits a list that is longer than
        // SQLite's limit on bound parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : hiveIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // A single forward pass over the matched hives.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
            // Capacity equals the number of matched hives.
            final List<Hive> _result = new ArrayList<Hive>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Hive _item_1;
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final int _tmpBroodBox;
                _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                final int _tmpSupers;
                _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                final int _tmpHalfSupers;
                _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                final boolean _tmpFeeder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                _tmpFeeder = _tmp_1 != 0;
                final boolean _tmpPollenTrap;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                _tmpPollenTrap = _tmp_2 != 0;
                final boolean _tmpPropolisTrap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                _tmpPropolisTrap = _tmp_3 != 0;
                final boolean _tmpHeater;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                _tmpHeater = _tmp_4 != 0;
                final boolean _tmpQueenCage;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                _tmpQueenCage = _tmp_5 != 0;
                final boolean _tmpQueenExcluder;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                _tmpQueenExcluder = _tmp_6 != 0;
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final boolean _tmpLandingBoard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                _tmpLandingBoard = _tmp_8 != 0;
                final boolean _tmpSwarmTrap;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                _tmpSwarmTrap = _tmp_9 != 0;
                final boolean _tmpInsulator;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                _tmpInsulator = _tmp_10 != 0;
                final boolean _tmpMat;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                _tmpMat = _tmp_11 != 0;
                final int _tmpEntrance;
                _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                final int _tmpWorkerComb;
                _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                final ColonyIssue _tmpCause;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCause)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                }
                _tmpCause = causeConverter.decode(_tmp_12);
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpIsPublic;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final boolean _tmpNuc;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_17 != 0;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_18);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final Double _tmpTotalHoney;
                if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                    _tmpTotalHoney = null;
                } else {
                    _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                }
                _item_1 = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Despite its name, returns `Hive` rows, not audits: every hive whose `apiary_id` matches the
     * argument as a LIKE pattern and whose status is not 'DELETED'.
     */
    @Override
    public List<Hive> findHiveAuditsByHive(final String localId) {
        // The argument is matched against `apiary_id`, not against any hive id.
        final String _sql = "SELECT * FROM hive WHERE apiary_id LIKE ? AND status != 'DELETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
            final List<Hive> _result = new ArrayList<Hive>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Hive _item;
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final int _tmpFrames;
                _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                final int _tmpBroodBox;
                _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                final int _tmpSupers;
                _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                final int _tmpHalfSupers;
                _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                final boolean _tmpFeeder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                _tmpFeeder = _tmp_1 != 0;
                final boolean _tmpPollenTrap;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                _tmpPollenTrap = _tmp_2 != 0;
                final boolean _tmpPropolisTrap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                _tmpPropolisTrap = _tmp_3 != 0;
                final boolean _tmpHeater;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                _tmpHeater = _tmp_4 != 0;
                final boolean _tmpQueenCage;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                _tmpQueenCage = _tmp_5 != 0;
                final boolean _tmpQueenExcluder;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                _tmpQueenExcluder = _tmp_6 != 0;
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final boolean _tmpLandingBoard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                _tmpLandingBoard = _tmp_8 != 0;
                final boolean _tmpSwarmTrap;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                _tmpSwarmTrap = _tmp_9 != 0;
                final boolean _tmpInsulator;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                _tmpInsulator = _tmp_10 != 0;
                final boolean _tmpMat;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                _tmpMat = _tmp_11 != 0;
                final int _tmpEntrance;
                _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                final int _tmpWorkerComb;
                _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                final ColonyIssue _tmpCause;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCause)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCause);
                }
                _tmpCause = causeConverter.decode(_tmp_12);
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_13);
                final Long _tmp_14;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_14);
                final HiveStatus _tmpStatus;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_15);
                final boolean _tmpIsPublic;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_16 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final boolean _tmpNuc;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_17 != 0;
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_18);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final Double _tmpTotalHoney;
                if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                    _tmpTotalHoney = null;
                } else {
                    _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                }
                _item = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every hive whose status is not 'DELETED'. Rows with a NULL status are also left out,
     * because `NULL != 'DELETED'` is not true in SQL.
     */
    @Override
    public int countAllHives() {
        // `count(*)` always returns one row, 0 when nothing matches.
        final String _sql = "SELECT count(*) FROM hive WHERE status != 'DELETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The single aggregate row is read from column 0.
            if (_cursor.moveToFirst()) {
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
     * Counts the non-deleted hives in the apiary that match `apiaryId` that have the given number
     * but a `local_id` not matching `hiveLocalId`. In other words, it counts how many other hives
     * already use this number, so the result is 0 when the number is free.
     */
    @Override
    public int countHiveAudits(final String apiaryId, final int hiveNumber,
            final String hiveLocalId) {
        // Three placeholders in SQL order: apiary pattern, excluded `local_id` pattern, then
        // number.
        final String _sql = "SELECT count(*) FROM hive WHERE apiary_id LIKE ? AND local_id NOT LIKE ? AND number LIKE ? AND status != 'DELETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (apiaryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, apiaryId);
        }
        // `hiveLocalId` is bound second even though it is the method's last parameter. A null
        // value makes `NOT LIKE NULL` unknown, so every row is excluded and the count is 0.
        _argIndex = 2;
        if (hiveLocalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hiveLocalId);
        }
        // The number goes last, at placeholder 3.
        _argIndex = 3;
        // The integer is compared with LIKE, which compares text. For example, 7 matches a stored
        // 7 but not 17, because digits are not wildcards.
        _statement.bindLong(_argIndex, hiveNumber);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
     * Returns the first audit whose `inspection_id` matches the argument as a LIKE pattern, or
     * null. The argument is compared with `inspection_id`, not with the audit's `local_id`.
     */
    @Override
    public HiveAudit findHiveAuditByLocalId(final String localId) {
        // With no ORDER BY, if several audits match, which one is returned is up to SQLite.
        final String _sql = "SELECT * FROM hive_audit WHERE inspection_id LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (localId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
            final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
            final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
            final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
            final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
            final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
            final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
            final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
            final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
            final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
            final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
            final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
            final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
            final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
            final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
            final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
            final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
            final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
            final int _cursorIndexOfHiveLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hive_local_id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final HiveAudit _result;
            // Only the first row is decoded; an empty result gives null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final HiveModel _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = typeConverter.decode(_tmp);
                final Integer _tmpFrames;
                if (_cursor.isNull(_cursorIndexOfFrames)) {
                    _tmpFrames = null;
                } else {
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                }
                final Integer _tmpBroodBox;
                if (_cursor.isNull(_cursorIndexOfBroodBox)) {
                    _tmpBroodBox = null;
                } else {
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                }
                final Integer _tmpSupers;
                if (_cursor.isNull(_cursorIndexOfSupers)) {
                    _tmpSupers = null;
                } else {
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                }
                final Integer _tmpHalfSupers;
                if (_cursor.isNull(_cursorIndexOfHalfSupers)) {
                    _tmpHalfSupers = null;
                } else {
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                }
                final Boolean _tmpFeeder;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFeeder)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFeeder);
                }
                if (_tmp_1 == null) {
                    _tmpFeeder = null;
                } else {
                    _tmpFeeder = _tmp_1 != 0;
                }
                final Boolean _tmpPollenTrap;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPollenTrap)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPollenTrap);
                }
                if (_tmp_2 == null) {
                    _tmpPollenTrap = null;
                } else {
                    _tmpPollenTrap = _tmp_2 != 0;
                }
                final Boolean _tmpPropolisTrap;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPropolisTrap)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                }
                if (_tmp_3 == null) {
                    _tmpPropolisTrap = null;
                } else {
                    _tmpPropolisTrap = _tmp_3 != 0;
                }
                final Boolean _tmpHeater;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfHeater)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHeater);
                }
                if (_tmp_4 == null) {
                    _tmpHeater = null;
                } else {
                    _tmpHeater = _tmp_4 != 0;
                }
                final Boolean _tmpQueenCage;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfQueenCage)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfQueenCage);
                }
                if (_tmp_5 == null) {
                    _tmpQueenCage = null;
                } else {
                    _tmpQueenCage = _tmp_5 != 0;
                }
                final Boolean _tmpQueenExcluder;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQueenExcluder)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                }
                if (_tmp_6 == null) {
                    _tmpQueenExcluder = null;
                } else {
                    _tmpQueenExcluder = _tmp_6 != 0;
                }
                final BottomType _tmpBottomBoard;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBottomBoard);
                }
                _tmpBottomBoard = bottomBoardConverter.decode(_tmp_7);
                final Boolean _tmpLandingBoard;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfLandingBoard)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfLandingBoard);
                }
                if (_tmp_8 == null) {
                    _tmpLandingBoard = null;
                } else {
                    _tmpLandingBoard = _tmp_8 != 0;
                }
                final Boolean _tmpSwarmTrap;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSwarmTrap)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                }
                if (_tmp_9 == null) {
                    _tmpSwarmTrap = null;
                } else {
                    _tmpSwarmTrap = _tmp_9 != 0;
                }
                final Boolean _tmpInsulator;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInsulator)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfInsulator);
                }
                if (_tmp_10 == null) {
                    _tmpInsulator = null;
                } else {
                    _tmpInsulator = _tmp_10 != 0;
                }
                final Boolean _tmpMat;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMat)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfMat);
                }
                if (_tmp_11 == null) {
                    _tmpMat = null;
                } else {
                    _tmpMat = _tmp_11 != 0;
                }
                final Integer _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                }
                final Integer _tmpWorkerComb;
                if (_cursor.isNull(_cursorIndexOfWorkerComb)) {
                    _tmpWorkerComb = null;
                } else {
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                }
                final String _tmpApiaryId;
                if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                    _tmpApiaryId = null;
                } else {
                    _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                }
                final String _tmpInspectionId;
                if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                    _tmpInspectionId = null;
                } else {
                    _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                }
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = dateConverter.decode(_tmp_12);
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfModified)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfModified);
                }
                final Date _tmpModified;
                _tmpModified = dateConverter.decode(_tmp_13);
                final HiveStatus _tmpStatus;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = statusConverter.decode(_tmp_14);
                final boolean _tmpNuc;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfNuc);
                _tmpNuc = _tmp_15 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getLong(_cursorIndexOfLastInspection);
                }
                final Date _tmpLastInspection;
                _tmpLastInspection = dateConverter.decode(_tmp_16);
                final String _tmpHiveLocalId;
                if (_cursor.isNull(_cursorIndexOfHiveLocalId)) {
                    _tmpHiveLocalId = null;
                } else {
                    _tmpHiveLocalId = _cursor.getString(_cursorIndexOfHiveLocalId);
                }
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _result = new HiveAudit(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpNuc, _tmpTag, _tmpLastInspection, _tmpHiveLocalId, _tmpLocalId);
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
     * Returns every non-deleted hive in the apiaries that match `apiaryId` whose nuc flag equals
     * `nuc`, each with its inspections and their notes, families and queens. The relations are
     * loaded as in `findHiveSummary`, but for all the hives at once.
     */
    @Override
    public List<HiveInspections> findHivesByArchived(final String apiaryId, final boolean nuc) {
        // `nuc is ?` compares the stored value with the bound 1 or 0. `IS` works like `=` here,
        // and a row with a NULL nuc matches neither.
        final String _sql = "SELECT * FROM hive WHERE apiary_id LIKE ? AND status != 'DELETED' AND nuc is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (apiaryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, apiaryId);
        }
        // Placeholder 2 is the flag, bound after the apiary pattern.
        _argIndex = 2;
        final int _tmp;
        // The boolean is bound as 1 or 0, the same encoding the writers use for nuc.
        _tmp = nuc ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        // One transaction covers the hive query and every relation query, so all the results come
        // from the same database state.
        __db.beginTransaction();
        try {
            // The true flag allows a copy, because the cursor is read twice: once for keys and
            // once for the hives.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
                final int _cursorIndexOfBroodBox = CursorUtil.getColumnIndexOrThrow(_cursor, "brood_box");
                final int _cursorIndexOfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "supers");
                final int _cursorIndexOfHalfSupers = CursorUtil.getColumnIndexOrThrow(_cursor, "half_supers");
                final int _cursorIndexOfFeeder = CursorUtil.getColumnIndexOrThrow(_cursor, "feeder");
                final int _cursorIndexOfPollenTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "pollen_trap");
                final int _cursorIndexOfPropolisTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "propolis_trap");
                final int _cursorIndexOfHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "heater");
                final int _cursorIndexOfQueenCage = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_cage");
                final int _cursorIndexOfQueenExcluder = CursorUtil.getColumnIndexOrThrow(_cursor, "queen_excluder");
                final int _cursorIndexOfBottomBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_board");
                final int _cursorIndexOfLandingBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_board");
                final int _cursorIndexOfSwarmTrap = CursorUtil.getColumnIndexOrThrow(_cursor, "swarm_trap");
                final int _cursorIndexOfInsulator = CursorUtil.getColumnIndexOrThrow(_cursor, "insulator");
                final int _cursorIndexOfMat = CursorUtil.getColumnIndexOrThrow(_cursor, "mat");
                final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                final int _cursorIndexOfWorkerComb = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_comb");
                final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
                final int _cursorIndexOfApiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiary_id");
                final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
                final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                final int _cursorIndexOfNuc = CursorUtil.getColumnIndexOrThrow(_cursor, "nuc");
                final int _cursorIndexOfLastInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_inspection");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfTotalHoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoney");
                // One map per relation, keyed by hive `local_id` and filled by the load methods.
                final ArrayMap<String, ArrayList<InspectionNote>> _collectionInspection = new ArrayMap<String, ArrayList<InspectionNote>>();
                final ArrayMap<String, ArrayList<Family>> _collectionFamily = new ArrayMap<String, ArrayList<Family>>();
                final ArrayMap<String, ArrayList<Queen>> _collectionQueen = new ArrayMap<String, ArrayList<Queen>>();
                // The first pass gives every matched hive an empty list in each map, so hives
                // without related rows still get empty lists.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey != null) {
                        if (!_collectionInspection.containsKey(_tmpKey)) {
                            _collectionInspection.put(_tmpKey, new ArrayList<InspectionNote>());
                        }
                    }
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_1 != null) {
                        if (!_collectionFamily.containsKey(_tmpKey_1)) {
                            _collectionFamily.put(_tmpKey_1, new ArrayList<Family>());
                        }
                    }
                    final String _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_2 != null) {
                        if (!_collectionQueen.containsKey(_tmpKey_2)) {
                            _collectionQueen.put(_tmpKey_2, new ArrayList<Queen>());
                        }
                    }
                }
                // Rewinds so the second loop starts again at the first hive.
                _cursor.moveToPosition(-1);
                // Loads inspections and their notes for all the collected hives in as few queries
                // as the parameter limit allows: one for inspections and one for notes when the
                // keys fit.
                loadInspections(_collectionInspection);
                loadFamilies(_collectionFamily);
                loadQueens(_collectionQueen);
                // One `HiveInspections` per hive row, so the capacity equals the row count.
                final List<HiveInspections> _result = new ArrayList<HiveInspections>(_cursor.getCount());
                // The second pass builds each hive and attaches the lists filled above.
                while (_cursor.moveToNext()) {
                    final HiveInspections _item;
                    final Hive _tmpHive;
                    final int _tmpNumber;
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final HiveModel _tmpType;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpType = typeConverter.decode(_tmp_1);
                    final int _tmpFrames;
                    _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
                    final int _tmpBroodBox;
                    _tmpBroodBox = _cursor.getInt(_cursorIndexOfBroodBox);
                    final int _tmpSupers;
                    _tmpSupers = _cursor.getInt(_cursorIndexOfSupers);
                    final int _tmpHalfSupers;
                    _tmpHalfSupers = _cursor.getInt(_cursorIndexOfHalfSupers);
                    final boolean _tmpFeeder;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFeeder);
                    _tmpFeeder = _tmp_2 != 0;
                    final boolean _tmpPollenTrap;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPollenTrap);
                    _tmpPollenTrap = _tmp_3 != 0;
                    final boolean _tmpPropolisTrap;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfPropolisTrap);
                    _tmpPropolisTrap = _tmp_4 != 0;
                    final boolean _tmpHeater;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfHeater);
                    _tmpHeater = _tmp_5 != 0;
                    final boolean _tmpQueenCage;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfQueenCage);
                    _tmpQueenCage = _tmp_6 != 0;
                    final boolean _tmpQueenExcluder;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfQueenExcluder);
                    _tmpQueenExcluder = _tmp_7 != 0;
                    final BottomType _tmpBottomBoard;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfBottomBoard)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfBottomBoard);
                    }
                    _tmpBottomBoard = bottomBoardConverter.decode(_tmp_8);
                    final boolean _tmpLandingBoard;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfLandingBoard);
                    _tmpLandingBoard = _tmp_9 != 0;
                    final boolean _tmpSwarmTrap;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSwarmTrap);
                    _tmpSwarmTrap = _tmp_10 != 0;
                    final boolean _tmpInsulator;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfInsulator);
                    _tmpInsulator = _tmp_11 != 0;
                    final boolean _tmpMat;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfMat);
                    _tmpMat = _tmp_12 != 0;
                    final int _tmpEntrance;
                    _tmpEntrance = _cursor.getInt(_cursorIndexOfEntrance);
                    final int _tmpWorkerComb;
                    _tmpWorkerComb = _cursor.getInt(_cursorIndexOfWorkerComb);
                    final ColonyIssue _tmpCause;
                    final String _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfCause)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = _cursor.getString(_cursorIndexOfCause);
                    }
                    _tmpCause = causeConverter.decode(_tmp_13);
                    final String _tmpApiaryId;
                    if (_cursor.isNull(_cursorIndexOfApiaryId)) {
                        _tmpApiaryId = null;
                    } else {
                        _tmpApiaryId = _cursor.getString(_cursorIndexOfApiaryId);
                    }
                    final String _tmpInspectionId;
                    if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                        _tmpInspectionId = null;
                    } else {
                        _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
                    }
                    final Long _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    final Date _tmpCreated;
                    _tmpCreated = dateConverter.decode(_tmp_14);
                    final Long _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfModified)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getLong(_cursorIndexOfModified);
                    }
                    final Date _tmpModified;
                    _tmpModified = dateConverter.decode(_tmp_15);
                    final HiveStatus _tmpStatus;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = statusConverter.decode(_tmp_16);
                    final boolean _tmpIsPublic;
                    final int _tmp_17;
                    _tmp_17 = _cursor.getInt(_cursorIndexOfIsPublic);
                    _tmpIsPublic = _tmp_17 != 0;
                    final String _tmpTag;
                    if (_cursor.isNull(_cursorIndexOfTag)) {
                        _tmpTag = null;
                    } else {
                        _tmpTag = _cursor.getString(_cursorIndexOfTag);
                    }
                    final boolean _tmpNuc;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfNuc);
                    _tmpNuc = _tmp_18 != 0;
                    final Long _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfLastInspection)) {
                        _tmp_19 = null;
                    } else {
                        _tmp_19 = _cursor.getLong(_cursorIndexOfLastInspection);
                    }
                    final Date _tmpLastInspection;
                    _tmpLastInspection = dateConverter.decode(_tmp_19);
                    final String _tmpLocalId;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpLocalId = null;
                    } else {
                        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    final Double _tmpTotalHoney;
                    if (_cursor.isNull(_cursorIndexOfTotalHoney)) {
                        _tmpTotalHoney = null;
                    } else {
                        _tmpTotalHoney = _cursor.getDouble(_cursorIndexOfTotalHoney);
                    }
                    _tmpHive = new Hive(_tmpNumber, _tmpName, _tmpType, _tmpFrames, _tmpBroodBox, _tmpSupers, _tmpHalfSupers, _tmpFeeder, _tmpPollenTrap, _tmpPropolisTrap, _tmpHeater, _tmpQueenCage, _tmpQueenExcluder, _tmpBottomBoard, _tmpLandingBoard, _tmpSwarmTrap, _tmpInsulator, _tmpMat, _tmpEntrance, _tmpWorkerComb, _tmpCause, _tmpApiaryId, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpStatus, _tmpIsPublic, _tmpTag, _tmpNuc, _tmpLastInspection, _tmpLocalId, _tmpTotalHoney);
                    final ArrayList<InspectionNote> _tmpInspectionCollection;
                    final String _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_3 != null) {
                        // Each hive gets the list filed under its `local_id`. Two rows sharing an
                        // id would share one list.
                        _tmpInspectionCollection = _collectionInspection.get(_tmpKey_3);
                    } else {
                        _tmpInspectionCollection = new ArrayList<InspectionNote>();
                    }
                    final ArrayList<Family> _tmpFamilyCollection;
                    final String _tmpKey_4;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_4 = null;
                    } else {
                        _tmpKey_4 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_4 != null) {
                        _tmpFamilyCollection = _collectionFamily.get(_tmpKey_4);
                    } else {
                        _tmpFamilyCollection = new ArrayList<Family>();
                    }
                    final ArrayList<Queen> _tmpQueenCollection;
                    final String _tmpKey_5;
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpKey_5 = null;
                    } else {
                        _tmpKey_5 = _cursor.getString(_cursorIndexOfLocalId);
                    }
                    if (_tmpKey_5 != null) {
                        _tmpQueenCollection = _collectionQueen.get(_tmpKey_5);
                    } else {
                        _tmpQueenCollection = new ArrayList<Queen>();
                    }
                    // Wraps the hive and its relations, using the same setters as
                    // `findHiveSummary`.
                    _item = new HiveInspections();
                    _item.hive = _tmpHive;
                    _item.setInspections(_tmpInspectionCollection);
                    _item.setFamily(_tmpFamilyCollection);
                    _item.setQueen(_tmpQueenCollection);
                    // Results keep the cursor's row order, which this query does not sort.
                    _result.add(_item);
                }
                // Marks the transaction successful before returning the list.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor and query have been released. It commits only
            // if the success mark was reached.
            __db.endTransaction();
        }
    }
}
