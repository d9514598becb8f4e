package reports

import android.content.Context
import android.content.Intent
import app.enums.ReportType

object ReportIntents {

    /** The choice of a report of this type about the given item (the hive list passes its apiary). */
    fun createReportIntent(context: Context, reportType: ReportType, itemId: String?): Intent =
        // By name until ReportActivity builds (its binding, ComposeLinearBinding, is not built yet); then back to Intent(context, ReportActivity::class.java).
        Intent().setClassName(context, "com.supersonic.evvaria.activities.report.ReportActivity")
            .putExtra("report_type", reportType)
            .putExtra("report_item_id", itemId)
}
