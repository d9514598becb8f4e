package com.supersonic.evvaria.workers

import app.util.AuditDiffer
import app.util.AuditSyncCallback
import app.util.DateUtils
import app.util.ModelSyncListener

import I7.d_2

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

class SyncWorker(context: Context, params: WorkerParameters) :
    BaseDaggerWorker(context, params) {
    private val appContext: Context = context
    private val workerParams: WorkerParameters = params

    override fun startWork(): ListenableFuture<Result> {
        val result = SettableFuture.t()

        val session = jsonParser!!
        val token: String? = session.getToken()

        if (token != null) {
            // The incremental window starts one day before the last successful sync, so records
            // changed near the previous run's end are fetched again. With no stored value it
            // starts from one day before the epoch, which fetches everything.
            val date = DateUtils.DateFormatter.format(
                DateUtils.DateFormatter.minusDays(
                    Date(preferences?.getLong("com.supersonic.evvaria.prefs.last_update", 0L) ?: 0L), 1
                )
            )
            val api = dataRepository!!
            // Stages run strictly in sequence: each block stores one entity type and returns the
            // next request, so parents (lordavik, hives, queens, families) are written before the
            // records that refer to them. Reordering the returned calls changes that order.
            api.getLordavik(token, date)
                .i { lordavik ->
                    // SYNC LORDAVIK
                    val apiaryDao = apiaryStore
                    val local = apiaryDao?.getAll()
                    val localAudits = apiaryStore?.getAudits()
                    // Only active lordavik are inserted or updated, but the audit pass below
                    // receives the full unfiltered list, so inactive records can still produce
                    // audit entries.
                    val active = lordavik.filter { (it.isActive() ?: false) }
                    val differ = AuditDiffer
                    differ.syncModels(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Apiary?>? {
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
                    // Audits compare against the audit rows read before syncModels ran, not the
                    // rows just written.
                    differ.syncAudits(localAudits, lordavik, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = apiaryStore ?: return
                            val apiary = model as Apiary
                            // The user name is read at audit time from the session parser, so
                            // every audit in this run is attributed to the currently signed-in
                            // user.
                            val name = jsonParser!!.getUserName()
                            dao.logAudit(ApiaryAudit(apiary, name))
                        }
                    })
                    dataRepository!!.getHives(token, date)
                }
                .i { hives ->
                    // SYNC HIVES
                    val local = hiveStore?.getAll()
                    val localAudits = hiveStore?.getAudits()
                    val active = hives.filter { (it.isActive() ?: false) }

                    val differ = AuditDiffer
                    differ.syncModels(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Hive?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val hive = model as Hive
                            hiveStore?.insert(hive)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val hive = model as Hive
                            hiveStore?.update(hive)
                        }
                    })
                    differ.syncAudits(localAudits, hives, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = hiveStore ?: return
                            val hive = model as Hive
                            val name = jsonParser!!.getUserName()
                            dao.logAudit(HiveAudit(hive, name))
                        }
                    })
                    dataRepository!!.getQueens(token, date)
                }
                .i { queens ->
                    // SYNC QUEENS
                    val local = queenStore?.getAll()
                    val localAudits = queenStore?.getAudits()
                    val active = queens.filter { (it.isActive() ?: false) }

                    val differ = AuditDiffer
                    differ.syncModels(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Queen?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val queen = model as Queen
                            queenStore?.insert(queen)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val queen = model as Queen
                            queenStore?.update(queen)
                        }
                    })
                    differ.syncAudits(localAudits, queens, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = queenStore ?: return
                            val queen = model as Queen
                            val name = jsonParser!!.getUserName()
                            dao.logAudit(QueenAudit(queen, name))
                        }
                    })
                    dataRepository!!.getFamilies(token, date)
                }
                .i { colonies ->
                    // SYNC COLONIES
                    val local = familyStore?.getAll()
                    val localAudits = familyStore?.getAudits()
                    val active = colonies.filter { (it.isActive() ?: false) }

                    val differ = AuditDiffer
                    differ.syncModels(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Family?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val family = model as Family
                            familyStore?.insert(family)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val family = model as Family
                            familyStore?.update(family)
                        }
                    })
                    differ.syncAudits(localAudits, colonies, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = familyStore ?: return
                            val family = model as Family
                            val name = jsonParser!!.getUserName()
                            dao.logAudit(FamilyAudit(family, name))
                        }

                    })
                    dataRepository!!.getFrames(token, date)
                }
                .i { frames ->
                    // SYNC FRAMES
                    val local = frameStore?.getAll()
                    val localAudits = frameStore?.getAudits()
                    val active = frames.filter { (it.isActive() ?: false) }

                    val differ = AuditDiffer
                    differ.syncModels(local, active, object : ModelSyncListener {
                        override fun excludedModels(): List<Frame?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val frame = model as Frame
                            frameStore?.insert(frame)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val frame = model as Frame
                            frameStore?.update(frame)
                        }
                    })
                    differ.syncAudits(localAudits, frames, object : AuditSyncCallback {
                        override fun onAudit(model: BaseModel) {
                            val dao = frameStore ?: return
                            val frame = model as Frame
                            val name = jsonParser!!.getUserName()
                            dao.logAudit(FrameAudit(frame, name))
                        }
                    })
                    dataRepository!!.getInspections(token, date)
                }
                .i { inspections ->
                    // SYNC INSPECTIONS
                    for (i in inspections) {
                        // A zero timestamp counts as missing, not as a real date.
                        if (i.getDate() != null && i.getDate().time > 0)
                            i.setDisplayDate(i.getDate())
                        else
                            i.setDisplayDate(i.getCreatedAt())
                    }

                    val local = inspectionStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, inspections, object : ModelSyncListener {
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
                    dataRepository!!.getMedicines(token, date)
                }
                .i { medicines ->
                    // SYNC Medicines
                    val local = medicineStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, medicines, object : ModelSyncListener {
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
                    dataRepository!!.getFeedings(token, date)
                }
                .i { feedings ->
                    // SYNC Feedings
                    val local = feedingStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, feedings, object : ModelSyncListener {
                        override fun excludedModels(): List<Feeding?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val feed = model as Feeding
                            feedingStore?.insert(feed)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val feed = model as Feeding
                            feedingStore?.update(feed)
                        }
                    })
                    // Vet inspections and transactions are requested without the date window, so
                    // each run fetches them in full.
                    dataRepository!!.getVetInspections(token)
                }
                .i { vetInspections ->
                    // SYNC Vet
                    val local = vetInspectionStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, vetInspections, object : ModelSyncListener {
                        override fun excludedModels(): List<VetInspection?>? {
                            return null
                        }

                        override fun onInsert(model: BaseModel) {
                            val vi = model as VetInspection
                            // The sync time is stamped locally when the record is stored, not
                            // taken from the server.
                            vi.setSyncedAt(Date())
                            vetInspectionStore?.insert(vi)
                        }

                        override fun onUpdate(model: BaseModel) {
                            val vi = model as VetInspection
                            vi.setSyncedAt(Date())
                            vetInspectionStore?.update(vi)
                        }
                    })
                    dataRepository!!.getTasks(token, date)
                }
                .i { tasks ->
                    // SYNC Tasks
                    val local =
                        taskStore?.getBetween(DateUtils.DateFormatter.minusDays(Date(), 30), DateUtils.DateFormatter.plusDays(Date(), 180))
                    val differ = AuditDiffer
                    differ.syncModels(local, tasks, object : ModelSyncListener {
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
                    dataRepository!!.getNotes(token, date)
                }
                .i { notes ->
                    // SYNC Notes
                    val local = noteStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, notes, object : ModelSyncListener {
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
                    dataRepository!!.getTransactions(token)
                }
                .i { transactions ->
                    // SYNC Transactions
                    val local = transactionStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, transactions, object : ModelSyncListener {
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
                    dataRepository!!.getStores(token, date)
                }
                .i { stores ->
                    // SYNC Stores
                    val local = storeDao?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, stores, object : ModelSyncListener {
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
                    dataRepository!!.getProducts(token, date)
                }
                .i { products ->
                    // SYNC Products
                    val local = productStore?.getAll()
                    val differ = AuditDiffer
                    differ.syncModels(local, products, object : ModelSyncListener {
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
                    dataRepository!!.getHarvests(token, date)
                }
                .x(Z7.a_2.c())
                .p(E7.a_2.a())
                .u(
                    d_2 {
                        // SYNC Harvests
                        val local = reportStore?.getAll()
                        val differ = AuditDiffer
                        differ.syncModels(local, it, object : ModelSyncListener {
                            override fun excludedModels(): List<Harvest?>? {
                                return null
                            }

                            override fun onInsert(model: BaseModel) {
                                val harvest = model as Harvest
                                harvest.setSyncedAt(Date())
                                reportStore?.insert(harvest)
                            }

                            override fun onUpdate(model: BaseModel) {
                                val harvest = model as Harvest
                                harvest.setSyncedAt(Date())
                                reportStore?.update(harvest)
                            }
                        })
                        // The sync timestamp is written only after every stage has completed, so a
                        // failure anywhere leaves the old value and the next run refetches the
                        // same window.
                        preferences?.edit()?.putLong("com.supersonic.evvaria.prefs.last_update", Date().time)?.apply()
                        // The future is completed exactly once, either here after harvests are
                        // stored or in the error handler; an exception in any earlier stage skips
                        // straight to the error handler.
                        result.p(Result.c())
                        Logger.info("Sync finished successfully")
                    },
                    d_2 {
                        Logger.error("Sync failed")
                        // The failure result is chosen from the error by resultForError.
                        result.p(resultForError(it))
                    })
        } else {
            Logger.warn("Missing session - logout?")
            // With no token nothing is requested and the work finishes immediately with the result
            // returned by Result.a().
            result.p(Result.a())
        }

        return result
    }
}
