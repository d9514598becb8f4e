/*
 * Builds a plain intent that opens NfcTagReaderActivity with no extras or flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NfcTagReaderActivity

object NfcTagReaderIntents {

    fun createNfcTagReaderIntent(context: Context): Intent {
        return Intent(context, NfcTagReaderActivity::class.java)
    }
}
