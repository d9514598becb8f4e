/*
 * Shows an alert built from the title, message and button texts that newInstance stores in the
 * arguments, and reports button presses to the listener handed to newInstance. The arguments
 * survive re-creation, so a re-created dialog shows the same text.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A question with a confirm button and, when [negativeText] is given, a cancel button. */
class ConfirmDialog : DialogFragment() {

    // Lives only in this field, so a re-created dialog reports nothing.
    private var listener: ConfirmListener2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the dialog was created without newInstance, since only newInstance sets the
        // arguments here.
        val args = requireArguments()
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(DESCRIPTION))
            .setPositiveButton(args.getString(POSITIVE_TEXT)) { _, _ -> listener?.onConfirm() }
        // The cancel button is shown only when asked for
        if (args.getBoolean(POSITIVE)) {
            // Shown when the positive flag is true, which is its default; a null negativeText
            // falls back to the platform cancel label.
            builder.setNegativeButton(args.getString(NEGATIVE_TEXT) ?: getString(android.R.string.cancel)) { _, _ -> listener?.onCancel() }
        }
        return builder.create()
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val POSITIVE_TEXT = "positive_text"
        private const val POSITIVE = "positive"
        private const val NEGATIVE_TEXT = "negative_text"

        /**
         * Example: newInstance(t, d, "Delete", l) gives a Delete button and a Cancel button;
         * passing positive = false leaves only Delete.
         */
        fun newInstance(title: String, description: String, positiveText: String, listener: ConfirmListener2?,
                        positive: Boolean = true, negativeText: String? = null): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(DESCRIPTION, description)
                putString(POSITIVE_TEXT, positiveText)
                putBoolean(POSITIVE, positive)
                putString(NEGATIVE_TEXT, negativeText)
            }
            dialog.listener = listener
            return dialog
        }
    }
}
