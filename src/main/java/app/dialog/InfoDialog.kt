/*
 * Shows a message dialog with a single OK button that calls the listener's onCancel. The text
 * travels in the arguments bundle, so it survives re-creation. The listener is set only by
 * newInstance.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A text to read, closed with OK; the listener hears onCancel when it closes. */
class InfoDialog : DialogFragment() {

    // Lives only in this field, so a re-created dialog reports nothing.
    private var listener: ConfirmListener2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(requireArguments().getString(TEXT))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onCancel() }
            .create()
    }

    companion object Factory {
        private const val TEXT = "text"

        val factory get() = this

        /**
         * Use this rather than the bare constructor: without the arguments set here,
         * requireArguments throws when the dialog is built.
         */
        fun newInstance(text: String, listener: ConfirmListener2?): InfoDialog {
            val dialog = InfoDialog()
            dialog.arguments = Bundle().apply { putString(TEXT, text) }
            dialog.listener = listener
            return dialog
        }
    }
}
