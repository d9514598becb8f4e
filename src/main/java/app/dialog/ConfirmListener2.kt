/*
 * onCancel has an empty default, so implementers may override only onConfirm.
 */
package app.dialog

/** The answer of a [ConfirmDialog]. */
interface ConfirmListener2 {
    fun onConfirm()

    fun onCancel() {
    }
}
