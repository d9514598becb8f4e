package app.intents

import android.content.Context
import android.content.Intent

object DashboardIntents {

    fun createDashboardIntent(context: Context, position: Int): Intent {
        // By name until DashboardActivity builds (its fragments, billing and sync are not built yet);
        // then back to Intent(context, DashboardActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.DashboardActivity")
        // CLEAR_TASK works only together with NEW_TASK; the pair wipes the current task so the
        // dashboard becomes its root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("dashboard_position", position)
        return intent
    }
}
