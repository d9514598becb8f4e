/*
 * Runs as a WorkManager job that needs the "user_session" input and ends through nothingToSend
 * without it. It reads each store injected by BaseDaggerWorker, cuts every list into requests and
 * chains them with Completable.concat. Each request starts only after the previous one completes,
 * and the first failure stops the rest. The outcome lands on a SettableFuture that startWork
 * returns at once.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.enums.ParentType
import app.evvaria.dto.SyncRequest
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.util.Date

/**
 * Uploads every stored record through api/uploadsync, one kind after another with parents first,
 * at most 100 records a request; the server keeps the later modified copy of each.
 */
class UploadSyncWorker(private val context: Context, private val params: WorkerParameters) : BaseDaggerWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val session = params.inputData.getString("user_session")
        if (session == null) {
            nothingToSend(future, "no session")
            return future
        }
        // The rows are read when the upload starts, on the io thread
        Completable.defer {
            // The order of this list is the order of upload, and a store that is null gives null
            // rows, which send nothing. Tasks are fetched over the widest date range and flattened
            // as each task followed by its children, so a task with two children adds three rows.
            val kinds = listOf<Pair<ParentType, List<Any>?>>(
                ParentType.APIARY to apiaryStore?.getAllOrdered(),
                ParentType.HIVE to hiveStore?.getActiveHives(),
                ParentType.QUEEN to queenStore?.getQueenList(),
                ParentType.COLONY to familyStore?.getAllFamilies(),
                ParentType.FRAME to frameStore?.getAllFrames(),
                ParentType.INSPECTION to inspectionStore?.getAll(),
                ParentType.MEDICINE to medicineStore?.getAll(),
                ParentType.FEEDING to feedingStore?.getAllFeedings(),
                ParentType.VETS to vetInspectionStore?.getAll(),
                ParentType.NOTE to noteStore?.getAll(),
                ParentType.HARVEST to harvestStore?.getAllInspections(),
                ParentType.TRANSACTION to transactionStore?.getAll(),
                ParentType.TASK to taskStore?.observeRangeOrdered(Date(0), Date(Long.MAX_VALUE))?.blockingGet()
                    ?.flatMap { listOf(it.task) + it.children },
                ParentType.STORE to storeDao?.getAll(),
                ParentType.PRODUCT to productStore?.getAll())
            // For example, 250 hives give requests of 100, 100 and 50, and an empty kind gives
            // none. A null dataRepository throws inside defer and ends in the error branch.
            Completable.concat(kinds.flatMap { (type, rows) ->
                rows.orEmpty().chunked(100).map { dataRepository!!.uploadSync(session, SyncRequest(it, type)) }
            })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logger.info("Upload sync finished")
                    future.set(Result.success())
                },
                { e ->
                    Logger.error("Cannot upload sync")
                    future.set(resultForError(e))
                }
            )
        // Returned before any upload has run; WorkManager waits for the future to be set.
        return future
    }
}
