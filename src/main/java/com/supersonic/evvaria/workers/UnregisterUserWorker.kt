/*
 * Logs the user out on the server as a background job, using the session stored in the work input
 * data. The logout call runs on the io scheduler, and its success or error arrives on the main
 * thread to complete the future that startWork returned.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnregisterUserWorker(private val context: Context, private val params: WorkerParameters) : BaseDaggerWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {

        val completer = SettableFuture.create<Result>()

        // When no session is present, the job goes to nothingToSend and makes no logout call.
        val session = params.inputData.getString("user_session")
        if (session != null) {
            this@UnregisterUserWorker.dataRepository!!.logout(bearer =  session)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { this@UnregisterUserWorker.completeUnregister(completer) },
                            UnregisterErrorHandler(completer))
        } else nothingToSend(completer, "no session")
        return completer
    }

    private fun completeUnregister(completer: SettableFuture<Result>) {
        Logger.debug("User unregistered")
        completer.set(Result.success())
    }

    /**
     * Nested rather than inner, so it cannot reach the worker; it always reports Result.failure,
     * whatever the throwable, and never uses resultForError as the transaction worker does.
     */
    private class UnregisterErrorHandler(private val completer: SettableFuture<Result>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.warn("User was not unregistered")
            completer.set(Result.failure())
        }
    }

    companion object {
        private const val WORK_NAME = "unregisterUser"
        const val VERSION = 8
    }
}
