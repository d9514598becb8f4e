/*
 * Both PIN screens go through here, so they trim and check the address the same way. The local row
 * is written only after the server call completes, so a refused request stores nothing.
 */
package presenter

import android.util.Patterns
import app.dao.TempUserDao
import app.evvaria.dto.EmailRegisterRequest
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.TempUser
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Log-in and registration both ask the server to mail a PIN to the address; the address is then
 * kept as a registration that waits for its PIN, so the next start opens the PIN screen.
 */
internal object PinRequests {

    /**
     * fromCallable defers the check until subscription, so it runs on the caller's scheduler.
     */
    fun isEmail(email: String): Single<Boolean> =
        Single.fromCallable { Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() }

    fun requestPin(api: EvvaRiaApi, tempUsers: TempUserDao, email: String): Completable =
        api.registerWithEmail(EmailRegisterRequest(email.trim())).andThen(Completable.fromAction {
            // A repeated request for the same address keeps its existing row.
            if (tempUsers.findByEmail(email.trim()) == null) {
                tempUsers.insert(TempUser(afterPin = false, passwordSent = true, email = email.trim()))
            }
        })
}
