/*
 * Builds explicit intents for three activities. The report intent carries the Report under
 * "report_type" and the item id, which may be null, under "report_item_id". NEW_TASK with
 * CLEAR_TASK clears the existing task before the splash screen starts, so Back cannot return to
 * earlier screens.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.enums.Report
import com.supersonic.evvaria.activities.AccountActivity
import com.supersonic.evvaria.activities.SplashActivity
import com.supersonic.evvaria.activities.report.ReportConfigActivity

/**
 * The account screen, where the user's subscription and sign-out live, the launcher, and the
 * configuration of a report.
 */
object IntentFactory {
    /**
     * No extras or flags.
     */
    fun create(context: Context): Intent = Intent(context, AccountActivity::class.java)

    /** The configuration of the chosen report, about the given hive or apiary. */
    fun create(context: Context, report: Report, extra: String?): Intent =
        Intent(context, ReportConfigActivity::class.java)
            .putExtra("report_type", report)
            .putExtra("report_item_id", extra)

    /** The launcher, on a new task, so the screens of the signed-out user are left behind. */
    fun createLaunchIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
