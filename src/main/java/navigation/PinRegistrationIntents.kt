/*
 * The one place the address is put under "reg_email". createPinIntent and
 * EmailVerificationNavigator both call it, so callers never set the key themselves.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.registration.PinRegistrationActivity

object PinRegistrationIntents {

    /**
     * The PIN screen for the address the PIN was sent to; the screen reads it from "reg_email".
     */
    fun createPinRegistrationIntent(context: Context, email: String): Intent {
        val intent = Intent(context, PinRegistrationActivity::class.java)
        intent.putExtra("reg_email", email)
        return intent
    }
}
