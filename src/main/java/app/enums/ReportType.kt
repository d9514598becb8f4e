/*
 * Kinds of report; APIARY_REPORT is the only constant defined.
 */
package app.enums

enum class ReportType { APIARY_REPORT }
