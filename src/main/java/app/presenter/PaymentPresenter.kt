package app.presenter

import app.evvaria.dto.PlayPurchase
import app.dao.ApiaryDao
import app.network.api.EvvaRiaApi
import app.util.UserSession

class PaymentPresenter: BasePresenter2<PaymentViewContract>() {
    var paymentUseCase: EvvaRiaApi? = null
    var session: UserSession? = null
    var apiaryRepository: ApiaryDao? = null

    fun getPaymentReference() : String{
        // Returns an empty string when there is no session or token.
        return session?.token ?: ""
    }

    fun pay(payment: PlayPurchase) {
        view?.hideLoading()
        // When no disposable container exists, no verification request is sent at all.
        disposables?.let {
            val subscription = paymentUseCase!!.verifyPayment(this.session!!.userKey, payment)
                .subscribeOn(Z7.a_2.c())
                .observeOn(E7.a_2.a())
                .subscribe(
                    {
                        view?.showLoading()
                        view?.onScanComplete()
                    },
                    { e ->
                        view?.showLoading()
                        view?.showError(e)
                    }
                )
            it.add(subscription)
        }


    }

}
