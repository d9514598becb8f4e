/*
 * Syncs locally stored feedings to the backend as a WorkManager job, reading its instructions from
 * the worker's input data. startWork chooses between a single-feeding path keyed by "feeding_id"
 * and a batch path keyed by "feeding_ids" plus "inspection_ids". It loads the models from the
 * stores and subscribes to the matching dataRepository call on the IO scheduler, observing on the
 * main thread. Each outcome completes one shared SettableFuture: the private log helpers set
 * success, error handlers set resultForError, and cases with nothing to upload go to
 * nothingToSend. handleMissingParent, the base worker's overridden hook, queues a hive creation
 * when the missing parent is a hive.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.enums.ChangeType
import app.enums.ParentType
import app.util.WorkEnqueuer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Worker to create Feedings and all related models
 */
class FeedingWorker(
        private val context: Context,
        private val workerParams: WorkerParameters) : BaseDaggerWorker(context, workerParams) {


    /**
     * Batch success handler: it logs the number of feeding ids requested, not the number found in
     * the store, then completes the future as success.
     */
    private fun logFeedingsAndInspectionsCreated(feedingIds: Array<String>, completer: SettableFuture<Result>) {
        Timber.i("Feedings and inspections worker created %s", feedingIds.size)
        completer.set(Result.success())
    }

    /**
     * Each log helper is the onComplete target of one subscription and is where its path marks the
     * work successful.
     */
    private fun logFeedingCreated(feeding: Feeding, completer: SettableFuture<Result>) {
        Timber.i("Feeding worker created %s", feeding.localId)
        completer.set(Result.success())
    }

    private fun logFeedingUpdated(feeding: Feeding, completer: SettableFuture<Result>) {
        Timber.i("Feeding updated %s", feeding.localId)
        completer.set(Result.success())
    }

    private fun logFeedingDeleted(feedingId: String, completer: SettableFuture<Result>) {
        Timber.i("Feeding deleted %s", feedingId)
        completer.set(Result.success())
    }

    /**
     * Only a missing hive is acted on, and other parent types are ignored. The cast throws
     * ClassCastException if anything but a Feeding arrives. The unique work name is the hive id
     * with REPLACE, so repeated failures for feedings of one hive keep a single pending hive
     * creation instead of stacking requests.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            (sentObject as Feeding).run {
                val hiveId = hiveId
                val request = WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(hiveId, ExistingWorkPolicy.REPLACE, request)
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
    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until a subscriber sets it; paths that subscribe
        // nothing (unknown feeding, missing operation) end the work as failed.
        val completer = SettableFuture.create<Result>()

        // Every input is optional, and a missing key yields null, which selects or skips each path
        // below.
        val feedingOperation = workerParams.inputData.getString("feeding_operation")
        val feedingId = workerParams.inputData.getString("feeding_id")
        val inspectionsId = workerParams.inputData.getStringArray("inspection_ids")
        val feedingsIds = workerParams.inputData.getStringArray("feeding_ids")
        val userSession = workerParams.inputData.getString("user_session")
        // Hive ids are optional: without them the batch still runs and sends an empty hive list.
        val hiveIds = workerParams.inputData.getStringArray("hive_IDS")
        // Single-feeding path: the operation picks the repository call, but the feeding must exist
        // in the store for any call to be made. A lookup miss, or a null feedingStore, goes to
        // nothingToSend with the id.
        feedingId?.let {
            val feeding: Feeding? = feedingStore?.findFeedingByLocalId(it)
            when (feedingOperation) {
                "DELETE" -> {

                    feeding?.let {
                        // The feeding id fills both id arguments. userSession!! throws before any
                        // subscription if the session key is absent, and the same holds in the
                        // branches below.
                        dataRepository!!.deleteFeeding(userSession!!, feedingId as String, feedingId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ logFeedingDeleted(feedingId, completer) }) {
                                    Timber.e("Cannot delete feeding")
                                    completer.set(resultForError(it))
                                }
                    } ?: nothingToSend(completer, feedingId)
                }

                "CREATE" -> {
                    feeding?.let { feeding ->
                        dataRepository!!.uploadFeeding(userSession!!, feeding.localId, feeding)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ logFeedingCreated(feeding, completer) }) {
                                    Timber.e("Cannot save feeding")
                                    // Only CREATE hands the failure and the feeding to
                                    // reportMissingParent. Delete and modify failures just
                                    // complete with resultForError.
                                    reportMissingParent(it, feeding, userSession)
                                    completer.set(resultForError(it))
                                }

                    } ?: nothingToSend(completer, feedingId)
                }

                "MODIFY" -> {
                    feeding?.let { feeding ->
                        dataRepository!!.updateFeeding(userSession!!, feeding.localId, feeding.localId, feeding)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ logFeedingUpdated(feeding, completer) }) {
                                    Timber.e("Cannot update feeding")
                                    completer.set(resultForError(it))
                                }
                    } ?: nothingToSend(completer, feedingId)
                }

                else -> nothingToSend(completer, feedingOperation)
            }

        }
        // Batch path: it runs only when feeding ids arrive together with inspection ids, and
        // feeding ids alone end in nothingToSend. Ids not found in their store are skipped
        // silently, so each list may be shorter than its input or empty.
        feedingsIds?.let { feedingIds: Array<String> ->
            inspectionsId?.let { inspectionIds ->
                val feedings = mutableListOf<Feeding>()
                val inspections = mutableListOf<Inspection>()
                val hives = mutableListOf<Hive>()
                feedingIds.forEach {
                    feedingStore?.findFeedingByLocalId(it)?.let { feeding -> feedings.add(feeding) }
                }

                inspectionIds.forEach {
                    inspectionStore?.getById(it)?.let { inspection -> inspections.add(inspection) }
                }

                hiveIds?.forEach {
                    hiveStore?.findHiveByLocalId(it)?.let { hive -> hives.add(hive) }
                }

                // Only CREATE is supported for batches, and any other operation, including null,
                // goes to nothingToSend.
                if (feedingOperation == "CREATE") {
                    // Inspections, then feedings, then hives are chained in that order; a failure
                    // stops the later uploads. The first element's local id (or "null" on an
                    // empty list) is passed as the id argument.
                    dataRepository!!.uploadInspections(userSession!!, inspections.firstOrNull()?.localId.toString(), inspections)

                            .andThen(dataRepository!!.uploadFeedings(userSession, feedings.firstOrNull()?.localId.toString(), feedings))
                            .andThen(dataRepository!!.updateHives(userSession, hives.firstOrNull()?.localId.toString(), hives))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ logFeedingsAndInspectionsCreated(feedingIds, completer) }) {
                                Timber.e("Cannot save feedings and inspections")
                                completer.set(resultForError(it))
                            }
                } else nothingToSend(completer, feedingOperation)

            } ?: nothingToSend(completer, "feedings without inspection ids")
        }
        // This is reached only when neither single nor batch ids were given; otherwise the
        // branches above complete the future.
        if (feedingId == null && feedingsIds == null) nothingToSend(completer, "no feeding id")
        // The future is returned at once while the uploads run asynchronously, and WorkManager
        // waits for it to be set.
        return completer
    }
}
