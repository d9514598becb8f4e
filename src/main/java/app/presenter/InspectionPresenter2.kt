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
        // Creation time is taken now, separately from the inspection date the user chose.
        return VetInspection(text, date, now, apiaryId, settings!!.userId)
    }

    fun updateInspection(inspection: VetInspection) {
        // Stores the inspection and enqueues a CREATE change, not a MODIFY.
        inspectionStore2?.insert(inspection)
        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueVetInspection(
                inspection.localId, ChangeType.CREATE, s.token)
            // REPLACE drops any pending work under this inspection's id, so only the latest
            // request is kept.
            WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.REPLACE, request)
        }
        (view as? SimpleViewContract)?.onNothingFound()
    }

    fun deleteInspection(inspection: VetInspection) {
        // Only the local store changes here; no sync work is enqueued.
        inspectionStore2?.delete(inspection)
        (view as? SimpleViewContract)?.onNothingFound()
    }

    fun completeInspection(inspection: VetInspection) {
        // Only the local store changes here; no sync work is enqueued.
        inspectionStore2?.update(inspection)
        (view as? SimpleViewContract)?.onNothingFound()
    }
}
