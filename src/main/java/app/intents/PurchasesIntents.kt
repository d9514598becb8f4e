/*
 * Builds a plain intent that opens PurchasesActivity with no extras or flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.PurchasesActivity

object PurchasesIntents {

    fun createPurchasesIntent(context: Context): Intent {
        return Intent(context, PurchasesActivity::class.java)
    }
}
