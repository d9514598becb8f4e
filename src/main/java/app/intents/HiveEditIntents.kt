package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive

object HiveEditIntents {

    /**
     * Passes the whole hive under the key "hive" for HiveEditActivity.
     */
    fun createHiveEditIntent(context: Context, hive: Hive): Intent {
        // By name until HiveEditActivity builds; then back to Intent(context, HiveEditActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.HiveEditActivity")
        intent.putExtra("hive", hive)
        return intent
    }
}
