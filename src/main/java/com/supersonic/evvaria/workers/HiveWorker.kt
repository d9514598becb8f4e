/*
 * Sends local hive changes to the data repository as a WorkManager task. A single hive_id is
 * looked up and, depending on hive_operation, uploaded with its queens, family and frames
 * attached, updated, or deleted. A batch of hive, family and inspection ids is instead saved and
 * sent as one chained update. Repository calls run on the io scheduler and complete the returned
 * future on the main thread. When sending a single hive fails, the error goes to
 * reportMissingParent, and the handleMissingParent override here enqueues CREATE work for the
 * missing apiary or for the hive itself.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Hive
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
 * Worker that sends local hive changes to the data repository.
 */
class HiveWorker(context: Context, params: WorkerParameters) : BaseDaggerWorker(context, params) {

    private val appContext = context
    private val workerParams = params

    /**
     * The single-id branch and the batch branch are checked in turn, and the future is returned
     * before any repository call finishes. user_session is read with !! wherever a call is sent,
     * so it must be present then.
     */
    override fun startWork(): ListenableFuture<Result> {
        var op = workerParams.getInputData().getString("hive_operation")
        val h_id = workerParams.getInputData().getString("hive_id")
        val i_ids = workerParams.getInputData().getStringArray("inspection_ids")
        val hives = workerParams.getInputData().getStringArray("hive_IDS")
        val families = workerParams.getInputData().getStringArray("family_ids")
        val userSession = workerParams.getInputData().getString("user_session")
        val future: SettableFuture<Result> = SettableFuture.create()

        h_id?.let { id ->
            val hive = hiveStore?.findHiveByLocalId(id)
            // With an id but no operation the work fails and the batch branch is skipped.
            op ?: return future.also { nothingToSend(it, id) }
            when (op) {
                "CREATE" -> {
                    // CREATE sends the whole hive. Queens, family and frames are read from their
                    // stores using the same local id and set on the hive object before the upload.
                    hive?.also { hiveS ->
                        val ins = queenStore?.getQueensByStore(id)
                        val fam = familyStore?.findFamilyByLocalId(id)
                        val fr = frameStore?.getFramesByHive(id)
                        hiveS.queens = ins
                        hiveS.family = fam
                        hiveS.frame = fr
                        // An empty name is sent as a single space: "" becomes " ". A name of any
                        // other length is left unchanged. The same rule applies to MODIFY.
                        if (hiveS.name.length == 0) {
                            hiveS.name = " "
                        }
                        dataRepository!!.also {
                            it.uploadHive(userSession!!, hiveS.localId, hiveS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ onHiveCreated(hiveS, future) }, {
                                        Logger.error(
                                                "Cannot save hive"
                                        )
                                        reportMissingParent(it, hiveS, userSession)
                                        future.set(resultForError(it))
                                    })
                        }

                    } ?: nothingToSend(future, id)
                }
                "MODIFY" ->
                    hive?.also { hiveS ->
                        if (hiveS.name.length == 0) {
                            hiveS.name = " "
                        }
                        dataRepository!!.also {
                            it.updateHive(userSession!!, hiveS.localId, hiveS.localId, hiveS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ onHiveUpdated(hiveS, future) }, {
                                        Logger.error(
                                                "Cannot update hive"
                                        )
                                        reportMissingParent(it, hiveS, userSession)
                                        future.set(resultForError(it))
                                    })
                        }

                    } ?: nothingToSend(future, id)
                "DELETE" ->

                    dataRepository!!.also {
                        // DELETE sends the raw input id without looking up the hive, so it does
                        // not depend on hiveStore still holding the row.
                        it.deleteHive(userSession!!, h_id, h_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ onHiveDeleted(h_id, future) }, {
                                    Logger.error("Cannot delete hive")
                                    future.set(resultForError(it))
                                })
                    }
                else -> return future.also { nothingToSend(it, op) }
            }
        }

        // The batch runs only when all three arrays are present; otherwise an error is logged and,
        // without a single hive either, the work fails.
        if (i_ids != null && hives != null && families != null) {
            // The hive ids are passed to saveHives, and the list it returns is what gets sent. A
            // null store gives an empty list through orEmpty.
            val hvs = hiveStore?.saveHives(hives.toList()).orEmpty()
            val familyList = ArrayList<Family>()
            val inspections = ArrayList<Inspection>()
            var inspection: Inspection?
            var fam: Family?
            for (id in families) {
                fam = null
                familyStore?.findFamilyById(id)?.also { family ->
                    fam = family
                }
                fam?.also { family ->
                    familyList.add(family)
                }
            }
            for (id in i_ids) {
                inspection = null
                inspectionStore?.getById(id)?.also { ins ->
                    inspection = ins
                }
                inspection?.also { ins ->
                    inspections.add(ins)
                }
            }


            // Only MODIFY sends the batch. The three calls are chained with andThen, so hives are
            // updated only after the inspections upload completes, and families only after the
            // hives. The first error skips the remaining calls and reaches the error callback.
            if (op == "MODIFY") {
                Logger.debug(
                        "*** calling HiveWorker ${hvs.size} ${familyList.size} " +
                                "${inspections.size}"
                )
                // The first item's local id, or "null" for an empty list, is passed in the id
                // position.
                dataRepository!!.uploadInspections(userSession!!, inspections.firstOrNull()?.localId.toString(), inspections)
                        .andThen(dataRepository!!.updateHives(userSession, hvs.firstOrNull()?.localId.toString(), hvs))
                        .andThen(dataRepository!!.updateFamilies(
                                userSession, familyList.firstOrNull()?.localId.toString(), familyList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onHivesCreated(hives, future) }, {
                            Logger.error(
                                    "Cannot save medicines and inspections"
                            )
                            future.set(resultForError(it))
                        })
            } else nothingToSend(future, op)
        } else {
            Logger.error("Missing inspection ids to create worker")
            if (h_id == null) nothingToSend(future, "no hive id")
        }
        return future
    }

    /**
     * Enqueues follow-up CREATE work keyed by a single id: the hive's apiaryId for a missing
     * apiary, or this hive's own localId for a missing hive. Any other parent type does nothing.
     * sentObject is cast to Hive, so it must be the hive that was passed to reportMissingParent.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.APIARY) {
            val apiaryId = (sentObject as Hive).apiaryId
            val apiaryWorkRequest = WorkEnqueuer.enqueueApiary(
                    apiaryId,
                    ChangeType.CREATE,
                    session
            )
            // Unique work named by the id with REPLACE cancels any pending work under that name.
            // For example, two failures for apiary "a1" leave only the later request queued.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(apiaryId, ExistingWorkPolicy.REPLACE, apiaryWorkRequest)
        }
        if (missingParentType == ParentType.HIVE) {
            val hiveId = (sentObject as Hive).localId
            val apiaryWorkRequest = WorkEnqueuer.enqueueHive(
                    hiveId,
                    ChangeType.CREATE,
                    session
            )
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(hiveId, ExistingWorkPolicy.REPLACE, apiaryWorkRequest)
        }
    }

    /**
     * The logged size counts the input hive ids, not the hives that saveHives returned and that
     * were sent.
     */
    private fun onHivesCreated(hives: Array<String>, future: SettableFuture<Result>) {
        Logger.info(
                "Hive, families and inspections worker created with size %s", hives.size
        )
        future.set(Result.success())
    }

    /**
     * Unlike onHiveUpdated, a successful create writes the hive back to hiveStore, including the
     * queens, family and frames attached before the upload.
     */
    private fun onHiveCreated(hive: Hive, future: SettableFuture<Result>) {
        Logger.info("Hive worker created %s", hive.localId)
        // The uploaded hive is written over its row; a REPLACE would delete the row first and,
        // through the foreign keys, its frames, family, queens and inspections.
        hiveStore?.updateHive(hive)
        future.set(Result.success())
    }

    private fun onHiveUpdated(hive: Hive, future: SettableFuture<Result>) {
        Logger.info("Hive updated %s", hive.localId)
        future.set(Result.success())
    }

    private fun onHiveDeleted(s: String, future: SettableFuture<Result>) {
        Logger.info("Hive deleted %s", s)
        future.set(Result.success())
    }
}
