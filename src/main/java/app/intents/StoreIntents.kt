/*
 * Builds a plain intent that opens StoreActivity with no extras or flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.StoreActivity

object StoreIntents {

    fun createStoreIntent(context: Context): Intent {
        return Intent(context, StoreActivity::class.java)
    }
}
