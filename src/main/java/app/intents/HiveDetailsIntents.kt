/*
 * Builds the intent that opens HiveDetailsActivity for one Hive, passing the whole object under
 * the key hive rather than an id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.HiveDetailsActivity
import com.supersonic.evvaria.mvp.model.Hive

object HiveDetailsIntents {

    fun createHiveDetailsIntent(context: Context, hive: Hive): Intent {
        val intent = Intent(context, HiveDetailsActivity::class.java)
        intent.putExtra("hive", hive)
        return intent
    }
}
