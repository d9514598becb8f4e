/*
 * Displays two chip groups and lets a caller read which chips are checked in each, as plain lists
 * of view ids. The apiary id travels in through the arguments Bundle built by newInstance and is
 * read in onCreate. Both id getters go through the view binding, so they may only be read while
 * the view exists, between onCreateView and onDestroyView.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentInspectionListBinding

class InspectionListFragment : Fragment() {

    private var apiaryLocalId: String? = null

    private var _binding: FragmentInspectionListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which also limits when the chip
     * getters can be used.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null if the key is absent from the arguments.
            apiaryLocalId = it.getString(ARG_APIARY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInspectionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Copies the checked ids into a new ArrayList on every read, so the returned list does not
     * follow later chip clicks.
     */
    val firstChipGroupIds: List<Int> get() {
        val result = arrayListOf<Int>()
        result.addAll(binding.firstChipGroup.checkedChipIds)
        return result
    }

    /**
     * Same snapshot rule as firstChipGroupIds, applied to the second group.
     */
    val secondChipGroupIds: List<Int> get() {
        val result = arrayListOf<Int>()
        result.addAll(binding.secondChipGroup.checkedChipIds)
        return result
    }

    fun createEmptyList(): List<Int>{
        return arrayListOf()
    }

    companion object {
        /**
         * Имя экрана
         */
        val screenName: String = "InspectionList"

        /**
         * Ключ для хранения id пасеки
         */
        private val ARG_APIARY_ID = "apiaryId"

        /**
         * Фабрика фрагмента, упаковывает параметры в фрагмент
         */
        fun newInstance(apiaryLocalId: String) =
            InspectionListFragment().apply {
                // Arguments survive fragment re-creation by the system, so the id is read from
                // them in onCreate rather than kept in a constructor.
                arguments = Bundle().apply {
                    putString(ARG_APIARY_ID, apiaryLocalId)
                }
            }
    }
}
