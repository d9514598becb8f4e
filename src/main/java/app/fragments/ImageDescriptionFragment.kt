/*
 * Shows one image beside a text label, both supplied through the arguments Bundle. newInstance
 * packs the text and a drawable resource id, onCreate reads them back into fields, and
 * onViewCreated pushes them into the inflated views.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ImageTextBinding

class ImageDescriptionFragment : Fragment() {
    private var description: String? = null
    private var imageRes: Int? = null

    private var _binding: ImageTextBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws on
     * the !! unwrap.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            description = it.getString(ARG_DESCRIPTION)
            // Bundle.getInt yields 0 for a missing key, so imageRes is null only when the fragment
            // has no arguments at all.
            imageRes = it.getInt(ARG_IMAGE_RES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImageTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // still live, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the image only when no arguments were set; a stored 0 still reaches
        // setImageResource.
        if (imageRes != null) {
            binding.icon.setImageResource(imageRes!!)
        }
        binding.label.text = description
    }

    companion object {
        fun newInstance(description: String, imageResId: Int): ImageDescriptionFragment {
            val fragment = ImageDescriptionFragment()
            val args = Bundle()
            args.putString(ARG_DESCRIPTION, description)
            args.putInt(ARG_IMAGE_RES, imageResId)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_DESCRIPTION = "descr"
        private const val ARG_IMAGE_RES = "img"
    }
}
