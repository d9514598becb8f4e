/*
 * Builds the intent for MessageActivity, carrying one Message object under message, so Message
 * must be Parcelable or Serializable.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.evvaria.dto.Message
import com.supersonic.evvaria.activities.MessageActivity

object MessageIntents {

    fun createMessageIntent(context: Context, message: Message): Intent {
        val intent = Intent(context, MessageActivity::class.java)
        intent.putExtra("message", message)
        return intent
    }
}
