/*
 * Drives the registration screen: checkEmail checks the address's form, and register asks the
 * server for a PIN through PinRequests, showing progress meanwhile. Both injected fields must be
 * set before register, which dereferences them with !!.
 */
package presenter

import app.dao.TempUserDao
import app.network.api.EvvaRiaApi
import app.presenter.BasePresenter2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EmailRegistrationPresenter @Inject constructor() : BasePresenter2<EmailRegistrationView>() {
  @Inject @JvmField var repository: EvvaRiaApi? = null
  @Inject @JvmField var outbox: TempUserDao? = null

  fun checkEmail(email: String): Single<Boolean> = PinRequests.isEmail(email)

  // Registers the address with the server, which mails it a PIN, then opens the PIN screen
  fun register(email: String) {
    view?.showLoading()
    // The request runs on the io scheduler and both outcomes come back on the main thread, where
    // the view is touched.
    PinRequests.requestPin(repository!!, outbox!!, email)
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
        view?.hideLoading()
        view?.openEmailVerification(email.trim())
      }, {
        view?.hideLoading()
        view?.showError(it)
      })
  }
}
