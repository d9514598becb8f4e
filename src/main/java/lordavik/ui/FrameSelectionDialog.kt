/*
 * newInstance packs the offered counts and the current count into arguments and keeps the listener
 * in a field, so a dialog re-created by the system reports nothing. onCreateDialog shows the
 * counts as a vertical list inside an AlertDialog with no buttons.
 */
package lordavik.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.frame.ui.NumberGridAdapter
import com.supersonic.evvaria.R

/**
 * Picks a number of frames from the offered counts, shown in a NumberGridAdapter; the first tap goes
 * to the listener and closes the dialog.
 */
class FrameSelectionDialog : DialogFragment() {

    fun interface FrameCountListener {
        fun onNumberPicked(number: Int)
    }

    private var listener: FrameCountListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // newInstance always puts counts, so the !! holds for dialogs made through it.
        val counts = requireArguments().getIntArray("counts")!!
        // The grid's selection counts from the row above the first count; a current value that
        // is not offered leaves nothing highlighted.
        val selected = counts.indexOf(requireArguments().getInt("current")) + 1
        // Drops the alpha byte and formats the rest as six hex digits, so an opaque 0xFF123456
        // becomes #123456.
        val color = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        val grid = RecyclerView(requireContext())
        grid.layoutManager = LinearLayoutManager(requireContext())
        grid.adapter = NumberGridAdapter(requireContext(), counts, selected, { number ->
            listener?.onNumberPicked(number)
            // Reports first, then closes, so the listener is called while the dialog is still
            // shown.
            dismiss()
        }, color)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_frames)
            .setView(grid)
            .create()
    }

    companion object FACTORY {
        val factory get() = this

        fun newInstance(counts: IntArray, current: Int, listener: FrameCountListener): FrameSelectionDialog {
            val dialog = FrameSelectionDialog()
            val bundle = Bundle()
            bundle.putIntArray("counts", counts)
            bundle.putInt("current", current)
            dialog.arguments = bundle
            dialog.listener = listener
            return dialog
        }
    }
}
