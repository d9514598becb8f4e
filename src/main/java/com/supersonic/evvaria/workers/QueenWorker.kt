package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.util.WorkEnqueuer
import app.enums.ChangeType
import app.enums.ParentType
import jobs.SessionManager
import jobs.SyncMode
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import logging.Logger
import iothread.IoScheduler
import mainthread.MainScheduler

/**
 * Syncs one queen to the server by the operation named in the input data, and on a missing parent
 * enqueues the parent's create work.
 */
class QueenWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        val future: SettableFuture<Result> = SettableFuture.create()
        val queenOperation = params.inputData.getString("queen_operation")
        val queenId = params.inputData.getString("queen_id")
        val userSession = params.inputData.getString("user_session")
        // Read from the local store before any branch, so CREATE and MODIFY send the locally saved
        // state; if the queen is absent they set nothing.
        val queen = queenId?.let { medicineStore?.getQueen(it) }
        val inspectionIdsToCreate = params.inputData.getStringArray("inspection_ids")
        val queenIdsToCreate = params.inputData.getStringArray("queen_ids")
        // With no queen id, none of the operations run and only the id lists below are handled.
        if (queenId != null) {
            when (queenOperation) {
                "DELETE" -> {
                    // The queen id is passed for both id arguments; no local lookup is needed to
                    // delete.
                    dataRepository!!.deleteQueen(userSession!!, queenId, queenId)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe({ onQueenDeleted(queenId, future) },
                            {
                                Logger.error("Cannot delete queen")
                                future.set(resultForError(it))
                            }
                        )
                }
                "CREATE" -> {
                    queen?.let {
                        dataRepository!!.uploadQueen(userSession!!, queen.localId, queen)
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .subscribe({ onQueenCreated(queen, this, future) },
                                {
                                    Logger.error("Cannot save queen")
                                    // Lets handleMissingParent enqueue the parent first, then this
                                    // run still resolves with the error result.
                                    reportMissingParent(it, queen, userSession)
                                    future.set(resultForError(it))
                                }
                            )
                    }
                }
                "MODIFY" -> {
                    queen?.let {
                        dataRepository!!.updateQueen(
                            userSession!!,
                            queen.localId,
                            queen.localId,
                            queen
                        )
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .subscribe({ onQueenUpdated(queen, future) },
                                {
                                    Logger.error("Cannot update queen")
                                    reportMissingParent(it, queen, userSession)
                                    future.set(resultForError(it))
                                })
                    }
                }
                else -> return future
            }
        }

        // Gathers the listed queens and inspections; nothing is sent for them here
        if (queenIdsToCreate != null) {
            val queensToCreate: MutableList<Queen> = ArrayList()
            val inspectionsToCreate: MutableList<Inspection> = ArrayList()

            // Queen ids without inspection ids are only logged; no lookup happens.
            if (inspectionIdsToCreate == null) {
                Logger.error("Missing inspection ids to create worker")
            } else {
                for (queenId in queenIdsToCreate) {
                    // Ids missing from the store are skipped, so the list can be shorter than the
                    // input.
                    val foundQueen = medicineStore?.getQueen(queenId!!)
                    foundQueen?.let { queensToCreate.add(foundQueen) }
                }
                for (inspectionId in inspectionIdsToCreate) {
                    val inspection = colonyStore?.getById(inspectionId!!)
                    if (inspection != null) {
                        inspectionsToCreate.add(inspection)
                    }
                }

                if (queenOperation == "CREATE") {
                }
            }
        }

        // When no operation is started, this future is never set.
        return future
    }

    private fun onQueenDeleted(queenId: String?, future: SettableFuture<Result>) {
        Logger.debug("Queen deleted %s", queenId)
        future.set(Result.success())
    }

    private fun onQueenCreated(queen: Queen, worker: QueenWorker, future: SettableFuture<Result>) {
        Logger.debug("Queen worker created %s", queen.localId)
        // Written to the local store only after the upload succeeds.
        worker.medicineStore?.insertQueen(queen)
        future.set(Result.success())
    }

    private fun onQueenUpdated(queen: Queen, future: SettableFuture<Result>) {
        Logger.debug("Queen updated %s", queen.localId)
        future.set(Result.success())

    }

    /**
     * A missing hive triggers a hive create keyed by the hive id; a missing queen re-enqueues this
     * queen's create. REPLACE means a pending job under the same key is swapped for the new one.
     */
    override fun handleMissingParent(
        sentObject: Any,
        session: String,
        missingParentType: ParentType
    ) {
        if(missingParentType == ParentType.HIVE) {
            val hiveId = (sentObject as Queen).hiveId
            // A queen with no hive id enqueues nothing.
            hiveId?.let {
                WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
                    .let { work -> SessionManager.getInstance().enqueueUniqueWork(hiveId, SyncMode.REPLACE, work) }
            }
        }
        if(missingParentType == ParentType.QUEEN) {
            val queenId = (sentObject as Queen).localId
            WorkEnqueuer.enqueueQueen(queenId, ChangeType.CREATE, session)
                .let {
                    work -> SessionManager.getInstance().enqueueUniqueWork(queenId, SyncMode.REPLACE, work)
                }
        }
    }
}
