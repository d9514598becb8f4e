package app.report

/** What the report configuration screen shows once a report was asked for. */
sealed class ReportState {
    /** The server made no report: there were no records for it. */
    object FirstMessage : ReportState()

    /** The format is for the paid version, and a guest cannot buy it. */
    object SecondMessage : ReportState()

    /** The format is for the paid version: the purchases screen opens. */
    object OpenPurchases : ReportState()

    /** The report was requested. */
    object Finished : ReportState()
}
