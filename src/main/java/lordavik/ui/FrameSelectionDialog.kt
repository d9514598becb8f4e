package lordavik.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.supersonic.evvaria.R

/**
 * Picks a number of frames from the offered counts; the first tap goes to the listener and closes
 * the dialog.
 */
class FrameSelectionDialog : DialogFragment() {

    fun interface FrameCountListener {
        fun onNumberPicked(number: Int)
    }

    private var listener: FrameCountListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val counts = requireArguments().getIntArray("counts")!!
        // A current value that is not offered leaves nothing checked.
        val checked = counts.indexOf(requireArguments().getInt("current"))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_frames)
            .setSingleChoiceItems(counts.map { it.toString() }.toTypedArray(), checked) { _, which ->
                listener?.onNumberPicked(counts[which])
                dismiss()
            }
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
