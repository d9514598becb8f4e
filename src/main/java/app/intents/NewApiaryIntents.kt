/*
 * Builds the intent for NewApiaryActivity with an optional apiary id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NewApiaryActivity

object NewApiaryIntents {

    fun createNewApiaryIntent(context: Context, apiaryId: String?): Intent {
        val intent = Intent(context, NewApiaryActivity::class.java)
        // A null id is still stored, so the apiary_id key is present and holds null.
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
