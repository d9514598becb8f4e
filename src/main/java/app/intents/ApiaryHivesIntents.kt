/*
 * Builds an explicit intent that opens ApiaryHivesActivity, carrying the apiary id under the key
 * apiary_id for that activity to read.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.ApiaryHivesActivity

object ApiaryHivesIntents {

    fun createApiaryHivesIntent(context: Context, apiaryId: String): Intent {
        val intent = Intent(context, ApiaryHivesActivity::class.java)
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
