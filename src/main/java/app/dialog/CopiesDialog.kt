/*
 * Asks for a number of copies in an AlertDialog, prefilled with the value passed to newInstance.
 * The Select button accepts only whole numbers from 1 to 30 and reports them to a CopiesListener.
 * The button's click handler is replaced once the dialog is shown, so an invalid entry leaves the
 * dialog open with an error message instead of closing it.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.supersonic.evvaria.R
import app.databinding.ValidatedInputBinding
import com.supersonic.evvaria.util.ui.ValidationEditText

class CopiesDialog : DialogFragment() {

    private var listener: CopiesListener? = null
    private lateinit var binding: ValidatedInputBinding
    private lateinit var copiesEdit: ValidationEditText

    /**
     * Appends the decimal text of value to what the field already holds. The field was just
     * inflated, so the prefilled value becomes its whole content.
     */
    private fun appendValue(value: Int) = copiesEdit.text?.append(value.toString())

    override fun onCreateDialog(b: Bundle?): Dialog {

        with( AlertDialog.Builder(requireContext())){
            setCancelable(true)
            setTitle(getString(R.string.text_copies))
            binding = ValidatedInputBinding.inflate(requireActivity().layoutInflater)
            copiesEdit = binding.validatedInput
            setView(binding.root)
            // Reads the Int that newInstance stored under ARG_VALUE. requireArguments throws if
            // the fragment was created without arguments.
            appendValue(requireArguments()[ARG_VALUE as String] as Int)

            // The null handler is replaced in the show listener below. AlertDialog's own handler
            // would dismiss on every tap, even an invalid one.
            setPositiveButton(R.string.btn_select, null)
            setNegativeButton(R.string.btn_cancel) { _, _ ->  dismiss() }
            val sz =  create()
            // The positive button can only be fetched from the created dialog, so its real handler
            // is attached here when the dialog is shown.
            sz.setOnShowListener {
                with (sz.getButton(DialogInterface.BUTTON_POSITIVE)) {
                    // Empty or non-numeric text maps to 0 through toIntOrNull and fails the first
                    // test. Because of short-circuiting, the second toInt only runs on text that
                    // already parsed. For example, "45" passes the first test but fails 45 > 30;
                    // "abc" fails at once.
                    setOnClickListener {
                        //Validate, post result otherwise bail
                        if (((copiesEdit.text.toString().toIntOrNull() ?: 0) < 1) ||
                            (copiesEdit.text.toString().toInt() >  30)) {
                            // Shows the range error on the input layout, and the early return
                            // keeps the dialog open.
                            binding.inputLayout.error = getString(R.string.invalid_range_1_30)
                            return@setOnClickListener
                        }

                        // This is reached only with a value from 1 to 30, so toInt cannot fail
                        // here.
                        listener?.onCopiesSelected(copiesEdit.text.toString().toInt())
                        dismiss()
                    }
                }
            }
            return sz
        }
    }

    companion object Factory {
        private const val ARG_VALUE = "value"

        /**
         * Creates a new copies dialog
         * @param value Current value
         * @param listener Listener
         */
        fun newInstance(value: Int?, listener: CopiesListener): CopiesDialog {
            val fragment = CopiesDialog()
            val bundle   = Bundle()

            // value must be non-null; a null value throws NullPointerException from the !!
            // operator.
            bundle.putInt(ARG_VALUE, value!!)
            fragment.listener?.apply { fragment.listener = null }
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }
}
