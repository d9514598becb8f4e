package app.dialog

/** The answer to a ConfirmDialog. */
interface ConfirmListener2 {
    fun onConfirm()

    fun onCancel() = Unit
}
