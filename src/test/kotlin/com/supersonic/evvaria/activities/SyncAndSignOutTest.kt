/*
 * Checks syncing between the local database and the server that app.repository talks to. It covers
 * the background full sync, the upload queued when the dashboard starts, the manual sync screen,
 * sign-out, a session the server rejects, and removing another device's session. Each test
 * registers an email, reads its PIN from TestBeeAppliaction.standIn and saves the user through
 * UserSession. It then seeds data on the server through the repository or locally through the
 * DAOs. The screens' view models and presenters are called directly instead of tapping buttons,
 * and waitUntil polls until the asynchronous result lands. Assertions read both the database and
 * fresh fetches from the server.
 */
package com.supersonic.evvaria.activities

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.apiary.sync.ApiarySyncViewModel
import app.evvaria.dto.DeviceState
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.intents.DashboardIntents.createDashboardIntent
import app.presenter.BaseActivity2
import app.presenter.BasePresenter
import app.presenter.SyncPresenter
import app.session.SessionViewModel
import app.util.UserSession
import app.worker.BackgroundWorker
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.activities.registration.InitialActivity
import com.supersonic.evvaria.activities.settings.SettingsDevicesActivity
import com.supersonic.evvaria.activities.settings.SettingsSyncActivity
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import sync.createDevicesIntent
import sync.createUploadIntent
import java.util.Date

/** Full sync, the sync and devices settings, sign-out and a refused session, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncAndSignOutTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val server = TestBeeAppliaction.standIn
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * The since-time for every fetch; the assertions expect it to return all of the user's
     * records.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"

    /** Runs the main looper, its clock and Compose's frames until [done] holds. */

    /** A new session on the stand-in for [email]; the token. */
    private fun session(email: String): Pair<String, String> {
        // The PIN is read straight from standIn, so no mail is involved; the !! fails at once if
        // no PIN was issued for the email. Each call opens a new session, so two calls for one
        // email give two sessions.
        api.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor(email)!!, email)).blockingGet()
        // The first of the pair is the session token, the second its prefix; the devices test uses
        // the prefix to pick a session.
        return answer.session to answer.prefix
    }

    /** Signs [email] in on the app, as the PIN screen does; the token. */
    private fun signIn(email: String): String {
        val (token, prefix) = session(email)
        // Saving the user with the token is what makes the app consider itself signed in.
        UserSession.from(db.userDao()).saveLastSync(User(email, prefix, null, token))
        return token
    }

    /** Puts an apiary with one hive, and a later version of the hive, on the stand-in. */
    private fun serverApiary(token: String) {
        // The server ends up with two versions of h1: the fixture's (named "Hive 1", as the
        // full-sync test expects) and a later one named "Renamed" with the current time as
        // modified.
        api.uploadApiary(token, "a1", Fixtures.apiary("a1")).blockingAwait()
        val hive = Fixtures.hive("h1", "a1")
        api.uploadHive(token, "h1", hive).blockingAwait()
        api.updateHive(token, "h1", "h1", hive.copy(name = "Renamed", modified = Date())).blockingAwait()
    }

    @Test
    fun theBackgroundFullSyncBringsTheServersDataWithItsAudits() {
        val token = signIn("full@example.com")
        serverApiary(token)
        // Reinitialises the test WorkManager with BackgroundWorker as factory and synchronous
        // executors, so the sync runs on the thread that releases it and uses the app's own
        // repository, database and session.
        val config = Configuration.Builder()
            .setWorkerFactory(BackgroundWorker(app.repository, app.database, app.userManager, app.sharedPrefs))
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
        val workManager = WorkManager.getInstance(app)

        // The presenter's userSession and preferences must be set before startSync, which queues
        // the sync.
        BasePresenter(app).apply { userSession = app.userManager; preferences = app.sharedPrefs }.startSync()
        // single() asserts that startSync queued exactly one work under the unique name "1".
        val sync = workManager.getWorkInfosForUniqueWork("1").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sync.id)
        waitUntil { workManager.getWorkInfoById(sync.id).get()!!.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(sync.id).get()!!.state)
        assertEquals(listOf("a1"), db.apiaryDao().getPending().map { it.localId })
        // The hive's current row takes the later version's name, while the table keeps a row for
        // each version of h1 (the audits).
        assertEquals("Renamed", db.hiveDao().findHiveByLocalId("h1").name)
        assertEquals(setOf("Hive 1", "Renamed"), db.hiveDao().getAllHives().filter { it.hiveLocalId == "h1" }.map { it.name }.toSet())
    }

    @Test
    fun aSignedInStartQueuesTheUploadSyncThatSendsTheTasks() {
        val token = signIn("upload@example.com")
        // The tasks are inserted after this call and before the dashboard starts, so they can
        // reach the server only through the upload the dashboard queues.
        app.runWorkNow()
        db.taskDao().insert(Fixtures.task("t1", Fixtures.day(2)))
        // One dated and one undated task; both must arrive, so the upload does not skip tasks
        // without a date.
        db.taskDao().insert(Fixtures.task("t2", null))

        Robolectric.buildActivity(DashboardActivity::class.java, createDashboardIntent(app, 0)).setup()
        val workManager = WorkManager.getInstance(app)
        // The dashboard queues its upload asynchronously, so the test waits for the unique work
        // "2" to exist before reading it.
        waitUntil { workManager.getWorkInfosForUniqueWork("2").get().isNotEmpty() }
        val upload = workManager.getWorkInfosForUniqueWork("2").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(upload.id)
        waitUntil { workManager.getWorkInfoById(upload.id).get()!!.state.isFinished }

        // Sorted, so the check does not depend on the order the server returns them in.
        assertEquals(listOf("t1", "t2"), api.fetchTasks(token, past).blockingFirst().map { it.localId }.sorted())
    }

    @Test
    fun theManualSyncScreenSyncsBothWaysAndClosesOnSuccess() {
        val token = signIn("manual@example.com")
        serverApiary(token)
        db.apiaryDao().insert(Fixtures.apiary("a2", "Local").apply { modified = Date() })

        val screen = Robolectric.buildActivity(SettingsSyncActivity::class.java, createUploadIntent(app)).setup().get()
        // What the screen's sync button does
        ViewModelProvider(screen)[ApiarySyncViewModel::class.java].startSync()
        waitUntil { screen.isFinishing }

        assertEquals("Renamed", db.hiveDao().findHiveByLocalId("h1").name)
        // Both directions: the server's hive rename came down, and the local apiary a2 went up
        // next to a1.
        assertEquals(setOf("a1", "a2"), api.fetchLordavik(token, past).blockingFirst().map { it.localId }.toSet())
    }

    @Test
    fun signingOutUploadsEverythingThenClearsTheDevice() {
        val token = signIn("out@example.com")
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        var finished = false
        // Every dependency of the presenter is assigned by hand here, from the app's services and
        // the database's DAOs.
        val presenter = SyncPresenter().apply {
            session = app.userManager; preferences = app.sharedPrefs; syncClient = app.repository; database = db
            userRepository = db.userDao(); apiaryRepository = db.apiaryDao(); hiveRepository = db.hiveDao()
            feedingRepository = db.feedingDao(); vetRepository = db.vetInspectionDao(); noteRepository = db.noteDao()
            inspectionRepository = db.inspectionDao2(); medicineRepository = db.medicineDao(); queenRepository = db.queenDao()
            colonyRepository = db.familyDao(); frameRepository = db.frameRepository(); harvestRepository = db.inspectionDao()
        }
        presenter.attachView(object : BaseActivity2 {
            override fun showList() = Unit
            override fun showProgress() = Unit
            override fun hideProgress() = Unit
            // Rethrows, so any error in uploadAll surfaces instead of being swallowed by the view.
            override fun showError(th: Throwable) = throw th
            override fun onSyncFinished() { finished = true }
        })
        presenter.uploadAll()
        waitUntil { finished }

        // After sign-out the session, the stored user and the pending apiaries are all gone, and
        // the old token is refused with 401.
        assertNull(UserSession.user)
        assertNull(db.userDao().getUser())
        assertTrue(db.apiaryDao().getPending().isEmpty())
        assertEquals(401, (runCatching { api.fetchLordavik(token, past).blockingFirst() }.exceptionOrNull() as HttpException).code())
        // A fresh session for the same email shows what the sign-out uploaded before wiping: the
        // apiary a1 and its hive.
        val again = session("out@example.com").first
        assertEquals(listOf("a1"), api.fetchLordavik(again, past).blockingFirst().map { it.localId })
        assertEquals(listOf("a1"), api.fetchHives(again, past).blockingFirst().map { it.apiaryId })
    }

    @Test
    fun aSessionTheServerRefusesSignsTheUserOutAndWipesTheDevice() {
        val token = signIn("stale@example.com")
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        // The server ends the session while the app still holds its token, so the next sync is
        // refused.
        api.logout(token).blockingAwait()

        val screen = Robolectric.buildActivity(SettingsSyncActivity::class.java, createUploadIntent(app)).setup().get()
        ViewModelProvider(screen)[ApiarySyncViewModel::class.java].startSync()
        // The screen reacts to the refusal by starting another activity; peek leaves it in place
        // for the check below.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(InitialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(UserSession.user)
        assertNull(db.userDao().getUser())
        assertTrue(db.apiaryDao().getPending().isEmpty())
    }

    @Test
    fun anotherDevicesSessionIsListedAndRemoved() {
        signIn("devices@example.com")
        // A second session for the same email plays the part of another device.
        val (other, otherPrefix) = session("devices@example.com")

        val screen = Robolectric.buildActivity(SettingsDevicesActivity::class.java, createDevicesIntent(app)).setup().get()
        val devices = ViewModelProvider(screen)[SessionViewModel::class.java]
        waitUntil { devices.UiState.value is DeviceState.UserDeviceLoaded }
        // Two sessions: the one signed in on the app and the other one.
        assertEquals(2, (devices.UiState.value as DeviceState.UserDeviceLoaded).sessions.size)

        // What the screen's remove dialog confirms; the screen then lists the sessions again
        devices.loadPrefix(otherPrefix)
        waitUntil { (devices.UiState.value as? DeviceState.UserDeviceLoaded)?.sessions?.size == 1 }
        // The session left is the app's own, matched by the prefix saved at sign-in.
        assertEquals(UserSession.user!!.prefix, (devices.UiState.value as DeviceState.UserDeviceLoaded).sessions.single().prefix)
        assertEquals(401, (runCatching { api.fetchLordavik(other, past).blockingFirst() }.exceptionOrNull() as HttpException).code())
    }
}
