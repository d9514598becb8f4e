/*
 * Shows one hive's inspections as a Compose list inside a view-binding layout and acts as the list
 * view for InspectionProgressPresenter. onCreateView attaches the presenter and inflates the
 * layout. onViewCreated resolves the hive from the fragment argument and wires the floating button
 * to hive editing. Resume and swipe-to-refresh ask the presenter to reload inspections, and the
 * presenter answers through showItems, showLoading, hideLoading and showMessage. Taps on list rows
 * come back through the InspectionListener methods, which route by inspection status.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lordavik.ui.InspectionList
import lordavik.ui.InspectionListener
import app.databinding.ComposeFabBinding
import app.enums.InspectionStatus
import app.presenter.InspectionProgressPresenter
import app.presenter.ListViewContract
import com.supersonic.evvaria.activities.HiveDetailsActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.intents.HiveEditIntents.createHiveEditIntent
import inspection.intents.createInspectionDetailsIntent
import inspection.intents.createInspectionNewIntent
import javax.inject.Inject
import kotlinx.coroutines.launch

class HiveInspectionsFragment: BaseFragment(), ListViewContract, SwipeRefreshLayout.OnRefreshListener, InspectionListener {

    private var _binding: ComposeFabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the argument is absent or the presenter finds no hive; then the button gets
     * no listener and opening an inspection does nothing.
     */
    private var hive: Hive? = null

    /**
     * Filled by inject(); every call goes through ?. so nothing runs if injection has not
     * happened.
     */
    @Inject
    @JvmField
    var presenter: InspectionProgressPresenter? = null

    companion object {
        private const val ARG_HIVE_ID = "hiveId"
        /**
         * The id stored here is read back in onViewCreated to look up the hive.
         */
        fun newInstance(hiveLocalId: String) = HiveInspectionsFragment().apply {
            // Pass the hive id as a fragment argument.
            arguments = Bundle().apply {
                putString(ARG_HIVE_ID, hiveLocalId)
            }
        }
    }

    override fun inject() {
        (generatedComponent() as HiveInspectionsFragmentBinder).bindHiveInspectionsFragment(this)
    }

    override fun showItems(items: List<*>?) {
        // Null and empty lists both fall to the placeholder branch.
        @Suppress("UNCHECKED_CAST") val inspections = items as List<Inspection>?
        if (inspections?.isNotEmpty() == true) {
            binding.titleText.visibility = View.GONE
            val content = binding.composeView
            // Disposes the composition with the view tree's lifecycle, so it is torn down when the
            // view goes rather than the fragment.
            content.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            content.setContent {
                // Newest first: inspections dated 1, 3 and 2 are shown as 3, 2, 1.
                val mList = inspections.sortedByDescending { it.date }
                // Passing this routes row taps back to onInspectionOpened and onInspectionClosed.
                InspectionList(mList, this, Modifier.fillMaxHeight())
            }
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Throws ClassCastException if the host activity is not HiveDetailsActivity.
     */
    override fun showLoading() {
        (requireActivity() as HiveDetailsActivity).showLoading()
    }

    override fun onRefresh() {
        // Launched in the view's lifecycle scope, so the refresh is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.refreshInspections(hive!!.localId)
        }
    }

    fun refreshCurrentHiveInspections(hiveId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.refreshInspections(hiveId)
        }
    }

    override fun onInspectionClosed(inspection: Inspection) {
        presenter?.startInspection(inspection.localId)
    }

    /**
     * The id is not used; any message simply reloads the current hive's list.
     */
    override fun showMessage(inspectionId: String) {
        refreshCurrentHiveInspections(hive!!.localId)
    }

    override fun hideLoading() {
        (requireActivity() as HiveDetailsActivity).hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        presenter?.attachView(this)
        _binding = ComposeFabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to a destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made in screens opened from here;
        // skipped until the hive is resolved.
        if (hive != null) refreshCurrentHiveInspections(hive!!.localId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            if (requireArguments().containsKey(ARG_HIVE_ID)) {
                hive = requireArguments().getString(ARG_HIVE_ID)?.let { presenter?.getHive(it) }
            }
        }
        hive?.let {
            binding.floatingActionButton.setOnClickListener(this::startHiveEdit)
        }
    }

    private fun startHiveEdit(view: View){
        requireContext().startActivity(createHiveEditIntent(requireContext(), hive!!))
    }

    override fun onInspectionOpened(inspection: Inspection) {
        // Finished inspections open the details screen; any other status opens the new-inspection
        // screen with the hive and inspection.
        when(inspection.status){
            InspectionStatus.FINISHED -> {
                val activeHive = hive
                if(activeHive != null){
                    startActivity(
                        requireContext().createInspectionDetailsIntent(
                            inspection,
                            activeHive.localId
                        )
                    )
                }
            }
            else -> {
                val activeHive = hive
                if(activeHive != null){
                    startActivity(
                        requireContext().createInspectionNewIntent(
                            activeHive,
                            inspection
                        )
                    )
                }
            }
        }
    }
}
