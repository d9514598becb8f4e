package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.enums.ChangeType
import app.enums.ParentType
import app.util.WorkEnqueuer

/**
 * Worker to create Feedings and all related models
 */
class FeedingWorker(
        private val context: Context,
        private val workerParams: WorkerParameters) : BaseDaggerWorker(context, workerParams) {


    private fun logFeedingsAndInspectionsCreated(feedingIds: Array<String>, completer: SettableFuture<Result>) {
        T8.a_2.c("Feedings and inspections worker created %s", feedingIds.size)
        completer.set(Result.c())
    }

    private fun logFeedingCreated(feeding: Feeding, completer: SettableFuture<Result>) {
        T8.a_2.c("Feeding worker created %s", feeding.localId)
        completer.set(Result.c())
    }

    private fun logFeedingUpdated(feeding: Feeding, completer: SettableFuture<Result>) {
        T8.a_2.c("Feeding updated %s", feeding.localId)
        completer.set(Result.c())
    }

    private fun logFeedingDeleted(feedingId: String, completer: SettableFuture<Result>) {
        T8.a_2.c("Feeding deleted %s", feedingId)
        completer.set(Result.c())
    }

    /**
     * Only a missing hive is handled; the hive create is enqueued under the hive id with REPLACE,
     * so repeated failures keep a single pending request per hive.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            (sentObject as Feeding).run {
                val hiveId = hiveId
                val request = WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
                b2.y_2.f().d(hiveId, b2.f_2.REPLACE, request)
            }
        }
    }


    /**
     * This is one block of code to send all the request needed fo feedings and their related models.
     * For a single feeding we create, modify or delete that feeding.
     * For a batch we upload:       Inspections
     *                              Feedings
     *                              Hives
     */
    override fun n(): ListenableFuture<Result> {
        // The returned future stays pending until a subscriber sets it; paths that subscribe
        // nothing (unknown feeding, missing operation) leave it unset.
        val completer = SettableFuture.create<Result>()

        val feedingOperation = workerParams.inputData.getString("feeding_operation")
        val feedingId = workerParams.inputData.getString("feeding_id")
        val inspectionsId = workerParams.inputData.getStringArray("inspection_ids")
        val feedingsIds = workerParams.inputData.getStringArray("feeding_ids")
        val userSession = workerParams.inputData.getString("user_session")
        val hiveIds = workerParams.inputData.getStringArray("hive_IDS")
        // The single-feeding branch and the batch branch below are independent: one input can
        // start both, each setting the same future, and the first set wins.
        feedingId?.let {
            val feeding: Feeding? = updateStore?.findFeedingByLocalId(it)
            when (feedingOperation) {
                "DELETE" -> {

                    feeding?.let {
                        // The feeding's local id is passed as both id arguments.
                        dataRepository!!.deleteFeeding(userSession!!, feedingId as String, feedingId).q(Z7.a_2.c())
                                .j(E7.a_2.a())
                                .subscribe({ logFeedingDeleted(feedingId, completer) }) {
                                    T8.a_2.b("Cannot delete feeding")
                                    completer.set(resultForError(it))
                                }
                    }
                }

                "CREATE" -> {
                    // A feeding not found in the local store sends nothing, so the future is not
                    // completed by this branch.
                    feeding?.let { feeding ->
                        dataRepository!!.uploadFeeding(userSession!!, feeding.localId, feeding)
                                .q(Z7.a_2.c())
                                .j(E7.a_2.a())
                                .subscribe({ logFeedingCreated(feeding, completer) }) {
                                    T8.a_2.b("Cannot save feeding")
                                    // An upload failure may mean the parent hive does not exist
                                    // remotely yet; reportMissingParent lets handleMissingParent
                                    // queue a hive create before the retry result is set.
                                    reportMissingParent(it, feeding, userSession)
                                    completer.set(resultForError(it))
                                }

                    }
                }

                "MODIFY" -> {
                    feeding?.let { feeding ->
                        dataRepository!!.updateFeeding(userSession!!, feeding.localId, feeding.localId, feeding)
                                .q(Z7.a_2.c())
                                .j(E7.a_2.a())
                                .subscribe({ logFeedingUpdated(feeding, completer) }) {
                                    T8.a_2.b("Cannot update hive")
                                    completer.set(resultForError(it))
                                }
                    }
                }

                else -> return completer
            }

        }
        // The batch only runs when both feeding ids and inspection ids are present; hive ids are
        // optional and an absent list just sends no hives.
        feedingsIds?.let { feedingIds: Array<String> ->
            inspectionsId?.let { inspectionIds ->
                val feedings = mutableListOf<Feeding>()
                val inspections = mutableListOf<Inspection>()
                val hives = mutableListOf<Hive>()
                feedingIds.forEach {
                    // Ids with no stored record are skipped silently, so the lists can be shorter
                    // than the id arrays or empty.
                    updateStore?.findFeedingByLocalId(it)?.let { feeding -> feedings.add(feeding) }
                }

                inspectionIds.forEach {
                    colonyStore?.getById(it)?.let { inspection -> inspections.add(inspection) }
                }

                hiveIds?.forEach {
                    hiveStore?.findHiveByLocalId(it)?.let { hive -> hives.add(hive) }
                }

                if (feedingOperation == "CREATE") {
                    // Inspections, then feedings, then hives are chained in that order; a failure
                    // stops the later uploads. The first element's string form (or "null" on an
                    // empty list) is passed as the id argument.
                    dataRepository!!.uploadInspections(userSession!!, inspections.firstOrNull().toString(), inspections)

                            .b(dataRepository!!.uploadFeedings(userSession, feedings.firstOrNull().toString(), feedings))
                            .b(dataRepository!!.updateHives(userSession, hives.firstOrNull()?.localId.toString(), hives))
                            .q(Z7.a_2.c())
                            .j(E7.a_2.a())
                            .subscribe({ logFeedingsAndInspectionsCreated(feedingIds, completer) }) {
                                T8.a_2.b("Cannot save feedings and inspections")
                                completer.set(resultForError(it))
                            }
                }

            } ?: T8.a_2.b("Missing inspection ids to create worker")
        }
        // Returned before the asynchronous uploads finish; the result arrives through the future.
        return completer
    }
}
