package app.intents

import android.content.Context
import android.content.Intent

object ApiaryHivesIntents {

    /**
     * Opens the hive list for the given apiary id.
     */
    fun createApiaryHivesIntent(context: Context, apiaryId: String): Intent {
        // By name until ApiaryHivesActivity builds (its Compose screen is not built yet); then back to
        // Intent(context, ApiaryHivesActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.ApiaryHivesActivity")
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
