/*
 * The output formats a report can be produced in: PDF or CSV.
 */
package app.enums

enum class ReportFormat { PDF, CSV }
