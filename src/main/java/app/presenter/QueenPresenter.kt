/*
 * Loads the active hives of an apiary with their queens and replaces the queens of selected hives
 * in one batch. addQueens works in a fixed order: it deletes every existing queen with a DELETED
 * audit, inserts one FINISHED inspection per hive, then creates one ACTIVE queen per hive linked
 * to that hive's inspection. Each new queen gets an audit and, when sync is enabled, a queued
 * CREATE job.
 */
package app.presenter

import app.evvaria.dto.HiveQueen
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.HiveStatus
import app.enums.InspectionStatus
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.util.HiveUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import java.util.Date
import javax.inject.Inject

class QueenPresenter @Inject constructor() : BasePresenter2<QueenView>() {

    @Inject @JvmField var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField var hiveRepository: HiveDao? = null
    @Inject @JvmField var queenRepository: QueenDao? = null
    @Inject @JvmField var inspectionRepository: InspectionDao2? = null
    @Inject @JvmField var session: UserSession? = null

    /**
     * Written by loadHiveQueens only; addQueens works from its own parameter.
     */
    private lateinit var hiveQueens: List<HiveQueen> // A list of hive/queen combinations

    fun findApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }

    fun loadHiveQueens(apiaryId: String) {
        (view as QueenView?)?.hideLoading()
        val hives = hiveRepository?.findHiveAuditsByHive(apiaryId)
        // Keeps only ACTIVE audits and passes them through HiveUtils.prepareInspectionList. Each
        // resulting hive is paired with the queens stored under its local id, and a null result
        // becomes an empty list.
        hiveQueens = HiveUtils.prepareInspectionList(hives?.filter { it.status == HiveStatus.ACTIVE }, session!!)?.map {
            HiveQueen(it, queenRepository?.getQueensByStore(it.localId))
        } ?: emptyList()
        (view as QueenView?)?.showLoading()
        (view as QueenView?)?.showHiveQueens(hiveQueens)
    }

    fun addQueens(
        hiveQueens: List<HiveQueen>,
        race: QueenName,
        raceSub: String?,
        enterDate: Date,
        source: QueenSource,
        year: Int,
        state: QueenState,
        historical: Boolean
    ) {
        (view as QueenView?)?.hideLoading()

        // Retire the queens currently in the hives before adding the new ones
        hiveQueens.flatMap {
            // Hives with no queen list contribute nothing.
            it.queens ?: emptyList()
        }.forEach {
            // Status and modified time are set before the audit so it records the deletion, and
            // the queen row is removed only afterwards.
            it.modified = Date()
            it.status = QueenStatus.DELETED
            queenRepository?.insertAuditRecord(QueenAudit(it, session!!.newId()))
            queenRepository?.deleteQueen(it.localId)
            if (session!!.isSyncEnabled) {
                val req = WorkEnqueuer.enqueueQueen(it.localId, ChangeType.DELETE, session!!.token)
                WorkManager.getInstance().enqueueUniqueWork(it.localId, ExistingWorkPolicy.APPEND, req)
            }
        }

        // One FINISHED inspection with a fresh id per selected hive; the new queens below
        // reference these ids.
        val inspections = hiveQueens.map {
            Inspection(
                InspectionStatus.FINISHED,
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
                it.hive.localId,
                session!!.newId()
            )
        }

        inspectionRepository?.insertAll(inspections)
        // Starts at count2() (or 1 with no repository) and is incremented before use. Example: if
        // count2() returns 5, three hives receive queens numbered 6, 7 and 8.
        var queenSequenceNumber = queenRepository?.count2() ?: 1
        hiveQueens.forEach {
            queenSequenceNumber++
            val status = QueenStatus.ACTIVE
            // Takes the first inspection for this hive, so a hive listed twice gets the same
            // inspection for both queens.
            val inspection = inspections.first { i -> i.hiveId == it.hive.localId }
            val queen = Queen(
                race,
                year,
                queenSequenceNumber,
                raceSub,
                enterDate,
                source,
                state,
                status,
                null,
                inspection.localId,
                Date(),
                Date(),
                it.hive.localId,
                false, historical, null, session!!.newId()
            )

            queenRepository?.insertQueen(queen)
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))
            if (session!!.isSyncEnabled) {
                val req = WorkEnqueuer.enqueueQueen(queen.localId, ChangeType.CREATE, session!!.token)
                WorkManager.getInstance().enqueueUniqueWork(queen.localId, ExistingWorkPolicy.APPEND, req)
            }

        }
        (view as QueenView?)?.showLoading()
        (view as QueenView?)?.onQueensAdded()
    }
}
