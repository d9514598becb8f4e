package app.intents

import android.content.Context
import android.content.Intent

object MessagesIntents {

    /**
     * Opens MessagesActivity with no extras.
     */
    fun createMessagesIntent(context: Context): Intent {
        // By name until MessagesActivity builds (its adapter, presenter and binding are not built yet);
        // then back to Intent(context, MessagesActivity::class.java).
        return Intent().setClassName(context, "com.supersonic.evvaria.activities.MessagesActivity")
    }
}
