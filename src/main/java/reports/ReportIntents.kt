package reports

import android.content.Context
import android.content.Intent
import app.enums.ReportType

object ReportIntents {

    /**
     * The report screen for one report type and item (an apiary's local id).
     */
    fun createReportIntent(context: Context, type: ReportType, itemId: String?): Intent {
        // By name until ReportActivity builds (the reports issue)
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.report.ReportActivity")
        intent.putExtra("report_type", type)
        intent.putExtra("report_item_id", itemId)
        return intent
    }
}
