package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive

object HiveDetailsIntents {

    /**
     * Passes the whole hive under the key "hive" for HiveDetailsActivity.
     */
    fun createHiveDetailsIntent(context: Context, hive: Hive): Intent {
        // By name until HiveDetailsActivity builds; then back to Intent(context, HiveDetailsActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.HiveDetailsActivity")
        intent.putExtra("hive", hive)
        return intent
    }
}
