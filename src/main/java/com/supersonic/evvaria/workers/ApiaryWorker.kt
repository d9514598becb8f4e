/*
 * Sends one local apiary change to the server as a WorkManager job. startWork reads the operation,
 * apiary id and session from the input data, loads the apiary through apiaryStore and calls the
 * matching dataRepository upload, update or delete. Each call runs on the io scheduler, and its
 * outcome is observed on the main thread, where the success handlers or resultForError set the
 * returned future. startWork therefore returns before the call completes. When an update fails
 * because the server reports the apiary itself as missing, handleMissingParent queues a CREATE for
 * it.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import io.reactivex.schedulers.Schedulers
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Apiary
import app.enums.ChangeType
import app.enums.ParentType
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.util.WorkEnqueuer

class ApiaryWorker(private val context: Context, private val params: WorkerParameters) : BaseDaggerWorker(context,params) {


    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()

        val operation = params.inputData.getString("apiary_operation")
        val localId = params.inputData.getString("apiary_id")
        val session = params.inputData.getString("user_session")
        // With apiaryStore null, the safe call skips findById together with its localId!!, so
        // apiary is null and every branch ends in nothingToSend. With a store set, a missing
        // apiary_id throws here.
        val apiary = apiaryStore?.findById(localId!!)

        // An unknown operation, or a missing apiary, ends the work as failed.
        when (operation) {
            "CREATE" -> createApiary(apiary,session,future)
            "MODIFY" -> {
                if(apiary != null) {
                    dataRepository!!.updateApiary(session!!, apiary.localId, apiary.localId, apiary)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { onApiaryUpdated(apiary, future) },
                                    { e ->
                                        Logger.error("Cannot update apiary")
                                        // An apiary the server lacks comes back as its own missing
                                        // parent, and handleMissingParent queues it as a CREATE.
                                        reportMissingParent(e, apiary, session)
                                        // resultForError still decides this run's own outcome
                                        // after the missing-parent report, so the failed update
                                        // counts toward the retry limit like any other error.
                                        future.set(resultForError(e))
                                    }
                            )
                } else nothingToSend(future, localId)
            }
            "DELETE" -> {
                if(apiary != null) {
                    // Delete requires the local row to exist but sends only the localId taken from
                    // the input data.
                    dataRepository!!.deleteApiary(session!!, localId!!, localId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { onApiaryDeleted(localId, future) },
                                    { e ->
                                        Logger.error("Cannot delete apiary")
                                        future.set(resultForError(e))
                                    }
                            )
                } else nothingToSend(future, localId)
            }
            else -> nothingToSend(future, operation)
        }

        return future
    }

    /**
     * Unlike an update, a failed upload reports no missing parent, so only the retry counter in
     * resultForError decides what happens next.
     */
    fun createApiary(apiary: Apiary?, session: String?, future: SettableFuture<Result>) {
        if(apiary != null) {
            dataRepository!!.uploadApiary(session!!, apiary.localId, apiary)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onApiaryCreated(apiary, this, apiary, future) },
                            { e ->
                                Logger.error("Cannot save apiary")
                                future.set(resultForError(e)
                                )
                            }
                        )
        } else nothingToSend(future, "apiary")
    }

    /**
     * previousApiary and apiary receive the same object from createApiary. After the upload, it is
     * written back through apiaryStore.update and this instance's retryCount is cleared.
     */
    private fun onApiaryCreated(previousApiary: Apiary, worker: ApiaryWorker, apiary: Apiary, future: SettableFuture<Result>) {
        Logger.info("Apiary worker created %s", previousApiary.localId)
        worker.apiaryStore?.update(apiary)
        worker.retryCount = 0
        future.set(Result.success())
    }

    private fun onApiaryUpdated(apiary: Apiary, future: SettableFuture<Result>) {
        Logger.info("Apiary updated %s", apiary.localId)
        future.set(Result.success())
    }

    private fun onApiaryDeleted(id: String, future: SettableFuture<Result>) {
        Logger.info("Apiary deleted %s", id)
        future.set(Result.success())
    }

    /**
     * Only an APIARY parent is handled. The request from WorkEnqueuer.enqueueApiary is enqueued
     * under the apiary's localId with REPLACE, so any work already under that name is cancelled
     * and replaced by this CREATE.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.APIARY) {
            val apiaryId  = (sentObject as Apiary).localId
            val work = WorkEnqueuer.enqueueApiary(apiaryId, ChangeType.CREATE, session)
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(apiaryId, ExistingWorkPolicy.REPLACE, work)
        }
    }
}
