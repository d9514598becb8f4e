/*
 * Creates, saves, updates and deletes feedings in local storage. When the session has sync
 * enabled, it also queues WorkManager jobs keyed by each record's localId. Saving a feeding has
 * side effects: it marks or creates the linked inspection through syncInspection, and it clears
 * the hive family's lackFood flag. After each change, the attached FeedingView is notified. Most
 * methods call session!! and throw if no session was injected.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.FamilyDao
import app.dao.FeedingDao
import app.dao.InspectionDao2
import app.enums.ChangeType
import app.enums.Concentration
import app.enums.FeedingUnit
import app.enums.HiveType
import app.enums.InspectionStatus
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import java.util.Date
import javax.inject.Inject

/**
 * Coordina operaciones de dominio para Feeding usando repositorios locales,
 * y encola trabajo de sincronización con WorkManager (cuando syncEnabled).
 */
class FeedingPresenter2 @Inject constructor() : BasePresenter2<FeedingView>() {

    @Inject @JvmField var feedingRepository: FeedingDao? = null
    @Inject @JvmField var inspectionRepository: InspectionDao2? = null
    @Inject @JvmField var familyRepository: FamilyDao? = null
    @Inject @JvmField var session: UserSession? = null

    /**
     * SYRUP is measured in LITER and PERGA in QUANTITY; every other type falls back to KILOGRAM.
     */
    private fun feedingUnitFor(feedingType: HiveType): FeedingUnit {
        return when (feedingType) {
            HiveType.SYRUP -> FeedingUnit.LITER
            HiveType.PERGA -> FeedingUnit.QUANTITY
            else -> FeedingUnit.KILOGRAM
        }
    }

    /**
     * Crea (en memoria) un Feeding con defaults coherentes.
     */
    fun createFeeding(
        feedingType: HiveType,
        value: Double?,
        concentration: Concentration?,
        hiveId: String,
        inspectionId: String?,
        date: Date?
    ): Feeding {
        // Nothing is stored here; a null date means created and modified are both set to the
        // current time, and the localId comes from the session.
        val feedingUnit = feedingUnitFor(feedingType)
        return Feeding(
            type = feedingType,
            unit = feedingUnit,
            value = value,
            concentration = concentration,
            notes = null,
            hiveId = hiveId,
            created = date ?: Date(),
            modified = date ?: Date(),
            inspectionId = inspectionId,
            localId = session!!.newId()
        )
    }

    /**
     * The row is deleted locally first. The DELETE job is appended to any pending chain for this
     * feeding's id, so earlier create or modify jobs run before it.
     */
    fun deleteFeeding(feeding: Feeding) {
        feedingRepository?.deleteFeeding(feeding)
        if (session!!.isSyncEnabled) {
            val job = WorkEnqueuer.enqueueFeeding(
                feeding.localId, ChangeType.DELETE, session!!.token
            )
            WorkManager.getInstance().enqueueUniqueWork(feeding.localId, ExistingWorkPolicy.APPEND, job)
        }
        (view as FeedingView?)?.onFeedingRemoved()
    }

    fun loadFeedingsForInspection(inspection: Inspection) {
        (view as FeedingView?)?.showFeeding(feedingRepository?.findFeedingByInspectionId(inspection.localId))
    }

    fun loadFeeding(feedingId: String) {
        (view as FeedingView?)?.showFeeding(feedingRepository?.findFeedingByLocalId(feedingId))
    }

    /**
     * Order matters: the feeding is stored, then the inspection is updated, then the family is
     * fixed, and only then is the CREATE job queued and the view notified.
     */
    fun saveFeeding(feeding: Feeding) {
        feedingRepository?.upsertFeeding(feeding)
        syncInspection(feeding)

        // The family is looked up using the feeding's hiveId as its localId. Only a family with
        // lackFood set is changed, audited and queued as MODIFY.
        familyRepository?.findFamilyByLocalId(feeding.hiveId)?.let { family ->
            if (family.lackFood) {
                family.lackFood = false
                familyRepository?.updateFamily(family)
                familyRepository?.insertFamilyAudit(FamilyAudit(family, session!!.newId()))
                if (session!!.isSyncEnabled) {
                    val job = WorkEnqueuer.enqueueFamily(family.localId, ChangeType.MODIFY, session!!.token)
                    WorkManager.getInstance().enqueueUniqueWork(family.localId, ExistingWorkPolicy.APPEND, job)
                }
            }
        }

        if (session!!.isSyncEnabled) {
            val feedingJob = WorkEnqueuer.enqueueFeeding(
                feeding.localId, ChangeType.CREATE, session!!.token
            )
            // REPLACE cancels any pending work queued under this feeding's id and starts this
            // CREATE job in its place.
            WorkManager.getInstance().enqueueUniqueWork(
                feeding.localId, ExistingWorkPolicy.REPLACE, feedingJob
            )
        }

        (view as FeedingView?)?.onFeedingSaved(feeding)
    }

    /**
     * Unlike saveFeeding, this only updates the row; it does not touch the inspection or the
     * family, and its MODIFY job is appended, not replacing.
     */
    fun updateFeeding(feeding: Feeding) {
        feedingRepository?.updateFeeding(feeding)
        if (session!!.isSyncEnabled) {
            val job = WorkEnqueuer.enqueueFeeding(feeding.localId, ChangeType.MODIFY, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(feeding.localId, ExistingWorkPolicy.APPEND, job)
        }
        (view as FeedingView?)?.onFeedingSaved(feeding)
    }

    /**
     * Does nothing when the feeding has no inspectionId. An existing inspection gets
     * feedingFinished set and is queued as MODIFY. If none exists, a new IN_PROGRESS inspection is
     * created using the feeding's inspectionId as its localId, so the link resolves, and it is
     * queued as CREATE.
     */
    fun syncInspection(feeding: Feeding) {
        var changeType = ChangeType.CREATE
        feeding.inspectionId?.let { id ->
            var insp = inspectionRepository?.getById(id)
            if (insp != null) {
                changeType = ChangeType.MODIFY
                insp.feedingFinished = true
                inspectionRepository?.insert(insp)
            } else {
                insp = Inspection(
                    status = InspectionStatus.IN_PROGRESS,
                    feedingFinished = true,
                    notes = null,
                    created = Date(),
                    modified = Date(),
                    hiveId = feeding.hiveId,
                    localId = id
                )
                inspectionRepository?.insert(insp)
            }

            // Here a null session only skips the job; it does not throw as the !! checks elsewhere
            // do.
            if (session?.isSyncEnabled == true) {
                val job = WorkEnqueuer.enqueueInspection(insp.localId, changeType, session!!.token)
                // APPEND_OR_REPLACE adds this job after pending work for the inspection, but
                // starts a new chain if the earlier work failed or was cancelled.
                WorkManager.getInstance().enqueueUniqueWork(insp.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, job)
            }
        }
    }
}
