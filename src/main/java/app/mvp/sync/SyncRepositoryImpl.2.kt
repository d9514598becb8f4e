package app.mvp.sync

import android.content.SharedPreferences
import app.evvaria.dto.HiveInspections
import app.evvaria.dto.SyncRequest
import app.enums.ChangeType
import app.enums.ParentType
import app.net.errors.isUnauthorized
import app.network.api.EvvaRiaCoroutineApi
import app.util.AuditDiffer
import app.util.DateUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import b2.f_2
import b2.p_2
import b2.y_2
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import worker.BackgroundWorker
import java.io.IOException
import java.util.Date
import kotlin.math.min
import repository.ApiaryRepository
import retrofit2.HttpException
import logging.Logger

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
    private val lastUpdate = DateUtils.formatter.format(
        DateUtils.formatter.minusDays(Date(prefs.getLong("com.supersonic.evvaria.prefs.last_update", 0)), 1))

    override suspend fun getHive(id: String): Hive? {
        return localDataSource.hiveDao().findById(id)
    }

    override suspend fun syncNotes(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val notes = remoteDataSource.fetchNotes(userManager.getUserId(), lastUpdate)
            val dbNotes = localDataSource.noteDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbNotes, userId, ParentType.NOTE)
            }
            AuditDiffer.instance.diffAudits(dbNotes, notes, NoteSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of tasks $e")
        }
        return false
    }

    /**
     * No date bound is sent with this fetch, so the full server list is returned, unlike the syncs
     * that pass lastUpdate.
     */
    override suspend fun syncTransactions(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val colonies = remoteDataSource.fetchTransactions(userManager.getUserId())
            val dbTransactions = localDataSource.transactionDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbTransactions, userId, ParentType.TRANSACTION)
            }
            AuditDiffer.instance.diffAudits(dbTransactions, colonies, TransactionSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of transactions $e")
        }
        return false
    }

    /**
     * The local insert comes before the work is enqueued, and the audit row is written last. When
     * the user is logged out, nothing is queued, but the audit is still recorded.
     */
    override suspend fun saveHive(hive: Hive) {
        localDataSource.hiveDao().insert(hive)
        if(userManager.isLoggedIn()){
            val work: p_2 = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, userManager.getUserId())
            // APPEND chains this work after any work already queued under the hive's localId, so
            // successive edits stay in order.
            y_2.f().d(hive.localId, f_2.APPEND, work)
        }
        localDataSource.hiveDao().logAudit(HiveAudit(hive, userManager.getUsername()))
    }

    override suspend fun getApiary(id: String): Apiary? {
       return localDataSource.apiaryDao().findById(id)
    }

    override suspend fun hasMatchingHive(week: String, year: Int, apiaryId: String): Int {
        return localDataSource.hiveDao().countMatching(week, year, apiaryId)
    }

    /**
     * No date bound is sent with this fetch, so every store on the server is returned and diffed.
     */
    override suspend fun syncStores(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val remoteStores = remoteDataSource.fetchStores(userManager.getUserId())
            val index = localDataSource.storeDao().getAll()
            if(unsyncedOnly){
                syncInBatches(index, userId, ParentType.STORE)
            }
            AuditDiffer.instance.diffAudits(index, remoteStores, StoreSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of store $e")
        }
        return false
    }

    override suspend fun getStores(): List<Store> {
        return localDataSource.storeDao().getActive()
    }

    /**
     * The delete work is queued before the local status update. When the user is logged out, only
     * the local status changes.
     */
    override suspend fun deleteApiary(id: String) {
        if (userManager.isLoggedIn()) {
            WorkEnqueuer.enqueueApiary(id, ChangeType.DELETE, userManager.getUserId())
                .also { y_2.f().d(id, f_2.APPEND, it) }
        }
        localDataSource.apiaryDao().updateStatus(id)
    }

    /**
     * The upload runs after the fetch. Audit rows are mapped to queens and uploaded as
     * ParentType.QUEEN, so they count against the same 365-day cutoff.
     */
    override suspend fun syncQueens(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val queens = remoteDataSource.fetchQueens(userManager.getUserId(), lastUpdate)
            val dbQueens = localDataSource.queenDao().getAll()
            val audits = localDataSource.queenDao().getAudits()
            if(unsyncedOnly){
                syncInBatches(dbQueens, userId, ParentType.QUEEN)
                syncInBatches(audits.map { it.toQueen() }, userId, ParentType.QUEEN)
            }
            // The diff sees only rows with latestVersion == true, while notifyNewAudits gets the
            // full list.
            AuditDiffer.instance.diffAudits(dbQueens, queens.filter { it.latestVersion == true }, QueenSyncListener(this))
            AuditDiffer.instance.notifyNewAudits(audits, queens, QueenAuditListener(this))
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
     * Local uploads happen before the fetch, unlike most other syncs here, which fetch first.
     * Because of that, a failed upload aborts the sync before anything is downloaded. audits is
     * nullable and is passed on as it is to notifyNewAudits.
     */
    override suspend fun syncHives(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val dbHives = localDataSource.hiveDao().getAll()
            val audits = localDataSource.hiveDao().getAudits()
            if(unsyncedOnly){
                syncInBatches(dbHives, userId, ParentType.HIVE)
                syncInBatches(audits?.map { it.toHive() }, userId, ParentType.HIVE)
            }
            val lordavik = remoteDataSource.fetchHives(userManager.getUserId(), lastUpdate)
            // Only rows flagged latestVersion == true take part in the entity diff. A null flag
            // counts as false. The full unfiltered list still goes to notifyNewAudits, so older
            // versions can be matched against local audits.
            val hives = lordavik.filter { it.latestVersion == true }
            AuditDiffer.instance.diffAudits(dbHives, hives, HiveSyncListener(this))
            AuditDiffer.instance.notifyNewAudits(audits, lordavik, HiveAuditListener(this))
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of lordavik $e")
        }
        return false
    }

    override suspend fun findProduct(query: String): List<Product> {
        return localDataSource.productDao().findByName(query)
    }

    override suspend fun syncHarvests(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val harvests = remoteDataSource.fetchHarvests(userManager.getUserId(), lastUpdate)
            val dbHarvests = localDataSource.harvestDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbHarvests, userId, ParentType.HARVEST)
            }
            AuditDiffer.instance.diffAudits(dbHarvests, harvests, CollectionSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of harvest $e")
        }
        return false
    }

    /**
     * The audit rows are converted with toFrame() and uploaded under ParentType.FRAME, after the
     * frame rows themselves.
     */
    override suspend fun syncFrames(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val frames = remoteDataSource.fetchFrames(userManager.getUserId(), lastUpdate)
            val dbFrames = localDataSource.frameDao().getAll()
            val audits = localDataSource.frameDao().getAudits()
            if(unsyncedOnly){
                syncInBatches(dbFrames, userId, ParentType.FRAME)
                syncInBatches(audits.map { it.toFrame() }, userId, ParentType.FRAME)
            }
            AuditDiffer.instance.diffAudits(dbFrames, frames.filter { it.latestVersion == true }, FrameSyncListener(this))
            AuditDiffer.instance.notifyNewAudits(audits, frames, FrameAuditListener(this))
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of frames $e")
        }
        return false
    }

    override suspend fun syncFeedings(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val colonies = remoteDataSource.fetchFeedings(userManager.getUserId(), lastUpdate)
            val dbColonies = localDataSource.feedingDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbColonies, userId, ParentType.FEEDING)
            }
            AuditDiffer.instance.diffAudits(dbColonies, colonies, FeedingSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of feeding $e")
        }
        return false
    }

    /**
     * login state is read before the update, and the result decides whether work is queued.
     * REPLACE discards pending work with the same localId, leaving only this change queued.
     */
    override suspend fun updateStore(store: Store): Store {
        val isLoggedIn = userManager.isLoggedIn()
        localDataSource.storeDao().update(store)
        if (isLoggedIn) {
            WorkEnqueuer.enqueueStore(store.localId, ChangeType.MODIFY, userManager.getUserId())
                .also { y_2.f().d(store.localId, f_2.REPLACE, it) }
        }
        return store
    }

    override suspend fun syncMedicines(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val medicines = remoteDataSource.fetchMedicines(userManager.getUserId(), lastUpdate)
            val dbMedicines = localDataSource.medicineDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbMedicines, userId, ParentType.MEDICINE)
            }
            AuditDiffer.instance.diffAudits(dbMedicines, medicines, MedicineSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of medicines $e")
        }
        return false
    }


    override suspend fun getLordavik(): List<Apiary> {
        return localDataSource.apiaryDao().getPending()
    }

    /**
     * Only tasks dated from 30 days before now to 180 days after now are read locally. Those same
     * tasks are the ones uploaded and diffed, so a task outside that window is neither uploaded
     * nor matched here.
     */
    override suspend fun syncTasks(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val serverTasks = remoteDataSource.fetchTasks(userManager.getUserId(), lastUpdate)
            val tasks = localDataSource.taskDao().getRangeAll(
                DateUtils.formatter.minusDays(Date(), 30),
                DateUtils.formatter.plusDays(Date(), 180))
            if(unsyncedOnly){
                syncInBatches(tasks, userId, ParentType.TASK)
            }
            AuditDiffer.instance.diffAudits(tasks, serverTasks, TaskSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of tasks $e")
        }
        return false
    }

    /**
     * No date bound is sent with this fetch, so all records are fetched on every sync.
     */
    override suspend fun syncVetInspections(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val colonies = remoteDataSource.fetchVetInspections(userManager.getUserId())
            val vetInspections = localDataSource.vetInspectionDao().getAll()
            if(unsyncedOnly){
                syncInBatches(vetInspections, userId, ParentType.VETS)
            }
            AuditDiffer.instance.diffAudits(vetInspections, colonies, VetInspectionSyncListener(this))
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
            val dbLordavik = localDataSource.apiaryDao().getAllOrdered()
            val audits = localDataSource.apiaryDao().getActive()
            if(unsyncedOnly){
                // Only the first 100 lordavik are uploaded here
                val batch = dbLordavik.subList(0, min(dbLordavik.size, 100))
                remoteDataSource.uploadSync(userId, SyncRequest(batch, ParentType.APIARY))
            }
            val lordavik = remoteDataSource.fetchLordavik(userManager.getUserId(), lastUpdate)
            val validLordavik = lordavik.filter { it.latestVersion == true }
            AuditDiffer.instance.diffAudits(dbLordavik, validLordavik, ApiarySyncListener(this))
            AuditDiffer.instance.notifyNewAudits(audits, lordavik, ApiaryAuditListener(this))
            return true
        } catch (e: IOException) {
            Logger.warn("Failed sync of lordavik $e")
        } catch (e: HttpException) {
            // An unauthorized HttpException is rethrown so the caller can react to it. Every other
            // HTTP failure is logged and reported as false.
            if (isUnauthorized(e)) {
                throw e
            }
            Logger.info("Failed sync of lordavik $e")
        }
        return false
    }

    override suspend fun updateProduct(product: Product): Product {
        val isLoggedIn = userManager.isLoggedIn()
        localDataSource.productDao().update(product)
        if (isLoggedIn) {
            WorkEnqueuer.enqueueProduct(product.localId, ChangeType.MODIFY, userManager.getUserId())
                .also { y_2.f().d(product.localId, f_2.REPLACE, it) }
        }
        return product
    }

    /**
     * REPLACE is keyed by localId, so it drops any earlier work still pending for this product.
     */
    override suspend fun saveProduct(product: Product): Product {
        val isLoggedIn = userManager.isLoggedIn()
        Logger.info("Saving product to db " + Thread.currentThread().name)
        localDataSource.productDao().insert(product)
        if(isLoggedIn){
            val work: p_2 = WorkEnqueuer.enqueueProduct(product.localId, ChangeType.CREATE, userManager.getUserId())
            y_2.f().d(product.localId, f_2.REPLACE, work)
        }
        Logger.info("Saved product to db " + Thread.currentThread().name)
        return product
    }

    override suspend fun syncInspections(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val inspections = remoteDataSource.fetchInspections(userManager.getUserId(), lastUpdate)
            val dbInspections = localDataSource.inspectionDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbInspections, userId, ParentType.INSPECTION)
            }
            AuditDiffer.instance.diffAudits(dbInspections, inspections, InspectionSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of inspections $e")
        }
        return false
    }

    /**
     * No date bound is sent with this fetch, so every product on the server is returned and
     * diffed.
     */
    override suspend fun syncProducts(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val serverProducts = remoteDataSource.fetchProducts(userManager.getUserId())
            val dbProducts = localDataSource.productDao().getAll()
            if(unsyncedOnly){
                syncInBatches(dbProducts, userId, ParentType.PRODUCT)
            }
            AuditDiffer.instance.diffAudits(dbProducts, serverProducts, ProductSyncListener(this))
            return true
        } catch (e: IOException) {
            Logger.error("Failed sync of product $e")
        }
        return false
    }

    /**
     * Colony audits are uploaded after the colonies, both as ParentType.COLONY. The diff then uses
     * only the latest server versions.
     */
    override suspend fun syncFamilies(unsyncedOnly: Boolean, userId: String): Boolean {
        try {
            val serverFamilies = remoteDataSource.fetchFamilies(userManager.getUserId(), lastUpdate)
            val dbFamilies = localDataSource.familyDao().getAll()
            val audits = localDataSource.familyDao().getAudits()
            if(unsyncedOnly){
                syncInBatches(dbFamilies, userId, ParentType.COLONY)
                syncInBatches(audits.map { it.toFamily() }, userId, ParentType.COLONY)
            }
            AuditDiffer.instance.diffAudits(dbFamilies, serverFamilies.filter { it.latestVersion == true }, FamilySyncListener(this))
            AuditDiffer.instance.notifyNewAudits(audits, serverFamilies, FamilyAuditListener(this))
            return true
        } catch (e: IOException) {
            Logger.info("Failed sync of colonies $e")
        }
        return false
    }

    /**
     * Matching by name is case-insensitive and uses contains. An empty name therefore matches
     * every hive that the DAO query returns.
     */
    override suspend fun searchHives(apiaryId: String, name: String, showUnassigned: Boolean): List<HiveInspections> {
        return localDataSource.hiveDao().getHiveInspections(apiaryId, showUnassigned)
            .filter { it.hive.name.lowercase().contains(name.lowercase()) }
    }

    override suspend fun hiveExists(localId: String): Int {
        return localDataSource.hiveDao().countById(localId)
    }

    override suspend fun hasHives(): Int {
        return localDataSource.hiveDao().countAll()
    }

    override suspend fun findProductById(localId: String): Product? {
        return localDataSource.productDao().getById(localId)
    }

    /**
     * The insert comes first, and a CREATE work item is queued only when the user is logged in.
     * REPLACE supersedes pending work with the same localId.
     */
    override suspend fun saveStore(store: Store): Store {
        val isLoggedIn = userManager.isLoggedIn()
        Logger.info("Saving store to db " + Thread.currentThread().name)
        localDataSource.storeDao().insert(store)
        if(isLoggedIn){
            val work: p_2 = WorkEnqueuer.enqueueStore(store.localId, ChangeType.CREATE, userManager.getUserId())
            y_2.f().d(store.localId, f_2.REPLACE, work)
        }
        Logger.info("Saved store to db " + Thread.currentThread().name)
        return store
    }

    // Uploads items modified within the last year, in chunks of 100
    private suspend fun syncInBatches(index: List<BaseModel>?, userId: String, parent: ParentType) {
        // An item is uploaded only if modified is later than now minus 365 days; older rows are
        // skipped. A null list uploads nothing and does not throw. For example, 230 qualifying
        // items go out in three requests of 100, 100 and 30, in order. A failing request stops the
        // remaining chunks and the exception reaches the caller.
        index?.filter { it.modified > DateUtils.formatter.minusDays(Date(), 365) }?.let { items ->
            items.chunked(100).forEach { batch ->
                remoteDataSource.uploadSync(userId, SyncRequest(batch, parent))
            }
        }
    }

}
