/*
 * Builds the intent that opens ApiarySelectListActivity, with an optional DashboardAction under
 * the key dashboard_action.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.enums.DashboardAction
import com.supersonic.evvaria.activities.ApiarySelectListActivity

object ApiarySelectListIntents {

    fun createApiarySelectListIntent(
        context: Context,
        action: DashboardAction? = null
    ): Intent {
        val intent = Intent(context, ApiarySelectListActivity::class.java)
        // With the default null action the key is still written, holding null, so the key being
        // present does not show that an action was given.
        intent.putExtra("dashboard_action", action)
        return intent
    }
}
