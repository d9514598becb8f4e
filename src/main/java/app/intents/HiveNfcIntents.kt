/*
 * Builds the intent for HiveNFCActivity, passing a tag string under the key hive_tag.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.HiveNFCActivity

object HiveNfcIntents {

    fun createHiveNfcIntent(context: Context, tag: String): Intent {
        val intent = Intent(context, HiveNFCActivity::class.java)
        intent.putExtra("hive_tag", tag)
        return intent
    }
}
