/*
 * Runs SyncRepositoryImpl against a StandInServer and a TestDatabase for one signed-in account,
 * checking hive sync both ways. Server data is written through the Rx service, the repository
 * syncs, and the test reads both the local database and the server's latest versions. setUp saves
 * the account in UserSession, and the repository and its BackgroundWorker share the same database,
 * session and preferences.
 */
package app.mvp.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di3.NetworkModule
import app.enums.ApiaryStatus
import app.enums.HiveModel
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.worker.BackgroundWorker
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.database.TestDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import java.util.Date

/** The sync repository (DatabaseModule's ApiaryRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SyncRepositoryImplTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L
    private lateinit var server: StandInServer
    private lateinit var api: EvvaRiaApi
    private lateinit var db: BeeDatabase
    private lateinit var repository: SyncRepositoryImpl
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("evvaria.baseUrl", server.baseUrl)
        val module = NetworkModule()
        api = module.provideCoroutineApiService(module.getBaseUrl())
        api.registerWithEmail(EmailRegisterRequest("bee@example.com")).blockingAwait()
        // The test signs in once; token is the session every upload, fetch and sync below uses.
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor("bee@example.com")!!, "bee@example.com")).blockingGet()
        token = answer.session
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = TestDatabase.open(context)
        val session = UserSession.from(db.userDao()).apply { saveLastSync(User("bee@example.com", answer.prefix, null, answer.session)) }
        val prefs = context.getSharedPreferences("com.supersonic.evvaria.prefs", Context.MODE_PRIVATE)
        repository = SyncRepositoryImpl(db, module.provideApiService(module.getBaseUrl()), session, prefs,
            BackgroundWorker(api, db, session, prefs))
    }

    @After
    fun tearDown() {
        UserSession.user = null
        db.close()
        server.stop()
        System.clearProperty("evvaria.baseUrl")
    }

    /**
     * Every test hive belongs to apiary a1 and differs only in id, name and modified time.
     */
    private fun hive(id: String, name: String, modified: Date) = Hive(number = 1, name = name, type = HiveModel.WIELKOPOLSKI,
        apiaryId = "a1", inspectionLocalId = null, created = Date(0), modified = modified, localId = id, nuc = false)

    @Test
    fun hivesComeDownNewerVersionsReplaceTheRowAndLocalHivesGoUp() = runBlocking {
        val now = System.currentTimeMillis()
        // The apiary goes up first: the server refuses a hive whose apiary it lacks with 404, as
        // EvvaRiaApiTest checks.
        api.uploadApiary(token, "a1", Apiary(name = "Home", location = "", latitude = 0.0, longitude = 0.0, color = "#fff",
            created = Date(0), modified = Date(0), status = ApiaryStatus.ACTIVE, localId = "a1")).blockingAwait()
        // The server's h1 is two days old: modified = now − 172,800,000 ms.
        api.uploadHive(token, "h1", hive("h1", "One", Date(now - 2 * day))).blockingAwait()

        // Syncing with false into an empty database brings down exactly h1.
        assertTrue(repository.syncHives(false, token))
        assertEquals("One", db.hiveDao().findHiveByLocalId("h1").name)
        assertEquals(listOf("h1"), db.hiveDao().getAllHives().map { it.hiveLocalId })

        // The server's h1 is now one day old, newer than the local two-day-old row, and h2 exists
        // only locally with modified = now.
        api.updateHive(token, "h1", "h1", hive("h1", "Renamed", Date(now - day))).blockingAwait()
        db.hiveDao().insertHive(hive("h2", "Local", Date(now)))
        // After syncing with true the newer server h1 has replaced the local row and h2 has gone
        // up.
        assertTrue(repository.syncHives(true, token))
        assertEquals("Renamed", db.hiveDao().findHiveByLocalId("h1").name)
        // The early since time asks for every hive ever sent; keeping latestVersion true drops the
        // superseded copy of h1.
        assertEquals(setOf("h1", "h2"), api.fetchHives(token, "Thu, 01 Jan 1970 00:00:00 GMT").blockingFirst()
            .filter { it.latestVersion == true }.map { it.localId }.toSet())
    }
}
