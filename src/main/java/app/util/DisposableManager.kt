/*
 * Holds one process-wide Disposable in the companion object; dispose2 logs and then disposes it,
 * first creating a fresh CompositeDisposable if none exists or the current one is already
 * disposed.
 */
package app.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.Logger

class DisposableManager {

    companion object {

        private var disposable: Disposable? = null

        fun dispose2() {
            Logger.log("Disposing")
            ensureDisposable().dispose()
        }

        private fun ensureDisposable(): Disposable {
            if (disposable == null || disposable!!.isDisposed) {
                disposable = CompositeDisposable()
            }
            return disposable!!
        }
    }

}
