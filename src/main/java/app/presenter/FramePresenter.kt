/*
 * Holds a hive's frames in the mutable list `frames` for an inspection screen. loadFrames or
 * replaceFrames fills it. deleteFrame and moveFrame change only the in-memory frames and the view.
 * saveFrames writes the list to the store, links frames to an inspection, keeps one audit per
 * frame and inspection, and queues sync work. addFrame, in contrast, stores its frame at once.
 * Because `frames` is lateinit, replaceFrames, deleteFrame, moveFrame and saveFrames throw if no
 * list was loaded first.
 */
package app.presenter

import android.content.Context
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.enums.ChangeType
import app.enums.FrameStatus
import app.enums.InspectionStatus
import app.network.api.EvvaRiaApi
import app.util.FrameUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import timber.log.Timber
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import java.util.Date
import javax.inject.Inject

class FramePresenter @Inject constructor(private val context: Context) : BasePresenter2<InspectionViewContract>() {

    @Inject
    @JvmField
    var frameStore       : FrameRepository?    = null
    @Inject
    @JvmField
    var inspectionStore  : InspectionDao2?     = null
    @Inject
    @JvmField
    var hiveStore        : HiveDao?            = null
    @Inject
    @JvmField
    var apiaryStore      : ApiaryDao?          = null
    @Inject
    @JvmField
    var logSink          : EvvaRiaApi?        = null
    @Inject
    @JvmField
    var syncQueue        : FamilyDao?          = null
    @Inject
    @JvmField
    var settings         : UserSession?        = null

    /**
     * Reading this before loadFrames has run throws UninitializedPropertyAccessException.
     */
    lateinit var frames: MutableList<Frame>

    fun deleteFrame(frame: Frame, hiveId: String?) {
        val prevIndex = frame.index
        frame.modified = Date()
        // The frame is only marked, not removed. It stays in the list so that saveFrames can
        // persist the DELETED status, and it is filtered out of what the view shows.
        frame.status   = FrameStatus.DELETED
        (view as? InspectionViewContract)?.showCount(prevIndex)
        FrameUtils.reindexFrames(frames)
        (view as? InspectionViewContract)?.showList(frames.filter { it.status != FrameStatus.DELETED })
    }

    fun loadFrames(hiveId: String) {
        val now = System.currentTimeMillis()
        // Falls back to an empty list when the store is missing or returns null, so `frames` is
        // always set after this call.
        frames = frameStore?.getFramesByHive(hiveId)?.toMutableList() ?: ArrayList()
        (view as? InspectionViewContract)?.showList(frames)
        // Logs the milliseconds spent loading and showing the list.
        Timber.d("frames hive %d", System.currentTimeMillis() - now)
    }

    fun addFrame(hiveId: String, userId: String?) {
        val existing = frameStore?.getFramesByHive(hiveId)
        // Uses the same numbering rule as frame creation: with 2 stored frames in the hive, the
        // new frame gets index 3.
        val index    = (existing?.size ?: 0) + 1
        val now      = Date()
        val frame = Frame(index, 0, 0, 0,
            0, 0, hiveId, now, Date(),
            userId, FrameStatus.ACTIVE, settings!!.newId())
        frame.index = index
        frameStore?.insertFrame(frame)

        val s = settings!!
        if (s.isSyncEnabled) {
            val request = WorkEnqueuer.enqueueFrame(frame.localId, ChangeType.CREATE, s.token)
            WorkManager.getInstance(context).enqueueUniqueWork(frame.localId, ExistingWorkPolicy.APPEND, request)
        }

        (view as? InspectionViewContract)?.showFrame(frame)
    }

    fun moveFrame(frame: Frame, destinyHive: String) {
        val originHiveId = frame.hiveId
        val oldIndex     = frame.index
        val existing     = frameStore?.getFramesByHive(destinyHive)
        // The index comes from the destination's stored frames. If that hive has 3 frames stored,
        // the moved frame becomes 4.
        val newIndex     = (existing?.size ?: 0) + 1
        frame.index      = newIndex
        // Nothing is written here. The new hive and index reach the store only through saveFrames.
        frame.hiveId     = destinyHive
        (view as? InspectionViewContract)?.showProgress(oldIndex)
        // The filter runs after hiveId has changed, so the moved frame is left out. The filtered
        // list is a new list, but it holds the same Frame objects as `frames`.
        FrameUtils.reindexFrames(frames.filter { it.hiveId == originHiveId })
        (view as? InspectionViewContract)?.showList(
            frames.filter { it.status != FrameStatus.DELETED && it.hiveId == originHiveId })
    }

    fun saveFrames(frames: List<Frame>, hiveId: String, inspectionId: String?, date: Date?) {
        val ordered = frames.toMutableList()
        // Merges in the order given: passed frames first, then held frames not already present by
        // equals. Passed [A, B] with held [A, B, C] gives [A, B, C], so frames moved or deleted in
        // memory are saved too.
        for (f in this.frames) if (!ordered.contains(f)) ordered.add(f)
        // When a date is given, it overwrites modified on every frame, including frames from other
        // hives.
        if (date != null) ordered.forEach { it.modified = date }

        if (inspectionId != null) {
            var insertInspection = false
            // Only frames still in this hive are linked to the inspection; moved frames keep their
            // old inspectionId.
            ordered.filter { it.hiveId == hiveId }.forEach { it.inspectionId = inspectionId }
            var inspection = inspectionStore?.getById(inspectionId)
            if (inspection != null) {
                inspection.frameFinished = true
                inspectionStore?.insert(inspection)
            } else {
                // Records which branch ran so the sync below sends CREATE for a new inspection and
                // MODIFY for an existing one.
                insertInspection = true
                val now      = Date()
                val modified = Date()
                val newInspection = Inspection(InspectionStatus.IN_PROGRESS,
                    java.lang.Boolean.FALSE, java.lang.Boolean.FALSE,
                    java.lang.Boolean.FALSE, java.lang.Boolean.FALSE,
                    java.lang.Boolean.FALSE, java.lang.Boolean.FALSE,
                    java.lang.Boolean.TRUE,  java.lang.Boolean.FALSE,
                    java.lang.Boolean.FALSE, null,
                    now, modified, Date(), hiveId, inspectionId)
                inspectionStore?.insert(newInspection)
                inspection = newInspection
            }

            // If settings is missing, this step skips sync, whereas the steps below throw through
            // settings!!.
            val s = settings
            if (s != null && s.isSyncEnabled) {
                val changeType = if (insertInspection) ChangeType.CREATE else ChangeType.MODIFY
                val inspRequest = WorkEnqueuer.enqueueInspection(
                    inspection!!.localId, changeType, s.token)
                WorkManager.getInstance(context).enqueueUniqueWork(
                    inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, inspRequest)
            }
        }

        // All merged frames are persisted in one call before their audits are written.
        frameStore?.saveFrames(ArrayList(ordered))

        for (frame in ordered) {
            val insId  = frame.inspectionId
            // Audits exist only for frames with an inspection. A found audit for the inspection
            // and frame pair is updated in place; otherwise a new one is inserted with a fresh id.
            if (insId != null) {
                val audit = frameStore?.findFrameAudit(insId, frame.localId)
                if (audit != null) {
                    frameStore?.updateFrameAudit(copyAuditFields(audit, frame))
                } else {
                    frameStore?.insertFrameAudit(
                        FrameAudit(frame, settings!!.newId()))
                }
            }
            // A frame whose hive differs from hiveId was moved away. It is queued as MODIFY, and
            // REPLACE drops any pending job for that frame.
            if (frame.hiveId != hiveId) {
                val s = settings!!
                if (s.isSyncEnabled) {
                    val frameRequest = WorkEnqueuer.enqueueFrame(
                        frame.localId, ChangeType.MODIFY, s.token)
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        frame.localId, ExistingWorkPolicy.REPLACE, frameRequest)
                }
            }
        }

        val s = settings!!
        if (s.isSyncEnabled) {
            // REPLACE keeps only the latest hive-level job, so repeated saves of one hive do not
            // pile up.
            val hiveReq = WorkEnqueuer.enqueueHiveFrame(hiveId, ChangeType.MODIFY, s.token)
            // Unique work name: a per-hive name
            WorkManager.getInstance(context).enqueueUniqueWork(
                hiveId + "_frame",
                ExistingWorkPolicy.REPLACE, hiveReq)
        }

        (view as? InspectionViewContract)?.onInspectionStart()
    }

    /**
     * Refills the existing list object instead of assigning a new one, so `frames` must already be
     * set.
     */
    fun replaceFrames(newFrames: List<Frame>) {
        frames.clear()
        frames.addAll(newFrames)
    }

    /**
     * Copies the four measurements and the index onto the stored audit and returns the same
     * instance. Other audit fields keep their values.
     */
    private fun copyAuditFields(audit: FrameAudit, frame: Frame): FrameAudit {
        audit.brood  = frame.brood
        audit.perga  = frame.perga
        audit.honey  = frame.honey
        audit.cappedHoney = frame.cappedHoney
        audit.index  = frame.index
        return audit
    }
}
