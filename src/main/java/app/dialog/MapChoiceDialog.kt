/*
 * Shows the keys of a String-to-String Hashtable as a titled single-choice list and reports the
 * value mapped to the tapped key to a StringSelectionListener. The keys are copied once into a
 * list, so the tapped index maps back to a key and then to its value. Row 0 starts checked in both
 * modes.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.supersonic.evvaria.R
import java.util.Hashtable

class MapChoiceDialog : DialogFragment() {

    private var items: Hashtable<String, String>? = null
    private var keys: List<String>? = null
    private var listener: StringSelectionListener? = null
    private var selected: String? = null

    override fun onCreateDialog(b: Bundle?): Dialog {
        items = arguments!!["items"] as Hashtable<String, String>
        // The keys follow Hashtable iteration order, not insertion order. Taking one snapshot
        // keeps row positions and lookups consistent.
        keys  = items?.keys?.toList()

        val builder = AlertDialog.Builder(requireContext())

        with(builder) {
            setCancelable(true)
            setTitle(arguments!!.getString("title"))
            if (arguments!!.getBoolean("showButtons")) {
                // Item 0 starts checked, so it is the selection until the user taps another.
                selected = keys?.firstOrNull()?.let { items!![it] }
                setSingleChoiceItems(keys?.toTypedArray(), 0) { _, which ->
                    selected = items!![keys!![which]]
                }
                // selected is null only for an empty map; Select then throws on selected!!.
                setPositiveButton(R.string.btn_select) { _, _ -> listener?.onStringSelected(selected!!); dismiss() }
                setNegativeButton(R.string.btn_cancel) { _, _ -> dismiss() }
            }
            else {
                // For example, with keys ["x", "y"], tapping row 1 reports items["y"] and closes
                // the dialog.
                setSingleChoiceItems(keys?.toTypedArray(), 0) { _, which ->
                    listener?.onStringSelected(items!![keys!![which]]!!)
                    dismiss()
                }
            }
            return create()
        }
    }

    companion object Factory {
        fun newInstance(title: String, items: Hashtable<String, String>, listener: StringSelectionListener?,
            showButtons: Boolean? = false): MapChoiceDialog {

            val fragment = MapChoiceDialog()
            val bundle   = Bundle()

            bundle.putString("title", title)
            // Hashtable is Serializable, so it is stored without the ArrayList copy the list
            // dialogs make.
            bundle.putSerializable("items", items)
            showButtons?.let { bundle.putBoolean("showButtons", it) }

            fragment.listener?.apply { fragment.listener = null }
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }
}
