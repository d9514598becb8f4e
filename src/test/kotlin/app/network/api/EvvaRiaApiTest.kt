/*
 * Runs the Rx and coroutine Retrofit services that NetworkModule builds against a StandInServer
 * started per test, checking the server behaviour the app relies on: PIN sign-in and token rules,
 * upload and fetch of every record kind, version history, parent and duplicate checks, messages,
 * sessions, status, reports, push tokens and payments. setUp sets the evvaria.baseUrl property to
 * the server before building the module, and tearDown stops the server and clears the property.
 * Each test signs in through signIn, so no account state carries over.
 */
package app.network.api

import app.di3.NetworkModule
import app.enums.ApiaryStatus
import app.enums.Disease
import app.enums.FamilyStatus
import app.enums.FeedingUnit
import app.enums.FrameStatus
import app.enums.HiveModel
import app.enums.HiveType
import app.enums.HoneyType
import app.enums.InspectionStatus
import app.enums.ParentType
import app.enums.ProductCategory
import app.enums.ProductStatus
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.enums.Report
import app.enums.ReportFormat
import app.enums.Strength
import app.enums.Temperament
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.PlayPurchase
import app.evvaria.dto.PushToken
import app.evvaria.dto.RegisterPin
import app.evvaria.dto.SyncRequest
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.ReportRequest
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.StandInServer
import java.util.Date

/** The app's Retrofit services, built by NetworkModule, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EvvaRiaApiTest {
    private val email = "bee@example.com"
    /**
     * past precedes every modified time used here, so fetching with it returns everything; future
     * follows them all and returns nothing.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private val future = "Fri, 01 Jan 2100 00:00:00 GMT"
    /**
     * A fixed instant keeps results independent of the clock; later copies add 1000 ms to it.
     */
    private val now = Date(1_700_000_000_000)
    /**
     * The parent every hive here points to unless a test passes another apiaryId.
     */
    private val apiary = Apiary(name = "Home", location = "", latitude = 0.0, longitude = 0.0, color = "#fff",
        created = now, modified = now, status = ApiaryStatus.ACTIVE, localId = "a1")
    private lateinit var server: StandInServer
    private lateinit var api: EvvaRiaApi
    private lateinit var coroutineApi: EvvaRiaCoroutineApi

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("evvaria.baseUrl", server.baseUrl)
        val module = NetworkModule()
        api = module.provideCoroutineApiService(module.getBaseUrl())
        // Both services come from the same module and base URL: api is used with blocking Rx
        // calls, coroutineApi from runBlocking.
        coroutineApi = module.provideApiService(module.getBaseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("evvaria.baseUrl")
    }

    /**
     * Registers and signs in again on each call, so every call yields a new session token for the
     * same account.
     */
    private fun signIn(): String {
        api.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        return api.authenticateWithPin(RegisterPin(server.pinFor(email)!!, email)).blockingGet().session
    }

    /**
     * Runs a call that must fail with an HTTP error and returns the exception, so the test can
     * check its code or body.
     */
    private fun refusal(call: () -> Unit): HttpException = assertThrows(HttpException::class.java) { call() }

    /**
     * Defaults give hive h1 in apiary a1; tests change only the apiary, name or modified time.
     */
    private fun hive(apiaryId: String = "a1", name: String = "One", modified: Date = now) = Hive(number = 1, name = name,
        type = HiveModel.WIELKOPOLSKI, apiaryId = apiaryId, inspectionLocalId = null, created = now, modified = modified,
        localId = "h1", nuc = false)

    @Test
    fun registrationPinGivesATokenUntilSignOut() {
        api.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        // A PIN the server refuses gets 401, and the issued PIN still works afterwards.
        assertEquals(401, refusal { api.authenticateWithPin(RegisterPin("00000000", email)).blockingGet() }.code())
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor(email)!!, email)).blockingGet()
        // The token starts with its prefix, which is what lets the sessions test name a session by
        // the start of its token.
        assertTrue(answer.session.startsWith(answer.prefix))
        // The token is accepted with a Bearer prefix here and bare elsewhere; a new account has no
        // hives.
        assertEquals(emptyList<Hive>(), api.fetchHives("Bearer ${answer.session}", past).blockingFirst())

        api.logout(answer.session).blockingAwait()
        // After logout the same token is refused with 401.
        assertEquals(401, refusal { api.fetchHives(answer.session, past).blockingFirst() }.code())
        // deleteUser needs a live token, so a fresh sign-in supplies one after the logout.
        api.deleteUser(signIn()).blockingAwait()
        assertFalse(server.hasUser(email))
    }

    @Test
    fun aCallWithoutTokenGets401() {
        // A token the server never issued gets 401, even on the apiary list.
        assertEquals(401, refusal { api.fetchLordavik("nobody", past).blockingFirst() }.code())
    }

    @Test
    fun everyKindUploadedIsFetchedBack() {
        val token = signIn()
        // The apiary goes first, or the hive would be refused with 404, as the next test checks.
        api.uploadApiary(token, "a1", apiary).blockingAwait()
        // Queens, family and frame travel inside the hive upload, yet each comes back from its own
        // fetch call below.
        api.uploadHive(token, "h1", hive().apply {
            queens = listOf(Queen(name = QueenName.BUCKFAST, year = 2024, number = 1, subtype = null, enterDate = now,
                source = QueenSource.BOUGHT, state = QueenState.FERTILIZED, status = QueenStatus.ACTIVE, notes = null,
                inspectionId = null, created = now, modified = now, hiveId = "h1", replace = null, checkQueen = null,
                customIdentification = null, localId = "q1"))
            family = Family(strength = Strength.WEAK, temperament = Temperament.GENTLE, framesHoney = 1.0, framesPerga = 1.0,
                framesBrood = 1.0, framesCappedHoney = 0.0, framesCappedBrood = 0.0, notes = null, status = FamilyStatus.ACTIVE,
                inspectionLocalId = null, created = now, modified = now, hiveId = "h1", localId = "f1")
            frame = listOf(Frame(1, 0, 0, 0, 0, 0, "h1", now, now, null, FrameStatus.ACTIVE, "fr1"))
        }).blockingAwait()
        // Inspection i1 is the parent the medicine, feeding and note point to; the harvest points
        // only to hive h1.
        api.uploadInspections(token, "i1", listOf(Inspection(status = InspectionStatus.FINISHED, notes = null,
            created = now, modified = now, hiveId = "h1", localId = "i1"))).blockingAwait()
        api.uploadMedicines(token, "m1", listOf(Medicine("Apiguard", FeedingUnit.GRAM, 1.0, Disease.VARROA, now, null,
            null, null, "h1", now, now, "i1", "m1"))).blockingAwait()
        api.uploadFeedings(token, "fe1", listOf(Feeding(HiveType.SYRUP, FeedingUnit.KILOGRAM, 2.0, null, null, "h1",
            now, now, "i1", "fe1"))).blockingAwait()
        api.uploadHarvests(token, "ha1", listOf(Harvest(FeedingUnit.KILOGRAM, 9.5, now, now, 4, HoneyType.POLYFLORAL,
            "h1", now, "ha1"))).blockingAwait()
        api.uploadNote(token, "n1", Note("Calm", null, null, "i1", now, now, "n1")).blockingAwait()
        // The image goes as a multipart part named image; the fetched note later reports the
        // part's file name.
        api.uploadNoteImage(token, "n1", "n1", MultipartBody.Part.createFormData("image", "n1.jpg",
            byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))).blockingAwait()
        // Vet inspection, transaction and store hang off apiary a1, and the product off store s1.
        api.uploadVetInspection(token, "v1", VetInspection("Clean", now, now, "a1", "v1")).blockingAwait()
        api.uploadTask(token, "t1", Task("Feed", null, null, null, null, false, null, false, null, null, now, now, "t1")).blockingAwait()
        api.uploadTransaction(token, "tr1", Transaction(10.0, "EUR", "Jars", "a1", now, now, now, "tr1")).blockingAwait()
        api.uploadStore(token, "s1", Store("Shed", "a1", null, ProductStatus.ACTIVE, now, now, "s1")).blockingAwait()
        api.uploadProduct(token, "p1", Product("Syrup", "s1", 2, null, null, ProductCategory.FEED, 3.5, "EUR", null, null,
            ProductStatus.ACTIVE, now, now, "p1")).blockingAwait()

        // Pairs each expected id with the fetch for its kind; vet inspections and transactions
        // take no since time.
        val fetched = mapOf(
            "a1" to api.fetchLordavik(token, past), "h1" to api.fetchHives(token, past), "q1" to api.fetchQueens(token, past),
            "f1" to api.fetchFamilies(token, past), "fr1" to api.fetchFrames(token, past), "i1" to api.fetchInspections(token, past),
            "m1" to api.fetchMedicines(token, past), "fe1" to api.fetchFeedings(token, past), "ha1" to api.fetchHarvests(token, past),
            "n1" to api.fetchNotes(token, past), "v1" to api.fetchVetInspections(token), "t1" to api.fetchTasks(token, past),
            "tr1" to api.fetchTransactions(token), "s1" to api.fetchStores(token, past), "p1" to api.fetchProducts(token, past))
        // Each kind returns exactly its one uploaded item, so no record shows up under another
        // kind.
        fetched.forEach { (id, call) -> assertEquals(listOf(id), call.blockingFirst().map { it.localId }) }
        // single() also checks there is exactly one note; its images field holds the uploaded file
        // name.
        assertEquals("n1.jpg", api.fetchNotes(token, past).blockingFirst().single().images)
        // A since time after every change returns no hives.
        assertEquals(emptyList<Hive>(), api.fetchHives(token, future).blockingFirst())

        // A later copy sent by sync becomes the current one; the first stays as a past version
        runBlocking {
            // The sync copy of h1 is 1000 ms newer than the first, so it becomes the latest
            // version.
            coroutineApi.uploadSync(token, SyncRequest(listOf(hive(name = "Renamed", modified = Date(now.time + 1000))), ParentType.HIVE))
            // Both copies of h1 come back, told apart by latestVersion.
            val hives = coroutineApi.fetchHives(token, past)
            assertEquals("Renamed", hives.single { it.latestVersion == true }.name)
            assertEquals("One", hives.single { it.latestVersion == false }.name)
        }
    }

    @Test
    fun aChildWithoutParentOrTwiceSentIsRefused() {
        val token = signIn()
        // A hive whose apiary the server lacks gets 404, with the key apiary.update.error in the
        // error body.
        val orphan = refusal { api.uploadHive(token, "h1", hive(apiaryId = "nowhere")).blockingAwait() }
        assertEquals(404, orphan.code())
        assertTrue(orphan.response()!!.errorBody()!!.string().contains("\"apiary.update.error\""))
        api.uploadApiary(token, "a1", apiary).blockingAwait()
        api.uploadHive(token, "h1", hive()).blockingAwait()
        // Sending the same hive id again gets 409 rather than overwriting it.
        assertEquals(409, refusal { api.uploadHive(token, "h1", hive()).blockingAwait() }.code())

        // Changes go through updateHive with a modified time 1000 ms later; the new name becomes
        // the latest version.
        api.updateHive(token, "h1", "h1", hive(name = "Two", modified = Date(now.time + 1000))).blockingAwait()
        assertEquals("Two", api.fetchHives(token, past).blockingFirst().single { it.latestVersion == true }.name)
        api.deleteHive(token, "h1", "h1").blockingAwait()
        // Once deleted, the hive can no longer be updated: 404.
        assertEquals(404, refusal { api.updateHive(token, "h1", "h1", hive()).blockingAwait() }.code())
    }

    @Test
    fun messagesAreListedMarkedReadAndDeleted() {
        val token = signIn()
        server.sendMessage(email, "Swarm season", "Check the queen cells")
        val messages = api.fetchUserMessages(token).blockingFirst()
        // A new account already holds Welcome, so the sent message comes second.
        assertEquals(listOf("Welcome", "Swarm season"), messages.map { it.title })
        // messages[1] is the sent one; the update answers with the stored message, read now set.
        assertTrue(api.updateUserMessage(token, messages[1].local_id, messages[1].copy(read = true)).blockingGet().read)
        // After marking only that one, the other list call reports both messages as read.
        assertEquals(listOf(true, true), api.fetchUserMessageList(token).blockingFirst().map { it.read })
        // Messages are deleted one at a time by local_id, or all at once with deleteUserMessages.
        api.deleteUserMessage(token, messages[0].local_id).blockingAwait()
        assertEquals(listOf("Swarm season"), api.fetchUserMessages(token).blockingFirst().map { it.title })
        api.deleteUserMessages(token).blockingAwait()
        assertEquals(0, api.fetchUserMessages(token).blockingFirst().size)
    }

    @Test
    fun sessionsStatusReportsAndPushTokens() = runBlocking {
        val first = signIn()
        val second = signIn()
        // Two sign-ins of one account give two listed sessions.
        assertEquals(2, coroutineApi.fetchSessions(first).size)
        // The first session removes the second by its prefix, which the next check shows is the
        // first eight characters of the token.
        assertTrue(coroutineApi.deleteSession(first, second.take(8)).isSuccessful)
        assertEquals(listOf(first.take(8)), coroutineApi.fetchSessions(first).map { it.prefix })
        // The removed session's token is refused afterwards.
        assertEquals(401, refusal { api.fetchHives(second, past).blockingFirst() }.code())

        api.uploadApiary(first, "a1", apiary).blockingAwait()
        // Apiary ids go as one comma-separated string; an id the account lacks, like unknown, adds
        // nothing to lordavik.
        val status = coroutineApi.fetchUserStatus(first, "a1,unknown")
        assertEquals(listOf("Home"), status.lordavik.map { it.name })
        // No purchase was made, so purchasedTo is null; a new account with nothing sent reports
        // messageCount 1.
        assertNull(status.purchasedTo)
        assertEquals(1, status.messageCount)
        // A PDF request with no item and the same start and end instant is accepted, and the
        // server records its type.
        assertTrue(coroutineApi.postReport(first, ReportRequest(null, Report.HIVE_FEEDING, now, now, ReportFormat.PDF)).isSuccessful)
        assertEquals("HIVE_FEEDING", server.reports(email).single()["report_type"])
        // The token is stored for the account, as pushTokens shows.
        api.registerPushToken(first, "x", PushToken("push-1")).blockingAwait()
        assertEquals(listOf("push-1"), server.pushTokens(email))
    }

    @Test
    fun aPaymentIsNeverVerified() {
        val token = signIn()
        val purchase = PlayPurchase("token", "com.supersonic.evvaria", "evvaria_standard_year", true, "google")
        // This purchase is answered with 400, so the payment is not accepted.
        assertEquals(400, refusal { api.verifyPayment(token, purchase).blockingAwait() }.code())
    }
}
