/*
 * Builds vet inspection objects, and stores, deletes or updates them through inspectionStore2.
 * After each store call, a private helper may queue a VetInspection sync job. The helper keys the
 * job by the inspection's localId and passes the change type and WorkManager policy that each
 * caller picks. Each write then calls onNothingFound on the view. Every write and buildInspection
 * throw if settings was not injected.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.VetInspectionDao
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.mvp.model.VetInspection
import java.util.Date
import javax.inject.Inject

class InspectionPresenter2 @Inject constructor() : BasePresenter2<SimpleViewContract>() {

    @Inject @JvmField var apiaryStore      : ApiaryDao?          = null
    @Inject @JvmField var logSink          : EvvaRiaApi?        = null
    @Inject @JvmField var inspectionStore2 : VetInspectionDao?   = null
    @Inject @JvmField var settings         : UserSession?        = null

    fun buildInspection(text: String, date: Date, apiaryId: String): VetInspection {
        val now = Date()
        // The creation time is taken now, separately from the passed date, and the id comes from
        // the session.
        return VetInspection(text, date, now, apiaryId, settings!!.newId())
    }

    fun updateInspection(inspection: VetInspection) {
        inspectionStore2?.insert(inspection)
        // Inserting sends a CREATE with REPLACE, which drops any job still pending for this
        // localId.
        enqueue(inspection, ChangeType.CREATE, ExistingWorkPolicy.REPLACE)
        (view as? SimpleViewContract)?.onNothingFound()
    }

    fun deleteInspection(inspection: VetInspection) {
        inspectionStore2?.delete(inspection)
        enqueue(inspection, ChangeType.DELETE, ExistingWorkPolicy.APPEND)
        (view as? SimpleViewContract)?.onNothingFound()
    }

    fun completeInspection(inspection: VetInspection) {
        inspectionStore2?.update(inspection)
        enqueue(inspection, ChangeType.MODIFY, ExistingWorkPolicy.APPEND)
        (view as? SimpleViewContract)?.onNothingFound()
    }

    /**
     * Queues the change for VetInspectionWorker when sync is on; APPEND runs an edit or a delete
     * after a creation that is not sent yet.
     */
    private fun enqueue(inspection: VetInspection, change: ChangeType, policy: ExistingWorkPolicy) {
        // Dereferenced before the sync check, so a missing session throws even when sync would be
        // off.
        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueVetInspection(
                inspection.localId, change, s.token)
            WorkManager.getInstance().enqueueUniqueWork(inspection.localId, policy, request)
        }
    }
}
