/*
 * Declares the coroutine form of the Retrofit API: suspend functions that run the request when
 * called and return the parsed body directly. Calls typed with a plain model throw HttpException
 * on a non-2xx status. Calls returning Response<Unit> return normally and leave the status check
 * to the caller. It repeats the record fetches of the Rx interface, adds session, status and
 * report calls, and posts uploadSync with the same SyncRequest body.
 */
package app.network.api

import app.evvaria.dto.SyncRequest
import app.evvaria.dto.Session
import app.evvaria.dto.StatusUser

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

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

/**
 * Retrofit runs each suspend call on its own dispatcher, so callers need not switch threads
 * themselves. fetchProducts and fetchStores here take no If-Modified-Since header, unlike their Rx
 * counterparts, so those requests carry no date condition. Network failures surface as IOException
 * from any of these calls.
 */
interface EvvaRiaCoroutineApi {

    /**
     * Returns the parsed session list. An empty array body yields an empty list rather than an
     * error, while a non-2xx status throws.
     */
    @GET("api/user/sessions")
    suspend fun fetchSessions(
        @Header("Authorization") bearer: String
    ): List<Session>

    /**
     * Returns the raw Response, so a 404 or 500 does not throw and the caller must read
     * isSuccessful. The prefix is percent-encoded into a single path segment.
     */
    @DELETE("api/user/session/{prefix}")
    suspend fun deleteSession(
        @Header("Authorization") bearer: String,
        @Path("prefix") prefix: String
    ): Response<Unit>

    /**
     * The whole ids string is sent as one URL-encoded ids query parameter, so joining several ids
     * into it happens before this call.
     */
    @GET("api/user/status")
    suspend fun fetchUserStatus(
        @Header("Authorization") bearer: String,
        @Query("ids") ids: String
    ): StatusUser

    // region Apiary

    @GET("api/lordavik")
    suspend fun fetchLordavik(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Apiary>

    // endregion Apiary

    // region Family

    @GET("api/colonies")
    suspend fun fetchFamilies(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Family>

    // endregion Family

    // region Hive

    @GET("api/hives")
    suspend fun fetchHives(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Hive>

    // endregion Hive

    // region Frame

    @GET("api/frames")
    suspend fun fetchFrames(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Frame>

    // endregion Frame

    // region Note

    @GET("api/notes")
    suspend fun fetchNotes(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Note>

    // endregion Note

    // region Task

    @GET("api/tasks")
    suspend fun fetchTasks(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Task>

    // endregion task

    // region Inspection

    @GET("api/inspections")
    suspend fun fetchInspections(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Inspection>

    // endregion Inspection

    // region Vet Inspection

    @GET("api/vets/")
    suspend fun fetchVetInspections(
        @Header("Authorization") bearer: String
    ): List<VetInspection>

    // endregion Vet Inspection

    // region Products

    @GET("api/products")
    suspend fun fetchProducts(
        @Header("Authorization") bearer: String
    ): List<Product>

    // endregion Products

    // region Stores

    @GET("api/stores")
    suspend fun fetchStores(
        @Header("Authorization") bearer: String
    ): List<Store>

    // endregion Stores

    // region Treatments

    @GET("api/medicines")
    suspend fun fetchMedicines(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Medicine>

    // endregion Treatments

    // region Queens

    @GET("api/queens")
    suspend fun fetchQueens(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Queen>

    // endregion Queens

    // region Feedings

    @GET("api/feedings")
    suspend fun fetchFeedings(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Feeding>

    // endregion Feedings

    // region Transaction

    @GET("api/transactions")
    suspend fun fetchTransactions(
        @Header("Authorization") bearer: String,
    ): List<Transaction>

    // endregion Transaction

    // region Harvest

    @GET("api/harvests")
    suspend fun fetchHarvests(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): List<Harvest>

    // endregion Harvest

    /**
     * region Sync
     */

    @PUT("api/uploadsync")
    suspend fun uploadSync(
        @Header("Authorization") bearer: String,
        @Body upload: SyncRequest
    ): Response<Unit>

    /**
     * endregion Sync
     */

    /**
     * region Reports
     */

    @POST("api/report")
    suspend fun postReport(
        @Header("Authorization") bearer: String,
        @Body reportRequest: ReportRequest
    ): Response<Unit>

    /**
     * endregion Reports
     */
}
