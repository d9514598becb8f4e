/*
 * Shows a two-option bottom sheet built from a text-pair layout and reports which text was tapped
 * to a ConfirmListener as a Boolean, then closes itself. The binding is created in onCreateView
 * and used in onViewCreated, so the click handlers can only be wired after inflation. The listener
 * is given through newInstance and kept only in a field, not in the fragment arguments; when it is
 * null, the taps still dismiss the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextPairBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmBottomSheet : BottomSheetDialogFragment() {

    private var listener: ConfirmListener? = null
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextPairBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

            binding = TextPairBinding.inflate(inflater, container, false)
            return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The secondary text confirms with true and the primary text with false. Each handler
        // reports before dismissing.
        binding.secondaryText.setOnClickListener {
            listener?.onConfirm(true)
            dismiss()
        }
        binding.primaryText.setOnClickListener {
            listener?.onConfirm(false)
            dismiss()
        }
    }

    companion object Factory {
        fun newInstance(listener: ConfirmListener):ConfirmBottomSheet {
            val fragment    =  ConfirmBottomSheet()
            fragment.listener?.apply { fragment.listener = null}
            fragment.listener = listener

            return fragment
        }
    }
}
