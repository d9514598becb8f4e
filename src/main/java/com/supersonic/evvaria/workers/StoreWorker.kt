/*
 * Syncs one store record in the background. startWork reads store_operation, store_id and
 * user_session, loads the store through storeDao, and sends an upload, update or delete through
 * dataRepository. Requests run on the io scheduler, and their callbacks set the returned future on
 * the main thread: success through the on-methods, failure through resultForError. The future is
 * returned before any request ends.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Store
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class StoreWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    /**
     * userSession must be present for every operation that reaches a request, since !! throws on
     * null, and the same holds when dataRepository is null.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val storeOperation = params.inputData.getString("store_operation")
        val storeId = params.inputData.getString("store_id")
        val userSession = params.inputData.getString("user_session")
        // Without a store id the work fails at once.
        if (storeId == null) {
            // nothing to do
            return future.also { nothingToSend(it, "no store id") }
        }
        // Only CREATE and MODIFY use this; if it is null they start nothing and the work fails.
        val store = storeDao?.getById(storeId)
        // An unknown operation also fails the work.
        when (storeOperation) {
            "CREATE" -> store?.let { _store ->
                dataRepository!!.uploadStore(userSession!!, _store.localId, _store)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onStoreCreated(_store, future) },
                        {
                            // Errors go straight to resultForError, with no missing-parent step as
                            // the queen worker has.
                            Logger.error("Cannot save store")
                            future.set(resultForError(it))
                        }
                    )
            } ?: nothingToSend(future, storeId)
            "MODIFY" -> store?.let { _store ->
                dataRepository!!.updateStore(userSession!!, _store.localId, _store.localId, _store)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onStoreUpdated(_store, future) },
                        {
                            Logger.error("Cannot update store")
                            future.set(resultForError(it))
                        }
                    )
            } ?: nothingToSend(future, storeId)
            "DELETE" -> {
                // Delete runs without the local row, so a store already gone locally can still be
                // deleted remotely; storeId fills both id arguments.
                dataRepository!!.deleteStore(userSession!!, storeId, storeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onStoreDeleted(storeId, future) },
                        {
                            Logger.error("Cannot delete store")
                            future.set(resultForError(it))
                        }
                    )
            }
            else -> nothingToSend(future, storeOperation)
        }
        // For a started request the future is still pending here and completes when a callback
        // sets it.
        return future
    }

    /**
     * Only logs; nothing is written back to storeDao after the upload.
     */
    private fun onStoreCreated(store: Store, future: SettableFuture<Result>) {
        Logger.debug("Store worker created %s", store.localId)
        future.set(Result.success())
    }

    /**
     * Like onStoreCreated, it leaves the local row as it is.
     */
    private fun onStoreUpdated(store: Store, future: SettableFuture<Result>) {
        Logger.debug("store updated %s", store.localId)
        future.set(Result.success())

    }

    private fun onStoreDeleted(storeId: String?, future: SettableFuture<Result>) {
        Logger.debug("store deleted %s", storeId)
        future.set(Result.success())
    }
}
