/*
 * Drives the log-in screen the same way as registration, through PinRequests. On success the view
 * gets no address, only the call to move on. The injected fields must be set before requestPin,
 * which uses !!.
 */
package presenter

import app.dao.TempUserDao
import app.network.api.EvvaRiaApi
import app.presenter.BasePresenter2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginEmailPresenter @Inject constructor() : BasePresenter2<LoginEmailView>() {
  @Inject @JvmField var repository: EvvaRiaApi? = null
  @Inject @JvmField var outbox: TempUserDao? = null

  fun validateEmail(email: String): Single<Boolean> = PinRequests.isEmail(email)

  // Asks the server to mail a PIN, then opens the PIN screen for the address
  fun requestPin(email: String) {
    view?.showLoading()
    // Work on io, results on the main thread; hideLoading runs in both branches so the spinner
    // never outlives the request.
    PinRequests.requestPin(repository!!, outbox!!, email)
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
        view?.hideLoading()
        view?.openPinRegistration()
      }, {
        view?.hideLoading()
        view?.showError(it)
      })
  }
}
