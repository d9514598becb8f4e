package navigation

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.AccountActivity
import com.supersonic.evvaria.activities.SplashActivity

/**
 * The account screen, where the user's subscription and sign-out live.
 */
object IntentFactory {
    fun create(context: Context): Intent = Intent(context, AccountActivity::class.java)

    /** The launcher, on a new task, so the screens of the signed-out user are left behind. */
    fun createLaunchIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
