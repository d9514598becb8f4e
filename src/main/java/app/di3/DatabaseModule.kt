/*
 * Dagger module that supplies the local storage layer. provideDatabase builds one Room
 * BeeDatabase, and each DAO provider takes its DAO from the database instance Dagger passes in.
 * The two repository providers combine that database with the coroutine API client and
 * UserSession. The sync repository also receives SharedPreferences and the BackgroundWorker made
 * by provideSyncWorker. UserSession is derived from UserDao, so requesting it pulls in the
 * database first.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FeedingDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.NoteDao
import app.dao.QueenDao
import app.dao.TaskDao
import app.dao.TempUserDao
import app.dao.TransactionDao
import app.dao.UserDao
import app.dao.VetInspectionDao
import app.data.converter.Migrations
import app.mvp.sync.SyncRepositoryImpl
import app.network.api.EvvaRiaApi
import app.network.api.EvvaRiaCoroutineApi
import app.util.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.supersonic.evvaria.database.BeeDatabase
import app.worker.BackgroundWorker
import androidx.room.Room
import app.repository.ApiaryRepository
import app.repository.UserRepository
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    @Provides
    fun provideAnalytics(context: Context): FirebaseAnalytics {
        // getInstance returns the process-wide analytics object, so repeated injections share it.
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Declared to return UserRepository but builds an app.mvp.sync.ApiaryRepository, so anything
     * injecting UserRepository receives that class.
     */
    @Provides
    fun provideTaskRepository(database: BeeDatabase,
                              repository: EvvaRiaCoroutineApi,
                              userManager: UserSession
    ): UserRepository {
        return app.mvp.sync.ApiaryRepository(database, repository, userManager)
    }

    /**
     * Declared as app.repository.ApiaryRepository and built as SyncRepositoryImpl; the constructor
     * takes userManager before prefs, the reverse of this method's parameter order.
     */
    @Provides
    fun provideSyncRepository(database: BeeDatabase,
                              repository: EvvaRiaCoroutineApi,
                              prefs: SharedPreferences,
                              userManager: UserSession,
                              worker: BackgroundWorker
    ): ApiaryRepository {
        return SyncRepositoryImpl(database, repository, userManager, prefs, worker)
    }


    @Provides
    fun provideCategoryDao(database: BeeDatabase): ApiaryDao {
        return database.apiaryDao()
    }

    /**
     * Cache behind provideDatabase; it is null until the first call and then holds the built
     * database for the life of this module object.
     */
    private var database: BeeDatabase? = null

    /**
     * One database instance is built per module instance and handed to every injection.
     */
    @Provides
    @Synchronized
    fun provideDatabase(context: Context): BeeDatabase {
        // The elvis returns the cached database, so the builder runs only on the first call, and
        // also stores its result. Because the method is @Synchronized, two concurrent first calls
        // cannot both build. Room applies the registered migrations one after another, so a
        // database at version 2 is stepped 2→3, 3→4 and on through 14→15. allowMainThreadQueries
        // lets DAO calls run on the main thread without Room throwing.
        return database ?: Room.databaseBuilder(
                context.applicationContext,
                BeeDatabase::class.java, "my-todo-db"
        )
                .addMigrations(
                        Migrations.getMigration2To3(),
                        Migrations.getMigration3To4(),
                        Migrations.getMigration4To5(),
                        Migrations.getMigration5To6(),
                        Migrations.getMigration6To7(),
                        Migrations.getMigration7To8(),
                        Migrations.getMigration8To9(),
                        Migrations.getMigration9To10(),
                        Migrations.getMigration10To11(),
                        Migrations.getMigration11To12(),
                        Migrations.getMigration12To13(),
                        Migrations.getMigration13To14(),
                        Migrations.getMigration14To15()
                )
                .allowMainThreadQueries()
                .build().also { database = it }
    }

    @Provides
    fun provideTaskDao(database: BeeDatabase): FamilyDao {
        return database.familyDao()
    }

    @Provides
    fun provideNoteDao(database: BeeDatabase): FeedingDao {
        return database.feedingDao()
    }

    @Provides
    fun provideHabitDao(database: BeeDatabase): FrameRepository {
        return database.frameRepository()
    }

    @Provides
    fun provideGoalDao(database: BeeDatabase): HiveDao {
        return database.hiveDao()
    }

    @Provides
    fun provideReminderDao(database: BeeDatabase): InspectionDao {
        return database.inspectionDao()
    }

    @Provides
    fun provideTagDao(database: BeeDatabase): InspectionDao2 {
        return database.inspectionDao2()
    }

    @Provides
    fun provideSessionDao(database: BeeDatabase): MedicineDao {
        return database.medicineDao()
    }

    @Provides
    fun provideStatsDao(database: BeeDatabase): NoteDao {
        return database.noteDao()
    }

    @Provides
    fun provideProgressDao(database: BeeDatabase): QueenDao {
        return database.queenDao()
    }

    @Provides
    fun providePreferences(context: Context): SharedPreferences {
        // Uses the application context and private mode, so every caller gets the same app-only
        // preferences file whichever Context was injected.
        return context.applicationContext.getSharedPreferences("com.supersonic.evvaria.prefs", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideSettingsDao(database: BeeDatabase): TaskDao {
        return database.taskDao()
    }

    @Provides
    fun provideTempUserDao(database: BeeDatabase): TempUserDao {
        return database.tempUserDao()
    }

    @Provides
    fun provideAccountDao(database: BeeDatabase): TransactionDao {
        return database.transactionDao()
    }

    @Provides
    fun provideUserDao(database: BeeDatabase): UserDao {
        return database.userDao()
    }

    @Provides
    fun provideSyncStateDao(database: BeeDatabase): VetInspectionDao {
        return database.vetInspectionDao()
    }

    /**
     * Returns whatever UserSession.from builds from UserDao; with no scope annotation, every
     * injection calls it again.
     */
    @Provides
    fun provideUserManager(userDao: UserDao) = UserSession.from(userDao)

    /**
     * The worker is given the EvvaRiaApi client, not the coroutine one that the repositories use.
     */
    @Provides
    fun provideSyncWorker(repository: EvvaRiaApi, database: BeeDatabase, userManager: UserSession, prefs: SharedPreferences): BackgroundWorker {
        // Receives the same cached BeeDatabase and the same preferences file that
        // SyncRepositoryImpl gets, so the worker and the repository work on one shared store.
        return BackgroundWorker(repository, database, userManager, prefs)
    }
}
