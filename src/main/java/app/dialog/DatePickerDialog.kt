/*
 * Builds a plain list dialog of years and forwards the tapped one to the listener set by
 * newInstance. That listener is not saved, so after re-creation taps do nothing.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.DateUtils
import dialogs.AuditDiffListener

/** Picks a queen's year, this year or one of the nine before; the choice goes to onYearSelected. */
class DatePickerDialog : DialogFragment() {

    private var listener: AuditDiffListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val current = DateUtils.currentYear()
        // Ten years, newest first: if currentYear returns Y, row 0 is Y and row 9 is Y - 9, so the
        // tapped index maps straight back into this list.
        val years = (current downTo current - 9).toList()
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setItems(years.map { it.toString() }.toTypedArray()) { _, which -> listener?.onYearSelected(years[which]) }
            .create()
    }

    companion object {
        fun newInstance(title: String, listener: AuditDiffListener) = DatePickerDialog().apply {
            arguments = Bundle().apply { putString("title", title) }
            this.listener = listener
        }
    }
}
