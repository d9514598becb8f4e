/*
 * Carries out one queued create, modify or delete of a transaction against the remote data
 * repository as a background job, with its inputs (operation, transaction id, user session) taken
 * from the work input data. CREATE and MODIFY first load the stored transaction by id and send it,
 * while DELETE sends only the id. Each request runs on the io scheduler, and its outcome is
 * delivered on the main thread to a small success method or a matching error handler class. That
 * handler completes the one future that startWork returned to the scheduler.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Transaction
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransactionWorker(private val context: Context, private val params: WorkerParameters) : BaseDaggerWorker(context, params) {

    /**
     * Returns a future at once, not a finished result; WorkManager treats the job as running until
     * a success method or error handler sets the future from the main thread.
     */
    override fun startWork(): ListenableFuture<Result> {

        val operation = params.inputData.getString("transaction_operation")
        val id = params.inputData.getString("transaction_id")
        val session = params.inputData.getString("user_session")
        // One completer serves all branches and is handed to whichever success method or error
        // handler fires.
        val completer = SettableFuture.create<Result>()
        if (id != null) {
            // Only CREATE and MODIFY use this lookup; a null result sends those operations to
            // nothingToSend with the id.
            val transaction: Transaction? = transactionStore?.getById(id)

            // A null operation reaches nothingToSend with null as its argument, and an
            // unrecognised operation passes its own string, so both end without a network call.
            operation?.let {
                when (it) {
                    "MODIFY" -> transaction?.let {
                        // The stored transaction's localId is passed in both id positions.
                        this@TransactionWorker.dataRepository!!.updateTransaction(session!!, transaction.localId, transaction.localId, transaction)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ this@TransactionWorker.completeUpdate(transaction, completer) }, UpdateErrorHandler(completer))
                    } ?: nothingToSend(completer, id)
                    "CREATE" -> transaction?.let {
                        this@TransactionWorker.dataRepository!!.uploadTransaction(session!!, transaction.localId, transaction)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ this@TransactionWorker.completeCreate(transaction, completer) }, CreateErrorHandler(completer))
                    } ?: nothingToSend(completer, id)
                    "DELETE" ->
                            this@TransactionWorker.dataRepository!!.deleteTransaction(session!!, id, id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ this@TransactionWorker.completeDelete(id, completer) }, DeleteErrorHandler(completer))
                    else -> nothingToSend(completer, it)
                }
            } ?: nothingToSend(completer, operation)
        } else nothingToSend(completer, "no transaction id")
        // Usually returned before the repository call has finished; the subscription completes it
        // later.
        return completer
    }


    private fun completeCreate(transaction: Transaction, completer: SettableFuture<Result>) {
        Logger.info("Transaction worker created %s", transaction.localId)
        completer.set(Result.success())
    }

    /**
     * Written as a function-typed class, so each subscription captures its own completer; the
     * Result comes from resultForError, which decides from the throwable what WorkManager does
     * next.
     */
    private inner class CreateErrorHandler(private val completer: SettableFuture<Result>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error("Cannot save transaction")
            completer.set(resultForError(throwable))
        }
    }

    private fun completeUpdate(transaction: Transaction, completer: SettableFuture<Result>) {
        Logger.info("transaction updated %s", transaction.localId)
        completer.set(Result.success())
    }

    private inner class UpdateErrorHandler(private val completer: SettableFuture<Result>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error("Cannot update transaction")
            completer.set(resultForError(throwable))
        }
    }

    private fun completeDelete(id: String, completer: SettableFuture<Result>) {
        Logger.info("Transaction deleted %s", id)
        completer.set(Result.success())
    }

    private inner class DeleteErrorHandler(private val completer: SettableFuture<Result>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error("Cannot delete transaction")
            completer.set(resultForError(throwable))
        }
    }
}
