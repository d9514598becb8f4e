/*
 * Builds the intent for VetInspectionListActivity for one apiary, passing its id under the key
 * apiary_id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.VetInspectionListActivity

object VetInspectionListIntents {

    fun createVetInspectionListIntent(context: Context, apiaryId: String): Intent {
        val intent = Intent(context, VetInspectionListActivity::class.java)
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
