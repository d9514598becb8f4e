/*
 * Checks that the Room migrations carry an old database forward with its rows. A file is built by
 * hand from /db/version2.sql, given one apiary row and marked as version 2. It is then opened
 * through TestDatabase, whose migration chain must keep the row and bring user_version to 15.
 */
package com.supersonic.evvaria.database

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    @Test
    fun aVersionTwoDatabaseMigratesToFifteenKeepingItsRows() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The app opened its database at start (at version 15); this test starts from an old file
        context.deleteDatabase("my-todo-db")
        val file = context.getDatabasePath("my-todo-db")
        file.parentFile!!.mkdirs()
        // Inside the new file the script runs with whole-line -- comments dropped. Statements are
        // split where a ; ends a line, and blank pieces, such as the tail after the last ;, are
        // skipped.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            javaClass.getResource("/db/version2.sql")!!.readText().lines()
                .filterNot { it.startsWith("--") }.joinToString("\n").split(";\n")
                .filter { it.isNotBlank() }.forEach { db.execSQL(it) }
            db.execSQL("INSERT INTO apiary (hiveCount, name, migratory, location, latitude, longitude, color, created, modified, status, local_id) VALUES (0, 'Home', 0, '', 0, 0, '#fff', 1, 1, 'ACTIVE', 'a1')")
            db.version = 2
        }

        val database = TestDatabase.open(context)
        val apiaries = database.apiaryDao().getAll()
        assertEquals(listOf("Home"), apiaries.map { it.apiary.name })
        database.openHelper.writableDatabase.query("PRAGMA user_version").use {
            assertTrue(it.moveToFirst())
            assertEquals(15, it.getInt(0))
        }
        database.close()
    }
}
