/*
 * Sends a locally stored product change to the server as a WorkManager job. startWork reads the
 * operation, product id and session from the input data and looks the product up in productStore.
 * It then issues an upload, delete or update request on the io scheduler, and the callbacks run on
 * the main thread and complete the returned future with success or with the result resultForError
 * picks. Inputs that start no request go to nothingToSend.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Product
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProductWorker(private val context: Context, private val workerParams: WorkerParameters): BaseDaggerWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        // The operation is read under the key "store_operation", so the enqueuer must write that
        // exact key.
        val operation = workerParams.inputData.getString("store_operation")
        val id = workerParams.inputData.getString("product_id")
        val userSession = workerParams.inputData.getString("user_session")
        if (id != null) {
            // The product is read from productStore. CREATE and MODIFY need it to exist.
            val store: Product? = productStore?.getById(id)
            when (operation){
                "CREATE" -> {
                    if(store != null) {
                        // userSession!! throws when user_session is missing, but only after the
                        // product was found.
                        dataRepository!!.uploadProduct(userSession!!, store.localId, store)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("Product worker created %s", store.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot save store")
                                    // Failures go straight to resultForError, with no
                                    // missing-parent handling as in MedicineWorker.
                                    future.set(resultForError(e))
                                }
                    } else nothingToSend(future, id)
                }
                "DELETE" -> {
                        // Unlike CREATE and MODIFY, DELETE does not require the product in
                        // productStore. The id alone is sent as both identifier arguments.
                        dataRepository!!.deleteProduct(userSession!!, id, id)
                                .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("product deleted %s", id)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot delete product")
                                    future.set(resultForError(e))
                                }

                }
                "MODIFY" -> {
                    if(store != null) {
                        // localId serves as both identifier arguments. A missing product fails
                        // the work.
                        dataRepository!!.updateProduct(userSession!!, store.localId, store.localId, store)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("product updated %s", store.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot update store")
                                    future.set(resultForError(e))
                                }
                    } else nothingToSend(future, id)
                }
                else -> nothingToSend(future, operation)
            }
        } else nothingToSend(future, "no product id")
        // Unknown operations and missing products fail the work at once.
        return future
    }
}
