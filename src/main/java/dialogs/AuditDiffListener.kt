package dialogs

/** Told the year entered in an [InputDialog]. */
interface AuditDiffListener {
    fun onYearSelected(year: Int)
}
