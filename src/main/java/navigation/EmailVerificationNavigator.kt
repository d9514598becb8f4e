/*
 * Delegates to PinRegistrationIntents, so the PIN screen gets the address under the same extra
 * key.
 */
package navigation

import android.content.Context
import android.content.Intent

/**
 * After registration the address is verified by the PIN sent to it.
 */
object EmailVerificationNavigator {
    fun createIntent(context: Context, email: String): Intent =
        PinRegistrationIntents.createPinRegistrationIntent(context, email)
}
