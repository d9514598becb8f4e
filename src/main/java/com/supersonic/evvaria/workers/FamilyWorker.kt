/*
 * Sends one local family change to the server as a WorkManager job, reading family_operation,
 * family_id and user_session from the input data and loading the family through familyStore.
 * CREATE and MODIFY upload that family, DELETE sends only the id, and any other operation ends in
 * nothingToSend. Calls run on the io scheduler with results observed on the main thread, where the
 * handlers or resultForError set the future that startWork has already returned. Create and update
 * errors go through reportMissingParent, and handleMissingParent answers a missing hive by
 * queueing the hive's CREATE.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import io.reactivex.schedulers.Schedulers
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Family
import app.enums.ChangeType
import app.enums.ParentType
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.util.WorkEnqueuer

class FamilyWorker(private val context: Context, private val params: WorkerParameters) : BaseDaggerWorker(context,params) {
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()

        val operation = params.inputData.getString("family_operation")
        val localId = params.inputData.getString("family_id")
        val session = params.inputData.getString("user_session")
        // With familyStore null, the safe call skips the lookup and its localId!!, leaving family
        // null and localId possibly null. With a store set, a missing family_id throws here.
        val family = familyStore?.findFamilyById(localId!!)

        when (operation) {
            "MODIFY" -> {
                if(family != null) {
                    dataRepository!!.updateFamily(session!!, family.localId, family.localId, family)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { onFamilyUpdated(family, future) },
                                    { e ->
                                        Logger.error("Cannot update family")
                                        // A not-found reply naming a missing hive queues the
                                        // hive's CREATE through handleMissingParent, while this
                                        // update is still retried or failed by resultForError.
                                        reportMissingParent(e,family,session)
                                        future.set(resultForError(e))
                                    }
                                    )
                } else nothingToSend(future, localId)
            }
            "CREATE" -> {
                if(family != null) {
                    dataRepository!!.uploadFamily(session!!, family.localId, family)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { onFamilyCreated(family, this, future) },
                                    { e ->
                                        Logger.error("Cannot save family")
                                        // Unlike ApiaryWorker's create, a failed family upload
                                        // also reports a missing parent, so a family whose hive is
                                        // absent on the server triggers the hive's CREATE.
                                        reportMissingParent(e, family, session)
                                        future.set(resultForError(e))
                                    }
                                    )
                } else nothingToSend(future, localId)
            }
            "DELETE" -> {
                // Delete needs only the id from the input data, not a local row, so it is sent
                // even when findFamilyById returned null.
                if(localId != null) {
                    dataRepository!!.deleteFamily(session!!, localId, localId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { onFamilyDeleted(localId, future) },
                                    { e ->
                                        Logger.error("Cannot delete family")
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
     * Writes the sent family back through familyStore.updateFamily before reporting success;
     * unlike ApiaryWorker, it leaves retryCount as it is.
     */
    private fun onFamilyCreated(family: Family, worker: FamilyWorker, future: SettableFuture<Result>) {
        Logger.info("Family worker created %s", family.localId)
        worker.familyStore?.updateFamily(family)
        future.set(Result.success())
    }

    private fun onFamilyUpdated(family: Family, future: SettableFuture<Result>) {
        Logger.info("Family updated %s", family.localId)
        future.set(Result.success())
    }

    private fun onFamilyDeleted(id: String, future: SettableFuture<Result>) {
        Logger.info("Family deleted %s", id)
        future.set(Result.success())
    }

    /**
     * Only a HIVE parent is handled: a CREATE for the family's hiveId is enqueued as unique work
     * named by that id, and REPLACE cancels any work already under that name.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            val hiveId  = (sentObject as Family).hiveId
            val work = WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(hiveId, ExistingWorkPolicy.REPLACE, work)
        }
    }


}
