/*
 * Declares the app's Room database as an abstract RoomDatabase whose abstract methods each return
 * one DAO or repository, so callers reach stored records through these accessors rather than
 * through the database object itself. Its inherited clearAllTables is what the unauthorized
 * receiver calls to empty every table when a session ends.
 */
package com.supersonic.evvaria.database

import androidx.room.RoomDatabase
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FeedingDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.NoteDao
import app.dao.ProductDao
import app.dao.QueenDao
import app.dao.StoreDao
import app.dao.TaskDao
import app.dao.TempUserDao
import app.dao.TransactionDao
import app.dao.UserDao
import app.dao.VetInspectionDao

abstract class BeeDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun hiveDao(): HiveDao
    abstract fun apiaryDao(): ApiaryDao
    abstract fun userDao(): UserDao
    abstract fun inspectionDao(): InspectionDao
    abstract fun inspectionDao2(): InspectionDao2
    abstract fun familyDao(): FamilyDao
    abstract fun frameRepository(): FrameRepository
    abstract fun vetInspectionDao(): VetInspectionDao
    abstract fun storeDao(): StoreDao
    abstract fun taskDao(): TaskDao
    abstract fun medicineDao(): MedicineDao
    abstract fun feedingDao(): FeedingDao
    abstract fun noteDao(): NoteDao
    abstract fun queenDao(): QueenDao
    abstract fun productDao(): ProductDao
    abstract fun tempUserDao(): TempUserDao
}
