/*
 * Loads, saves and deletes a hive's family, and keeps its audit row, its linked inspection and the
 * sync queue in step. saveFamily is the main path. It updates the family and its frames. If the
 * family carries an inspectionLocalId, it then updates or creates both the audit and the
 * inspection under that id and queues inspection sync. Last, it queues a family MODIFY job. Sync
 * jobs are named by localId, so the WorkManager policy chosen on each call decides whether new
 * work replaces or follows pending work.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.InspectionDao2
import app.enums.ChangeType
import app.enums.FamilyStatus
import app.enums.InspectionStatus
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import logging.Logger

class FamilyPresenter @Inject constructor() : BasePresenter2<FamilyView>() {
    /**
     * data-class copy keeps every audit field other than the eleven colony fields taken from the
     * family, so the audit's own id and status survive.
     */
    private fun copyFamilyToAudit(
        familyAudit: FamilyAudit,
        family: Family
    ): FamilyAudit {
        return familyAudit.copy(
            framesBrood = family.framesBrood,
            framesCappedHoney = family.framesCappedHoney,
            framesHoney = family.framesHoney,
            framesPerga = family.framesPerga,
            lackFood = family.lackFood,
            uncappedBrood = family.uncappedBrood,
            notes = family.notes,
            strength = family.strength,
            swarmCells = family.swarmCells,
            swarming = family.swarming,
            temperament = family.temperament
        )
    }

    @JvmField
    @Inject
    var familyRepository: FamilyDao? = null

    @JvmField
    @Inject
    var hiveRepository: FrameRepository? = null

    @JvmField
    @Inject
    var session: UserSession? = null

    @JvmField
    @Inject
    var inspectionRepository: InspectionDao2? = null


    /**
     * Deletion is recorded only as a new audit row with status DELETED; the family row is not
     * rewritten here. The view is told the family was deleted even when no family is found.
     */
    fun deleteFamily(familyId: String) {
        val family: Family? =  familyRepository?.findFamilyById(familyId)
        if(family!=null) {
            family.status = FamilyStatus.DELETED
            familyRepository?.insertFamilyAudit(
                FamilyAudit(family,session!!.newId())
            )
            if (session!!.isSyncEnabled())  {
                var workJ = WorkEnqueuer.enqueueFamily(familyId, ChangeType.DELETE, session!!.token)
                // REPLACE cancels any pending family job, such as a MODIFY chain from saveFamily,
                // in favour of this DELETE.
                WorkManager.getInstance().enqueueUniqueWork(familyId, ExistingWorkPolicy.REPLACE, workJ)
            }
        }
        if(view is FamilyView) (view as FamilyView).onFamilyDeleted()
    }

    fun loadFamily(hiveId: String) {
        val start: Long = System.currentTimeMillis()
        val family: Family? = familyRepository?.findFamilyByLocalId( hiveId)
        if(view is FamilyView) (view as FamilyView).showFamily(family)
        // The elapsed milliseconds also include the view's showFamily call.
        Logger.log("Loading family %d", System.currentTimeMillis()-start)
    }

    fun saveFamily(family: Family, list: ArrayList<Frame>?): Unit {
        var inspection: Inspection? = null
        var inspectionExists: Boolean = false
        familyRepository?.updateFamily(family)
        list?.let { hiveRepository?.saveFrames(it as ArrayList<Frame>) }

        // The audit and the inspection are both looked up by this same inspection id; without it,
        // only the family update and the family sync below run.
        var id = family.inspectionLocalId
        if (id!=null) {
            var familyAudit = familyRepository?.findFamilyAuditById(id)
            if (familyAudit != null) {
                // Overwrites the existing audit's colony fields with the current values; when no
                // audit exists, a new one is inserted under a fresh session id.
                familyRepository?.updateFamilyAudit(
                    copyFamilyToAudit(familyAudit, family)
                )
            }
            else {
                familyRepository?.insertFamilyAudit(
                    FamilyAudit(family,session!!.newId())
                )
            }
            inspection = inspectionRepository?.getById(id)
            if(inspection!=null) {
                // The flag picks the sync type: a first save creates the inspection and queues
                // CREATE, and a later save finds it and queues MODIFY.
                inspectionExists = true
                inspection.familyFinished = true
                inspectionRepository?.insert(inspection)
            }
            else {
                // Built in progress with current timestamps, the family's hive id and the
                // inspection id that was checked for null above.
                inspection = Inspection(InspectionStatus.IN_PROGRESS,false,true,false,false,false,false,false,false,false,null,
                    Date(),Date(),Date(),family.hiveId,family.inspectionLocalId!!)
                inspectionRepository?.insert(inspection)
            }
            if (session != null && session!!.isSyncEnabled()) {
                var type: ChangeType = if (inspectionExists) ChangeType.MODIFY else ChangeType.CREATE
                var workJ = WorkEnqueuer.enqueueInspection(inspection.localId, type, session!!.token)
                // APPEND_OR_REPLACE queues after pending work for this inspection, or starts a new
                // chain if that work failed or was cancelled.
                WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, workJ)
            }
        }

        if (session!!.isSyncEnabled()) {
            var workJ = WorkEnqueuer.enqueueFamily(family.localId, ChangeType.MODIFY, session!!.token)
            // APPEND chains after pending family work; under WorkManager, if an earlier job in the
            // chain fails or is cancelled, this one does too.
            WorkManager.getInstance().enqueueUniqueWork(family.localId, ExistingWorkPolicy.APPEND, workJ)
        }
        if(view is FamilyView) (view as FamilyView).onFamilySaved()
    }


}
