/*
 * Builds the dose dialog in code: a decimal text field prefilled with the given amount and one
 * radio button per FeedingUnit, with the given unit checked. The factory object stores the amount
 * and the unit name in the arguments and sets the listener that OK reports to.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import app.enums.FeedingUnit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.supersonic.evvaria.R

/** Asks for a dose: an amount and its unit, handed to the form's onDoseEntered. */
class DoseDialog : DialogFragment() {

    // Lives only in this field, so a re-created dialog reports nothing.
    var listener: DiffView<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val amount = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // A missing amount reads as 0.0, and 2.5 is shown as "2.5".
            setText(args.getDouble(VALUE).toString())
        }
        val units = RadioGroup(requireContext())
        FeedingUnit.entries.forEach { unit ->
            units.addView(RadioButton(requireContext()).apply {
                // Ids start at 1 so the checked id maps back by subtracting 1; with nothing
                // checked the group reports -1, giving index -2 and a null unit. For ordinal 2, id
                // 3 maps back to entries[2].
                id = unit.ordinal + 1
                text = getString(unit.labelRes)
                // Matched against the unit name the factory stored, so the stored unit starts out
                // checked.
                isChecked = unit.name == args.getString(UNIT)
            })
        }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(amount)
            addView(units)
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dose_unit)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // An amount that is no number, or no unit chosen, enters nothing.
                val value = amount.text.toString().toDoubleOrNull()
                val unit = FeedingUnit.entries.getOrNull(units.checkedRadioButtonId - 1)
                if (value != null && unit != null) listener?.onDoseEntered(value, unit)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val VALUE = "value"
        const val UNIT = "unit"
    }
}

object DoseDialogFactory {
    fun create(value: Double, unit: FeedingUnit, selectionListener: DiffView<*>): DoseDialog {
        val dialog = DoseDialog()
        dialog.arguments = Bundle().apply {
            putDouble(DoseDialog.VALUE, value)
            // Stored by name, which the dialog compares with each entry's name.
            putString(DoseDialog.UNIT, unit.name)
        }
        dialog.listener = selectionListener
        return dialog
    }
}
