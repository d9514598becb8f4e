/*
 * Shows a titled single-choice list of integers and reports the chosen number through
 * onNumberSelected on a HiveListHost. It works like the enum dialog: items, current value and mode
 * come from the fragment arguments. With showButtons, the choice waits for Select; otherwise the
 * first tap reports and dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.supersonic.evvaria.R

class IntChoiceDialog : DialogFragment() {

    private var items: List<Int>? = null
    private var selected: Int? = null

    var listener: HiveListHost? = null

    /**
     * Builds decimal labels in item order, so a tapped index maps directly to items. The with
     * block just returns the array.
     */
    private fun toStringArray(items: List<Int>) = with(Array(items.size) { i ->
        items[i].toString()
    }) {
        this
    }

    override fun onCreateDialog(b: Bundle?): Dialog {
        items = requireArguments()["items"] as ArrayList<Int>

        val builder = AlertDialog.Builder(requireContext())

        with(builder) {
            setCancelable(true)
            setTitle(requireArguments().getString("title"))

            if (requireArguments().getBoolean("showButtons")) {
                // current comes back boxed and is compared by equals. For example, with items [1,
                // 2, 5] and current 5, idx is 2. With current 3 or null, idx is -1, so row 0 is
                // checked and selected becomes 1.
                val idx = items!!.indexOf(requireArguments()["current"])
                selected = if (idx != -1) items!![idx] else items!![0]
                setSingleChoiceItems(toStringArray(items!!), if (idx == -1) 0 else idx) {
                        _, which -> selected = items!![which]
                }
                // selected was assigned before the dialog appeared, so the !! cannot see null
                // unless the list is empty.
                setPositiveButton(R.string.btn_select) { _, _ -> listener?.onNumberSelected(selected!!); dismiss() }
                setNegativeButton(R.string.btn_cancel) { _, _ ->  dismiss() }
            }
            else {
                with (toStringArray(items!!)) {
                    // A current value not in the list gives -1, and no row is checked.
                    setSingleChoiceItems(this, items!!.indexOf(requireArguments()["current"])) { _, which ->
                        listener?.onNumberSelected(items!![which])
                        dismiss()
                    }
                }
            }
            return create()
        }
    }

    companion object Factory {

        /**
         * Creates a new choice dialog
         * @param title Dialog Title
         * @param items List of items to choose from
         * @param current Current value
         * @param listener Listener
         * @param showButtons Show confirm/cancel buttons
         */
        fun newInstance(
            title: String, items: List<Int>, current: Int?, listener: HiveListHost?,
            showButtons: Boolean?): IntChoiceDialog {
            val fragment = IntChoiceDialog()
            val bundle   = Bundle()

            bundle.putString("title", title)
            bundle.putSerializable("items", ArrayList(items))
            bundle.putSerializable("current", current)
            // When showButtons is null, no key is written, and getBoolean later reads false.
            showButtons?.let { bundle.putBoolean("showButtons", it) }

            fragment.listener?.apply { fragment.listener = null }
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }
}
