package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive

object HiveHarvestIntents {

    /**
     * Carries the hive together with the season number that selects which harvests to show.
     */
    fun createHiveHarvestIntent(context: Context, hive: Hive, season: Int): Intent {
        // By name until HiveHarvestActivity builds (its presenter and harvest screens are not built
        // yet); then back to Intent(context, HiveHarvestActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.HiveHarvestActivity")
        intent.putExtra("hive", hive)
        intent.putExtra("season", season)
        return intent
    }
}
