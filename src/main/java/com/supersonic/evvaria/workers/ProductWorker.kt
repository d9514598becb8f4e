package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Product

/**
 * Syncs one product change, chosen by "store_operation". Nothing runs without "product_id".
 */
class ProductWorker(private val context: Context, private val workerParams: WorkerParameters): BaseDaggerWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val operation = workerParams.inputData.getString("store_operation")
        val id = workerParams.inputData.getString("product_id")
        val userSession = workerParams.inputData.getString("user_session")
        if (id != null) {
            // The product is read from noteStore. CREATE and MODIFY need it to exist.
            val store: Product? = noteStore?.findByLocalId(id)
            when (operation){
                "CREATE" -> {
                    if(store != null) {
                        dataRepository!!.uploadProduct(userSession!!, store.localId, store)
                                .q(Z7.a_2.c())
                                .j(E7.a_2.a())
                                .o({
                                    T8.a_2.c("Product worker created %s", store.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    T8.a_2.b("Cannot save store")
                                    future.set(resultForError(e))
                                }
                    }
                }
                "DELETE" -> {
                        // DELETE runs even when no local product is found, passing the raw id as
                        // both identifiers.
                        dataRepository!!.deleteProduct(userSession!!, id, id)
                                .q(Z7.a_2.c())
                                 .j(E7.a_2.a())
                                .o({
                                    T8.a_2.c("product deleted %s", id)
                                    future.set(Result.success())
                                }) { e ->
                                    T8.a_2.b("Cannot delete product")
                                    future.set(resultForError(e))
                                }

                }
                "MODIFY" -> {
                    if(store != null) {
                        // localId serves as both identifier arguments. A missing product leaves
                        // the future unset.
                        dataRepository!!.updateProduct(userSession!!, store.localId, store.localId, store)
                                .q(Z7.a_2.c())
                                .j(E7.a_2.a())
                                .o({
                                    T8.a_2.c("product updated %s", store.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    T8.a_2.b("Cannot update store")
                                    future.set(resultForError(e))
                                }
                    }
                }
            }
        }
        // Unknown operations and missing products return a future that no callback ever completes.
        return future
    }
}
