/*
 * Holds report choices as two StateFlows the screen collects. load fills the list for a report
 * type, select records the pick, and select(null) clears it again.
 */
package app.viewmodel

import app.enums.Report
import app.enums.ReportType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The reports a report type offers, and the one the user picked until the screen acts on it. */
class ReportSelectionViewModel : BaseViewModel() {
    /**
     * Null until load runs, so observers can tell "not loaded" from an empty list.
     */
    private val reportList = MutableStateFlow<List<Report>?>(null)
    val reports: StateFlow<List<Report>?> = reportList.asStateFlow()

    private val selection = MutableStateFlow<Report?>(null)
    val selectedReport: StateFlow<Report?> = selection.asStateFlow()

    fun select(report: Report?) {
        // StateFlow skips equal values, so picking the same report twice in a row emits once.
        selection.value = report
    }

    /**
     * The hive-or-apiary reports are offered once, as their combined entry; the choice between
     * the two is asked when one is picked.
     */
    fun load(reportType: ReportType) {
        reportList.value = when (reportType) {
            ReportType.APIARY_REPORT -> listOf(
                Report.HIVE_APIARY_FEEDING, Report.HIVE_APIARY_TREATMENT, Report.HIVE_APIARY_HARVEST,
                Report.APIARY_QUEEN, Report.ALL_QUEEN, Report.HIVE_ACTIVITY, Report.SEASON_SUMMARY
            )
        }
    }
}
