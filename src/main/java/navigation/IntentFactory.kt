package navigation

import android.content.Context
import android.content.Intent

/**
 * The account screen, where the user's subscription and sign-out live.
 */
object IntentFactory {
    // By name until AccountActivity builds (its dialog, preference fragment and purchases screen are
    // not built yet); then Intent(context, AccountActivity::class.java).
    fun create(context: Context): Intent =
        Intent().setClassName(context, "com.supersonic.evvaria.activities.AccountActivity")
}
