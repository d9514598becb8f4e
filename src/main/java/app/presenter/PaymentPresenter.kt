/*
 * Sends a store purchase to the backend for verification with the session token and reports the
 * result to a scan view. The call runs on the io scheduler and its result is handled on the main
 * thread. The subscription is kept in the shared disposables.
 */
package app.presenter

import app.evvaria.dto.PlayPurchase
import app.dao.ApiaryDao
import app.network.api.EvvaRiaApi
import app.util.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentPresenter @Inject constructor(): BasePresenter2<ScanViewContract>() {
    @Inject
    @JvmField
    var paymentUseCase: EvvaRiaApi? = null
    @Inject
    @JvmField
    var session: UserSession? = null
    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    fun getPaymentReference() : String{
        // With no session, this gives an empty string.
        return session?.token ?: ""
    }

    fun pay(payment: PlayPurchase) {
        view?.hideLoading()
        // When disposables is null, no verification request is made.
        disposables?.let {
            val subscription = paymentUseCase!!.verifyPayment(this.session!!.token, payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.showLoading()
                        view?.onScanComplete()
                    },
                    { e ->
                        view?.showLoading()
                        // A failed verification is passed to the view as the raised error.
                        view?.showError(e)
                    }
                )
            it.add(subscription)
        }


    }

}
