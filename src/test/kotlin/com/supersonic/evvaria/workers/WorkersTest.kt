/*
 * Runs the app's workers end to end against a StandInServer. Each test gets a fresh server, an
 * account registered by e-mail whose PIN the server reports, and the session token that PIN buys.
 * WorkManager is put in test mode with BackgroundWorker as its factory, over the same API and
 * database the test reads from. Work queued by WorkEnqueuer is released through the TestDriver by
 * run, and what reached the server is then read back with the fetch calls.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestDriver
import androidx.work.testing.WorkManagerTestInitHelper
import app.di3.NetworkModule
import app.enums.ChangeType
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import app.worker.BackgroundWorker
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.database.TestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.util.UUID

/** The app's workers, made by its own factory, sending what WorkEnqueuer queues to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * The Unix epoch as an HTTP date, given to every fetch call below so that no record can
     * predate it.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var server: StandInServer
    private lateinit var api: EvvaRiaApi
    private lateinit var db: BeeDatabase
    private lateinit var token: String
    private lateinit var workManager: WorkManager
    private lateinit var driver: TestDriver

    @Before
    fun setUp() {
        server = StandInServer().start()
        // Set before getBaseUrl is called below, since the API is built from that URL; tearDown
        // clears it again.
        System.setProperty("evvaria.baseUrl", server.baseUrl)
        val module = NetworkModule()
        api = module.provideCoroutineApiService(module.getBaseUrl())
        // Registration makes the server issue a PIN for the address; pinFor reads it back.
        // Authenticating with that PIN yields the session token that every request and worker
        // below carries.
        api.registerWithEmail(EmailRegisterRequest("bee@example.com")).blockingAwait()
        token = api.authenticateWithPin(RegisterPin(server.pinFor("bee@example.com")!!, "bee@example.com")).blockingGet().session

        val context = ApplicationProvider.getApplicationContext<Context>()
        db = TestDatabase.open(context)
        val prefs = context.getSharedPreferences("com.supersonic.evvaria.prefs", Context.MODE_PRIVATE)
        // Both executors run inline, so a released worker runs on the thread that releases it. The
        // factory hands the workers this test's API, database and user session.
        val config = Configuration.Builder()
            .setWorkerFactory(BackgroundWorker(api, db, UserSession.from(db.userDao()), prefs))
            .setExecutor(SynchronousExecutor())
            .setTaskExecutor(SynchronousExecutor())
            .build()
        // getInstance and getTestDriver below return this test instance only after this call.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, config)
        workManager = WorkManager.getInstance(context)
        driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("evvaria.baseUrl")
    }

    /** Lets the request run once its network constraint is met and waits for its first attempt to end. */
    private fun run(request: OneTimeWorkRequest): WorkInfo {
        // result.get() blocks until the request is stored, so the driver can find its id.
        workManager.enqueue(request).result.get()
        return run(request.id)
    }

    private fun run(id: UUID): WorkInfo {
        driver.setAllConstraintsMet(id)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // The workers hand their results to the main thread
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()!!
            // A finished state ends the wait, and so does ENQUEUED after at least one attempt,
            // which means the worker asked for a retry. For example, ENQUEUED with runAttemptCount
            // 0 means it has not run yet, so polling goes on.
            if (info.state.isFinished || (info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED)) return info
            Thread.sleep(20)
        }
        // Thrown after 30 s of polling, so a stuck worker fails the test instead of hanging it.
        throw AssertionError("work $id did not end")
    }

    @Test
    fun anApiaryAndItsHiveReachTheServerAndADeleteFollows() {
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))

        // The apiary is sent before its hive so the server already holds the parent. The fetches
        // then show apiary a1 and one hive whose apiaryId is a1.
        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkEnqueuer.enqueueApiary("a1", ChangeType.CREATE, token)).state)
        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkEnqueuer.enqueueHive("h1", ChangeType.CREATE, token)).state)
        assertEquals(listOf("a1"), api.fetchLordavik(token, past).blockingFirst().map { it.localId })
        assertEquals(listOf("a1"), api.fetchHives(token, past).blockingFirst().map { it.apiaryId })

        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkEnqueuer.enqueueHive("h1", ChangeType.DELETE, token)).state)
        // Only rows with latestVersion true count, so rows the delete leaves behind as old
        // versions are ignored. A null latestVersion is left out as well.
        assertEquals(emptyList<String>(), api.fetchHives(token, past).blockingFirst().filter { it.latestVersion == true }.map { it.localId })
    }

    @Test
    fun aHiveWhoseApiaryTheServerLacksQueuesTheApiary() {
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))

        // The server answers 404 apiary.update.error: the hive is retried and its apiary queued
        assertEquals(WorkInfo.State.ENQUEUED, run(WorkEnqueuer.enqueueHive("h1", ChangeType.CREATE, token)).state)
        // The apiary the failing hive queued is the unique work named after its local id. single()
        // fails if it was queued twice or not at all.
        val parent = workManager.getWorkInfosForUniqueWork("a1").get().single()
        // It is already enqueued, so run(id) only releases it and waits.
        assertEquals(WorkInfo.State.SUCCEEDED, run(parent.id).state)
        assertEquals(listOf("a1"), api.fetchLordavik(token, past).blockingFirst().map { it.localId })
    }

    @Test
    fun anUploadSyncSendsTheTasksWithTheOtherKinds() {
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.taskDao().insert(Fixtures.task("t1", Fixtures.day(2)))
        // An undated task and a child task are sent too
        db.taskDao().insert(Fixtures.task("t2", null))
        db.taskDao().insert(Fixtures.task("t3", null, "t2"))

        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkEnqueuer.enqueueUploadSync(token)).state)
        assertEquals(listOf("a1"), api.fetchLordavik(token, past).blockingFirst().map { it.localId })
        // Sorted because the test sets no order in which the tasks arrive.
        assertEquals(listOf("t1", "t2", "t3"), api.fetchTasks(token, past).blockingFirst().map { it.localId }.sorted())
    }

    @Test
    fun workWithNothingToSendFails() {
        // No store "missing" exists in the database, so the worker has nothing to send. It ends
        // FAILED rather than retrying, and nothing reaches the server.
        assertEquals(WorkInfo.State.FAILED, run(WorkEnqueuer.enqueueStore("missing", ChangeType.MODIFY, token)).state)
        assertTrue(api.fetchStores(token, past).blockingFirst().isEmpty())
    }
}
