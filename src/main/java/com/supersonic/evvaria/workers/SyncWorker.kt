/*
 * Pulls remote records into the local stores as a WorkManager job, one entity type at a time. When
 * the session has a token, it computes a cutoff from the saved last-sync time and chains the fetch
 * calls with RxJava `flatMap`. Each stage compares the received list with the matching local store
 * through `AuditDiffer`, and its listener callbacks insert or update rows; the first five stages
 * also write audit rows. The chain is subscribed on the io scheduler and finishes on the main
 * thread, where the last stage runs, the sync time is saved and the returned future is completed.
 * An error in any stage skips every later stage and completes the future through `resultForError`.
 */
package com.supersonic.evvaria.workers

import app.util.AuditDiffer
import app.util.AuditSyncCallback
import app.util.DateUtils
import app.util.ModelSyncListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import android.content.Context

import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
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
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit

import logging.Logger

import java.util.Date

/**
 * The session (`jsonParser`), `preferences`, `dataRepository` and every store used below are not
 * declared in this class and are reached through `BaseDaggerWorker`; the store fields are
 * nullable, and when one is null its writes are skipped without error.
 */
class SyncWorker(context: Context, params: WorkerParameters) :
    BaseDaggerWorker(context, params) {
    private val appContext: Context = context
    private val workerParams: WorkerParameters = params

    /**
     * Returns the future right away, before any network call finishes. The future is set exactly
     * once: on the success path, on the error path or in the missing-token branch.
     */
    override fun startWork(): ListenableFuture<Result> {
        // This future is completed later from the subscribe callbacks; nothing waits on it inside
        // this method.
        val result = SettableFuture.create<Result>()

        // The `!!` throws here, before any future is returned, if the session was not injected.
        // The same session also supplies a fresh id for each audit row in the stages below.
        val session = jsonParser!!
        val token: String? = session.getToken()

        // A null token and an empty token both go to the failure branch.
        if (!token.isNullOrEmpty()) {
            // The cutoff is the last saved sync time minus one day, formatted as an HTTP date. For
            // example, if the last sync was saved at 10:00, the request uses 10:00 on the previous
            // day, so a run overlaps the previous window by a day. On a first run nothing is
            // saved, so the value is 0 and the date sent is one day before the Unix epoch.
            val date = DateUtils.formatHttpDate(
                DateUtils.subtractDays(
                    Date(preferences?.getLong("com.supersonic.evvaria.prefs.last_update", 0L) ?: 0L), 1
                )
            )
            // Only the first request goes through `api`; every later stage calls
            // `dataRepository!!` again, which throws inside the chain, and so reaches the error
            // callback, if the field has become null.
            val api = dataRepository!!
            // Stages run strictly in sequence: each block stores one entity type and returns the
            // next request, so parents (lordavik, hives, queens, families) are written before the
            // records that refer to them. Reordering the returned calls changes that order.
            api.fetchLordavik(token, date)
                .flatMap { lordavik ->
                    // SYNC LORDAVIK
                    val local = apiaryStore?.getAllOrdered()
                    // These are the stored audit rows, and the audit pass compares them with the
                    // server list.
                    val localAudits = apiaryStore?.getAudits()
                    // Only latest versions of lordavik are inserted or updated, but the audit pass below
                    // receives the full unfiltered list, so inactive records can still produce
                    // audit entries.
                    val active = lordavik.filter { (it.latestVersion ?: false) }
                    // The differ gets the local rows and only the active server rows. Each
                    // callback casts the `BaseModel` back to `Apiary` before writing, so the casts
                    // depend on the differ handing back elements of the list it was given.
                    AuditDiffer.diffAudits(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Apiary?>? {
                            // Returning null here supplies no exclusion list to the differ.
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val apiary = model as Apiary
                            apiaryStore?.insert(apiary)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val apiary = model as Apiary
                            apiaryStore?.update(apiary)
                        }
                    })
                    // The audit pass gets the full unfiltered server list, not `active`.
                    AuditDiffer.notifyNewAudits(localAudits, lordavik, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            // If the store is null, the audit row is dropped without an error.
                            val dao = apiaryStore ?: return
                            val apiary = model as Apiary
                            // Each audit row gets a new id from the session.
                            val name = jsonParser!!.newId()
                            dao.logAudit(ApiaryAudit(apiary, name))
                        }
                    })
                    // The value returned from the lambda is the next request, so the hive stage
                    // starts only after this request emits and the apiary writes above have run.
                    dataRepository!!.fetchHives(token, date)
                }
                .flatMap { hives ->
                    // SYNC HIVES
                    val local = hiveStore?.getActiveHives()
                    val localAudits = hiveStore?.getAllHives()
                    // A null `latestVersion` counts as false, so such hives are neither inserted
                    // nor updated, although the audit pass still sees them.
                    val active = hives.filter { (it.latestVersion ?: false) }

                    AuditDiffer.diffAudits(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Hive?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val hive = model as Hive
                            hiveStore?.insertHive(hive)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val hive = model as Hive
                            hiveStore?.updateHive(hive)
                        }
                    })
                    AuditDiffer.notifyNewAudits(localAudits, hives, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = hiveStore ?: return
                            val hive = model as Hive
                            val name = jsonParser!!.newId()
                            // Each hive reported by the audit pass gets one `HiveAudit` with a new
                            // session id.
                            dao.insertHiveAudit(HiveAudit(hive, name))
                        }
                    })
                    dataRepository!!.fetchQueens(token, date)
                }
                .flatMap { queens ->
                    // SYNC QUEENS
                    val local = queenStore?.getQueenList()
                    val localAudits = queenStore?.getAllQueens()
                    // Queens whose `latestVersion` is null or false are left out of inserts and
                    // updates.
                    val active = queens.filter { (it.latestVersion ?: false) }

                    AuditDiffer.diffAudits(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Queen?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val queen = model as Queen
                            queenStore?.insertQueen(queen)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val queen = model as Queen
                            queenStore?.updateQueen(queen)
                        }
                    })
                    AuditDiffer.notifyNewAudits(localAudits, queens, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = queenStore ?: return
                            val queen = model as Queen
                            val name = jsonParser!!.newId()
                            // Each queen reported by the audit pass is stored as a `QueenAudit`
                            // with a fresh id.
                            dao.insertAuditRecord(QueenAudit(queen, name))
                        }
                    })
                    dataRepository!!.fetchFamilies(token, date)
                }
                .flatMap { colonies ->
                    // SYNC COLONIES
                    val local = familyStore?.getAllFamilies()
                    val localAudits = familyStore?.getAllFamilyAudits()
                    // Only families flagged as latest are written, while `colonies` in full goes
                    // to the audit pass.
                    val active = colonies.filter { (it.latestVersion ?: false) }

                    AuditDiffer.diffAudits(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Family?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val family = model as Family
                            familyStore?.insertFamily(family)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val family = model as Family
                            familyStore?.updateFamily(family)
                        }
                    })
                    AuditDiffer.notifyNewAudits(localAudits, colonies, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = familyStore ?: return
                            val family = model as Family
                            val name = jsonParser!!.newId()
                            dao.insertFamilyAudit(FamilyAudit(family, name))
                        }

                    })
                    // This is the last stage whose next request carries on after an audit pass.
                    dataRepository!!.fetchFrames(token, date)
                }
                .flatMap { frames ->
                    // SYNC FRAMES
                    val local = frameStore?.getAllFrames()
                    val localAudits = frameStore?.getAllFrameAudits()
                    val active = frames.filter { (it.latestVersion ?: false) }

                    AuditDiffer.diffAudits(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Frame?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val frame = model as Frame
                            frameStore?.insertFrame(frame)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val frame = model as Frame
                            frameStore?.updateFrame(frame)
                        }
                    })
                    AuditDiffer.notifyNewAudits(localAudits, frames, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = frameStore ?: return
                            val frame = model as Frame
                            val name = jsonParser!!.newId()
                            // Each frame reported by the audit pass is stored as a `FrameAudit`
                            // with a new id.
                            dao.insertFrameAudit(FrameAudit(frame, name))
                        }
                    })
                    dataRepository!!.fetchInspections(token, date)
                }
                .flatMap { inspections ->
                    // SYNC INSPECTIONS
                    for (i in inspections) {
                        // An inspection whose date is at or before the epoch (time 0 or negative)
                        // takes its `created` value instead. The record is changed in place before
                        // diffing, so the replaced date is what gets inserted or updated.
                        if (i.date.time <= 0)
                            i.date = i.created
                    }

                    // From this stage on, the server lists are not filtered by `latestVersion` and
                    // no audit rows are written; each stage only inserts or updates.
                    val local = inspectionStore?.getAll()
                    AuditDiffer.diffAudits(local, inspections, object : ModelSyncListener {
                        override fun excludedModels(): List<Inspection?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            inspectionStore?.insert(model as Inspection)
                        }

                        override fun onUpdate(model: BaseModel) {
                            inspectionStore?.update(model as Inspection)
                        }
                    })
                    dataRepository!!.fetchMedicines(token, date)
                }
                .flatMap { medicines ->
                    // SYNC Medicines
                    val local = medicineStore?.getAll()
                    // Medicines are diffed as received, with no filtering or preprocessing.
                    AuditDiffer.diffAudits(local, medicines, object : ModelSyncListener {
                        override fun excludedModels(): List<Medicine?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val medicine = model as Medicine
                            medicineStore?.insert(medicine)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val medicine = model as Medicine
                            medicineStore?.update(medicine)
                        }
                    })
                    dataRepository!!.fetchFeedings(token, date)
                }
                .flatMap { feedings ->
                    // SYNC Feedings
                    val local = feedingStore?.getAllFeedings()
                    AuditDiffer.diffAudits(local, feedings, object : ModelSyncListener {
                        override fun excludedModels(): List<Feeding?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val feed = model as Feeding
                            // The insert callback for feedings calls an upsert method, while the
                            // update callback calls the plain update.
                            feedingStore?.upsertFeeding(feed)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val feed = model as Feeding
                            feedingStore?.updateFeeding(feed)
                        }
                    })
                    // This request has no cutoff date, so each run asks for vet inspections
                    // without the one-day window used elsewhere.
                    dataRepository!!.fetchVetInspections(token)
                }
                .flatMap { vetInspections ->
                    // SYNC Vet
                    val local = vetInspectionStore?.getAll()
                    // Vet inspections are diffed against every local row returned by `getAll()`.
                    AuditDiffer.diffAudits(local, vetInspections, object : ModelSyncListener {
                        override fun excludedModels(): List<VetInspection?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val vi = model as VetInspection
                            vetInspectionStore?.insert(vi)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val vi = model as VetInspection
                            vetInspectionStore?.update(vi)
                        }
                    })
                    dataRepository!!.fetchTasks(token, date)
                }
                .flatMap { tasks ->
                    // SYNC Tasks
                    val local =
                        taskStore?.getRangeAll(DateUtils.subtractDays(Date(), 30), DateUtils.addDays(Date(), 180))
                    // The server task list is passed in full, while the local side is limited to
                    // the date window above.
                    AuditDiffer.diffAudits(local, tasks, object : ModelSyncListener {
                        override fun excludedModels(): List<Task?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val task = model as Task
                            taskStore?.insert(task)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val task = model as Task
                            taskStore?.update(task)
                        }
                    })
                    dataRepository!!.fetchNotes(token, date)
                }
                .flatMap { notes ->
                    // SYNC Notes
                    val local = noteStore?.getAll()
                    AuditDiffer.diffAudits(local, notes, object : ModelSyncListener {
                        override fun excludedModels(): List<Note?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val note = model as Note
                            noteStore?.insert(note)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val note = model as Note
                            noteStore?.update(note)
                        }
                    })
                    // Transactions, like vet inspections, are requested with the token only.
                    dataRepository!!.fetchTransactions(token)
                }
                .flatMap { transactions ->
                    // SYNC Transactions
                    val local = transactionStore?.getAll()
                    AuditDiffer.diffAudits(local, transactions, object : ModelSyncListener {
                        override fun excludedModels(): List<Transaction?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val transaction = model as Transaction
                            transactionStore?.insert(transaction)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val transaction = model as Transaction
                            transactionStore?.update(transaction)
                        }
                    })
                    // The transaction writes above finish before the store list is requested.
                    dataRepository!!.fetchStores(token, date)
                }
                .flatMap { stores ->
                    // SYNC Stores
                    val local = storeDao?.getAll()
                    AuditDiffer.diffAudits(local, stores, object : ModelSyncListener {
                        override fun excludedModels(): List<Store?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val store = model as Store
                            storeDao?.insert(store)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val store = model as Store
                            storeDao?.update(store)
                        }
                    })
                    dataRepository!!.fetchProducts(token, date)
                }
                .flatMap { products ->
                    // SYNC Products
                    val local = productStore?.getAll()
                    // Products are the last entity written on the io thread; the returned harvest
                    // request is the final emission of the chain.
                    AuditDiffer.diffAudits(local, products, object : ModelSyncListener {
                        override fun excludedModels(): List<Product?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val product = model as Product
                            productStore?.insert(product)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val product = model as Product
                            productStore?.update(product)
                        }
                    })
                    dataRepository!!.fetchHarvests(token, date)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // SYNC Harvests
                        val local = harvestStore?.getAllInspections()
                        // `it` is the harvest list emitted by the final request in the chain.
                        AuditDiffer.diffAudits(local, it, object : ModelSyncListener {
                            override fun excludedModels(): List<Harvest?>? {
                                return null
                            }

                            override fun onInsert(model: BaseModel) {
                                val harvest = model as Harvest
                                harvestStore?.insertInspection(harvest)
                            }

                            override fun onUpdate(model: BaseModel) {
                                val harvest = model as Harvest
                                harvestStore?.updateInspection(harvest)
                            }
                        })
                        // The saved time is when this callback runs, not when the sync began. The
                        // next run subtracts one day from it. This is the only place the value is
                        // written, so a failed run leaves it unchanged and the next run asks for
                        // the same window again.
                        preferences?.edit()?.putLong("com.supersonic.evvaria.prefs.last_update", Date().time)?.apply()
                        // Success is reported only after every stage, harvests included, has been
                        // written.
                        result.set(Result.success())
                        Logger.info("Sync finished successfully")
                    },
                    Consumer {
                        Logger.error("Sync failed")
                        // `resultForError` turns the throwable into the work result, so the kind
                        // of failure decides how WorkManager treats this run.
                        result.set(resultForError(it))
                    })
        } else {
            Logger.warn("Missing session - logout?")
            // With no token nothing is requested and the work fails at once.
            result.set(Result.failure())
        }

        // The caller gets the pending future; the Rx chain keeps running after this method
        // returns.
        return result
    }
}
