package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive

object NfcActionIntents {

    /**
     * Passes the whole hive under the key "hive" for NfcActionActivity.
     */
    fun createNfcActionIntent(context: Context, hive: Hive): Intent {
        // By name until NfcActionActivity builds; then back to Intent(context, NfcActionActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.NfcActionActivity")
        intent.putExtra("hive", hive)
        return intent
    }
}
