/*
 * Creates, updates and deletes queens for an edit view, keeping stored queens, their audit trail
 * and a linked inspection in step. Each write stores the queen change, appends a QueenAudit with a
 * fresh session id, and then calls syncInspection. When the session is logged in, it enqueues
 * unique WorkManager work named by the queen's localId, so server sync for one queen runs as one
 * chain. The view is told of the result only after these steps.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.InspectionStatus
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import java.util.Date
import javax.inject.Inject

class QueenPresenter2 @Inject constructor() : BasePresenter2<QueenEditView>() {
   @Inject @JvmField var queenRepository: QueenDao? = null
   @Inject @JvmField var inspectionRepository: InspectionDao2? = null
  @Inject @JvmField var session: UserSession? = null

    /**
     * Builds an unsaved Queen stamped with the current time. Missing birth and egg dates also
     * default to now, and the id comes from session.newId().
     */
    fun createQueen(race: QueenName, color: Int, year: Int, number: String?, source: QueenSource, state: QueenState, status: QueenStatus, hiveId: String, borned: Date?, eggsDate: Date?, fecundationType: String?, marked: Boolean, inspectedId: Boolean, comments: String?): Queen {
        val date = Date()
        return Queen(race,
                color,
                year,
                number,
                date,
                source,
                state,
                status,
                fecundationType,
                null,
                borned ?: Date(),
                eggsDate ?: Date(),
                hiveId,
                marked,
                inspectedId,
                comments,
                session!!.newId())
    }

    fun nextQueenNumber(): Int {
        // Takes the queen count plus one, or 1 when there is no DAO, modulo 999. A count of 4
        // gives 5, and a count of 998 gives 0.
        return (queenRepository?.count2()?.plus(1) ?: 1) % 999
    }

    fun loadQueen(queenId: String) {
        (view as QueenEditView?)?.bindQueen(queenRepository?.getQueen(queenId))
    }

    fun saveQueen(queen: Queen?) {
        if (queen != null) {
            queenRepository?.insertQueen(queen)
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))
            syncInspection(queen)
            if (session!!.isLoggedIn) {
                val request = WorkEnqueuer.enqueueQueen(queen.localId, ChangeType.CREATE, session!!.token)
                // REPLACE cancels any pending work under this queen's name, so a create starts a
                // fresh chain.
                WorkManager.getInstance().enqueueUniqueWork(queen.localId, ExistingWorkPolicy.REPLACE, request)
            }
            (view as QueenEditView?)?.onQueenSaved(queen)
        }
    }

    fun updateQueen(queen: Queen?) {
        if (queen != null) {
            queenRepository?.updateQueen(queen)
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))
            syncInspection(queen)
            if (session!!.isLoggedIn) {
                val request = WorkEnqueuer.enqueueQueen(queen.localId, ChangeType.MODIFY, session!!.token)
                // APPEND queues the change after pending work for this queen, so it runs after an
                // earlier create.
                WorkManager.getInstance().enqueueUniqueWork(queen.localId, ExistingWorkPolicy.APPEND, request)
            }
            (view as QueenEditView?)?.onQueenSaved(queen)
        }
    }

    /**
     * Does nothing without an inspectionId. An existing inspection is marked queenFinished and
     * synced as MODIFY. Otherwise a new IN_PROGRESS inspection is inserted for the queen's hive,
     * with inspectionId as its last argument, and synced as CREATE.
     */
    fun syncInspection(queen: Queen) {
        if (queen.inspectionId != null) {
            var inspection = inspectionRepository?.getById(queen.inspectionId!!)
            var inspected = false
            if (inspection != null) {
                inspectionRepository?.update(inspection.apply { queenFinished = true })
                inspected = true
            } else {
                inspection = Inspection(InspectionStatus.IN_PROGRESS,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        Date(),
                        Date(),
                        Date(),
                        queen.hiveId,
                        queen.inspectionId!!)
                inspectionRepository?.insert(inspection)
            }
            // Uses a safe call, so a null session skips the enqueue here instead of throwing.
            if (session?.isLoggedIn == true) {
                val request = WorkEnqueuer.enqueueInspection(inspection.localId, if (inspected) ChangeType.MODIFY else ChangeType.CREATE, session!!.token)
                // APPEND_OR_REPLACE chains after pending inspection work, or starts a new chain if
                // that work failed or was cancelled.
                WorkManager.getInstance().enqueueUniqueWork(inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
            }
        }
    }

    fun deleteQueen(queen: Queen?) {
        if (queen != null) {
            // Status and modified time are set before the audit row so that the audit records the
            // deletion. The audit is written before the row is removed.
            queen.modified = Date()
            queen.status = QueenStatus.DELETED
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))
            queenRepository?.deleteQueen(queen.localId)
            syncInspection(queen)
            if (session!!.isLoggedIn) {
                val request = WorkEnqueuer.enqueueQueen(queen.localId, ChangeType.DELETE, session!!.token)
                // Appended so the delete reaches the server after any pending create or modify for
                // this queen.
                WorkManager.getInstance().enqueueUniqueWork(queen.localId, ExistingWorkPolicy.APPEND, request)
            }
            (view as QueenEditView?)?.onQueenDeleted(queen)
        }
    }
}
