/*
 * Builds the intent for NfcActionActivity, carrying a Hive object under the key hive, with no
 * flags set.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NfcActionActivity
import com.supersonic.evvaria.mvp.model.Hive

object NfcActionIntents {

    fun createNfcActionIntent(context: Context, hive: Hive): Intent {
        val intent = Intent(context, NfcActionActivity::class.java)
        intent.putExtra("hive", hive)
        return intent
    }
}
