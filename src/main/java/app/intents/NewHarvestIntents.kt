/*
 * Builds the intent for NewHarvestActivity with a required Hive and an optional Harvest.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NewHarvestActivity
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive

object NewHarvestIntents {
    fun createNewHarvestIntent(
        context: Context,
        hive: Hive,
        harvest: Harvest? = null
    ): Intent {
        val intent = Intent(context, NewHarvestActivity::class.java)
        intent.putExtra("hive", hive)
        // The harvest key is written only for a non-null harvest, so a missing key is how the
        // receiver tells the default case apart.
        harvest?.let { intent.putExtra("harvest", it) }
        return intent
    }
}
