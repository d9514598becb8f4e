/*
 * Opens ReportActivity with the report type and item id as extras; ReportActivity must read them
 * under these same two keys, and itemId may be null.
 */
package reports

import android.content.Context
import android.content.Intent
import app.enums.ReportType
import com.supersonic.evvaria.activities.report.ReportActivity

object ReportIntents {

    /** The choice of a report of this type about the given item (the hive list passes its apiary). */
    fun createReportIntent(context: Context, reportType: ReportType, itemId: String?): Intent =
        Intent(context, ReportActivity::class.java)
            .putExtra("report_type", reportType)
            .putExtra("report_item_id", itemId)
}
