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
import mainthread.MainScheduler
import schedulers.IoScheduler
import app.util.WorkEnqueuer
import workqueue.SyncMode
import workqueue.WorkQueue

/**
 * Worker that sends local hive changes to the data repository.
 */
class HiveWorker(context: Context, params: WorkerParameters) : BaseDaggerWorker(context, params) {

    private val appContext = context
    private val workerParams = params

    /**
     * Reads the input data; a single "hive_id" request and the batch of inspection, hive and
     * family ids can both run, and each sets the same future.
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
            val hive = getHiveStore()?.findHiveByLocalId(id)
            // With an id but no operation the future is returned unset and the batch branch is
            // skipped.
            op ?: return future
            when (op) {
                "CREATE" -> {
                    hive?.also { hiveS ->
                        val ins = getMedicineStore()?.getQueensByStore(id)
                        val fam = getFamilyStoreRef()?.findFamilyByLocalId(id)
                        val fr = getQueenStore()?.getFramesByHiveId(id)
                        hiveS.queens = ins
                        hiveS.family = fam
                        hiveS.frame = fr
                        // An empty name is sent as a single space.
                        if (hiveS.name.length == 0) {
                            hiveS.name = " "
                        }
                        getDataRepository()!!.also {
                            it.uploadHive(userSession!!, hiveS.localId, hiveS)
                                    .subscribeOn(IoScheduler.io())
                                    .observeOn(MainScheduler.mainThread())
                                    .subscribe({ onHiveCreated(hiveS, future) }, {
                                        Logger.error(
                                                "Cannot save hive"
                                        )
                                        // On failure, checkMissingParent may enqueue upload of a
                                        // missing parent before this attempt is reported as
                                        // failed.
                                        checkMissingParent(it, hiveS, userSession)
                                        future.set(resultForError(it))
                                    })
                        }

                    }
                }
                "MODIFY" ->
                    hive?.also { hiveS ->
                        if (hiveS.name.length == 0) {
                            hiveS.name = " "
                        }
                        getDataRepository()!!.also {
                            it.updateHive(userSession!!, hiveS.localId, hiveS.localId, hiveS)
                                    .subscribeOn(IoScheduler.io())
                                    .observeOn(MainScheduler.mainThread())
                                    .subscribe({ onHiveUpdated(hiveS, future) }, {
                                        Logger.error(
                                                "Cannot update hive"
                                        )
                                        checkMissingParent(it, hiveS, userSession)
                                        future.set(resultForError(it))
                                    })
                        }

                    }
                "DELETE" ->

                    getDataRepository()!!.also {
                        // Delete needs only the id, so it runs even when the local hive is not
                        // found.
                        it.deleteHive(userSession!!, h_id, h_id)
                                .subscribeOn(IoScheduler.io())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe({ onHiveDeleted(h_id, future) }, {
                                    Logger.error("Cannot delete hive")
                                    future.set(resultForError(it))
                                })
                    }
                else -> return future
            }
        }

        // The batch runs only when all three arrays are present; otherwise only an error is logged
        // and the future may stay unset.
        if (i_ids != null && hives != null && families != null) {
            // saveHives returns the hive list to send; a null store gives an empty list.
            val hvs = getHiveStore()?.saveHives(hives.toList()).orEmpty()
            val familyList = ArrayList<Family>()
            val inspections = ArrayList<Inspection>()
            var inspection: Inspection?
            var fam: Family?
            for (id in families) {
                fam = null
                // Ids not found in the store are skipped, so the lists can be shorter than the
                // inputs.
                getFamilyStoreRef()?.findFamilyById(id)?.also { family ->
                    fam = family
                }
                fam?.also { family ->
                    familyList.add(family)
                }
            }
            for (id in i_ids) {
                inspection = null
                getColonyStore()?.getById(id)?.also { ins ->
                    inspection = ins
                }
                inspection?.also { ins ->
                    inspections.add(ins)
                }
            }


            // Only MODIFY sends the batch: inspections first, then hives, then families, each
            // started after the previous completes; a failure stops the rest.
            if (op == "MODIFY") {
                Logger.debug(
                        "*** calling HiveWorker ${hvs.size} ${familyList.size} " +
                                "${inspections.size}"
                )
                // The first item's toString(), or "null" for an empty list, is passed in the id
                // position.
                getDataRepository()!!.uploadInspections(userSession!!, inspections.firstOrNull().toString(), inspections)
                        .andThen(getDataRepository()!!.updateHives(userSession, hvs.firstOrNull().toString(), hvs))
                        .andThen(getDataRepository()!!.updateFamilies(
                                userSession, familyList.firstOrNull().toString(), familyList))
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe({ onHivesCreated(hives, future) }, {
                            Logger.error(
                                    "Cannot save medicines and inspections"
                            )
                            future.set(resultForError(it))
                        })
            }
        } else {
            Logger.error("Missing inspection ids to create worker")
        }
        return future
    }

    /**
     * Recovers from a rejected hive upload by queueing a CREATE for the missing parent, keyed by
     * its id and replacing any pending work with that key.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.APIARY) {
            val apiaryId = (sentObject as Hive).apiaryId
            val apiaryWorkRequest = WorkEnqueuer.enqueueApiary(
                    apiaryId,
                    ChangeType.CREATE,
                    session
            )
            WorkQueue.getInstance().enqueueUnique(apiaryId, SyncMode.REPLACE, apiaryWorkRequest)
        }
        if (missingParentType == ParentType.HIVE) {
            // For a missing hive this re-queues the hive itself as CREATE, keyed by its local id.
            val hiveId = (sentObject as Hive).localId
            val apiaryWorkRequest = WorkEnqueuer.enqueueHive(
                    hiveId,
                    ChangeType.CREATE,
                    session
            )
            WorkQueue.getInstance().enqueueUnique(hiveId, SyncMode.REPLACE, apiaryWorkRequest)
        }
    }

    private fun onHivesCreated(hives: Array<String>, future: SettableFuture<Result>) {
        Logger.info(
                "Hive, families and inspections worker created with size %s", hives.size
        )
        future.set(Result.success())
    }

    private fun onHiveCreated(hive: Hive, future: SettableFuture<Result>) {
        Logger.info("Hive worker created %s", hive.localId)
        // The hive is stored locally only after the upload succeeds.
        getHiveStore()?.insertHive(hive)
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
