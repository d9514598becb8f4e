/*
 * Declares the RxJava-based Retrofit contract for the app's REST backend. Retrofit generates the
 * implementation, and each call returns a cold Completable, Single or Flowable that sends its
 * request only when subscribed. Most record calls take the Authorization value plus a Token
 * header, both passed through verbatim. Many collection reads instead take an If-Modified-Since
 * date string. The record regions share a shape: GET on a plural path to fetch, PUT to create,
 * PATCH on an id path to update and DELETE on the same id path to remove. Completable calls only
 * report success or failure and read nothing from the response body.
 */
package app.network.api

import io.reactivex.Completable
import io.reactivex.Flowable

import app.evvaria.dto.PushToken
import app.evvaria.dto.Message
import app.evvaria.dto.PlayPurchase
import app.evvaria.dto.RegisterPin
import app.evvaria.dto.RegisterPinResponse
import app.evvaria.dto.SyncRequest
import app.evvaria.dto.EmailRegisterRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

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
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody

/**
 * Retrofit.create builds the implementation from these annotations. Each subscription to a
 * returned stream runs a fresh HTTP call, so subscribing twice sends the request twice. A non-2xx
 * status reaches the subscriber as an HttpException in onError.
 */
interface EvvaRiaApi {

    /**
     * One of the calls sent without an Authorization header. The Completable completes on any 2xx
     * status and reads no result from the body.
     */
    @POST("api/user/authenticate")
    fun registerWithEmail(
        @Body emailRegisterRequest: EmailRegisterRequest
    ): Completable

    /**
     * Also sent without Authorization. Unlike registerWithEmail, the Single emits the
     * RegisterPinResponse parsed from the body, or errors on a non-2xx status or a body that
     * cannot be parsed.
     */
    @POST("api/user/authenticate/pin")
    fun authenticateWithPin(
        @Body pinRegisterRequest: RegisterPin
    ): Single<RegisterPinResponse>

    /**
     * Removes the account using only the Authorization header; no Token header is sent. The
     * trailing slash in the path is sent as written.
     */
    @DELETE("api/user/")
    fun deleteUser(
        @Header("Authorization") bearer: String
    ): Completable

    /**
     * Shares its path with registerWithEmail; only the HTTP method tells them apart, DELETE here
     * against POST there.
     */
    @DELETE("api/user/authenticate")
    fun logout(
        @Header("Authorization") bearer: String
    ): Completable

    /**
     * The push token travels in a PushToken body, while the Token header carries a separate value.
     */
    @POST("api/user/push")
    fun registerPushToken(
        @Header("Authorization") bearer: String,
        @Header("Token") authToken: String,
        @Body token: PushToken
    ): Completable

    // region Apiary

    @GET("api/lordavik")
    fun fetchLordavik(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Apiary>>

    /**
     * Creates an apiary with PUT on the singular path. Apiaries are fetched from api/lordavik, so
     * reads and writes for this kind use different paths.
     */
    @PUT("api/apiary")
    fun uploadApiary(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body apiary: Apiary
    ): Completable

    @PATCH("api/apiary/{apiaryId}")
    fun updateApiary(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("apiaryId") remoteApiaryId: String,
        @Body apiary: Apiary
    ): Completable

    /**
     * Removes the apiary at the same id path that updateApiary patches. The Completable errors if
     * the server answers with a non-2xx status.
     */
    @DELETE("api/apiary/{apiaryId}")
    fun deleteApiary(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("apiaryId") apiaryId: String
    ): Completable

    // endregion Apiary

    // region Family

    @GET("api/colonies")
    fun fetchFamilies(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Family>>

    /**
     * Single families go to api/family, while the fetch and the bulk update use api/colonies.
     */
    @PUT("api/family")
    fun uploadFamily(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body family: Family
    ): Completable

    /**
     * Sends the whole list as one JSON array body. An empty list still makes a request, with [] as
     * its body.
     */
    @PATCH("api/colonies")
    fun updateFamilies(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body families: List<Family>
    ): Completable

    /**
     * Patches one record under api/family/{id}, whereas updateFamilies patches many at
     * api/colonies.
     */
    @PATCH("api/family/{familyId}")
    fun updateFamily(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("familyId") localFamilyId: String,
        @Body family: Family
    ): Completable

    /**
     * DELETE carries no body here; only the path id and the two headers identify the record.
     */
    @DELETE("api/family/{familyId}")
    fun deleteFamily(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("familyId") localFamilyId: String
    ): Completable

    // endregion Family

    // region Hive

    @GET("api/hives")
    fun fetchHives(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Hive>>

    /**
     * Creates one hive on the singular path; bulk changes go through updateHives on api/hives.
     */
    @PUT("api/hive")
    fun uploadHive(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body hiveQueenFamily: Hive
    ): Completable

    @PATCH("api/hive/{hiveId}")
    fun updateHive(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("hiveId") hiveId: String,
        @Body hive: Hive
    ): Completable

    /**
     * Bulk counterpart of updateHive. It shares api/hives with fetchHives and differs only by
     * using PATCH.
     */
    @PATCH("api/hives")
    fun updateHives(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body hives: List<Hive>
    ): Completable

    @DELETE("api/hive/{hiveId}")
    fun deleteHive(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("hiveId") hiveId: String
    ): Completable

    // endregion Hive

    // region Frame

    @GET("api/frames")
    fun fetchFrames(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Frame>>

    /**
     * Frames are created in bulk: this PUT sends the whole list as one JSON array to the plural
     * path.
     */
    @PUT("api/frames")
    fun uploadFrames(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body frames: List<Frame>
    ): Completable

    /**
     * Uses the same path as the frame fetch and uploadFrames; GET, PUT and PATCH on api/frames
     * select the operation.
     */
    @PATCH("api/frames")
    fun updateFrames(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body frames: List<Frame>
    ): Completable

    /**
     * Patches one frame under the singular api/frame/{id} path, unlike the plural paths the list
     * calls use.
     */
    @PATCH("api/frame/{frameId}")
    fun updateFrame(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("frameId") remoteFrameId: String,
        @Body frame: Frame
    ): Completable

    /**
     * Also PATCHes a list of frames. Its path differs from updateFrames only by the trailing
     * slash, which Retrofit keeps when it resolves the path against the base URL.
     */
    @PATCH("api/frames/")
    fun updateFrameList(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body frames: List<Frame>
    ): Completable

    // endregion Frame

    // region Note

    @GET("api/notes")
    fun fetchNotes(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Note>>

    /**
     * Sends the note as JSON. Its image goes separately through uploadNoteImage, addressed by the
     * note id.
     */
    @PUT("api/note")
    fun uploadNote(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body note: Note
    ): Completable

    @Multipart
    @POST("api/note/{noteId}/image")
    fun uploadNoteImage(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("noteId") localId: String,
        @Part image: MultipartBody.Part
    ): Completable

    @PATCH("api/note/{noteId}")
    fun updateNote(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("noteId") localId: String,
        @Body note: Note
    ): Completable

    /**
     * Removes the note by id. The image endpoint sits under the same api/note/{id} prefix.
     */
    @DELETE("api/note/{noteId}")
    fun deleteNote(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("noteId") localId: String
    ): Completable

    // endregion Note

    // region Task

    @GET("api/tasks")
    fun fetchTasks(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Task>>

    /**
     * Creates one task with PUT. Like the other creates, it sends both the Authorization and Token
     * headers.
     */
    @PUT("api/task")
    fun uploadTask(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body task: Task
    ): Completable

    /**
     * The body is serialized as a Task, and the id in the path selects which record the server
     * patches.
     */
    @PATCH("api/task/{taskId}")
    fun updateTask(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("taskId") localId: String,
        @Body harvest: Task
    ): Completable

    @DELETE("api/task/{taskId}")
    fun deleteTask(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("taskId") localId: String
    ): Completable

    // endregion task

    // region Inspection

    @GET("api/inspections")
    fun fetchInspections(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Inspection>>

    /**
     * Single-record create; uploadInspections sends many at once to the plural path.
     */
    @PUT("api/inspection")
    fun uploadInspection(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body inspection: Inspection
    ): Completable

    /**
     * Bulk create: one PUT carries the whole list as a JSON array, so the server receives all the
     * inspections in a single request.
     */
    @PUT("api/inspections")
    fun uploadInspections(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body inspections: List<Inspection>
    ): Completable

    @PATCH("api/inspection/{inspectionId}")
    fun updateInspection(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("inspectionId") remoteInspectionId: String,
        @Body inspection: Inspection
    ): Completable

    // endregion Inspection

    // region Vet Inspection

    @GET("api/vets/")
    fun fetchVetInspections(
        @Header("Authorization") bearer: String
    ): Flowable<List<VetInspection>>

    /**
     * Vet inspections are written on api/vet but read from api/vets/. That fetch takes no
     * If-Modified-Since header, so it sends no date condition.
     */
    @PUT("api/vet")
    fun uploadVetInspection(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body vet: VetInspection
    ): Completable

    @PATCH("api/vet/{vetInspectionId}")
    fun updateVetInspection(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("vetInspectionId") remoteVetInspectionId: String,
        @Body vet: VetInspection
    ): Completable

    @DELETE("api/vet/{vetInspectionId}")
    fun deleteVetInspection(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("vetInspectionId") remoteVetInspectionId: String
    ): Completable

    // endregion Vet Inspection

    // region Products

    @GET("api/products")
    fun fetchProducts(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Product>>

    /**
     * Creates one product with PUT. Products, like stores, use only single-record writes.
     */
    @PUT("api/product")
    fun uploadProduct(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body product: Product
    ): Completable

    @PATCH("api/product/{productId}")
    fun updateProduct(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("productId") localId: String,
        @Body product: Product
    ): Completable

    @DELETE("api/product/{productId}")
    fun deleteProduct(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("productId") localId: String
    ): Completable

    // endregion Products

    // region Stores

    @GET("api/stores")
    fun fetchStores(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Store>>

    /**
     * Stores follow the same single-record create, patch and delete shape as products, on
     * api/store.
     */
    @PUT("api/store")
    fun uploadStore(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body store: Store
    ): Completable

    @PATCH("api/store/{storeId}")
    fun updateStore(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("storeId") localId: String,
        @Body store: Store
    ): Completable

    @DELETE("api/store/{storeId}")
    fun deleteStore(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("storeId") localId: String
    ): Completable

    // endregion Stores

    // region Treatments

    @GET("api/medicines")
    fun fetchMedicines(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Medicine>>

    /**
     * Bulk create on api/medicines, the same path fetchMedicines reads with GET. Single creates go
     * to the singular api/medicine.
     */
    @PUT("api/medicines")
    fun uploadMedicines(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body medicines: List<Medicine>
    ): Completable

    @PUT("api/medicine")
    fun uploadMedicine(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body medicine: Medicine
    ): Completable

    @PATCH("api/medicine/{medicineId}")
    fun updateMedicine(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("medicineId") remoteMedicineId: String,
        @Body medicine: Medicine
    ): Completable

    @DELETE("api/medicine/{medicineId}")
    fun deleteMedicine(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("medicineId") remoteMedicineId: String
    ): Completable

    // endregion Treatments

    // region Queens

    @GET("api/queens")
    fun fetchQueens(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Queen>>

    /**
     * Creates one queen. Each call sends exactly one Queen object as the JSON body.
     */
    @PUT("api/queen")
    fun uploadQueen(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body queen: Queen
    ): Completable

    @PATCH("api/queen/{queenId}")
    fun updateQueen(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("queenId") remoteQueenId: String,
        @Body queen: Queen
    ): Completable

    @DELETE("api/queen/{queenId}")
    fun deleteQueen(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("queenId") remoteQueenId: String
    ): Completable

    // endregion Queens

    // region Feedings

    @GET("api/feedings")
    fun fetchFeedings(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Feeding>>

    /**
     * Single create; uploadFeedings sends a list to the plural path in one request instead.
     */
    @PUT("api/feeding")
    fun uploadFeeding(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body feeding: Feeding
    ): Completable

    @PUT("api/feedings")
    fun uploadFeedings(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body feedings: List<Feeding>
    ): Completable

    /**
     * Patches one feeding. The id goes into the path, and the full Feeding object is the body.
     */
    @PATCH("api/feeding/{feedingId}")
    fun updateFeeding(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("feedingId") localId: String,
        @Body feeding: Feeding
    ): Completable

    @DELETE("api/feeding/{feedingId}")
    fun deleteFeeding(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("feedingId") feedingId: String
    ): Completable

    // endregion Feedings

    // region Transaction

    @GET("api/transactions")
    fun fetchTransactions(
        @Header("Authorization") bearer: String,
    ): Flowable<List<Transaction>>

    /**
     * Creates one transaction. fetchTransactions takes only the Authorization header, so
     * transaction reads carry no If-Modified-Since date.
     */
    @PUT("api/transaction")
    fun uploadTransaction(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body transaction: Transaction
    ): Completable

    @PATCH("api/transaction/{transactionId}")
    fun updateTransaction(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("transactionId") localId: String,
        @Body transaction: Transaction
    ): Completable

    @DELETE("api/transaction/{transactionId}")
    fun deleteTransaction(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("transactionId") localId: String
    ): Completable

    // endregion Transaction

    // region Harvest

    @GET("api/harvests")
    fun fetchHarvests(
        @Header("Authorization") bearer: String,
        @Header("If-Modified-Since") date: String
    ): Flowable<List<Harvest>>

    /**
     * Single create; uploadHarvests sends many harvests as one JSON array.
     */
    @PUT("api/harvest")
    fun uploadHarvest(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body harvest: Harvest
    ): Completable

    @PUT("api/harvests")
    fun uploadHarvests(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Body harvests: List<Harvest>
    ): Completable

    /**
     * Patches one harvest by id, sending the whole Harvest as the JSON body.
     */
    @PATCH("api/harvest/{harvestId}")
    fun updateHarvest(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("harvestId") localId: String,
        @Body harvest: Harvest
    ): Completable

    @DELETE("api/harvest/{harvestId}")
    fun deleteHarvest(
        @Header("Authorization") bearer: String,
        @Header("Token") token: String,
        @Path("harvestId") localId: String
    ): Completable

    // endregion Harvest

    /**
     * region Sync
     */

    @JvmSuppressWildcards
    @PUT("api/uploadsync")
    fun uploadSync(
        @Header("Authorization") bearer: String,
        @Body upload: SyncRequest
    ): Completable

    /**
     * endregion Sync
     */

    /**
     * region Messages
     */

    @GET("api/user/messages")
    fun fetchUserMessages(
        @Header("Authorization") bearer: String
    ): Flowable<List<Message>>

    @PATCH("api/user/messages")
    fun fetchUserMessageList(
        @Header("Authorization") bearer: String
    ): Flowable<List<Message>>

    /**
     * Deletes on the collection path without an id, sending only the Authorization header.
     */
    @DELETE("api/user/messages")
    fun deleteUserMessages(
        @Header("Authorization") bearer: String
    ): Completable

    /**
     * Returns the updated message.
     */
    @PATCH("api/user/message/{messageId}")
    fun updateUserMessage(
        @Header("Authorization") bearer: String,
        @Path("messageId") remoteMessageId: String,
        @Body message: Message
    ): Single<Message>

    /**
     * Removes one message by id. Unlike the record deletes, message calls send no Token header.
     */
    @DELETE("api/user/message/{messageId}")
    fun deleteUserMessage(
        @Header("Authorization") bearer: String,
        @Path("messageId") remoteMessageId: String
    ): Completable

    /**
     * endregion Messages
     */

    /**
     * region Payment
     */
    @POST("api/payment/verify")
    fun verifyPayment(
        @Header("Authorization") bearer: String,
        @Body paymentRequest: PlayPurchase
    ): Completable

    /**
     * endregion Payment
     */
}
