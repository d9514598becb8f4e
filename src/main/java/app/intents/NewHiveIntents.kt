/*
 * Builds the intent for NewHiveActivity from an apiary id and two nullable flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NewHiveActivity

object NewHiveIntents {

    fun createNewHiveIntent(
        context: Context,
        apiaryId: String,
        withColony: Boolean?,
        nuc: Boolean?
    ): Intent {
        val intent = Intent(context, NewHiveActivity::class.java)
        intent.putExtra("apiary_id", apiaryId)
        // Both flags are nullable and stored as boxed values, so hive_with_colony and hive_nuc may
        // hold null rather than true or false.
        intent.putExtra("hive_with_colony", withColony)
        intent.putExtra("hive_nuc", nuc)
        return intent
    }
}
