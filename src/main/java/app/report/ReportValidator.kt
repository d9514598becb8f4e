package app.report

import app.enums.Report

object ReportValidator {
    /** A report needs its hive or apiary chosen, except those about all queens or the whole season. */
    fun validate(report: Report, localId: String?): Boolean = when (report) {
        Report.ALL_QUEEN, Report.SEASON_SUMMARY -> true
        else -> localId != null
    }
}
