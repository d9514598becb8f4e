/*
 * Lists the hive families of one apiary in a RecyclerView so inspection values can be entered,
 * then hands the changed families to the presenter. newInstance packs three optional parameter
 * arrays and the apiary id; onCreate unpacks them; onCreateView attaches this view to the
 * presenter and inflates the layout. onViewCreated loads the apiary synchronously, builds the
 * adapter from it and the parameter arrays, then loads hives in a coroutine. Results come back
 * through the HiveListContract methods: showHives refills and re-sorts hiveFamilies and refreshes
 * the adapter, while onHivesEmpty closes the host activity. saveInspection sends only changed
 * families, plus flags for which parameter groups were supplied.
 */
package app.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.evvaria.dto.HiveFamilyQueen
import app.databinding.RecyclerBinding as FragmentInspectionValuesBinding
import app.frame.ui.InspectionValuesAdapter
import app.presenter.HiveListContract
import app.presenter.InspectionPresenter3
import lordavik.ui.ActivityUtils
import com.supersonic.evvaria.mvp.model.Apiary
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class InspectionValuesFragment : ApiaryBaseFragment(), HiveListContract {

    /**
     * Параметры оснастки
     */
    private var equipmentParams: IntArray? = null

    /**
     * Параметры семьи
     */
    private var familyParams: IntArray? = null

    /**
     * Параметры рамки
     */
    private var frameParams: IntArray? = null

    /**
     * id пасеки
     */
    private var apiaryId: String? = null

    /**
     * Адаптер recycler-view
     */
    private lateinit var adapter: InspectionValuesAdapter

    /**
     * Список семей для отображения
     */
    private val hiveFamilies = mutableListOf<HiveFamilyQueen>()

    /**
     * Пасека
     */
    private lateinit var apiary: Apiary

    private var _binding: FragmentInspectionValuesBinding? = null
    /**
     * Valid only while the view exists; the !! throws outside onCreateView..onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Nullable so every call can be guarded with ?., but onViewCreated still throws if it was
     * never injected, because the apiary load result is unwrapped with !!.
     */
    @Inject
    @JvmField
    var presenter: InspectionPresenter3? = null

    /**
     * Requires both the binding and apiary to be set, which is why onViewCreated calls it only
     * after the apiary has been loaded.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        adapter = InspectionValuesAdapter(
            requireContext(),
            hiveFamilies,
            apiary.color,
            apiary.name,
            equipmentParams,
            familyParams,
            frameParams
        )
        binding.recyclerView.adapter = adapter
    }


    override fun showLoading() {
        ActivityUtils.hideLoader()
    }

    fun isSelectionEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun hideLoading() {
        ActivityUtils.showLoaderForFragment(requireActivity())
    }

    override fun showHives(hiveFamilies: List<HiveFamilyQueen>) {
        this.hiveFamilies.clear()
        // Entries are ordered by hive name, e.g. "B2", "A1" become "A1", "B2"; sortedWith is
        // stable, so equal names keep the order the presenter gave.
        this.hiveFamilies.addAll(hiveFamilies.sortedWith(HiveFamilyComparator()))
        adapter.notifyDataSetChanged()
    }

    override fun onHivesEmpty() {
        // An empty hive list ends the screen with RESULT_OK rather than showing an empty list.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun saveInspection(inspectionId: String?, date: Date?) {
        // Unchanged families are dropped; if none changed, an empty list is still passed on.
        val result = hiveFamilies.filter {
            it.hasChanged
        }

        // A null array and an empty one both give false, e.g. intArrayOf() -> false, intArrayOf(3)
        // -> true.
        val equipmentParamsFilled = equipmentParams?.isNotEmpty() == true
        val familyParamsFilled = familyParams?.isNotEmpty() == true
        val frameParamsFilled = frameParams?.isNotEmpty() == true

        presenter?.inspectHives(
            result,
            equipmentParamsFilled,
            familyParamsFilled,
            frameParamsFilled
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getIntArray returns null for a missing key, and newInstance may itself store null,
            // so each array stays optional.
            equipmentParams = it.getIntArray(EQUIPMENT_PARAMS_KEY)
            familyParams = it.getIntArray(FAMILY_PARAMS_KEY)
            frameParams = it.getIntArray(FRAME_PARAMS_KEY)
            apiaryId = it.getString(APIARY_ID_KEY)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attaching before inflation means the view is attached anew each time the fragment's view
        // is recreated.
        presenter?.attachView(this)
        _binding = FragmentInspectionValuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on the calling thread before setupRecyclerView, because the adapter needs the
        // apiary's color and name; a missing apiaryId argument throws here.
        apiary = presenter?.loadApiary(apiaryId!!)!!
        setupRecyclerView()

        // lifecycleScope is tied to the fragment's lifecycle, so the hive load is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch {
            presenter?.loadHives(apiaryId!!)
        }

    }

    /**
     * compareValues accepts nullable values and orders a null name before any non-null one.
     */
    class HiveFamilyComparator : Comparator<HiveFamilyQueen> {
        override fun compare(o1: HiveFamilyQueen, o2: HiveFamilyQueen) =
            compareValues(o1.hive.name, o2.hive.name)
    }

    companion object {
        /**
         * Имя экрана
         */
        val screenName: String = "InspectionValuesList"

        /**
         * Ключ для хранения значений параметров оснастки
         */
        private val EQUIPMENT_PARAMS_KEY = "equipmentParamsId"

        /**
         * Ключ для хранения значений параметров семьи
         */
        private val FAMILY_PARAMS_KEY = "familyParamsId"

        /**
         * Ключ для хранения значений параметров рамки
         */
        private val FRAME_PARAMS_KEY = "frameParamsId"

        /**
         * Ключ для хранения id пасеки
         */
        private val APIARY_ID_KEY = "apiaryID"

        /**
         * Фабрика фрагмента, упаковывает параметры в фрагмент
         */
        fun newInstance(equipmentParamsId: IntArray?, familyParamsId: IntArray?, frameParamsId: IntArray?, apiaryId: String) =
            InspectionValuesFragment().apply {
                // Keys match those read in onCreate; a renamed key would leave the matching field
                // null.
                arguments = Bundle().apply {
                    putIntArray(EQUIPMENT_PARAMS_KEY, equipmentParamsId)
                    putIntArray(FAMILY_PARAMS_KEY, familyParamsId)
                    putIntArray(FRAME_PARAMS_KEY, frameParamsId)
                    putString(APIARY_ID_KEY, apiaryId)
                }
            }
    }
}
