/*
 * A plain explicit intent to EmailRegistrationActivity, carrying no extras or flags.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.registration.EmailRegistrationActivity

/**
 * The sign-up screen: registration with an e-mail.
 */
object SignInNavigator {
    fun createIntent(context: Context): Intent = Intent(context, EmailRegistrationActivity::class.java)
}
