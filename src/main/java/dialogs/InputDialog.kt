/*
 * Builds an AlertDialog around a numeric EditText. The title comes from the arguments under
 * "title", while the listener is set by newInstance, so newInstance is how the dialog must be
 * made.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.DateUtils
import com.supersonic.evvaria.R

/** Asks for a year, the current one filled in; a number that is entered goes to onYearSelected. */
class InputDialog : DialogFragment() {

    // Lives only in this field, so a re-created dialog reports nothing.
    private var listener: AuditDiffListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(DateUtils.currentYear().toString())
        }
        // Select parses the text. An empty field, or digits too many for an Int such as
        // 99999999999, give null and report nothing, and the dialog still closes.
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setView(input)
            .setPositiveButton(R.string.btn_select) { _, _ ->
                input.text.toString().toIntOrNull()?.let { listener?.onYearSelected(it) }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }

    companion object Factory {
        /**
         * Returns the companion itself.
         */
        val factory get() = this

        fun newInstance(title: String, listener: AuditDiffListener) = InputDialog().apply {
            arguments = Bundle().apply { putString("title", title) }
            this.listener = listener
        }
    }
}
