/*
 * Finishes an inspection and loads a hive's inspections for a list view. startInspection marks the
 * stored inspection FINISHED and copies its date onto the hive as lastInspection. When sync is on,
 * it queues MODIFY jobs for the inspection and, if found, the hive. refreshInspections is a
 * suspend function: it shows loading on the caller's context, reads the store on Dispatchers.IO,
 * then hides loading and shows the items.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.FamilyDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.InspectionStatus
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

class InspectionProgressPresenter @Inject constructor() : BasePresenter2<ListViewContract>() {

    @Inject
    @JvmField
    var hiveStore      : HiveDao?       = null
    @Inject
    @JvmField
    var queenStore     : QueenDao?      = null
    @Inject
    @JvmField
    var inspectionStore: InspectionDao2? = null
    @Inject
    @JvmField
    var syncClient     : FamilyDao?     = null
    @Inject
    @JvmField
    var logSink        : EvvaRiaApi?   = null
    @Inject
    @JvmField
    var settings       : UserSession?   = null

    fun startInspection(inspectionId: String) {
        val inspection = inspectionStore?.getById(inspectionId)
        if (inspection != null) {
            // The list's End button: the inspection ends as the hub's finish ends it, and the hive
            // takes its date.
            inspection.status = InspectionStatus.FINISHED
            inspection.modified = Date()
            inspectionStore?.insert(inspection)
            // A null hiveId or an unknown hive skips the hive update, but the inspection is still
            // finished.
            val hive = inspection.hiveId?.let { getHive(it) }
            if (hive != null) {
                hive.lastInspection = inspection.date
                hive.modified = Date()
                hiveStore?.updateHive(hive)
            }

            val s = settings!!
            if (s.isSyncEnabled) {
                val request = WorkEnqueuer.enqueueInspection(
                    inspection.localId, ChangeType.MODIFY, s.token)
                WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.APPEND, request)
                // A hive job is queued only when the hive was found and updated above.
                if (hive != null) {
                    val hiveRequest = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, s.token)
                    WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, hiveRequest)
                }
            }

            (view as? ListViewContract)?.showMessage(inspectionId)
        }
    }

    fun getHive(hiveId: String): Hive? = hiveStore?.findHiveByLocalId(hiveId)

    // Loads the hive's inspections off the calling thread
    private suspend fun inspectionsSuspend(hiveId: String?): List<Inspection>? = withContext(Dispatchers.IO) {
        // The store is queried by hive id; a missing store yields null.
        inspectionStore?.getByLocalId(hiveId)
    }

    suspend fun refreshInspections(hiveId: String?) {
        (view as? ListViewContract)?.showLoading()
        var inspections = inspectionsSuspend(hiveId)
        (view as? ListViewContract)?.hideLoading()
        (view as? ListViewContract)?.showItems(inspections!!)
    }
}
