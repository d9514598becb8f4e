/*
 * Runs ApiaryRepository against a StandInServer started per test and a TestDatabase, checking the
 * device list: loading the signed-in sessions of one account, marking the saved one as current,
 * and removing another. Accounts are created through the Rx service's PIN sign-in before the
 * repository is asked anything.
 */
package app.mvp.sync

import androidx.test.core.app.ApplicationProvider
import app.di3.NetworkModule
import app.evvaria.dto.DeviceState
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.network.api.EvvaRiaApi
import app.util.UserSession
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.database.TestDatabase
import com.supersonic.evvaria.mvp.model.User
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The account repository (DatabaseModule's UserRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiaryRepositoryTest {
    private val email = "bee@example.com"
    private lateinit var server: StandInServer
    private lateinit var api: EvvaRiaApi
    private lateinit var db: BeeDatabase
    private lateinit var repository: ApiaryRepository

    @Before
    fun setUp() {
        server = StandInServer().start()
        // The property is set before NetworkModule is built and cleared in tearDown, since system
        // properties outlive the test.
        System.setProperty("evvaria.baseUrl", server.baseUrl)
        val module = NetworkModule()
        api = module.provideCoroutineApiService(module.getBaseUrl())
        db = TestDatabase.open(ApplicationProvider.getApplicationContext())
        // The repository gets the service from provideApiService, while api, from
        // provideCoroutineApiService, is used with blocking Rx calls.
        repository = ApiaryRepository(db, module.provideApiService(module.getBaseUrl()), UserSession.from(db.userDao()))
    }

    @After
    fun tearDown() {
        // UserSession.user is reached through the class, not an instance, so it is reset for the
        // next test.
        UserSession.user = null
        db.close()
        server.stop()
        System.clearProperty("evvaria.baseUrl")
    }

    /**
     * Each call registers the address again and signs in with the PIN the server issued, so two
     * calls give two sessions of one account with different prefixes.
     */
    private fun signIn(): User {
        api.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor(email)!!, email)).blockingGet()
        return User(email, answer.prefix, null, answer.session)
    }

    @Test
    fun devicesListTheCurrentSessionAndRemoveAnother() = runBlocking {
        val other = signIn()
        val current = signIn()
        // Saving current makes it the session loadSessions marks as current, as the currentPrefix
        // check shows.
        UserSession.from(db.userDao()).saveLastSync(current)

        // toList collects until the flow ends: UserDevicesLoading first, the loaded list last.
        val loaded = repository.loadSessions().toList()
        assertEquals(DeviceState.UserDevicesLoading, loaded.first())
        val devices = loaded.last() as DeviceState.UserDeviceLoaded
        assertEquals(current.prefix, devices.currentPrefix)
        assertEquals(setOf(current.prefix, other.prefix), devices.sessions.map { it.prefix }.toSet())

        // Removing the other prefix ends with UserDeviceRemoved(true), and a fresh load lists only
        // current.
        assertEquals(DeviceState.UserDeviceRemoved(true), repository.removePrefix(other.prefix).toList().last())
        val left = repository.loadSessions().toList().last() as DeviceState.UserDeviceLoaded
        assertEquals(listOf(current.prefix), left.sessions.map { it.prefix })
    }
}
