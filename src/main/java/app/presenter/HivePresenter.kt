/*
 * Persists hive changes through the injected DAOs and, whenever the session has sync enabled,
 * queues one WorkManager job per changed record, named after that record's local id. saveHive is
 * the main path: it updates the hive, then, if the hive carries an inspection id, mirrors its
 * equipment into a hive audit and marks or creates that inspection. It then queues sync work,
 * optionally reconciles the stored frames and notifies the view last. Repositories are called
 * through safe calls, so a missing one skips that step, while several paths force-unwrap the
 * session.
 */
package app.presenter

import android.content.Context
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.TaskDao
import app.enums.ChangeType
import app.enums.HiveModel
import app.enums.HiveStatus
import app.enums.InspectionStatus
import app.util.DateUtils
import app.util.FrameUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import java.util.Date
import javax.inject.Inject

class HivePresenter @Inject constructor(
    private val context: Context
) : BasePresenter2<HiveTypeListener>() {

    @JvmField @Inject var frameRepository: FrameRepository? = null
    @JvmField @Inject var inspectionRepository: InspectionDao2? = null
    @JvmField @Inject var taskRepository: TaskDao? = null
    @JvmField @Inject var hiveRepository: HiveDao? = null
    @JvmField @Inject var familyRepository: FamilyDao? = null
    @JvmField @Inject var session: UserSession? = null

    /**
     * Starts from the existing audit and overwrites only the equipment counts and status from the
     * hive. Every field not listed keeps the audit's value, so saveHive can update that audit row
     * instead of inserting a new one.
     */
    private fun copyHiveToAudit(audit: HiveAudit, hive: Hive): HiveAudit {
        return audit.copy(
            bottomBoard = hive.bottomBoard,
            broodBox = hive.broodBox,
            entrance = hive.entrance,
            feeder = hive.feeder,
            frames = hive.frames,
            heater = hive.heater,
            insulator = hive.insulator,
            landingBoard = hive.landingBoard,
            mat = hive.mat,
            pollenTrap = hive.pollenTrap,
            propolisTrap = hive.propolisTrap,
            queenCage = hive.queenCage,
            queenExcluder = hive.queenExcluder,
            supers = hive.supers,
            halfSupers = hive.halfSupers,
            swarmTrap = hive.swarmTrap,
            workerComb = hive.workerComb,
            status = hive.status
        )
    }

    /**
     * Example: with 10 stored frames and hive.frames = 8, subList(8, 10) removes the last two in
     * the returned order. With 6 stored and hive.frames = 10, FrameUtils.createFrames gets 4
     * frames and 7 as its start argument. Sync work is queued even when the counts already
     * matched.
     */
    private fun updateFrames(hive: Hive) {
        // Keep the stored frames in step with the hive's frame count
        val frames = frameRepository?.getFramesByHive(hive.localId)
        if ((frames?.size ?: 0) != hive.frames) {
            // The else branch covers both growth and a null or empty stored list; a null list
            // counts as size 0, so hive.frames new frames are requested.
            if (frames != null && frames.isNotEmpty() && frames.size > hive.frames) {
                frameRepository?.deleteFrames(ArrayList(frames.subList(hive.frames, frames.size)))
            } else {
                val newFrames = hive.frames - (frames?.size ?: 0)
                frameRepository?.insertFrames(
                    FrameUtils.createFrames(newFrames, hive.localId, (frames?.size ?: 0) + 1, session!!)
                )
            }
        }
        if (session?.isSyncEnabled == true) {
            val req = WorkEnqueuer.enqueueHiveFrame(hive.localId, ChangeType.MODIFY, session!!.token)
            // The name is the hive id plus "frames", kept apart from the hive's own job; APPEND
            // chains this job after any pending frame job for the same hive.
            WorkManager.getInstance().enqueueUniqueWork(
                (hive.localId + "frames"), ExistingWorkPolicy.APPEND, req
            )
        }
    }

    /**
     * Only builds the object and persists nothing; creationDate fills two constructor slots and
     * the id comes from session.newId().
     */
    fun createHive(
        number: Int,
        name: String,
        hiveType: HiveModel,
        broodBox: Int,
        entrance: Int,
        halfSupers: Int,
        supers: Int,
        apiaryId: String,
        creationDate: Date,
        status: HiveStatus,
        nuc: Boolean
    ): Hive {
        return Hive(
            number, name, hiveType, broodBox, entrance, halfSupers, supers, apiaryId, null, creationDate,
            creationDate, session!!.newId(), status, nuc
        )
    }

    fun hasHive(apiaryId: String, number: Int, hiveId: String): Boolean {
        // True only when the audit count is exactly 0; with no repository the comparison is null
        // == 0, so the result is false.
        return hiveRepository?.countHiveAudits(apiaryId, number, hiveId) == 0
    }

    fun createInspectionTask(inspectionId: String, hiveId: String) {
        val inspection = inspectionRepository?.getById(inspectionId)
        // Uses the start of the inspection's creation day in the system zone, e.g. created at
        // 15:30 gives midnight of that day; without an inspection it uses the start of today.
        val date = if (inspection != null) {
            Date(
                Instant
                    .ofEpochMilli(inspection.created.time)
                    .atZone(ZoneId.systemDefault())
                    .truncatedTo(ChronoUnit.DAYS)
                    .toInstant().toEpochMilli()
            )
        } else {
            DateTimeUtils.toDate(
                LocalDate.now()
                    .atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
            )!!
        }
        // The due date is DateUtils.addDays applied to that day start with 8; the remaining slots
        // get fixed defaults and a fresh id from the session.
        val task = Task(
            context?.getString(R.string.parent_family_check) ?: "", hiveId,
            DateUtils.addDays(date, 8), null, null, false,
            null, false, null, "", Date(), Date(), session?.newId()!!
        )
        taskRepository?.insert(task)
        if (session!!.isSyncEnabled) {
            val req = WorkEnqueuer.enqueueTask(task.localId, ChangeType.CREATE, session!!.token)
            // REPLACE cancels any pending job under this task id before enqueuing the create.
            WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.REPLACE, req)
        }
    }

    fun deleteHive(hive: Hive) {
        // Mutates the caller's object so the audit written next records DELETED, and that audit is
        // written before the hive row is removed.
        hive.status = HiveStatus.DELETED
        hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
        hiveRepository?.deleteHive(hive.localId)
        if (session!!.isSyncEnabled) {
            val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.DELETE, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.REPLACE, req)
        }
        (view as HiveTypeListener?)?.onHiveDeleted()
    }

    fun openHive(hiveId: String) {
        (view as HiveTypeListener?)?.hideLoading()
        val hive = hiveRepository?.findHiveByLocalId(hiveId)
        (view as HiveTypeListener?)?.showHive(hive)
    }

    fun countHives(apiaryId: String): Int {
        // Returns 0 when the repository is absent.
        return hiveRepository?.countHivesByName(apiaryId) ?: 0
    }

    fun saveHive(hive: Hive, isBrooding: Boolean) {
        hiveRepository?.updateHive(hive)
        if (hive.inspectionId != null) {
            // Looks up the audit whose local id equals the hive's inspectionId; when none exists,
            // a new audit is inserted under a fresh id instead.
            val hiveAudit = hiveRepository?.findHiveAuditByLocalId(hive.inspectionId!!)
            if (hiveAudit != null) {
                hiveRepository?.updateHiveAudit(copyHiveToAudit(hiveAudit, hive))
            } else {
                hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
            }
            var hasInspection = false
            var inspection = inspectionRepository?.getById(hive.inspectionId!!)
            // An existing inspection is only flagged as equipmentFinished and written back.
            // Otherwise a new IN_PROGRESS inspection is built for this hive, with the inspectionId
            // passed as its last argument.
            if (inspection != null) {
                hasInspection = true
                inspection.equipmentFinished = true
                inspectionRepository?.insert(inspection)
            } else {
                inspection = Inspection(
                    InspectionStatus.IN_PROGRESS, true
                    , false, false,
                    false, false, false, false, false,
                    false, null, Date(), Date(), Date(), hive.localId, hive.inspectionId!!
                )
                inspectionRepository?.insert(inspection)
            }
            if (session?.isSyncEnabled == true) {
                // hasInspection picks MODIFY for an existing inspection and CREATE for a newly
                // built one.
                val req = WorkEnqueuer.enqueueInspection(
                    inspection.localId,
                    if (hasInspection) ChangeType.MODIFY else ChangeType.CREATE,
                    session!!.token
                )
                WorkManager.getInstance().enqueueUniqueWork(
                    inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, req
                )
            }
        }
        if (session?.isSyncEnabled == true) {
            // The hive's MODIFY job is queued after any inspection job and chains behind pending
            // work for the same hive id.
            val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, req)
        }
        // Frames are reconciled only for brooding saves, and the view is told last, after all
        // writes and queued work.
        if (isBrooding) {
            updateFrames(hive)
        }
        (view as HiveTypeListener?)?.onHiveSaved(hive)
    }
}
