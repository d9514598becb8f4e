/*
 * Holds what the sync workers share: dependencies set from outside, a retry counter, and the
 * mapping of server errors to WorkManager results. A subclass's startWork calls dataRepository
 * and, on error, passes the Throwable to resultForError, which returns success, retry or failure
 * while counting attempts in retryCount. For a not-found HttpException, reportMissingParent reads
 * the code field of the error body, maps it through parseMissingParentType and calls
 * handleMissingParent, which subclasses override to queue the missing record's CREATE.
 * nothingToSend completes the future with failure when no call is made.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.network.api.EvvaRiaApi
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FeedingDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.NoteDao
import app.dao.ProductDao
import app.dao.QueenDao
import app.dao.StoreDao
import app.dao.TaskDao
import app.dao.TransactionDao
import app.dao.VetInspectionDao
import app.enums.ParentType
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import app.util.ContainerLayoutHelper
import app.util.UserSession

/**
 * Base class for Workers whose stores and API client are set from outside through their properties.
 */
abstract class BaseDaggerWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
        /**
         * Both branches share one counter: an error retries while retryCount is at most 5,
         * incrementing it first, and fails once it exceeds 5, resetting it to 0. Since retryCount
         * starts at runAttemptCount, errors on runs 0 through 5 return retry and log 1 to 6, and
         * an error on run 6 returns failure.
         */
        protected fun resultForError(error: Throwable): Result {
            return when (ContainerLayoutHelper.classifyError(error)) {
                ContainerLayoutHelper.ErrorKind.HTTP -> {
                    // Only an HttpException whose code equals conflictCode skips the counter;
                    // other errors classified as HTTP are counted like any other.
                    if (error is HttpException && error.code() == ContainerLayoutHelper.conflictCode) {
                        // A duplicate needs no further tries
                        Logger.warn("Stopped trying - duplication")
                        Result.success()
                    } else if (retryCount > 5) {
                        retryCount = 0
                        Logger.warn("Stopped trying")
                        Result.failure()
                    } else {
                        Logger.warn("Trying %d time", ++retryCount)
                        Result.retry()
                    }
                }
                else -> {
                    if (retryCount > 5) {
                        retryCount = 0
                        Logger.warn("Stopped trying")
                        Result.failure()
                    } else {
                        Logger.warn("Trying %d time", ++retryCount)
                        Result.retry()
                    }
                }
            }
        }

        protected fun reportMissingParent(error: Throwable, sentObject: Any, session: String) {
            // Any other error, or a not-found response without a recognised code, leaves the
            // missing-parent path untouched; the caller still sets its own result afterwards.
            if((error is HttpException) && (error.code() == ContainerLayoutHelper.notFoundCode)) {
                // An empty error body becomes "{}", whose absent "code" reads as "" (no parent)
                val code = try {
                    JSONObject(error.response()?.errorBody()?.string() ?: "{}").optString("code")
                } catch (e: JSONException) {
                    ""
                }
                val parentType = parseMissingParentType(code)
                if (parentType != null) {
                    handleMissingParent(sentObject,session,parentType)
                }
            }
        }

        /**
         * Maps the server's error code to the parent type that should be re-created: for example,
         * "hive.update.error" gives HIVE and "family.update.error" gives COLONY. Unknown or empty
         * codes give null, so nothing is queued.
         */
        private fun parseMissingParentType(parent: String): ParentType? {
            return when (parent) {
                "queen.update.error" -> ParentType.QUEEN
                "hive.update.error" -> ParentType.HIVE
                "frame.update.error" -> ParentType.FRAME
                "apiary.update.error" -> ParentType.APIARY
                "family.update.error" -> ParentType.COLONY
                "medicine.update.error" -> ParentType.MEDICINE
                "inspection.update.error" -> ParentType.INSPECTION
                else -> null
            }
        }

        /**
         * Ends a run that has nothing to send (an unknown operation or no local row): a retry
         * would find the same, so the work fails instead of waiting on an unset future.
         */
        protected fun nothingToSend(future: SettableFuture<Result>, what: String?) {
            Logger.warn("Nothing to send for %s", what)
            future.set(Result.failure())
        }

        /**
         * Does nothing by default; a subclass overrides it for the parent types it can queue, and
         * any other type is dropped.
         */
        open fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType){

        }

        /**
         * Subclasses dereference this with !! whenever they make a call, so it must be set before
         * startWork runs.
         */
        var dataRepository: EvvaRiaApi? = null

        /**
         * When left null, ApiaryWorker's lookup is skipped and each of its operations ends in
         * nothingToSend.
         */
        var apiaryStore: ApiaryDao? = null

        var hiveStore: HiveDao? = null

        /**
         * When left null, FamilyWorker finds no family: CREATE and MODIFY end in nothingToSend,
         * while DELETE can still be sent by id.
         */
        var familyStore: FamilyDao? = null

        var medicineStore: MedicineDao? = null

        var queenStore: QueenDao? = null

        var inspectionStore: InspectionDao2? = null

        var frameStore: FrameRepository? = null

        var vetInspectionStore: VetInspectionDao? = null

        var feedingStore: FeedingDao? = null

        var noteStore: NoteDao? = null

        var harvestStore: InspectionDao? = null

        var taskStore: TaskDao? = null

        var transactionStore: TransactionDao? = null

        var storeDao: StoreDao? = null

        var productStore: ProductDao? = null

        var jsonParser: UserSession? = null

        var preferences: SharedPreferences? = null

        /**
         * Starts at WorkManager's count of earlier attempts, since each attempt gets a new instance.
         */
        protected var retryCount: Int = runAttemptCount

}
