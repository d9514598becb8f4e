/*
 * Builds the intent for NfcTagRemoveActivity with a Hive under the key hive.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NfcTagRemoveActivity
import com.supersonic.evvaria.mvp.model.Hive

object NfcTagRemoveIntents {

    fun createNfcTagRemoveIntent(context: Context, hive: Hive): Intent {
        val intent = Intent(context, NfcTagRemoveActivity::class.java)
        intent.putExtra("hive", hive)
        // NO_HISTORY keeps the activity off the back stack once the user leaves it; the assignment
        // replaces any other flags.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        return intent
    }
}
