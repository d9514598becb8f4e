package app.presenter

import app.dao.ApiaryDao
import app.dao.FrameRepository
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import b2.f_2
import b2.y_2
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.audit.FrameAudit

class FrameCreatePresenter : BasePresenter2() {

    var logSink: EvvaRiaApi? = null
    var apiaryStore: ApiaryDao? = null
    var frameStore : FrameRepository? = null
    var settings   : UserSession? = null

    fun createFrame(frame: Frame) {
        val existing = frameStore?.getFramesByHive(frame.hiveId)
        // The new frame goes last: with 3 frames already stored for the hive it gets index 4, and
        // 1 when the store is absent or returns null.
        frame.index = (existing?.size ?: 0) + 1
        frameStore?.insertFrame(frame)

        // Throws if settings was never injected; the audit below also needs its user id.
        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueFrame(frame.localId, ChangeType.CREATE, s.token)
            // The frame's local id names the unique work, so a second enqueue for the same frame
            // is appended after the pending one.
            y_2.f().d(frame.localId, f_2.APPEND, request)
        }
        frameStore?.insertFrameAudit(FrameAudit(frame, settings!!.userId))
        (view as? FrameViewContract)?.showFrame(frame)
    }
}
