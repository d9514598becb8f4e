/*
 * Writes inspections and hive changes to local stores and, when the session has sync on, queues a
 * WorkManager job named by the entity's localId. It then tells the view. Each write method needs
 * settings to be injected: settings!! throws otherwise, even when sync would be off. The job
 * policies differ: inspection creation uses REPLACE, while inspection edits and hive changes use
 * APPEND, so edits queue after earlier pending work under the same name.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import java.util.Date
import javax.inject.Inject

class HiveInspectionsPresenter @Inject constructor() : BasePresenter2<InspectionDetailContract>() {

    @Inject
    @JvmField
    var hiveStore          : HiveDao?        = null
    @Inject
    @JvmField
    var queenStore         : QueenDao?       = null
    @Inject
    @JvmField
    var apiaryStore        : ApiaryDao?      = null
    @Inject
    @JvmField
    var nodeStore          : InspectionDao2? = null
    @Inject
    @JvmField
    var logSink            : EvvaRiaApi?    = null
    @Inject
    @JvmField
    var settings           : UserSession?    = null

    fun createInspection(inspection: Inspection) {
        // Stored through insert, then synced as a CREATE.
        nodeStore?.insert(inspection)
        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueInspection(
                inspection.localId, ChangeType.CREATE, s.token)
            // REPLACE cancels any pending job under this inspection's localId and puts the CREATE
            // in its place.
            WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.REPLACE, request)
        }
        (view as? InspectionDetailContract)?.onInspectionCreated()
    }

    fun getApiaryName(hive: Hive): String {
        val apiary = apiaryStore?.findById(hive.apiaryId)
        // Throws NullPointerException when the store is missing or no apiary has that id.
        return apiary!!.name
    }

    fun getHiveById(hiveId: String): Hive? = hiveStore?.findHiveByLocalId(hiveId)

    fun getLatestInspection(hive: Hive): Inspection? {
        // Queries by the hive's localId and its modified date. The first element is returned as it
        // comes from the store, and an empty or null result gives null.
        val inspections = nodeStore?.getByHiveAndDate(hive.localId, hive.modified)
        return if (inspections != null && inspections.isNotEmpty()) inspections[0] else null
    }

    fun updateInspection(inspection: Inspection) {
        val existing = nodeStore?.getById(inspection.localId)
        // When nothing is stored under that id, no write or sync happens, but the view is still
        // shown the passed inspection.
        if (existing != null) {
            existing.equipmentFinished = inspection.equipmentFinished
            existing.familyFinished    = inspection.familyFinished
            existing.medicineFinished  = inspection.medicineFinished
            existing.queenFinished     = inspection.queenFinished
            existing.feedingFinished   = inspection.feedingFinished
            existing.noteFinished      = inspection.noteFinished
            existing.frameFinished     = inspection.frameFinished
            existing.status            = inspection.status
            existing.modified          = inspection.modified
            existing.created           = inspection.created
            existing.date              = inspection.date
            // The stored object is written back with the copied fields; any fields not copied keep
            // their stored values.
            nodeStore?.insert(existing)

            val s = settings!!
            if (s.isSyncEnabled) {
                val request = WorkEnqueuer.enqueueInspection(
                    inspection.localId, ChangeType.MODIFY, s.token)
                WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.APPEND, request)
            }
        }
        (view as? InspectionDetailContract)?.showInspection(inspection)
    }

    fun updateHiveDate(hive: Hive, date: Date, hasNextInspection: Boolean) {
        hive.lastInspection = date
        hive.modified       = Date()
        // Without a next inspection, the hive's link to an inspection is cleared.
        if (!hasNextInspection) hive.inspectionId = null
        hiveStore?.updateHive(hive)

        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, s.token)
            // APPEND runs this hive MODIFY after any hive job still pending under the same
            // localId.
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, request)
        }
        (view as? InspectionDetailContract)?.onInspectionSaved()
    }
}
