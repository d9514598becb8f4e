/*
 * Sends one locally stored inspection to the data repository as a WorkManager task: it is uploaded
 * for CREATE and updated for MODIFY. The repository call runs on the io scheduler, and its
 * callbacks complete the returned future on the main thread. On failure the error is handed to
 * reportMissingParent, and the handleMissingParent override here enqueues CREATE work for the
 * inspection's hive or for the inspection itself.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Inspection
import app.enums.ChangeType
import app.enums.ParentType
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.WorkEnqueuer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

/**
 * Worker that sends local inspection changes to the data repository.
 */
class InspectionWorker(context: Context, params: WorkerParameters)
    : BaseDaggerWorker(context, params) {

    private val appContext = context
    private val workerParams = params

    /**
     * inspection_id must be present, because it is read with !! before the operation is checked.
     * user_session must be present for either operation to be sent.
     */
    override fun startWork(): ListenableFuture<Result> {
        var op = workerParams.getInputData().getString("inspection_operation")
        val ins_id = workerParams.getInputData().getString("inspection_id")
        val userSession = workerParams.getInputData().getString("user_session")
        val future: SettableFuture<Result> = SettableFuture.create()

        // If the inspection is not found, CREATE and MODIFY end the work as failed.
        val ins = inspectionStore?.getById(ins_id!!)
        // Only CREATE and MODIFY reach the repository. Any other value, including a missing
        // operation or DELETE, goes to nothingToSend with that value.
        when (op) {
            "CREATE" -> {
                ins?.also { inspection ->
                    dataRepository!!.also {
                        it.uploadInspection(userSession!!, inspection.localId, inspection)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { onInspectionCreated(inspection, future) },
                                        {
                                            Logger.error(
                                                    "Cannot save inspection"
                                            )
                                            reportMissingParent(it, inspection, userSession)
                                            future.set(resultForError(it))
                                        }
                                )
                    }
                } ?: nothingToSend(future, ins_id)
            }
            "MODIFY" -> {
                ins?.also { inspection ->
                    dataRepository!!.also {
                        // The inspection's localId is passed in both id positions.
                        it.updateInspection(
                                userSession!!,
                                inspection.localId,
                                inspection.localId,
                                inspection
                        )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { onInspectionUpdated(inspection, future) }, {
                                    Logger.error(
                                            "Cannot update inspection"
                                    )
                                    reportMissingParent(it, inspection, userSession)
                                    future.set(resultForError(it))
                                }
                                )
                    }
                } ?: nothingToSend(future, ins_id)
            }
            else -> nothingToSend(future, op)
        }

        return future
    }

    /**
     * sentObject is cast to Inspection. A missing hive enqueues CREATE for the inspection's
     * hiveId, which is skipped when hiveId is null; a missing inspection re-enqueues CREATE for
     * its own localId. Each request is unique work named by that id with REPLACE, so any pending
     * request under the same id is cancelled.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            (sentObject as Inspection).hiveId?.also { id ->

                val apiaryWorkRequest = WorkEnqueuer.enqueueHive(id, ChangeType.CREATE, session)
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, apiaryWorkRequest)

            }
        }
        if (missingParentType == ParentType.INSPECTION) {
            (sentObject as Inspection).localId.also { id ->
                val apiaryWorkRequest = WorkEnqueuer.enqueueInspection(
                        id,
                        ChangeType.CREATE,
                        session
                )
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, apiaryWorkRequest)
            }
        }
    }

    /**
     * After a successful upload, the inspection is inserted into inspectionStore on the main
     * thread; onInspectionUpdated does no such write-back.
     */
    private fun onInspectionCreated(ins: Inspection, future: SettableFuture<Result>) {
        Logger.info("Inspection worker created %s", ins.localId)
        inspectionStore?.insert(ins)
        future.set(Result.success())
    }

    private fun onInspectionUpdated(ins: Inspection, future: SettableFuture<Result>) {
        Logger.info("Inspection updated %s", ins.localId)
        future.set(Result.success())
    }

}
