package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A question with a confirm and a cancel button; the answer goes to the listener. */
class ConfirmDialog : DialogFragment() {

    private var listener: ConfirmListener2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("description"))
            .setPositiveButton(args.getString("positive_text")) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(args.getString("negative_text") ?: getString(android.R.string.cancel)) { _, _ -> listener?.onCancel() }
            .create()
    }

    companion object {
        fun newInstance(title: String, description: String, positiveText: String, listener: ConfirmListener2?,
                        positive: Boolean = true, negativeText: String? = null): ConfirmDialog {
            return ConfirmDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putString("positive_text", positiveText)
                    putBoolean("positive", positive)
                    putString("negative_text", negativeText)
                }
            }
        }
    }
}
