/*
 * Holds Room schema migrations, each one step from version N to N+1, covering versions 2 through
 * 15. Each Migration object is private and exposed through a getter. Once the steps are registered
 * with the database builder, Room chains them when it opens an older file, so a version-5 database
 * passes through 5→6 and on up to 14→15. Each step changes the schema with raw SQL, mostly ADD
 * COLUMN plus a few CREATE TABLE and CREATE INDEX statements. After the last step Room checks the
 * tables against the entity definitions, so column types, nullability and defaults here must match
 * those entities exactly.
 */
package app.data.converter

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

/**
 * Existing harvest rows get modified = 0. SQLite rejects ADD COLUMN ... NOT NULL unless it has a
 * default, so every NOT NULL column added here carries one.
 */
private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE honey_harvest "
                + "ADD COLUMN modified INTEGER NOT NULL DEFAULT 0")
    }
}
fun getMigration2To3() = MIGRATION_2_3

/**
 * Makes the same modified-column change as 2→3, this time on vet_inspection.
 */
private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE vet_inspection "
                + "ADD COLUMN modified INTEGER NOT NULL DEFAULT 0")
    }
}
fun getMigration3To4() = MIGRATION_3_4

/**
 * Creates task with text local_id as the primary key; SQLite accepts the single-quoted names as
 * identifiers here. It then adds the date_index and target_index indexes on date and target.
 */
private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE 'task' ('name' TEXT NOT NULL, "
                + "'target' TEXT, 'date' INTEGER, 'reminder' INTEGER, 'category' TEXT, "
                + "'priority' INTEGER NOT NULL, 'note' TEXT, 'finished' INTEGER NOT NULL, "
                + "'parent' TEXT, 'user_id' TEXT, "
                + "'created' INTEGER NOT NULL, 'modified' INTEGER NOT NULL, "
                + "'local_id' TEXT NOT NULL, PRIMARY KEY('local_id'))")
        database.execSQL("CREATE INDEX 'date_index' ON task (date)")
        database.execSQL("CREATE INDEX 'target_index' ON task (target)")
    }
}
fun getMigration4To5() = MIGRATION_4_5

/**
 * The new column is nullable with no default, so existing medicine rows read varroa_count_ave as
 * null.
 */
private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE medicine "
                + "ADD COLUMN varroa_count_ave INTEGER")
    }
}
fun getMigration5To6() = MIGRATION_5_6

/**
 * Adds nuc with the same NOT NULL default to both hive and hive_audit, then indexes apiary.status
 * and hive.local_id.
 */
private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE hive "
                + "ADD COLUMN nuc INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE hive_audit "
                + "ADD COLUMN nuc INTEGER NOT NULL DEFAULT 0")
        database.execSQL("CREATE INDEX index_apiary_status "
                + "ON apiary(status)")
        database.execSQL("CREATE INDEX index_hive_local_id "
                + "ON hive(local_id)")
    }
}
fun getMigration6To7() = MIGRATION_6_7

/**
 * Existing frames get the status text 'ACTIVE'. A name-based converter decodes that value only
 * while some enum constant is spelled exactly ACTIVE.
 */
private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE frame "
                + "ADD COLUMN status TEXT NOT NULL DEFAULT 'ACTIVE'")
    }
}
fun getMigration7To8() = MIGRATION_7_8

/**
 * In hive, half_supers is NOT NULL, but the hive_audit copy is nullable with default 0.
 * last_inspection is nullable in both tables, and the new frame_audit table is indexed by hive_id.
 */
private val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE inspection "
                + "ADD COLUMN frame_finished INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE hive "
                + "ADD COLUMN half_supers INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE hive "
                + "ADD COLUMN last_inspection INTEGER")

        database.execSQL("ALTER TABLE hive_audit "
                + "ADD COLUMN last_inspection INTEGER")
        database.execSQL("ALTER TABLE hive_audit "
                + "ADD COLUMN half_supers INTEGER DEFAULT 0")

        database.execSQL("CREATE TABLE 'frame_audit' "
                + "('idx' INTEGER, 'honey' INTEGER, "
                + "'perga' INTEGER, 'brood' INTEGER, "
                + "'capped_honey' INTEGER, 'capped_brood' INTEGER, "
                + "'hive_id' TEXT, 'frame_id' TEXT, 'inspection_id' TEXT, "
                + "'created' INTEGER, 'modified' INTEGER, 'status' TEXT, "
                + " 'local_id' TEXT NOT NULL, PRIMARY KEY('local_id'))")

        database.execSQL("CREATE INDEX index_frame_audit_hive_id "
                + "ON frame_audit(hive_id)")
    }
}
fun getMigration8To9() = MIGRATION_8_9

/**
 * Creates transact and gives honey_harvest a required date column; existing harvests get date 0.
 */
private val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE 'transact' "
                + "('value' REAL NOT NULL, 'currency' TEXT NOT NULL, "
                + "'name' TEXT NOT NULL, "
                + "'apiary_id' TEXT, 'date' INTEGER NOT NULL, "
                + "'created' INTEGER NOT NULL, 'modified' INTEGER NOT NULL, "
                + "'local_id' TEXT NOT NULL, PRIMARY KEY('local_id'))")
        database.execSQL("ALTER TABLE honey_harvest "
                + "ADD COLUMN date INTEGER NOT NULL DEFAULT 0")
    }
}
fun getMigration9To10() = MIGRATION_9_10

/**
 * Existing inspections get date 0, the same default 9→10 gives harvests.
 */
private val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE inspection "
                + "ADD COLUMN date INTEGER NOT NULL DEFAULT 0")
    }
}
fun getMigration10To11() = MIGRATION_10_11

/**
 * Creates store and product. product.store_id is required text, but no foreign key is declared, so
 * SQLite does not enforce the link to store.
 */
private val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE 'store' " +
                "('name' TEXT NOT NULL, 'apiary_id' TEXT, 'note' TEXT," +
                "'status' TEXT NOT NULL, 'created' INTEGER NOT NULL, 'modified' INTEGER NOT NULL," +
                "'local_id' TEXT NOT NULL, PRIMARY KEY('local_id'))"
        )
        database.execSQL(
            "CREATE TABLE 'product' " +
                    "('name' TEXT NOT NULL, 'store_id' TEXT NOT NULL, 'quantity' INTEGER NOT NULL, " +
                    "'value' REAL, 'unit' TEXT, 'category' TEXT NOT NULL, 'price' REAL, 'currency' TEXT," +
                    "'note' TEXT, 'codename' TEXT, 'status' TEXT NOT NULL, 'created' INTEGER NOT NULL, 'modified' INTEGER NOT NULL," +
                    "'local_id' TEXT NOT NULL, PRIMARY KEY('local_id'))"
        )
    }
}
fun getMigration11To12() = MIGRATION_11_12

/**
 * replace is nullable with default 0. Existing queens read 0, while a later insert that supplies
 * null explicitly still stores null.
 */
private val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE queen "
                + "ADD COLUMN replace INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE queen_audit "
                + "ADD COLUMN replace INTEGER DEFAULT 0")
    }
}
fun getMigration12To13() = MIGRATION_12_13

/**
 * Only hive_audit gains tag; hive is not altered in this step.
 */
private val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE hive_audit "
                + "ADD COLUMN tag TEXT")
    }
}
fun getMigration13To14() = MIGRATION_13_14

/**
 * Adds the same check_queen and custom_identification columns to queen and queen_audit, so the two
 * tables keep matching shapes.
 */
private val MIGRATION_14_15 = object: Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE queen "
                + "ADD COLUMN check_queen INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE queen "
                + "ADD COLUMN custom_identification TEXT")


        database.execSQL("ALTER TABLE queen_audit "
                + "ADD COLUMN check_queen INTEGER DEFAULT 0")

        database.execSQL("ALTER TABLE queen_audit "
                + "ADD COLUMN custom_identification TEXT")

    }
}
fun getMigration14To15() = MIGRATION_14_15
}
