/*
 * Runs one background sync job for a queen. startWork reads the operation, the queen id and the
 * session from the input data, loads the local queen, and sends a delete, upload or update through
 * dataRepository. Each request runs on the io scheduler, and its callbacks run on the main thread,
 * where they set the returned future to success or to the value of resultForError. startWork hands
 * back that future at once, before any request ends. Failed uploads and updates also go to
 * reportMissingParent, and handleMissingParent answers a missing hive or queen by enqueuing a
 * CREATE job as unique work.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.util.WorkEnqueuer
import app.enums.ChangeType
import app.enums.ParentType
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * queenStore, inspectionStore and dataRepository are nullable here: reads go through ?. and
 * quietly skip a null store, while requests use !! and throw if dataRepository is null.
 */
class QueenWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    /**
     * Reads the keys queen_operation, queen_id, user_session, inspection_ids and queen_ids. For a
     * known operation with a queen id, the future stays pending until the request's callback sets
     * it, and user_session must then be present, since !! throws on null.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future: SettableFuture<Result> = SettableFuture.create()
        val queenOperation = params.inputData.getString("queen_operation")
        val queenId = params.inputData.getString("queen_id")
        val userSession = params.inputData.getString("user_session")
        // Read from the local store before any branch, so CREATE and MODIFY send the locally saved
        // state; if the queen is absent they fail the work.
        val queen = queenId?.let { queenStore?.getQueen(it) }
        val inspectionIdsToCreate = params.inputData.getStringArray("inspection_ids")
        val queenIdsToCreate = params.inputData.getStringArray("queen_ids")
        if (queenId != null) {
            when (queenOperation) {
                "DELETE" -> {
                    // Delete needs no local copy, so it is sent even when the queen is no longer
                    // in the store; queenId fills both id arguments.
                    dataRepository!!.deleteQueen(userSession!!, queenId, queenId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onQueenDeleted(queenId, future) },
                            {
                                Logger.error("Cannot delete queen")
                                // A failed delete only sets the error result; unlike create and
                                // modify, it does not call reportMissingParent.
                                future.set(resultForError(it))
                            }
                        )
                }
                "CREATE" -> {
                    // The upload sends queen.localId as the id, and onQueenCreated stores the
                    // queen locally once the server accepts it.
                    queen?.let {
                        dataRepository!!.uploadQueen(userSession!!, queen.localId, queen)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onQueenCreated(queen, this, future) },
                                {
                                    Logger.error("Cannot save queen")
                                    // Called before the future is set, so whatever it does with
                                    // the error, the queen and the session happens before this job
                                    // is reported finished.
                                    reportMissingParent(it, queen, userSession)
                                    future.set(resultForError(it))
                                }
                            )
                    } ?: nothingToSend(future, queenId)
                }
                "MODIFY" -> {
                    queen?.let {
                        // Both id arguments get queen.localId.
                        dataRepository!!.updateQueen(
                            userSession!!,
                            queen.localId,
                            queen.localId,
                            queen
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onQueenUpdated(queen, future) },
                                {
                                    Logger.error("Cannot update queen")
                                    reportMissingParent(it, queen, userSession)
                                    future.set(resultForError(it))
                                })
                    } ?: nothingToSend(future, queenId)
                }
                else -> return future.also { nothingToSend(it, queenOperation) }
            }
        }

        // Gathers the listed queens and inspections; nothing is sent for them here
        if (queenIdsToCreate != null) {
            val queensToCreate: MutableList<Queen> = ArrayList()
            val inspectionsToCreate: MutableList<Inspection> = ArrayList()

            // queen_ids without inspection_ids gathers nothing and goes straight to nothingToSend.
            if (inspectionIdsToCreate == null) {
                Logger.error("Missing inspection ids to create worker")
                nothingToSend(future, "queens without inspection ids")
            } else {
                // The array elements are nullable, so a null id throws at !!, while ids missing
                // from the store are skipped. For example, queen_ids [q1, q2] with only q1 stored
                // gives a list of one queen.
                for (queenId in queenIdsToCreate) {
                    val foundQueen = queenStore?.getQueen(queenId!!)
                    foundQueen?.let { queensToCreate.add(foundQueen) }
                }
                // Works like the queen loop: a null id throws, and an unknown one is left out.
                for (inspectionId in inspectionIdsToCreate) {
                    val inspection = inspectionStore?.getById(inspectionId!!)
                    if (inspection != null) {
                        inspectionsToCreate.add(inspection)
                    }
                }

                // No call uploads a list of queens, so the gathered lists end the work unsent
                nothingToSend(future, "queen ids")
            }
        } else if (queenId == null) nothingToSend(future, "no queen id")

        // When no operation is started, the work has failed already.
        return future
    }

    /**
     * After a delete no local change is made; the id is only logged.
     */
    private fun onQueenDeleted(queenId: String?, future: SettableFuture<Result>) {
        Logger.debug("Queen deleted %s", queenId)
        future.set(Result.success())
    }

    /**
     * Runs on the main thread after the upload succeeds. It writes the queen into queenStore,
     * skipped when that store is null, and then marks success.
     */
    private fun onQueenCreated(queen: Queen, worker: QueenWorker, future: SettableFuture<Result>) {
        Logger.debug("Queen worker created %s", queen.localId)
        worker.queenStore?.insertQueen(queen)
        future.set(Result.success())
    }

    /**
     * Unlike onQueenCreated, it writes nothing to the local store.
     */
    private fun onQueenUpdated(queen: Queen, future: SettableFuture<Result>) {
        Logger.debug("Queen updated %s", queen.localId)
        future.set(Result.success())

    }

    /**
     * For either handled type, sentObject must be a Queen or the cast throws; other ParentType
     * values do nothing. Each job is enqueued as unique work named by an id with REPLACE, so a job
     * already queued under that name is replaced, not duplicated.
     */
    override fun handleMissingParent(
        sentObject: Any,
        session: String,
        missingParentType: ParentType
    ) {
        if(missingParentType == ParentType.HIVE) {
            val hiveId = (sentObject as Queen).hiveId
            // A queen with no hive id enqueues nothing. For example, hiveId "h7" enqueues a hive
            // CREATE as unique work "h7".
            hiveId?.let {
                WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
                    .let { work -> WorkManager.getInstance(applicationContext).enqueueUniqueWork(hiveId, ExistingWorkPolicy.REPLACE, work) }
            }
        }
        if(missingParentType == ParentType.QUEEN) {
            // For a missing QUEEN, the queen's own CREATE job is enqueued again under its localId,
            // replacing any job of that name.
            val queenId = (sentObject as Queen).localId
            WorkEnqueuer.enqueueQueen(queenId, ChangeType.CREATE, session)
                .let {
                    work -> WorkManager.getInstance(applicationContext).enqueueUniqueWork(queenId, ExistingWorkPolicy.REPLACE, work)
                }
        }
    }
}
