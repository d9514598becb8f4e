/*
 * Creates, stores and syncs medicine records and medication tasks for hives, and reports to an
 * inventory view. Each write goes to a local DAO first. When the session reports online, a
 * WorkManager job keyed by the record's localId is queued with a change type and the session
 * token. Saving medicine linked to an inspection also flags that inspection or creates it, then
 * queues its sync. Many methods dereference the injected session with !!, so it must be injected
 * before they run.
 */
package app.presenter

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.TaskDao
import app.enums.ChangeType
import app.enums.Disease
import app.enums.FeedingUnit
import app.enums.InspectionStatus
import app.util.CsvSupport
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Task
import java.util.Date
import javax.inject.Inject

class MedicinePresenter @Inject constructor(
        private val context: Context
) : BasePresenter2<InventoryViewContract>() {

    @Inject @JvmField var medicineRepository: MedicineDao? = null
    @Inject @JvmField var hiveRepository: HiveDao? = null
    @Inject @JvmField var taskRepository: TaskDao? = null
    @Inject @JvmField var inspectionRepository: InspectionDao2? = null

    /**
     * Builds a Medicine without storing it: both timestamps are now, the twelfth constructor
     * argument is null and the last comes from session.newId().
     */
    fun createMedicine(
            name: String?,
            feedingUnit: FeedingUnit?,
            value: Double?,
            disease: Disease?,
            doseDate: Date?,
            nextInspectionDate: Date?,
            notes: String?,
            varroaCountAve: Int?,
            hiveId: String
    ): Medicine {
        val createdAt = Date()
        val updatedAt = Date()
        val userId = session!!.newId()
        return Medicine(
                name,
                feedingUnit,
                value,
                disease,
                doseDate,
                nextInspectionDate,
                notes,
                varroaCountAve,
                hiveId,
                createdAt,
                updatedAt,
                null,
                userId
        )
    }

    /**
     * Shortcut that leaves name, unit, value, dose date and next inspection date null.
     */
    fun createMedicineForHive(
            disease: Disease?,
            notes: String?,
            hiveId: String,
            varroaCountAve: Int?
    ): Medicine {
        return createMedicine(null, null, null, disease, null, null, notes, varroaCountAve, hiveId)
    }

    @Inject @JvmField var session: UserSession? = null

    fun createTaskForMedicine(date: Date, hiveId: String, medicine: Medicine) {
        // The formatted name and value are followed directly by the unit's label, or by nothing
        // when unit is null; no separator is added here.
        val name = StringBuilder()
                .append(context.getString(R.string.var_1_var_2, medicine.name, medicine.value))
                .append(medicine.unit?.let { context.getString(it.labelRes) } ?: "")
                .toString()
        val type = context.getString(R.string.medication)
        val createdAt = Date()
        val updatedAt = Date()
        // Throws if session is null or newId() returns null.
        val userId = session?.newId()!!
        val task = Task(
                type,
                hiveId,
                date,
                null,
                null,
                false, name,
                false,
                null,
                "",
                createdAt,
                updatedAt,
                userId
        )
        // The local insert comes first; the queued work carries only the task's localId, change
        // type and token.
        taskRepository?.insert(task)
        if (session!!.isOnline()) {
            val changeType = ChangeType.CREATE
            val queryId = task.localId
            val request = WorkEnqueuer.enqueueTask(queryId, changeType, session!!.token)
            // REPLACE cancels any pending work under this id and queues this create instead.
            WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.REPLACE, request)
        }
    }

    fun deleteMedicine(medicine: Medicine) {
        medicineRepository?.delete(medicine)
        if (session!!.isOnline()) {
            val changeType = ChangeType.DELETE
            val queryId = medicine.localId
            val request = WorkEnqueuer.enqueueMedicine(queryId, changeType, session!!.token)
            // APPEND chains the delete after unfinished work for the same id, so an earlier create
            // or modify runs first.
            WorkManager.getInstance().enqueueUniqueWork(medicine.localId, ExistingWorkPolicy.APPEND, request)
        }
        (getView() as InventoryViewContract?)?.onInventoryLoaded()
    }

    fun onHiveSelected(hiveId: String) {
        session?.apply {
            // Skipped when session is null; a valid session shows the hive, which may be null, and
            // an invalid one reports an empty inventory.
            if (CsvSupport.isSessionValid(session!!)) {
                (getView() as InventoryViewContract?)?.showHive(
                        hiveRepository?.findHiveByLocalId(hiveId)
                )
            } else {
                (getView() as InventoryViewContract?)?.onInventoryEmpty()
            }
        }
    }

    fun showInspection(insection: Inspection) {
        (getView() as InventoryViewContract?)?.showMedicine(
                medicineRepository?.getByInspectionId(insection.localId)
        )
    }

    fun showMedicine(medicineId: String) {
        (getView() as InventoryViewContract?)?.showMedicine(
                medicineRepository?.getById(medicineId)!!
        )
    }

    fun saveMedicine(medicine: Medicine) {
        // The medicine row is inserted whether or not it is linked to an inspection.
        medicineRepository?.insert(medicine)
        // the medicine belongs to an inspection
        if (medicine.inspectionId != null) {
            val creation =
                    inspectionRepository?.getById(medicine.inspectionId!!)
            // the inspection already exists
            val inspection = if (creation != null) {
                inspectionRepository?.let {
                    // Flag and update are both skipped when the inspection DAO is null.
                    creation.medicineFinished = true
                    it.update(creation)
                }
                creation
            }
            else {
                // With no stored inspection, one is created IN_PROGRESS, with only the third
                // boolean argument true and the medicine's inspectionId as last argument.
                val newInspection = Inspection(
                        InspectionStatus.IN_PROGRESS,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        Date(),
                        Date(),
                        Date(),
                        medicine.hiveId,
                        medicine.inspectionId!!
                )
                inspectionRepository?.insert(newInspection)
                newInspection
            }
            if (session != null && session!!.isOnline()) {
                // MODIFY when the inspection was found and CREATE when it was just inserted.
                val changeType = if (creation != null) ChangeType.MODIFY else ChangeType.CREATE
                val queryId = inspection.localId
                val request = WorkEnqueuer.enqueueInspection(queryId, changeType, session!!.token)
                // APPEND_OR_REPLACE appends after pending work for this inspection, or starts a
                // new chain if that work failed or was cancelled.
                WorkManager.getInstance().enqueueUniqueWork(
                        inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
            }
        }
        if (session!!.isOnline()) {
            val changeType = ChangeType.CREATE
            val queryId = medicine.localId
            val request = WorkEnqueuer.enqueueMedicine(queryId, changeType, session!!.token)
            // The medicine's own create job replaces any pending work under its localId.
            WorkManager.getInstance().enqueueUniqueWork(medicine.localId, ExistingWorkPolicy.REPLACE, request)
        }
        (getView() as InventoryViewContract?)?.onMedicineRemoved(medicine)
    }

    fun isOfflineMode(): Boolean {
        // Throws if session was not injected; otherwise the inverse of isOnline().
        val online = session!!.isOnline()
        return !online
    }

    fun updateMedicine(medicine: Medicine) {
        medicineRepository?.update(medicine)
        if (session!!.isOnline()) {
            val changeType = ChangeType.MODIFY
            val queryId = medicine.localId
            val request = WorkEnqueuer.enqueueMedicine(queryId, changeType, session!!.token)
            // APPEND places this modify after any pending create for the same id.
            WorkManager.getInstance().enqueueUniqueWork(medicine.localId, ExistingWorkPolicy.APPEND, request)
        }
        (getView() as InventoryViewContract?)?.onMedicineRemoved(medicine)
    }
}
