/*
 * A single callback that carries the chosen year as a plain Int.
 */
package dialogs

/** Told the year entered in an [InputDialog] or picked in an [app.dialog.DatePickerDialog]. */
interface AuditDiffListener {
    fun onYearSelected(year: Int)
}
