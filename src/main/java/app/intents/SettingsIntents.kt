/*
 * Builds an explicit intent for SettingsActivity with no extras; the caller starts it.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.SettingsActivity

object SettingsIntents {

    /** The settings screen. */
    fun create(context: Context): Intent = Intent(context, SettingsActivity::class.java)
}
