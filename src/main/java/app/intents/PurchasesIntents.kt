package app.intents

import android.content.Context
import android.content.Intent

object PurchasesIntents {

    /**
     * Opens PurchasesActivity with no extras.
     */
    fun createPurchasesIntent(context: Context): Intent {
        // By name until PurchasesActivity builds (its billing flow is not built yet); then back to
        // Intent(context, PurchasesActivity::class.java).
        return Intent().setClassName(context, "com.supersonic.evvaria.activities.PurchasesActivity")
    }
}
