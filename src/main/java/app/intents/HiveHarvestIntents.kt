/*
 * Builds the intent for HiveHarvestActivity, with the Hive under hive and an Int season under
 * season.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.HiveHarvestActivity
import com.supersonic.evvaria.mvp.model.Hive

object HiveHarvestIntents {

    fun createHiveHarvestIntent(context: Context, hive: Hive, season: Int): Intent {
        val intent = Intent(context, HiveHarvestActivity::class.java)
        intent.putExtra("hive", hive)
        // The season is stored as an int extra, so the receiver must read it with an int getter
        // and supply its own default.
        intent.putExtra("season", season)
        return intent
    }
}
