/*
 * Drives the apiary and hive presenters the way the screens do, then checks the result on the
 * in-process server. Each save or delete queues WorkManager uploads. runQueued releases those
 * uploads and waits for them, and the server's fetch endpoints are then read with the session
 * token from signIn. WorkManager is rebuilt for each test with the app's BackgroundWorker as
 * worker factory and with synchronous executors, so queued work runs the app's real upload code.
 * Every test creates the apiary before its hive and drains the queue after each step, so one
 * step's uploads have ended before the next is queued.
 */
package app.presenter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.worker.BackgroundWorker
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.database.Fixtures
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Apiaries and hives saved and deleted through the presenters the screens use reach the stand-in
 * through WorkManager and the app's workers. Each presenter is made with its constructor and gets
 * its fields from the app's graph, as the screens' injection does.
 */
@RunWith(RobolectricTestRunner::class)
class UploadPresentersTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * Time zero in HTTP-date form, passed as the fetches' second argument.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var token: String

    @Before
    fun setUp() {
        val email = "presenters@example.com"
        // Registers and signs in a user on the in-process server, which also makes it the app's
        // session user, before any presenter is built.
        token = app.signIn(email)
        // Synchronous executors run queued work on the calling thread instead of a background
        // pool.
        val config = Configuration.Builder()
            .setWorkerFactory(BackgroundWorker(app.repository, app.database, app.userManager, app.sharedPrefs))
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
    }

    /** Lets every queued upload run once and waits until each has ended. */
    private fun runQueued(): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(app)
        // Only work still ENQUEUED is taken, so work that finished in earlier calls is not waited
        // on again.
        val queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        // The test driver reports every constraint as met, which releases work held back by
        // constraints.
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        val end = System.currentTimeMillis() + 30_000
        // Polls each id until its state is finished, idling the main looper so callbacks posted
        // there can run; after 30 s check throws "timed out".
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // States come back in the order of the queued list, so expecting a single SUCCEEDED also
        // asserts that exactly one upload was queued.
        return queued.map { workManager.getWorkInfoById(it.id).get()!!.state }
    }

    /**
     * Fields are assigned by hand from the app's graph, the same objects the screens' injection
     * supplies.
     */
    private fun apiaryPresenter() = ApiaryEditPresenter().apply {
        session = app.userManager; preferences = app.sharedPrefs; navigator = app.repository
        apiaryRepository = db.apiaryDao(); hiveRepository = db.hiveDao()
    }

    private fun hiveCreatePresenter() = HiveCreatePresenter().apply {
        session = app.userManager; hiveRepository = db.hiveDao(); familyRepository = db.familyDao()
        queenRepository = db.queenDao(); frameRepository = db.frameRepository(); apiaryRepository = db.apiaryDao()
    }

    @Test
    fun anApiaryAndAHiveSavedThroughTheirPresentersReachTheServer() {
        apiaryPresenter().saveNewApiary(Fixtures.apiary("a1", "Meadow"))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        hiveCreatePresenter().createHive(Fixtures.hive("h1", "a1"), null, null)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())

        assertEquals(listOf("Meadow"), api.fetchLordavik(token, past).blockingFirst().map { it.name })
        assertEquals(listOf("h1"), api.fetchHives(token, past).blockingFirst().map { it.localId })
        // Creating a hive also stores 10 frames for it locally.
        assertEquals(10, db.frameRepository().getFramesByHive("h1").size)
    }

    @Test
    fun aHiveAndAnApiaryDeletedThroughTheirPresentersLeaveTheServer() {
        apiaryPresenter().saveNewApiary(Fixtures.apiary("a1"))
        runQueued()
        hiveCreatePresenter().createHive(Fixtures.hive("h1", "a1"), null, null)
        runQueued()

        // The hive screen's delete, then the apiary list's
        HivePresenter(app).apply { session = app.userManager; hiveRepository = db.hiveDao() }
            .deleteHive(db.hiveDao().findHiveByLocalId("h1"))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        // Only entries with latestVersion true are kept, so the empty list means no current
        // version of the hive remains on the server.
        assertEquals(emptyList<String>(), api.fetchHives(token, past).blockingFirst().filter { it.latestVersion == true }.map { it.localId })
        // The apiary is deleted after its hive, and its own delete upload must succeed.
        ApiaryPresenter().apply { session = app.userManager; apiaryRepository = db.apiaryDao(); hiveRepository = db.hiveDao() }
            .deleteApiary(db.apiaryDao().findById("a1"))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(emptyList<String>(), api.fetchLordavik(token, past).blockingFirst().filter { it.latestVersion == true }.map { it.localId })
    }
}
