/*
 * Builds the intent that opens HiveEditActivity for one Hive, handing over the whole object under
 * the key hive, not its id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.HiveEditActivity
import com.supersonic.evvaria.mvp.model.Hive

object HiveEditIntents {

    fun createHiveEditIntent(context: Context, hive: Hive): Intent {
        val intent = Intent(context, HiveEditActivity::class.java)
        intent.putExtra("hive", hive)
        return intent
    }
}
