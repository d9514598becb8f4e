/*
 * Runs hive actions for a details view: opening, deleting, deactivating, toggling, moving and
 * splitting a hive into copies. Each mutating action loads the hive and its family, queens and
 * frames from the injected DAOs, changes status or fields, writes an audit record next to each
 * change, and then calls back the view. When the session has sync enabled, it enqueues a
 * WorkManager unique work request with a ChangeType, named by a record's localId. Repository calls
 * are skipped when a DAO is null, but session is dereferenced with !! and must be injected before
 * any mutating call.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.ColonyIssue
import app.enums.FamilyStatus
import app.enums.HiveStatus
import app.enums.QueenStatus
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance holds the injected DAOs. View callbacks go through getView()?. so each
 * callback is skipped while no view is attached.
 */
@Singleton
class HivePresenter2 @Inject constructor(): BasePresenter2<HiveDetailsView>() {

    @JvmField
    @Inject
    var queenRepository: QueenDao? = null

    @JvmField
    @Inject
    var frameRepository: FrameRepository? = null

    @JvmField
    @Inject
    var settings: EvvaRiaApi? = null

    /**
     * Supplies the ids for new records and audits, the sync flag and the token passed to every
     * work request.
     */
    @JvmField
    @Inject
    var session: UserSession? = null

    @JvmField
    @Inject
    var apiaryRepository: ApiaryDao? = null

    @JvmField
    @Inject
    var hiveRepository: HiveDao? = null

    @JvmField
    @Inject
    var familyRepository: FamilyDao? = null


    /**
     * The lookup runs on the calling thread between showLoading and hideLoading. When nothing
     * matches, onHiveOpened receives null.
     */
    fun openHive(hiveId: String) {
        getView()?.showLoading()
        val hive = findHive(hiveId)
        getView()?.hideLoading()
        getView()?.onHiveOpened(hive)
    }

    /**
     * The hive's localId is also the key for its family, queens and frames. The children are
     * deleted with their default flags, so they enqueue no sync work of their own; only the hive's
     * DELETE is enqueued.
     */
    fun deleteHive(hiveId: String) {
        getView()?.hideLoading()
        val family = familyRepository?.findFamilyByLocalId(hiveId)
        val queen  = queenRepository?.getQueensByStore(hiveId)
        val frames = frameRepository?.getFramesByHive(hiveId)
        val hive   = hiveRepository?.findHiveByLocalId(hiveId)

        if(family != null) deleteFamily(family)
        if(queen != null) queen.forEach { deleteQueen(it) }
        if(frames != null) deleteFrames(frames)

        if (hive != null) {
            if (session!!.isSyncEnabled) {
                val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.DELETE, session!!.token)
                // REPLACE cancels any pending work under this hive's name, so the delete
                // supersedes queued modifications.
                WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.REPLACE, req)
            }
            // The status and tag are changed before the audit so the audit snapshot records the
            // deleted state. The row is removed only after that.
            hive.status = HiveStatus.DELETED
            hive.tag = null
            hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
            hiveRepository?.deleteHive(hive.localId)
        }
        // The view is told only when a hive matched hiveId.
        hive?.let { getView()?.onHiveDeleted(it) }
    }

    /**
     * The queen is stamped and marked DELETED before its audit, and the audit is written before
     * the row is removed. Sync work is enqueued only when dete is true.
     */
    private fun deleteQueen(item: Queen, dete: Boolean? = false) {
        item.modified = Date()
        item.status = QueenStatus.DELETED
        queenRepository?.insertAuditRecord(QueenAudit(item, session!!.newId()))
        queenRepository?.deleteQueen(item.localId)

        if(dete == true) {
            if(session!!.isSyncEnabled) {
                val req = WorkEnqueuer.enqueueQueen(item.localId, ChangeType.DELETE, session!!.token)
                // APPEND queues this request after any pending work named by the same queen id
                // instead of cancelling it.
                WorkManager.getInstance().enqueueUniqueWork(item.localId, ExistingWorkPolicy.APPEND, req)
            }
        }
    }

    /**
     * A null or empty list does nothing. Each frame gets an audit and then a delete. With vald
     * true, one hive-level request covers all frames: frames f1, f2, f3 of hive h give a single
     * enqueueHiveFrame(h) named f3.
     */
    private fun deleteFrames(frames: List<Frame>?, vald: Boolean? = false) {
        if (!frames.isNullOrEmpty()) {
            frames.forEach {
                frameRepository?.insertFrameAudit(FrameAudit(it, session!!.newId()))
                frameRepository?.deleteFrame(it.localId)
            }
            if (vald == true) {
                if (session!!.isSyncEnabled) {
                    val req =
                        WorkEnqueuer.enqueueHiveFrame(frames.last().hiveId, ChangeType.DELETE, session!!.token)
                    WorkManager.getInstance().enqueueUniqueWork(frames.last().localId, ExistingWorkPolicy.APPEND, req)
                }
            }
        }
    }

    /**
     * This follows the same order as deleteQueen: stamp and mark DELETED, audit, delete, and
     * enqueue only when valid is true.
     */
    private fun deleteFamily(item: Family, valid: Boolean? = false) {
        item.modified = Date()
        item.status = FamilyStatus.DELETED
        familyRepository?.insertFamilyAudit(FamilyAudit(item, session!!.newId()))
        familyRepository?.deleteFamily(item.localId)
        if (valid == true) {
            if (session!!.isSyncEnabled) {
                val req = WorkEnqueuer.enqueueFamily(item.localId, ChangeType.DELETE, session!!.token)
                WorkManager.getInstance().enqueueUniqueWork(item.localId, ExistingWorkPolicy.APPEND, req)
            }
        }
    }

    /**
     * It flips hive.nuc. The audit and updateHive both see the flipped value, and the MODIFY
     * request is appended after pending work for the hive.
     */
    fun toggleHiveActive(hive: Hive) {
        hive.nuc = !hive.nuc
        hive.modified = Date()
        hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
        hiveRepository?.updateHive(hive)

        if(session!!.isSyncEnabled) {
            val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, req)
        }
        getView()?.onHiveChanged(hive)
    }

    /**
     * When no hive matches, the method returns before any child is touched. Otherwise the family,
     * queens and frames are deleted with their flags set, so each enqueues its own DELETE work
     * when sync is on. The hive itself is kept and marked INACTIVE with the given cause.
     */
    fun deactivateHive(hiveId: String, hiveInactiveReason: ColonyIssue) {
        val family = familyRepository?.findFamilyByLocalId(hiveId)
        val queen  = queenRepository?.getQueensByStore(hiveId)
        val frames = frameRepository?.getFramesByHive(hiveId)
        val hive   = hiveRepository?.findHiveByLocalId(hiveId)
        if (hive == null) return

        if(family != null) deleteFamily(family, true).also { family.status = FamilyStatus.DELETED }
        if(queen != null)  queen.forEach { deleteQueen(it, true) }
        if(frames != null) deleteFrames(frames, true)
        if(hive != null) {
            hive.status = HiveStatus.INACTIVE
            hive.cause = hiveInactiveReason
            hive.modified = Date()
        }
        // The hive was found above, so the audit and update always run.
        hiveRepository?.insertHiveAudit(HiveAudit(hive!!, session!!.newId()))
        hiveRepository?.updateHive(hive!!)


        if(session!!.isSyncEnabled && hive != null) {
            val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, req)
        }
        getView()?.onHiveChanged(hive!!)
    }

    // Keeps the hive's number unless the target apiary already has history for it; then appends at the end
    private fun nextHivePosition(targetApiary: Apiary, item: Hive): Int {
        // logs counts audits in the target apiary that match the hive's number and localId. When
        // any exist, the number becomes the target's hive count plus one, so 4 hives gives 5. A
        // null or zero count keeps the current number.
        val logs = hiveRepository?.countHiveAudits(targetApiary.localId, item.number, item.localId)
        if (logs != null && logs > 0) {
            val nextNumber = (hiveRepository?.countHivesByName(targetApiary.localId) ?: 0) + 1
            return nextNumber
        }
        return item.number
    }

    /**
     * onHiveMoved is called with targetApiaryId even when the hive or the apiary is not found.
     */
    fun moveHive(hiveId: String, targetApiaryId: String) {
        getView()?.hideLoading()
        val targetApiary = apiaryRepository?.findById(targetApiaryId)
        val hive   = hiveRepository?.findHiveByLocalId(hiveId)

        if (hive != null && targetApiary != null) {
            // The position is computed before apiaryId changes. This way the count covers the
            // target apiary as it stood before the move.
            val pos = nextHivePosition(targetApiary, hive)
            hive.apiaryId = targetApiary.localId
            hive.number = pos
            hive.modified = Date()
            hiveRepository?.updateHive(hive)

            if (session!!.isSyncEnabled) {
                val req = WorkEnqueuer
                    .enqueueHive(hive.localId, ChangeType.MODIFY, session!!.token)
                WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, req)
            }
            // Here the audit is written after the update and the enqueue, so it snapshots the new
            // apiary and number.
            hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
        }
        getView()?.onHiveMoved(targetApiaryId)
    }

    /**
     * It returns null when hiveRepository is not injected or no hive matches.
     */
    fun findHive(hiveId: String): Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

    /**
     * The loading indicator is shown before the work and hidden after it.
     */
    suspend fun splitHive(hive: Hive, many: Int) {
        getView()?.showLoading()
        createHiveClones(hive, many)
        getView()?.hideLoading()
        // This runs only after createHiveClones has returned, that is, after every clone is
        // stored.
        getView()?.onHivesSplit()
    }

    // Creates the given number of copies of the hive, each with copies of its queen, family and frames
    private suspend fun createHiveClones(hive: Hive, quantity: Int) {
        // The DAO reads and writes run on Dispatchers.Default. withContext suspends the caller
        // until the loop has finished.
        return withContext(Dispatchers.Default) {
            val family = familyRepository?.findFamilyByLocalId(hive.localId)
            val queen  = queenRepository?.getQueensByStore(hive.localId)
            val frames = frameRepository?.getFramesByHive(hive.localId)
            // hiveCount and qCount are read once, before the loop, and the loop index offsets
            // them. With 5 hives, 3 queens and quantity 2, the hive numbers are 6 and 7, the names
            // are name_1 and name_2, and the queen numbers are 4 and 5.
            val hiveCount = hiveRepository?.countHivesByName(hive.apiaryId)
            val qCount = queenRepository?.countAll()
            val list = mutableListOf<Hive>()


             repeat(quantity) {
                     // Each clone gets a fresh localId and a cleared tag, and both timestamps are
                     // set to now.
                     val cloneHive = hive.copy(
                    number = 1 + (hiveCount ?: 0) + it,
                    name = "${hive.name}_${(it+1)}",
                    modified = Date(),
                    created = Date(),
                    tag = null,
                    localId = session!!.newId()
                )

                // Only the first queen of the source hive is copied, and only when it has one.
                val cloneQueen  = queen?.firstOrNull()?.copy(
                    number = 1 + (qCount ?: 0) + it,
                    hiveId = cloneHive.localId,
                    modified = Date(),
                    created = Date(),
                    localId = session!!.newId()
                )

                val cloneFamily = family?.copy(
                    modified = Date(),
                    created = Date(),
                    localId = session!!.newId(),
                    hiveId = cloneHive.localId
                )

                // Every frame is copied and repointed at the clone's localId with its own new id.
                val cloneFrames = frames?.map { frame ->
                    frame.copy(
                        hiveId = cloneHive.localId,
                        modified = Date(),
                        created = Date(),
                        localId = session!!.newId()
                    )
                }

                cloneHive.family = cloneFamily
                cloneHive.queens = cloneQueen?.let { listOf(it) }
                cloneHive.frame = cloneFrames
                list.add(cloneHive)


                 // Each clone is persisted inside the loop, so the clones made before a failure
                 // stay stored.
                 syncHive(cloneHive)
             }

        }
    }

    /**
     * This stores the hive and its audit first, then the last queen, the family and the frames,
     * each followed by its audit. Frames are saved in one batch and then audited one by one.
     */
    private fun syncHive(hive: Hive) {
        hiveRepository?.insertHive(hive)
        hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))

        if(hive.queens.orEmpty().isNotEmpty()){
            queenRepository?.insertQueen(hive.queens!!.last())
            queenRepository?.insertAuditRecord(QueenAudit(hive.queens!!.last(), session!!.newId()))
        }

        if(hive.family != null) {
            familyRepository?.insertFamily(hive.family!!)
            familyRepository?.insertFamilyAudit(FamilyAudit(hive.family!!, session!!.newId()))
        }

        if (hive.frame.orEmpty().isNotEmpty()) {
            frameRepository?.saveFrames(ArrayList(hive.frame!!))
            hive.frame?.forEach{ frame ->
                frameRepository?.insertFrameAudit(FrameAudit(frame, session!!.newId()))
            }
        }

        if (session!!.isSyncEnabled) {
            val req = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.CREATE, session!!.token)
            // CREATE uses REPLACE under the clone's new localId, so any work already pending under
            // that name is cancelled.
            WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.REPLACE, req)
        }
    }

}
