package app.intents

import android.content.Context
import android.content.Intent

object NewHiveIntents {

    /**
     * Both nullable flags are put as given, so a null is stored rather than false.
     */
    fun createNewHiveIntent(
        context: Context,
        apiaryId: String,
        withColony: Boolean?,
        nuc: Boolean?
    ): Intent {
        // By name until NewHiveActivity builds; then back to Intent(context, NewHiveActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.NewHiveActivity")
        intent.putExtra("apiary_id", apiaryId)
        intent.putExtra("hive_with_colony", withColony)
        intent.putExtra("hive_nuc", nuc)
        return intent
    }
}
