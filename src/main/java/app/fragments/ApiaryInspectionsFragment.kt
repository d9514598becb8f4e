/*
 * Shows the hive inspections of one apiary in a pull-to-refresh RecyclerView, with an injected
 * ApiaryInspectionsPresenter doing the loading, filtering and sorting. onViewCreated reads the
 * arguments stored by create() and asks the presenter for the Apiary, then sets up the list with
 * an empty adapter. onResume, onRefresh and reloadInspections ask the presenter to load that
 * apiary. Results arrive through the InspectionListView callback showHives, which rebuilds the
 * adapter and passes the list on to a host activity that implements ListView. The presenter is
 * attached in onCreateView, and the view binding is usable only until onDestroyView.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ListRefreshBinding
import app.enums.InspectionFilter
import app.frame.ui.HiveListAdapter
import app.presenter.ApiaryInspectionsPresenter
import app.presenter.InspectionListView
import app.evvaria.dto.HiveInspections
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Apiary
import javax.inject.Inject

class ApiaryInspectionsFragment : BaseInspectionFragment(), InspectionListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing field for binding. It is cleared in onDestroyView so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var _binding: ListRefreshBinding? = null

    private lateinit var inspectionAdapter: HiveListAdapter

    private var apiary: Apiary? = null
    /**
     * isNuc and showHeader keep these defaults until onViewCreated reads the arguments.
     */
    private var isNuc = false
    private var showHeader = true
    /**
     * Host activity, set in onAttach. It is null when the host does not implement ListView, and
     * then showHives skips the showList callback.
     */
    private var listener: ListView? = null
    /**
     * Last sort order passed to the presenter. It starts null, so the first setFilter call always
     * forwards its order.
     */
    private var filter: InspectionFilter? = null

    @Inject
    @JvmField
    var presenter: ApiaryInspectionsPresenter? = null

    override fun inject() {
        (generatedComponent() as ApiaryInspectionsFragmentBinder).bindApiaryInspectionsFragment(this)
    }

    override fun getPresenter(): ApiaryInspectionsPresenter? {
        return presenter
    }

    fun setPresenter(presenter: ApiaryInspectionsPresenter?) {
        this.presenter = presenter
    }

    /**
     * Throws when used outside the view lifecycle, for example if showHives runs after
     * onDestroyView.
     */
    private val binding: ListRefreshBinding
        private get() = _binding!!

    private fun setupRecycler() {
        val manager = LinearLayoutManager(context)
        binding.itemList.layoutManager = (manager)
        // Starts with an empty list. showHives replaces this adapter with a new one instead of
        // updating it.
        inspectionAdapter = HiveListAdapter(
            requireContext(),
            ArrayList(),
            apiary?.color,
            showHeader
        )
        binding.itemList.adapter = inspectionAdapter
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once and the activity's loading indicator is shown
        // instead.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
        if (activity != null) (activity as BaseActivity).showLoading()
        // Does nothing when the apiary was never resolved in onViewCreated.
        apiary?.let { loadInspections(it.localId, isNuc) }
    }

    override fun reloadInspections() {
        // Unlike onRefresh, this throws if the apiary is still null.
        loadInspections(apiary!!.localId, isNuc)
    }

    /**
     * Filters the list of entries
     *
     * @param query the filter query
     */
    fun filterInspections(query: String?) {
        presenter?.filterByName(query)
    }

    /**
     * Called in order to initialize full inspections list from presenter
     */
    fun loadInspections(apiaryId: String, isNuc: Boolean) {
        presenter?.loadApiary(apiaryId, isNuc)
    }

    /**
     * Forward inspection sort order
     *
     * @param filter the sort order
     */
    fun setFilter(filter: InspectionFilter) {
        // The same order passed twice is ignored, so the presenter is not asked to sort again.
        if (this.filter != filter) {
            this.filter = filter
            presenter?.applyFilter(filter)
        }
    }

    override fun onOfflineModeChanged() {
        if (activity != null) (activity as BaseActivity).hideLoading()
    }

    override fun showHives(hives: List<HiveInspections>?) {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
        if (activity != null) (activity as BaseActivity).hideLoading()
        // A null list and an empty list both show the empty label and hide the list.
        if (!hives.isNullOrEmpty()) {
            binding.emptyLabel.visibility = View.GONE
            binding.itemList.visibility = View.VISIBLE
            inspectionAdapter = HiveListAdapter(requireContext(), hives, apiary?.color, showHeader)
            // Passing true makes the RecyclerView drop and recycle the old adapter's item views.
            binding.itemList.swapAdapter(inspectionAdapter, true)
            binding.itemList.adapter!!.notifyDataSetChanged()
        } else {
            binding.emptyLabel.visibility = View.VISIBLE
            binding.itemList.visibility = View.GONE
        }
        // The host receives the list even when it is null or empty.
        listener?.showList(hives)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attaches before the layout is inflated, so the presenter is bound to this view before
        // any load is requested.
        presenter?.attachView(this)
        _binding = ListRefreshBinding.inflate(inflater, container, false)
        val layout = binding.root

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null when the host does not implement ListView.
        listener = context as? ListView
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs after onViewCreated, so the apiary has been resolved by then
        // if it could be.
        if (apiary != null) {
            loadInspections(apiary!!.localId, isNuc)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The apiary is resolved only when both keys are present and a presenter was injected.
        // Otherwise it stays null and the loads in onResume and onRefresh are skipped.
        if (arguments != null) {
            if (requireArguments().containsKey(ARG_APIARY_ID) &&
                requireArguments().containsKey(ARG_IS_NUC)
            ) run {
                apiary = if (presenter == null) {
                    null
                } else {
                    presenter!!.getApiary(requireArguments().getString(ARG_APIARY_ID)!!)
                }
            }
        }
        // Missing keys fall back to isNuc false and showHeader true.
        isNuc = requireArguments().getBoolean(ARG_IS_NUC, false)
        showHeader = requireArguments().getBoolean(ARG_SHOW_HEADER, true)
        // Must run after apiary and showHeader are set, because the adapter takes the apiary color
        // and the header flag.
        setupRecycler()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    companion object {

        private const val ARG_APIARY_ID = "apiaryId"
        private const val ARG_IS_NUC = "isNuc"
        private const val ARG_SHOW_HEADER = "showHeader"

        /**
         * Stores the apiary local id and both flags as arguments, which onViewCreated reads back.
         */
        fun create(apiaryLocalId: String, isNuc: Boolean, showHeader: Boolean): ApiaryInspectionsFragment {
            val fragment = ApiaryInspectionsFragment()
            val args = Bundle()
            args.putString(ARG_APIARY_ID, apiaryLocalId)
            args.putBoolean(ARG_IS_NUC, isNuc)
            args.putBoolean(ARG_SHOW_HEADER, showHeader)
            fragment.arguments = args
            return fragment
        }

    }
}
