/*
 * Sends locally stored harvests to the data repository as a WorkManager task, reading the
 * operation, one id or a list of ids, and the user session from the input data. A single id is
 * looked up in harvestStore and then uploaded, updated or deleted, depending on the operation. A
 * list of ids is looked up one by one, and the harvests found are uploaded together. Each
 * repository call runs on the io scheduler and reports back on the main thread, where its success
 * or error callback completes the returned future. When nothing is sent, nothingToSend is given
 * the future instead.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Harvest
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HarvestWorker(context: Context, params: WorkerParameters) : BaseDaggerWorker(context, params) {

    private val appContext = context
    private val workerParams = params

    /**
     * Returns the pending future at once; WorkManager treats the work as finished only when a
     * callback or nothingToSend completes it. user_session is read with !! wherever a call is
     * sent, so it must be present whenever an operation reaches the repository.
     */
    override fun startWork(): ListenableFuture<Result> {
        var op = workerParams.getInputData().getString("harvest_operation")
        val ins_id = workerParams.getInputData().getString("harvest_id")
        val ins_ids = workerParams.getInputData().getStringArray("harvest_ids")
        val userSession = workerParams.getInputData().getString("user_session")
        val future: SettableFuture<Result> = SettableFuture.create()

        // Example: harvest_id "h1" with harvest_operation "MODIFY" looks up h1 and calls
        // updateHarvest with its localId in both id positions.
        ins_id?.let { insId ->
            val ins = harvestStore?.findInspectionById(insId)
            // With an id but no operation the work fails, and the "harvest_ids" branch below is
            // skipped as well.
            op ?: return future.also { nothingToSend(it, insId) }
            when (op) {
                "CREATE" -> {
                    // If harvestStore returns no harvest for the id, or the store itself is null,
                    // CREATE and MODIFY send nothing and pass the id to nothingToSend.
                    ins?.also { inspection ->
                        dataRepository!!.also {
                            it.uploadHarvest(userSession!!, inspection.localId, inspection)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ onHarvestCreated(inspection, future) }, {
                                        Logger.error(
                                                "Cannot save harvest"
                                        )
                                        // No error callback reports success; the throwable decides
                                        // the work result through resultForError.
                                        future.set(resultForError(it))
                                    })
                        }

                    } ?: nothingToSend(future, insId)
                }
                "MODIFY" ->
                    ins?.also { inspection ->
                        dataRepository!!.also {
                            it.updateHarvest(
                                    userSession!!, inspection.localId, inspection.localId,
                                    inspection
                            ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ onHarvestUpdated(inspection, future) }, {
                                        Logger.error(
                                                "Cannot update harvest"
                                        )
                                        future.set(resultForError(it))
                                    })
                        }

                    } ?: nothingToSend(future, insId)
                "DELETE" ->

                    dataRepository!!.also {
                        // DELETE does not look up the stored harvest. The raw input id goes in
                        // both id positions, so the call does not depend on the local row still
                        // existing.
                        it.deleteHarvest(userSession!!, ins_id, ins_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ onHarvestDeleted(ins_id, future) }, {
                                    Logger.error("Cannot delete harvest")
                                    future.set(resultForError(it))
                                })
                    }
                else -> return future.also { nothingToSend(it, op) }
            }
        }

        // Ids that harvestStore does not return are dropped, so the list can be shorter than
        // harvest_ids or even empty; an empty list is still sent under CREATE.
        ins_ids?.also { aIds ->
            val ins = ArrayList<Harvest>()
            var harvests: Harvest?
            for (id in aIds) {
                harvests = null
                harvestStore?.findInspectionById(id)?.also { harvest ->
                    harvests = harvest
                }
                harvests?.also { harvest ->
                    ins.add(harvest)
                }
            }
            // Only CREATE sends the list; any other operation has nothing to send.
            if (op == "CREATE") {
                dataRepository!!.also {
                    // The first harvest's local id is passed in the id position.
                    it.uploadHarvests(userSession!!, ins.firstOrNull()?.localId.toString(), ins)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onHarvestsCreated(ins, future) }, {
                                Logger.error(
                                        "Cannot create harvests"
                                )
                                future.set(resultForError(it))
                            })
                }

            } else nothingToSend(future, op)

        }
        // The work ends here only when neither id key is present; an operation string on its own
        // is not enough.
        if (ins_id == null && ins_ids == null) nothingToSend(future, "no harvest id")
        // This future is completed later by the callbacks, or at once when nothing is sent.
        return future
    }

    /**
     * Each success callback only logs and sets success on the shared future; none of them writes
     * the harvest back to harvestStore.
     */
    private fun onHarvestsCreated(ins: List<Harvest>, future: SettableFuture<Result>) {
        Logger.info("Harvests worker created %s", ins.toString())
        future.set(Result.success())
    }

    private fun onHarvestCreated(ins: Harvest, future: SettableFuture<Result>) {
        Logger.info("Harvest worker created %s", ins.localId)
        future.set(Result.success())
    }

    private fun onHarvestUpdated(ins: Harvest, future: SettableFuture<Result>) {
        Logger.info("Harvest worker updated %s", ins.localId)
        future.set(Result.success())
    }

    private fun onHarvestDeleted(s: String, future: SettableFuture<Result>) {
        Logger.info("Harvest deleted %s", s)
        future.set(Result.success())
    }
}
