package app.intents

import android.content.Context
import android.content.Intent

object VetInspectionListIntents {

    /**
     * Opens the vet inspection list for the given apiary id.
     */
    fun createVetInspectionListIntent(context: Context, apiaryId: String): Intent {
        // By name until VetInspectionListActivity builds (it needs InspectionAdapter)
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.VetInspectionListActivity")
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
