/*
 * A plain explicit intent to LoginEmailActivity; it carries no extras or flags.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.registration.LoginEmailActivity

/**
 * The log-in screen: the e-mail a PIN is sent to.
 */
object LoginNavigator {
    fun createIntent(context: Context): Intent = Intent(context, LoginEmailActivity::class.java)
}
