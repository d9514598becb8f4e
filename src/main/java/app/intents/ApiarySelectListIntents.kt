package app.intents

import android.content.Context
import android.content.Intent
import app.enums.DashboardAction

object ApiarySelectListIntents {

    /**
     * A null action is still written under "dashboard_action".
     */
    fun createApiarySelectListIntent(
        context: Context,
        action: DashboardAction? = null
    ): Intent {
        // By name until ApiarySelectListActivity builds (it needs FrameIncludeBinding)
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.ApiarySelectListActivity")
        intent.putExtra("dashboard_action", action)
        return intent
    }
}
