package app.presenter

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.evvaria.dto.HiveMedicine
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.TaskDao
import app.enums.ChangeType
import app.enums.Disease
import app.enums.FeedingUnit
import app.enums.HiveStatus
import app.enums.InspectionStatus
import app.util.HiveUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import javax.inject.Inject

class MedicineTreatmentPresenter @Inject constructor(context: Context) : BasePresenter2<ReportViewContract>() {
    /**
     * Kept nullable; text read through it in createMedicineTask becomes null, or an empty title,
     * when it is absent.
     */
    private val context: Context? = context
    /**
     * Assigned only by loadHiveMedicines; saveMedicines reads its own parameter of the same name
     * instead.
     */
    private lateinit var hiveMedicines: List<HiveMedicine>

    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var treatmentListener: MedicineDao? = null

    @Inject
    @JvmField
    var inspectionRepository: InspectionDao2? = null

    @Inject
    @JvmField
    var taskRepository: TaskDao? = null


    fun loadHiveMedicines(apiaryId: String) {
        view<ReportViewContract>()?.hideLoading()
        val activeHives =
            hiveRepository?.findHiveAuditsByHive(apiaryId)?.filter { hive -> hive.status === HiveStatus.ACTIVE }
        var activeHivesFilted = HiveUtils.prepareInspectionList(activeHives, userSession!!)

        // Each placeholder Medicine holds only the hive id, three current dates and an empty last
        // argument; every other argument is null until the view fills in value and notes.
        hiveMedicines = activeHivesFilted?.map { hive ->
            HiveMedicine(
                hive = hive,
                medicine = Medicine(null, null, null, null, Date(), null, null, null, hive.localId, Date(), Date(), null, "")
            )
        } ?: emptyList()

        view<ReportViewContract>()?.showReports(hiveMedicines)
        view<ReportViewContract>()?.showLoading()
    }

    /**
     * Name, type, start and end dates and unit are shared across all hives; only value and notes
     * come from each hive's entry.
     */
    fun saveMedicines(
        hiveMedicines: List<HiveMedicine>,
        medicineType: Disease?,
        name: String?,
        date: Date?,
        endTreatmentDate: Date?,
        feedingUnit: FeedingUnit?, createTasks: Boolean) {

        view<ReportViewContract>()?.hideLoading()
        val inspections = mutableListOf<Inspection>()
        // Inspections are built first so that each medicine below can refer to its hive's
        // inspection id.
        hiveMedicines.forEach { hiveMedicine ->

            val inspection = Inspection(
                status = InspectionStatus.FINISHED,
                medicineFinished = true,
                notes = null,
                modified = Date(),
                created = Date(),
                hiveId = hiveMedicine.hive.localId,
                localId = userSession!!.newId(),
            )

            inspections.add(inspection)
        }

        val medicines = mutableListOf<Medicine>()

        hiveMedicines.forEach { hiveMedicine ->

            val value = hiveMedicine.medicine.value
            val notes = hiveMedicine.medicine.notes
            val hiveId = hiveMedicine.hive.localId
            val created = Date()

            // The inspection is found by hive id with first. Every hive got an inspection above,
            // so the lookup always succeeds, but a hive listed twice makes both medicines point to
            // its first inspection.
            medicines.add(
                Medicine(
                    name,
                    feedingUnit,
                    value,
                    medicineType,
                    date,
                    endTreatmentDate,
                    notes,
                    null,
                    hiveId,
                    created,
                    Date(),
                    inspections.first { it.hiveId == hiveMedicine.hive.localId }.localId,
                    userSession!!.newId(),
                )
            )
        }


        val hives = hiveMedicines.map { hiveMedicine -> hiveMedicine.hive }
        // Hives are updated and audited before the inspections and medicines are inserted.
        markHivesUpdated(hives)
        inspectionRepository?.insertAll(inspections)
        treatmentListener?.insertAll(medicines)

        // Only medicines whose nextDoseDate is not null get a follow-up task.
        if (createTasks) {
            medicines.forEach { medicine ->
                var nextDoseDate = medicine.nextDoseDate
                if (nextDoseDate != null) {
                    createMedicineTask(nextDoseDate, medicine.hiveId, medicine)
                }
            }
        }

        if (userSession!!.isSyncEnabled) {
            // All three lists follow the order of hiveMedicines and have the same length, so
            // chunking each by 40 and zipping keeps matching ids together. For example, 95
            // medicines give batches of 40, 40 and 15. A list of exactly 40 takes the single-job
            // branch.
            if (medicines.size > 40) {
                medicines.chunked(40)
                    .zip(inspections.chunked(40))
                    .zip(hives.chunked(40)) { (medicinesBatch, inspectionsBatch), hivesBatch ->
                        Triple(medicinesBatch, inspectionsBatch, hivesBatch)
                    }.forEach { (medBatch, inspBatch, hivesBatch) ->
                        val medIds = medBatch.map { it.localId }
                        val inspIds = inspBatch.map { it.localId }
                        val hiveIds = hivesBatch.map { it.localId }

                        // The work name comes from the batch's last medicine, and APPEND queues
                        // the job after any pending work with the same name.
                        val uniqueId = medBatch.last().toString()
                        val request = WorkEnqueuer.enqueueMedicineBatch(
                            medIds, inspIds, hiveIds, ChangeType.CREATE, userSession!!.token
                        )
                        WorkManager.getInstance().enqueueUniqueWork(uniqueId, ExistingWorkPolicy.APPEND, request)
                    }

            } else {
                val medIds = medicines.map { it.localId }
                val inspIds = inspections.map { it.localId }
                val hiveIds = hives.map { it.localId }

                val uniqueId = medicines.last().toString()
                val request = WorkEnqueuer.enqueueMedicineBatch(
                    medIds, inspIds, hiveIds, ChangeType.CREATE, userSession!!.token
                )
                WorkManager.getInstance().enqueueUniqueWork(uniqueId, ExistingWorkPolicy.APPEND, request)
            }
        }
        view<ReportViewContract>()?.showLoading()
        view<ReportViewContract>()?.onReportReady()
    }

    /**
     * For each hive, clears inspectionId and sets lastInspection and modified to now, then updates
     * the hive and writes an audit snapshot that includes those changes.
     */
    private fun markHivesUpdated(hives: List<Hive>) {
        hives.forEach {
            it.apply {
                modified = Date()
                lastInspection = Date()
                inspectionId = null
            }
            hiveRepository?.updateHive(it)
            hiveRepository?.insertHiveAudit(HiveAudit(it, userSession!!.newId()))
        }
    }

    /**
     * The notes are the formatted description with the medicine's name and value, followed by the
     * unit's label text; the task gets a new id from the session.
     */
    fun createMedicineTask(
        nextDoseDate: Date,
        hiveId: String,
        medicine: Medicine
    ) {
        val notes = StringBuilder()
            .append(context?.getString(R.string.hive_next_dose_description, medicine.name, medicine.value))
            .append(medicine.unit?.labelRes?.let { context?.getString(medicine.unit!!.labelRes) })
            .toString()
        val task = Task(
            context?.getString(R.string.hive_next_dose_title) ?: "",
            hiveId,
            nextDoseDate,
            null,
            null,
            false,
            notes,
            false,
            null,
            "",
            Date(),
            Date(),
            userSession?.newId()!!
        )
        // The new task is inserted.
        taskRepository?.insert(task)

        if (userSession!!.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueTask(
                task.localId, ChangeType.CREATE, userSession!!.token)

            // Keyed by the task id; REPLACE discards any pending job with the same id.
            WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.REPLACE, request)
        }
    }

    fun getApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }
}
