/*
 * Shows a titled single-choice list of enum constants, labelled through each constant's
 * LabeledEnum string resource, and reports the choice to an EnumSelectionListener. The items,
 * current value and mode travel in the fragment arguments. With showButtons, the pick is held in
 * selected until Select is pressed. Without it, the first tap reports and dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.enums.LabeledEnum
import com.supersonic.evvaria.R

class EnumChoiceDialog : DialogFragment() {

    private var items: List<Enum<*>>? = null
    private var selected: Enum<*>? = null

    var listener: EnumSelectionListener? = null

    /**
     * Builds labels in item order, so the list index `which` maps straight back to items. An item
     * that does not implement LabeledEnum throws ClassCastException.
     */
    private fun toLabelArray(items: List<Enum<*>>) = with(items) {
        Array(size) { i ->
            requireContext().getString((this[i] as LabeledEnum).resourceId)
        }
    }

    override fun onCreateDialog(b: Bundle?): Dialog {
        // The list comes back from the Bundle via putSerializable, so each item must be a
        // serializable enum that implements LabeledEnum.
        items = arguments!!["items"] as ArrayList<Enum<*>>

        val builder = AlertDialog.Builder(requireContext())

        with(builder) {
            setCancelable(true)
            setTitle(arguments!!.getString("title"))

            // getBoolean returns false when the key is absent, so a null showButtons in
            // newInstance behaves as false.
            if (arguments!!.getBoolean("showButtons")) {
                // indexOf compares by equals. For example, with items [A, B, C] and current C, idx
                // is 2. With a null or absent current, idx is -1, so item 0 is checked and
                // selected starts as A. An empty list throws on items!![0].
                val idx = items!!.indexOf(arguments!!["current"])
                selected = if (idx!= -1) items!![idx] else items!![0]
                setSingleChoiceItems(toLabelArray(items!!), if (idx == -1) 0 else idx) {
                        _, which -> selected = items!![which]
                }
                // selected was set before the dialog was shown, so selected!! holds a value here.
                setPositiveButton(R.string.btn_select) { _, _ -> listener?.onEnumSelected(selected!!); dismiss() }
                setNegativeButton(R.string.btn_cancel) { _, _ ->  dismiss() }
            }
            else {
                with(toLabelArray(items!!)) {
                    // Here the checked index may be -1, which leaves no row checked. A tap reports
                    // that item at once.
                    setSingleChoiceItems(this, items!!.indexOf(arguments!!["current"])) { _, which ->
                        listener?.onEnumSelected(items!![which])
                        dismiss()
                    }
                }
            }
            return create()
        }
    }

    companion object Factory {

        /**
         * Returns the companion object itself.
         */
        val factory get() = this

        /**
         * Creates a new choice dialog
         * @param title Dialog Title
         * @param items List of items to choose from
         * @param current Current value
         * @param listener Listener
         * @param showButtons Show confirm/cancel buttons
         */
        fun newInstance(title: String, items: List<Enum<*>>, current: Enum<*>?, listener: EnumSelectionListener?,
            showButtons: Boolean? = false): EnumChoiceDialog {
            val fragment = EnumChoiceDialog()
            val bundle   = Bundle()

            bundle.putString("title", title)
            // The list is copied into an ArrayList so it can be stored with putSerializable. Enum
            // constants are serializable.
            bundle.putSerializable("items", ArrayList(items))
            bundle.putSerializable("current", current)
            showButtons?.let { bundle.putBoolean("showButtons", it) }

            fragment.listener?.apply { fragment.listener = null }
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }
}
