/*
 * Stores a new hive with its optional queen and family, writing an audit row for each. It then
 * creates one ACTIVE, empty frame per hive.frames, each with a matching frame audit. When sync is
 * enabled, one hive CREATE job is queued, and the view is notified once everything is written.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.FrameStatus
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import java.util.Date
import javax.inject.Inject

class HiveCreatePresenter @Inject constructor() : BasePresenter2<ProfilePresenterContract>() {

    @JvmField @Inject var hiveRepository: HiveDao? = null
    @JvmField @Inject var familyRepository: FamilyDao? = null
    @JvmField @Inject var queenRepository: QueenDao? = null
    @JvmField @Inject var frameRepository: FrameRepository? = null
    @JvmField @Inject var apiaryRepository: ApiaryDao? = null
    @JvmField @Inject var session: UserSession? = null
    /**
     * Set only by createHive, and only when the hive has at least one frame; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var lastFrameId: String

    fun createHive(hive: Hive, family: Family?, queen: Queen?) {

        // The hive row is written first, before the queen, family and frames that refer to it by
        // hive.localId.
        hiveRepository?.insertHive(hive)

        hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))

        if (queen != null) {
            queenRepository?.insertQueen(queen)
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))
        }

        if (family != null) {
            familyRepository?.insertFamily(family)
            familyRepository?.insertFamilyAudit(FamilyAudit(family, session!!.newId()))
        }

        // Frames are numbered from 1 up to hive.frames; after the loop, lastFrameId holds the id
        // of the highest-numbered frame.
        for(frame_id in 1..hive.frames) {
            val frame = Frame(
                frame_id, 0, 0, 0, 0, 0,
                hive.localId, Date(), Date(), null,
                FrameStatus.ACTIVE, session!!.newId()
            )
            frameRepository?.insertFrame(frame)
            // The audit copies the frame's number, zero counts, hive id and frame.localId, but
            // gets its own new id and fresh timestamps.
            frameRepository?.insertFrameAudit(
                FrameAudit(
                    frame_id, 0, 0, 0, 0, 0,
                    hive.localId, frame.localId, null, Date(), Date(),
                    FrameStatus.ACTIVE, session!!.newId()
                )
            )
            lastFrameId = frame.localId
        }

        // Only the hive job is queued here. REPLACE cancels any pending work queued under the same
        // hive id.
        if (session!!.isSyncEnabled) {
            val job = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.CREATE, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(
                hive.localId, ExistingWorkPolicy.REPLACE, job
            )
        }

        (view as ProfilePresenterContract?)?.onProfileLoaded()
    }

}
