/*
 * Keeps the local BeeDatabase and the remote API in step for each entity type, and serves local
 * reads and writes for hives, apiaries, stores and products. Each sync method reads local rows
 * and, when unsyncedOnly is true, uploads them (through syncInBatches, or one capped request for
 * apiaries). It then fetches server rows, mostly bounded by lastUpdate, and passes both lists to
 * AuditDiffer, whose callbacks are the inner listener classes that write into the DAOs. Queens,
 * families, frames, hives and apiaries diff only latestVersion rows and pass every fetched version
 * to notifyNewAudits. Local write methods change the database and, only while logged in, enqueue
 * WorkManager work named by the entity's localId.
 */
package app.mvp.sync

import android.content.SharedPreferences
import app.evvaria.dto.HiveInspections
import app.evvaria.dto.SyncRequest
import app.enums.ChangeType
import app.enums.ProductStatus
import app.enums.ParentType
import app.net.errors.isUnauthorized
import app.network.api.EvvaRiaCoroutineApi
import app.util.AuditDiffer
import app.util.DateUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import app.worker.BackgroundWorker
import java.io.IOException
import java.util.Date
import kotlin.math.min
import app.repository.ApiaryRepository
import retrofit2.HttpException
import logging.Logger
import app.util.AuditSyncCallback
import app.util.ModelSyncListener
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit

/**
 * Each sync method returns true only after upload, fetch and diff all finish. An IOException is
 * logged and turned into false. Any other exception reaches the caller, apart from the
 * HttpException branch in syncLordavik. lastUpdate is computed once, when the object is built, so
 * a long-lived instance keeps sending the same lower bound.
 */
class SyncRepositoryImpl(
    val localDataSource: BeeDatabase,
    private val remoteDataSource: EvvaRiaCoroutineApi,
    val userManager: UserSession,
    private val prefs: SharedPreferences,
    private val worker : BackgroundWorker
) : ApiaryRepository {

    // Server changes are requested from one day before the last stored update
    private val lastUpdate = DateUtils.formatHttpDate(
        DateUtils.subtractDays(Date(prefs.getLong("com.supersonic.evvaria.prefs.last_update", 0)), 1))

    override suspend fun getHive(id: String): Hive {
        // Returns the hive by local id straight from the DAO; nothing is fetched from the server.
        return localDataSource.hiveDao().findHiveByLocalId(id)
    }

    /**
     * Fetches before reading or uploading, so an IOException from the fetch means no notes are
     * uploaded; when unsyncedOnly is false nothing is uploaded at all and only the diff runs.
     */
    override suspend fun syncNotes(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val notes = remoteDataSource.fetchNotes(userManager.getToken(), lastUpdate)
            val dbNotes = localDataSource.noteDao().getAll()
            if(unsyncedOnly){
                // Notes modified within the last 365 days go up in chunks of 100 as
                // ParentType.NOTE; an IOException in a later chunk leaves earlier chunks already
                // sent and makes the method return false.
                syncInBatches(dbNotes, userId, ParentType.NOTE)
            }
            // The diff uses dbNotes as read before the upload, and NoteSyncListener's onInsert and
            // onUpdate are how server notes reach the notes table.
            AuditDiffer.instance.diffAudits(dbNotes, notes, NoteSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of tasks $e")
        }
        return false
    }

    /**
     * Same flow as syncNotes, but the fetch passes no lastUpdate bound, so the request does not
     * depend on the stored last update time.
     */
    override suspend fun syncTransactions(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val colonies = remoteDataSource.fetchTransactions(userManager.getToken())
            val dbTransactions = localDataSource.transactionDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbTransactions, userId, ParentType.TRANSACTION)
            }
            // colonies holds the fetched transactions; TransactionSyncListener casts each model it
            // receives to Transaction.
            AuditDiffer.instance.diffAudits(dbTransactions, colonies, TransactionSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of transactions $e")
        }
        return false
    }

    /**
     * The local update (the hive exists: it is being moved) comes before the work is enqueued, and
     * the audit row is written last. When the user is logged out, nothing is queued, but the audit
     * is still recorded.
     */
    override suspend fun saveHive(hive: Hive) {
        localDataSource.hiveDao().updateHive(hive)
        if(userManager.isLoggedIn()){
            // The hive is queued as a MODIFY change carrying the token as returned by getToken at
            // this call.
            val work: OneTimeWorkRequest = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, userManager.getToken())
            // APPEND adds this work after any unfinished work named with the same localId, so
            // edits to one hive run in order; under WorkManager's rules, if an earlier job in that
            // chain fails or is cancelled, this one ends the same way.
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, work)
        }
        // Every save adds one HiveAudit snapshot of the hive as saved, with its own id from newId,
        // so repeated saves leave one audit row each.
        localDataSource.hiveDao().insertHiveAudit(HiveAudit(hive, userManager.newId()))
    }

    override suspend fun getApiary(id: String): Apiary {
       return localDataSource.apiaryDao().findById(id)
    }

    /**
     * Counts come from countHiveAudits rather than a hive-table query, with all three arguments
     * passed through unchanged.
     */
    override suspend fun countHives(apiaryId: String, number: Int, hiveId: String): Int {
        return localDataSource.hiveDao().countHiveAudits(apiaryId, number, hiveId)
    }

    /**
     * The store fetch has no lastUpdate bound, and the local side is storeDao().getAll(), so
     * upload and diff cover the full getAll list rather than what getStores returns.
     */
    override suspend fun syncStores(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val remoteStores = remoteDataSource.fetchStores(userManager.getToken())
            val index = localDataSource.storeDao().getAll()
            if(unsyncedOnly){
                syncInBatches(index, userId, ParentType.STORE)
            }
            AuditDiffer.instance.diffAudits(index, remoteStores, StoreSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of store $e")
        }
        return false
    }

    override suspend fun getStores(): List<Store> {
        // Returns the getActive list, which can differ from the getAll list that syncStores
        // uploads and diffs.
        return localDataSource.storeDao().getActive()
    }

    override suspend fun deleteApiary(id: String) {
        // Unlike saveHive, the work is enqueued before the local change; when logged out only the
        // local status update runs and no work is queued.
        if (userManager.isLoggedIn()) {
            // DELETE work uses APPEND under the apiary id, so it runs after any unfinished work
            // already named with that id.
            WorkEnqueuer.enqueueApiary(id, ChangeType.DELETE, userManager.getToken())
                .also { WorkManager.getInstance().enqueueUniqueWork(id, ExistingWorkPolicy.APPEND, it) }
        }
        // The local side is a status update by id alone; the new status value is chosen inside
        // updateStatus.
        localDataSource.apiaryDao().updateStatus(id)
    }

    /**
     * Fetches all versions since lastUpdate, reads live queens and the getAllQueens rows,
     * optionally uploads both, diffs only latest versions, then reports audits.
     */
    override suspend fun syncQueens(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val queens = remoteDataSource.fetchQueens(userManager.getToken(), lastUpdate)
            val dbQueens = localDataSource.queenDao().getQueenList()
            // The rows from getAllQueens are mapped with toQueen for upload and passed unmapped to
            // notifyNewAudits.
            val audits = localDataSource.queenDao().getAllQueens()
            if(unsyncedOnly){
                syncInBatches(dbQueens, userId, ParentType.QUEEN)
                // These rows go up under the same ParentType.QUEEN as live queens and pass the
                // same one-year modified filter and 100-row chunking.
                syncInBatches(audits.map { it.toQueen() }, userId, ParentType.QUEEN)
            }
            // latestVersion == true treats null as false. Example: a queen fetched in three
            // versions, one flagged latest, gives one row to diffAudits, while all three reach
            // notifyNewAudits.
            AuditDiffer.instance.diffAudits(dbQueens, queens.filter { it.latestVersion == true }, QueenSyncListener())
            AuditDiffer.instance.notifyNewAudits(audits, queens, QueenAuditListener())
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of colonies $e")
        }
        return false
    }

    override suspend fun getStore(id: String): Store? {
        return localDataSource.storeDao().getById(id)
    }

    /**
     * Unlike most syncs, local rows are uploaded before the fetch, so an IOException during
     * fetchHives comes after the uploads were sent and still returns false.
     */
    override suspend fun syncHives(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val dbHives = localDataSource.hiveDao().getActiveHives()
            // getAllHives may return null; syncInBatches then does nothing, and the same null
            // value is passed on to notifyNewAudits.
            val audits = localDataSource.hiveDao().getAllHives()
            if(unsyncedOnly){
                syncInBatches(dbHives, userId, ParentType.HIVE)
                // Each audit is turned into a Hive by toHive, whose !! on a missing required field
                // throws a NullPointerException; that is not an IOException, so it is not caught
                // here.
                syncInBatches(audits?.map { it.toHive() }, userId, ParentType.HIVE)
            }
            // Here lordavik holds every fetched hive version since lastUpdate; only the
            // latestVersion == true subset is diffed, while the full list goes to notifyNewAudits.
            val lordavik = remoteDataSource.fetchHives(userManager.getToken(), lastUpdate)
            val hives = lordavik.filter { it.latestVersion == true }
            AuditDiffer.instance.diffAudits(dbHives, hives, HiveSyncListener())
            AuditDiffer.instance.notifyNewAudits(audits, lordavik, HiveAuditListener())
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of lordavik $e")
        }
        return false
    }

    override suspend fun findProduct(query: String): List<Product> {
        // Delegates the search to findByName; no status filter is applied here, unlike
        // getProductsByStoreId.
        return localDataSource.productDao().findByName(query)
    }

    override suspend fun syncHarvests(unsyncedOnly: Boolean, userId: String): Boolean {
        // Local harvests are read through inspectionDao().getAllInspections, the DAO that
        // CollectionSyncListener writes Harvest rows to; syncInspections uses inspectionDao2
        // instead.
        try {
            val harvests = remoteDataSource.fetchHarvests(userManager.getToken(), lastUpdate)
            val dbHarvests = localDataSource.inspectionDao().getAllInspections()
            if(unsyncedOnly){
                syncInBatches(dbHarvests, userId, ParentType.HARVEST)
            }
            AuditDiffer.instance.diffAudits(dbHarvests, harvests, CollectionSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of harvest $e")
        }
        return false
    }

    override suspend fun syncFrames(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            // Frames follow the queen flow: all versions are fetched, live frames and frame audits
            // are read from frameRepository, and both can be uploaded as ParentType.FRAME.
            val frames = remoteDataSource.fetchFrames(userManager.getToken(), lastUpdate)
            val dbFrames = localDataSource.frameRepository().getAllFrames()
            val audits = localDataSource.frameRepository().getAllFrameAudits()
            if(unsyncedOnly){
                syncInBatches(dbFrames, userId, ParentType.FRAME)
                syncInBatches(audits.map { it.toFrame() }, userId, ParentType.FRAME)
            }
            // Only rows with latestVersion == true are diffed; FrameSyncListener casts each one to
            // Frame and inserts or updates it.
            AuditDiffer.instance.diffAudits(dbFrames, frames.filter { it.latestVersion == true }, FrameSyncListener())
            // notifyNewAudits gets every fetched version; FrameAuditListener stores each reported
            // one as a FrameAudit with a fresh id.
            AuditDiffer.instance.notifyNewAudits(audits, frames, FrameAuditListener())
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of frames $e")
        }
        return false
    }

    override suspend fun syncFeedings(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            // colonies holds the fetched feedings; FeedingSyncListener writes inserts through
            // upsertFeeding.
            val colonies = remoteDataSource.fetchFeedings(userManager.getToken(), lastUpdate)
            val dbColonies = localDataSource.feedingDao().getAllFeedings()
            if(unsyncedOnly){
                syncInBatches(dbColonies, userId, ParentType.FEEDING)
            }
            AuditDiffer.instance.diffAudits(dbColonies, colonies, FeedingSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of feeding $e")
        }
        return false
    }

    /**
     * login state is read before the update, and the result decides whether work is queued.
     * APPEND_OR_REPLACE runs this change after any pending work with the same localId.
     */
    override suspend fun updateStore(store: Store): Store {
        val isLoggedIn = userManager.isLoggedIn()
        localDataSource.storeDao().update(store)
        if (isLoggedIn) {
            // APPEND_OR_REPLACE, unlike APPEND, starts a fresh chain when the existing work with
            // this name has failed or was cancelled, so a failed earlier job does not make this
            // edit fail too.
            WorkEnqueuer.enqueueStore(store.localId, ChangeType.MODIFY, userManager.getToken())
                .also { WorkManager.getInstance().enqueueUniqueWork(store.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, it) }
        }
        // Returns the same instance it was given; nothing is read back from the database.
        return store
    }

    /**
     * Same flow as syncNotes for medicines: the fetch is bounded by lastUpdate and uploads go as
     * ParentType.MEDICINE.
     */
    override suspend fun syncMedicines(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val medicines = remoteDataSource.fetchMedicines(userManager.getToken(), lastUpdate)
            val dbMedicines = localDataSource.medicineDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbMedicines, userId, ParentType.MEDICINE)
            }
            AuditDiffer.instance.diffAudits(dbMedicines, medicines, MedicineSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of medicines $e")
        }
        return false
    }


    override suspend fun getLordavik(): List<Apiary> {
        // Returns getPending rows only, not the getAllOrdered list that syncLordavik uploads from
        // and diffs against.
        return localDataSource.apiaryDao().getPending()
    }

    override suspend fun syncTasks(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val serverTasks = remoteDataSource.fetchTasks(userManager.getToken(), lastUpdate)
            // Only tasks in a window from 30 days before to 180 days after now are loaded, so
            // tasks outside it are neither uploaded nor handed to the diff as local rows. Example:
            // on a run at day 0, a task at day −45 or day +200 is left out.
            val tasks = localDataSource.taskDao().getRangeAll(
                DateUtils.subtractDays(Date(), 30),
                DateUtils.addDays(Date(), 180))
            if(unsyncedOnly){
                // Within the window, syncInBatches still drops tasks not modified in the last 365
                // days.
                syncInBatches(tasks, userId, ParentType.TASK)
            }
            AuditDiffer.instance.diffAudits(tasks, serverTasks, TaskSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of tasks $e")
        }
        return false
    }

    override suspend fun syncVetInspections(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            // No lastUpdate bound on this fetch; colonies holds vet inspections, and local ones
            // are uploaded as ParentType.VETS.
            val colonies = remoteDataSource.fetchVetInspections(userManager.getToken())
            val vetInspections = localDataSource.vetInspectionDao().getAll()
            if(unsyncedOnly){
                syncInBatches(vetInspections, userId, ParentType.VETS)
            }
            AuditDiffer.instance.diffAudits(vetInspections, colonies, VetInspectionSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of VetInspection $e")
        }
        return false
    }

    /**
     * Only the first 100 rows of getAllOrdered() are uploaded, in one request with no chunking and
     * no cutoff by modified date. For example, with 250 local lordavik, rows 100 to 249 are never
     * sent by this method. Every other entity goes through syncInBatches instead.
     */
    override suspend fun syncLordavik(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            // Which 100 rows get uploaded depends on the order getAllOrdered returns.
            val dbLordavik = localDataSource.apiaryDao().getAllOrdered()
            // Apiary audits are not uploaded here, unlike hive, queen, frame and family audits;
            // they only feed notifyNewAudits.
            val audits = localDataSource.apiaryDao().getAudits()
            if(unsyncedOnly){
                // Only the first 100 lordavik are uploaded here
                val batch = dbLordavik.subList(0, min(dbLordavik.size, 100))
                // min keeps subList within bounds: 40 rows give subList(0, 40), 250 give
                // subList(0, 100), and with no rows an empty batch is still sent through
                // uploadSync.
                remoteDataSource.uploadSync(userId, SyncRequest(batch, ParentType.APIARY))
            }
            val lordavik = remoteDataSource.fetchLordavik(userManager.getToken(), lastUpdate)
            // Rows whose latestVersion is null or false are dropped before diffing;
            // notifyNewAudits still gets the full fetched list.
            val validLordavik = lordavik.filter { it.latestVersion == true }
            AuditDiffer.instance.diffAudits(dbLordavik, validLordavik, ApiarySyncListener())
            AuditDiffer.instance.notifyNewAudits(audits, lordavik, ApiaryAuditListener())
            return true
        } catch (e: IOException) {
            Logger.warn("Failed sync of lordavik $e")
        } catch (e: HttpException) {
            if (e.isUnauthorized) {
                throw e
            }
            Logger.info("Failed sync of lordavik $e")
        }
        return false
    }

    override suspend fun updateProduct(product: Product): Product {
        val isLoggedIn = userManager.isLoggedIn()
        // Login state is read before the write, as in updateStore, and the DAO update comes before
        // any work is queued.
        localDataSource.productDao().update(product)
        if (isLoggedIn) {
            // Queued as MODIFY under APPEND_OR_REPLACE, the same policy updateStore uses.
            WorkEnqueuer.enqueueProduct(product.localId, ChangeType.MODIFY, userManager.getToken())
                .also { WorkManager.getInstance().enqueueUniqueWork(product.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, it) }
        }
        return product
    }

    override suspend fun saveProduct(product: Product): Product {
        val isLoggedIn = userManager.isLoggedIn()
        // Both log lines record the current thread name around the insert.
        Logger.info("Saving product to db " + Thread.currentThread().name)
        localDataSource.productDao().insert(product)
        if(isLoggedIn){
            val work: OneTimeWorkRequest = WorkEnqueuer.enqueueProduct(product.localId, ChangeType.CREATE, userManager.getToken())
            // REPLACE cancels any unfinished work named with this localId before queuing CREATE,
            // so earlier queued changes to the same product are dropped rather than run first.
            WorkManager.getInstance().enqueueUniqueWork(product.localId, ExistingWorkPolicy.REPLACE, work)
        }
        Logger.info("Saved product to db " + Thread.currentThread().name)
        return product
    }

    /**
     * Inspections use inspectionDao2, and InspectionSyncListener fills a missing date from
     * modified before inserting.
     */
    override suspend fun syncInspections(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val inspections = remoteDataSource.fetchInspections(userManager.getToken(), lastUpdate)
            val dbInspections = localDataSource.inspectionDao2().getAll()
            if(unsyncedOnly){
                syncInBatches(dbInspections, userId, ParentType.INSPECTION)
            }
            AuditDiffer.instance.diffAudits(dbInspections, inspections, InspectionSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of inspections $e")
        }
        return false
    }

    override suspend fun syncProducts(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            // Products are fetched without a lastUpdate bound and diffed against every local
            // product, whatever its status.
            val serverProducts = remoteDataSource.fetchProducts(userManager.getToken())
            val dbProducts = localDataSource.productDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbProducts, userId, ParentType.PRODUCT)
            }
            AuditDiffer.instance.diffAudits(dbProducts, serverProducts, ProductSyncListener())
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of product $e")
        }
        return false
    }

    /**
     * Families follow the queen flow under ParentType.COLONY; toFamily sends audit rows up as
     * Family objects.
     */
    override suspend fun syncFamilies(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val serverFamilies = remoteDataSource.fetchFamilies(userManager.getToken(), lastUpdate)
            val dbFamilies = localDataSource.familyDao().getAllFamilies()
            val audits = localDataSource.familyDao().getAllFamilyAudits()
            if(unsyncedOnly){
                syncInBatches(dbFamilies, userId, ParentType.COLONY)
                syncInBatches(audits.map { it.toFamily() }, userId, ParentType.COLONY)
            }
            AuditDiffer.instance.diffAudits(dbFamilies, serverFamilies.filter { it.latestVersion == true }, FamilySyncListener())
            // Every fetched version is offered to FamilyAuditListener, which stores each reported
            // one as a FamilyAudit with a new id.
            AuditDiffer.instance.notifyNewAudits(audits, serverFamilies, FamilyAuditListener())
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of colonies $e")
        }
        return false
    }

    override suspend fun searchHives(apiaryId: String, name: String, showUnassigned: Boolean): List<HiveInspections> {
        // The DAO narrows by apiary and showUnassigned; the name match is then done in memory,
        // case-insensitive and by substring. Example: "blue" matches a hive named "Old Blue 3",
        // and an empty name matches every hive returned.
        return localDataSource.hiveDao().findHivesByArchived(apiaryId, showUnassigned)
            .filter { it.hive.name.lowercase().contains(name.lowercase()) }
    }

    override suspend fun countHivesInApiary(apiaryId: String): Int {
        // Delegates to countHivesByName with only the apiary id.
        return localDataSource.hiveDao().countHivesByName(apiaryId)
    }

    override suspend fun hasHives(): Int {
        // Returns a count, not a Boolean; 0 means no hives.
        return localDataSource.hiveDao().countAllHives()
    }

    override suspend fun findProductById(localId: String): Product? {
        return localDataSource.productDao().getById(localId)
    }

    override suspend fun getProductsByStoreId(storeId: String): List<Product> {
        // Loads every product and filters in memory to this store and ProductStatus.ACTIVE;
        // products with any other status are never returned.
        return localDataSource.productDao().getAll().filter { it.storeId == storeId && it.status == ProductStatus.ACTIVE }
    }

    override suspend fun saveStore(store: Store): Store {
        // Same order as saveProduct: read login state, insert, then queue CREATE work under
        // REPLACE keyed by store.localId.
        val isLoggedIn = userManager.isLoggedIn()
        Logger.info("Saving store to db " + Thread.currentThread().name)
        localDataSource.storeDao().insert(store)
        if(isLoggedIn){
            val work: OneTimeWorkRequest = WorkEnqueuer.enqueueStore(store.localId, ChangeType.CREATE, userManager.getToken())
            WorkManager.getInstance().enqueueUniqueWork(store.localId, ExistingWorkPolicy.REPLACE, work)
        }
        Logger.info("Saved store to db " + Thread.currentThread().name)
        return store
    }

    // Uploads items modified within the last year, in chunks of 100
    private suspend fun syncInBatches(index: List<BaseModel>?, userId: String, parent: ParentType) {
        // The cutoff is strict and recomputed for each item. Example: 250 items modified in the
        // last year give chunks of 100, 100 and 50, sent one after another; if the second upload
        // throws, the first is already sent and the third never is. A null list or no recent items
        // sends nothing.
        index?.filter { it.modified > DateUtils.subtractDays(Date(), 365) }?.let { items ->
            items.chunked(100).forEach { batch ->
                remoteDataSource.uploadSync(userId, SyncRequest(batch, parent))
            }
        }
    }


    /**
     * Every sync listener here returns null from excludedModels, so none of them asks for any
     * model to be skipped.
     */
    private inner class QueenSyncListener : ModelSyncListener {
        /**
         * Casts to Queen, so a model of any other type throws ClassCastException out of the diff.
         */
        override fun onInsert(model: BaseModel) {
            localDataSource.queenDao().insertQueen(model as Queen)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.queenDao().updateQueen(model as Queen)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    /**
     * Each audit row gets a new id at the moment of the callback.
     */
    private inner class QueenAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            localDataSource.queenDao().insertAuditRecord(QueenAudit(model as Queen, userManager.newId()))
        }
    }

    private inner class FamilySyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.familyDao().insertFamily(model as Family)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.familyDao().updateFamily(model as Family)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class FamilyAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            // Each reported family version becomes one FamilyAudit row with a fresh id.
            localDataSource.familyDao().insertFamilyAudit(FamilyAudit(model as Family, userManager.newId()))
        }
    }

    private inner class InspectionSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            // Unlike the other listeners, insert checks the type and silently skips anything that
            // is not an Inspection, while onUpdate casts and throws on a mismatch.
            if (model is Inspection) {
                // An inspection without a date falls back to its modification time
                if (model.date == null) {
                    model.date = model.modified
                }
                localDataSource.inspectionDao2().insert(model)
            }
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.inspectionDao2().update(model as Inspection)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class FrameSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.frameRepository().insertFrame(model as Frame)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.frameRepository().updateFrame(model as Frame)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class FrameAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            localDataSource.frameRepository().insertFrameAudit(FrameAudit(model as Frame, userManager.newId()))
        }
    }

    private inner class TaskSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.taskDao().insert(model as Task)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.taskDao().update(model as Task)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class NoteSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.noteDao().insert(model as Note)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.noteDao().update(model as Note)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class ApiarySyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.apiaryDao().insert(model as Apiary)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.apiaryDao().update(model as Apiary)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class ApiaryAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            // Apiary audits are written through logAudit, each with a new id.
            localDataSource.apiaryDao().logAudit(ApiaryAudit(model as Apiary, userManager.newId()))
        }
    }

    private inner class CollectionSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            // Harvest rows go through inspectionDao's insertInspection and updateInspection.
            localDataSource.inspectionDao().insertInspection(model as Harvest)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.inspectionDao().updateInspection(model as Harvest)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class TransactionSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.transactionDao().insert(model as Transaction)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.transactionDao().update(model as Transaction)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class ProductSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.productDao().insert(model as Product)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.productDao().update(model as Product)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class StoreSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.storeDao().insert(model as Store)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.storeDao().update(model as Store)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class FeedingSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            // Inserts use upsertFeeding rather than a plain insert, while updates use
            // updateFeeding.
            localDataSource.feedingDao().upsertFeeding(model as Feeding)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.feedingDao().updateFeeding(model as Feeding)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class MedicineSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.medicineDao().insert(model as Medicine)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.medicineDao().update(model as Medicine)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class VetInspectionSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.vetInspectionDao().insert(model as VetInspection)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.vetInspectionDao().update(model as VetInspection)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class HiveSyncListener : ModelSyncListener {
        override fun onInsert(model: BaseModel) {
            localDataSource.hiveDao().insertHive(model as Hive)
        }

        override fun onUpdate(model: BaseModel) {
            localDataSource.hiveDao().updateHive(model as Hive)
        }

        override fun excludedModels(): List<BaseModel?>? {
            return null
        }
    }

    private inner class HiveAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            // Each reported hive version becomes a HiveAudit with a new id, the same row type
            // saveHive writes.
            localDataSource.hiveDao().insertHiveAudit(HiveAudit(model as Hive, userManager.newId()))
        }
    }
}

// An audit is uploaded as the entity it snapshots, under the entity's id; like FrameAudit.toFrame,
// it throws where a value the entity requires is missing.
internal fun HiveAudit.toHive(): Hive = Hive(number!!, name!!, type!!, frames ?: 0, broodBox ?: 1, supers ?: 0,
    halfSupers ?: 0, feeder ?: false, pollenTrap ?: false, propolisTrap ?: false, heater ?: false,
    queenCage ?: false, queenExcluder ?: false, bottomBoard!!, landingBoard ?: false, swarmTrap ?: false,
    insulator ?: false, mat ?: false, entrance ?: 10, workerComb ?: 0, null, apiaryId!!, inspectionId,
    created!!, modified!!, status!!, false, tag, nuc, lastInspection, hiveLocalId)

// The audit keeps no capped-brood count or frame details: they go up as 0 and false.
internal fun FamilyAudit.toFamily(): Family = Family(strength!!, temperament!!, swarmCells ?: false,
    swarming ?: false, lackFood ?: false, framesHoney ?: 0.0, framesPerga ?: 0.0, framesBrood ?: 0.0,
    framesCappedHoney ?: 0.0, 0.0, uncappedBrood ?: false, notes, status!!, inspectionLocalId, false,
    created!!, modified!!, hiveId!!, familyId!!)
