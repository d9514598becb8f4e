/*
 * Declares a single call, with no separate cancel notification.
 */
package app.dialog

/** The choice made in a [ConfirmBottomSheet]: true for the secondary text, false for the primary. */
interface ConfirmListener {
    fun onConfirm(choice: Boolean)
}
