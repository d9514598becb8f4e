/*
 * Decides, by report kind, whether the report screen may send a request.
 */
package app.report

import app.enums.Report
import com.supersonic.evvaria.mvp.model.Hive

object ReportValidator {
    /**
     * A report needs its hive or apiary chosen, except those about all queens or the whole season. A
     * hive report's id must be one of the apiary's hives: the [hive] chosen on the screen, in [apiaryId].
     */
    fun validate(report: Report, localId: String?, hive: Hive?, apiaryId: String?): Boolean = when (report) {
        Report.ALL_QUEEN, Report.SEASON_SUMMARY -> true
        // Example: hive H1 in apiary A1, with localId H1 and apiaryId A1, gives true; a hive still
        // chosen from another apiary gives false.
        Report.HIVE_ACTIVITY, Report.HIVE_HARVEST, Report.HIVE_FEEDING, Report.HIVE_TREATMENT ->
            hive != null && hive.localId == localId && hive.apiaryId == apiaryId
        else -> localId != null
    }
}
