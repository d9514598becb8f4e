package com.supersonic.evvaria.database

import android.content.Context
import androidx.room.Room
import app.data.converter.Migrations

/** Opens the app's database the way DatabaseModule.provideDatabase does. */
object TestDatabase {
    /**
     * Main-thread queries are allowed so tests can call DAOs directly. A file below version 2
     * finds no migration path, and Room then fails to open it.
     */
    fun open(context: Context): BeeDatabase = Room.databaseBuilder(context, BeeDatabase::class.java, "my-todo-db")
        .addMigrations(
            Migrations.getMigration2To3(), Migrations.getMigration3To4(), Migrations.getMigration4To5(),
            Migrations.getMigration5To6(), Migrations.getMigration6To7(), Migrations.getMigration7To8(),
            Migrations.getMigration8To9(), Migrations.getMigration9To10(), Migrations.getMigration10To11(),
            Migrations.getMigration11To12(), Migrations.getMigration12To13(), Migrations.getMigration13To14(),
            Migrations.getMigration14To15()
        )
        .allowMainThreadQueries()
        .build()
}
