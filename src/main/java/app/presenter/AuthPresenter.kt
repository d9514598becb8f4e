/*
 * Signs a user in with a PIN and email, stores the credential the server returns, and optionally
 * registers a push token. The network and database work runs on the io scheduler, and the view
 * callbacks run on the main thread.
 */
package app.presenter

import android.content.SharedPreferences
import app.evvaria.dto.PushToken
import app.evvaria.dto.RegisterPin
import app.evvaria.dto.RegisterPinResponse
import app.dao.TempUserDao
import app.dao.UserDao
import app.network.api.EvvaRiaApi
import app.util.UserSession
import com.supersonic.evvaria.mvp.model.User
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenter.AuthView
import java.util.UUID
import javax.inject.Inject

class AuthPresenter @Inject constructor() : BasePresenter2<AuthView>() {
  @Inject @JvmField var session: UserSession? = null
  @Inject @JvmField var deviceStore: TempUserDao? = null
  @Inject @JvmField var preferences: SharedPreferences? = null
  @Inject @JvmField var repository: EvvaRiaApi? = null
  @Inject @JvmField var outbox: UserDao? = null

  /**
   * Builds a User from the email and the response's prefix and session. It stores that User
   * through outbox and records it as the session's last sync.
   */
  private fun saveCredential(email: String, response: RegisterPinResponse) {
    val lastSync = User(email, response.prefix, null, response.session)
    outbox?.insert(lastSync)
    session!!.saveLastSync(lastSync)
  }

  /**
   * If a device record matches the email, its afterPin flag is set and the record is written back.
   * If there is no match, nothing changes.
   */
  private fun activateDevice(email: String) {
    deviceStore?.findByEmail(email)?.also {
      it.afterPin = true
      deviceStore?.update(it)
    }
  }

  fun login(pin: String, email: String, pushToken: PushToken?) {
    (view as AuthView?)?.showLoading()
    // saveCredential runs inside flatMap, so it finishes before push registration starts. The
    // response session becomes the bearer header. With no token, Single.just(Unit) lets the chain
    // complete anyway.
    repository?.authenticateWithPin(RegisterPin(pin, email))!!.flatMap {
      saveCredential(email, it)

      // Register the push token only when one was supplied
      pushToken?.let { token ->
        repository!!.registerPushToken("Bearer ${it.session}", UUID.randomUUID().toString(),
          token).toSingle {}
      } ?: Single.just(Unit)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
      (view as AuthView?)?.hideLoading()
      activateDevice(email)

      // The flag is written only when a token was passed in, after the registration call has
      // succeeded.
      pushToken?.also { _ ->
        preferences?.edit()?.putBoolean("com.supersonic.evvaria.prefs.fcm_token", true)?.commit()
      }

      (view as AuthView?)?.openMainScreen()
    }, {
      (view as AuthView?)?.hideLoading()
      (view as AuthView?)?.showError(it)
    })
  }
  companion object {

    const val PIN_LENGTH = 8

  }
}
