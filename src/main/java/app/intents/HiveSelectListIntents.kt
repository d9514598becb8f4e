/*
 * Builds the intent for HiveSelectListActivity from a required DashboardAction, plus an optional
 * checkbox flag, an array of hive ids and an apiary id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.enums.DashboardAction
import com.supersonic.evvaria.activities.HiveSelectListActivity

object HiveSelectListIntents {

    fun createHiveSelectListIntent(
        context: Context,
        dashboardAction: DashboardAction,
        showCheckbox: Boolean? = false,
        hiveIDs: Array<String>? = null,
        apiaryId: String? = null
    ): Intent {
        val intent = Intent(context, HiveSelectListActivity::class.java)
        intent.putExtra("dashboard_action", dashboardAction)
        // Every optional argument is written even when it is null, so each of these keys is always
        // present. The key for the array is spelled hive_IDS, and the reader must match that exact
        // casing.
        intent.putExtra("show_checkbox", showCheckbox)
        intent.putExtra("hive_IDS", hiveIDs)
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
