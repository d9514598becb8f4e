/*
 * Builds the intent that opens DashboardActivity at a given position, stored as an int under
 * dashboard_position.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.DashboardActivity

object DashboardIntents {

    fun createDashboardIntent(context: Context, position: Int): Intent {
        val intent = Intent(context, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the target task so the dashboard starts as its
        // root; the assignment replaces any earlier flags.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("dashboard_position", position)
        return intent
    }
}
