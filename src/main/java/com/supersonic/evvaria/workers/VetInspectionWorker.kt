/*
 * Reads the operation, the visit's local id and the session from the work input, finds the stored
 * visit by local id, and sends a create, update or delete request for it. Each request runs on the
 * io scheduler and sets the returned future on the main thread: a success goes through
 * onVetInspectionSent and a failure through resultForError. Failed creates and updates also go to
 * reportMissingParent with the visit and the session. handleMissingParent here queues the visit's
 * apiary when the missing parent is an apiary.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.enums.ChangeType
import app.enums.ParentType
import app.util.WorkEnqueuer
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.VetInspection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * Syncs one vet inspection to the server. WorkEnqueuer.enqueueVetInspection puts the operation
 * under "medicine_operation" and the id under "queen_id", so those are the keys read here.
 */
class VetInspectionWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        val future: SettableFuture<Result> = SettableFuture.create()
        val vetOperation = params.inputData.getString("medicine_operation")
        val vetId = params.inputData.getString("queen_id")
        val userSession = params.inputData.getString("user_session")
        if (vetId == null) {
            nothingToSend(future, "no vet inspection id")
            return future
        }
        // CREATE and MODIFY send the stored visit; DELETE needs only the id
        val vet = vetInspectionStore?.getAll()?.firstOrNull { it.localId == vetId }
        // Matched as exact upper-case strings; null or any other value ends through nothingToSend
        // with that value.
        when (vetOperation) {
            "CREATE" -> vet?.let { visit ->
                dataRepository!!.uploadVetInspection(userSession!!, visit.localId, visit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onVetInspectionSent("created", vetId, future) },
                        {
                            Logger.error("Cannot save vet inspection")
                            // Called before the result is set, with the visit that failed and the
                            // session.
                            reportMissingParent(it, visit, userSession)
                            future.set(resultForError(it))
                        }
                    )
            } ?: nothingToSend(future, vetId)
            "MODIFY" -> vet?.let { visit ->
                dataRepository!!.updateVetInspection(userSession!!, visit.localId, visit.localId, visit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onVetInspectionSent("updated", vetId, future) },
                        {
                            Logger.error("Cannot update vet inspection")
                            reportMissingParent(it, visit, userSession)
                            future.set(resultForError(it))
                        }
                    )
            } ?: nothingToSend(future, vetId)
            "DELETE" -> {
                dataRepository!!.deleteVetInspection(userSession!!, vetId, vetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onVetInspectionSent("deleted", vetId, future) },
                        {
                            Logger.error("Cannot delete vet inspection")
                            future.set(resultForError(it))
                        }
                    )
            }
            else -> nothingToSend(future, vetOperation)
        }
        return future
    }

    /**
     * Shared by all three operations: it logs what was done and to which id, then marks the work
     * successful.
     */
    private fun onVetInspectionSent(what: String, vetId: String, future: SettableFuture<Result>) {
        Logger.debug("Vet inspection %s %s", what, vetId)
        future.set(Result.success())
    }

    /**
     * A visit belongs to an apiary; an apiary the server lacks is queued as a CREATE.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        // Other parent types are ignored, and a visit without an apiaryId queues nothing.
        if (missingParentType == ParentType.APIARY) {
            (sentObject as VetInspection).apiaryId?.let { apiaryId ->
                val work = WorkEnqueuer.enqueueApiary(apiaryId, ChangeType.CREATE, session)
                // The work is unique, named by the apiary id, with REPLACE, so a second request
                // for the same apiary replaces the pending one instead of running twice.
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(apiaryId, ExistingWorkPolicy.REPLACE, work)
            }
        }
    }
}
