/*
 * Each state is a singleton object, so a when over the sealed class needs no else.
 */
package report

/** A report request: sent, refused as CSV for this user, accepted by the server, or failed. */
sealed class ReportState {
    object Loading : ReportState()
    object CsvUnsupported : ReportState()
    object Success : ReportState()
    object Failure : ReportState()
}
