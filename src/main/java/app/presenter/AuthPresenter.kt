package app.presenter

import android.content.SharedPreferences
import app.evvaria.dto.LastSync
import app.evvaria.dto.PushToken
import app.evvaria.dto.RegisterPin
import app.evvaria.dto.RegisterPinResponse
import app.dao.TempUserDao
import app.dao.UserDao
import app.network.api.EvvaRiaApi
import app.rx.IoScheduler
import app.rx.MainScheduler
import app.util.UserSession
import io.reactivex.Single
import java.util.UUID

class AuthPresenter : BasePresenter2() {
  @JvmField var session: UserSession? = null
  @JvmField var deviceStore: UserDao? = null
  @JvmField var preferences: SharedPreferences? = null
  @JvmField var repository: EvvaRiaApi? = null
  @JvmField var outbox: TempUserDao? = null

  private fun saveCredential(email: String, response: RegisterPinResponse) {
    val lastSync = LastSync(email, response.prefix, null, response.session)
    outbox?.insert(lastSync)
    session!!.saveLastSync(lastSync)
  }

  private fun activateDevice(email: String) {
    deviceStore?.findByEmail(email)?.also {
      it.afterPin = true
      deviceStore?.update(it)
    }
  }

  fun login(pin: String, email: String, pushToken: PushToken?) {
    (view as AuthView?)?.hideLoading()
    repository?.authenticateWithPin(RegisterPin(pin, email))!!.flatMap {
      saveCredential(email, it)

      // Register the push token only when one was supplied
      pushToken?.let { token ->
        repository!!.registerPushToken("Bearer ${it.session}", UUID.randomUUID().toString(),
          token).toSingle {}
      } ?: Single.just(Unit)
    }.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe({
      (view as AuthView?)?.showLoading()
      activateDevice(email)

      pushToken?.also { _ ->
        preferences?.edit()?.putBoolean("com.supersonic.evvaria.prefs.fcm_token", true)?.commit()
      }

      (view as AuthView?)?.onAuthenticated()
    }, {
      (view as AuthView?)?.showLoading()
      (view as AuthView?)?.showError(it)
    })
  }
  companion object {

    const val PIN_LENGTH = 8

  }
}
