/*
 * Stores a new frame as the last one of its hive, queues a sync job when the session has sync
 * turned on, records an audit entry and shows the frame. Nothing is stored if frameStore was not
 * injected.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.FrameRepository
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import javax.inject.Inject

class FrameCreatePresenter @Inject constructor() : BasePresenter2<FrameViewContract>() {

    @Inject
    @JvmField
    var logSink: EvvaRiaApi? = null
    @Inject
    @JvmField
    var apiaryStore: ApiaryDao? = null
    @Inject
    @JvmField
    var frameStore : FrameRepository? = null
    @Inject
    @JvmField
    var settings   : UserSession? = null

    fun createFrame(frame: Frame) {
        val existing = frameStore?.getFramesByHive(frame.hiveId)
        // The new index is one past the number of frames already stored for the hive. With 4
        // stored frames it is 5; with no store or no frames it is 1.
        frame.index = (existing?.size ?: 0) + 1
        frameStore?.insertFrame(frame)

        // Throws if settings was never injected; the audit below also needs a new id from it.
        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueFrame(frame.localId, ChangeType.CREATE, s.token)
            // The unique work name is the frame's localId. APPEND chains this job after any
            // pending work under that name instead of dropping it.
            WorkManager.getInstance().enqueueUniqueWork(frame.localId, ExistingWorkPolicy.APPEND, request)
        }
        // The audit is built after the insert, so it carries the index set above.
        frameStore?.insertFrameAudit(FrameAudit(frame, settings!!.newId()))
        (view as? FrameViewContract)?.showFrame(frame)
    }
}
