/*
 * Builds a plain intent that opens MessagesActivity with no extras or flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.MessagesActivity

object MessagesIntents {

    fun createMessagesIntent(context: Context): Intent {
        return Intent(context, MessagesActivity::class.java)
    }
}
