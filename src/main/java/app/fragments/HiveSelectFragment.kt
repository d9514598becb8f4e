/*
 * Lets the user pick from a list of apiary hive summaries, then acts on the pick according to the
 * DashboardAction in its arguments. newInstance writes the arguments and onCreateView reads them
 * back, after attaching this view to the injected presenter. onViewCreated then builds the adapter
 * over the shared hives list and asks the presenter for hives, optionally for one apiary. Replies
 * arrive through showHives, which refills the whole list, or showHivesForApiary, which replaces
 * one entry. Depending on the action, a pick starts a new inspection, returns the hive id to the
 * calling activity, or opens hive details.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.evvaria.dto.ApiaryHiveSummary
import app.evvaria.dto.HivesState
import app.databinding.RecyclerListBinding2
import app.enums.DashboardAction
import app.enums.HiveStatus
import app.frame.ui.HiveSelectAdapter
import app.intents.HiveDetailsIntents
import app.presenter.HiveSelectView
import app.presenter.InspectionPresenter
import app.util.ContainerLayoutHelper
import logging.Logger
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.HiveSelectListActivity
import androidx.lifecycle.LifecycleObserver
import com.supersonic.evvaria.activities.inspection.InspectionNewActivity
import inspection.intents.createInspectionNewIntent
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject

class HiveSelectFragment : BaseHiltActivity(), HiveSelectView,
    SwipeRefreshLayout.OnRefreshListener, HiveSelectAdapter.HiveSelectListener {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: RecyclerListBinding2? = null

    @JvmField
    @Inject
    var presenter: InspectionPresenter? = null
    private lateinit var adapter: HiveSelectAdapter

    private lateinit var action: DashboardAction
    private var showCheckbox: Boolean = false
    private lateinit var inspection: Inspection
    private var selectedHives: Array<String>? = null
    private var apiaryId: String? = null

    /**
     * The adapter holds this same list by reference, so the show methods change it in place and
     * then notify the adapter.
     */
    private val hives : MutableList<ApiaryHiveSummary> = ArrayList()
    /**
     * Set only by an INSPECTION pick of an active hive; showAddResult and onInspectHiveClick read
     * it afterwards.
     */
    private var hive: Hive? = null

    private val requireBinding
        get() = binding!!

    private fun loadHives(query: String? = null, apiaryId: String? = null) {
        // The flag is true only for REPORT. action must already be set, which onCreateView does
        // before onViewCreated calls this.
        presenter?.loadHives(action == DashboardAction.REPORT, query, apiaryId)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        requireBinding.recyclerView.layoutManager = linearLayoutManager
        // The checkbox flag and preselected ids come from the arguments, so this must run after
        // onCreateView has read them.
        adapter = HiveSelectAdapter(requireContext(), hives, this, null, showCheckbox, selectedHives)
        requireBinding.recyclerView.adapter = adapter
    }

    override fun showLoading() {
        (activity as HiveSelectListActivity).showLoading()
    }

    override fun getLifecycleObserver(): LifecycleObserver {
        return presenter!!
    }

    override fun inject() {
        (generatedComponent() as HiveSelectFragmentBinder).bindHiveSelectFragment(this)
    }

    override fun onLifecycleResumed() {}

    private fun onInspectHiveClick(sender: View?) {
        // Looks up an existing inspection for the remembered hive. It stays null when no hive or
        // local id is known.
        val inspection = hive?.localId?.let { presenter?.getInspectionForHive(it) }
        hive?.let {
            // The activity starts the screen, so the result goes to the activity's
            // onActivityResult under REQUEST_FLAG_1.
            activity?.startActivityForResult(
                requireContext().createInspectionNewIntent(it, inspection),
                InspectionNewActivity.REQUEST_FLAG_1
            )
        }
    }

    override fun onRefresh() {
        loadHives()
    }

    override fun onHiveSelected(hive: Hive) {
        // Every branch below needs a context or activity, so picks that arrive while detached are
        // dropped.
        if (context == null) return

        when (action) {
            DashboardAction.INSPECTION  -> {
                // An inactive hive only gets a snackbar and is not remembered.
                if (hive.status == HiveStatus.INACTIVE) {
                    ContainerLayoutHelper.SnackbarHelper.showMessage(
                        requireBinding.root,
                        getString(R.string.inspection_error_inactive_hive)
                    )
                } else {
                    this.hive = hive
                    activity?.startActivityForResult(
                        requireContext().createInspectionNewIntent(hive, null),
                        InspectionNewActivity.REQUEST_FLAG_1
                    )
                }
            }
            // FRAMES, REPORT and NFC all return the hive's local id under hive_id with RESULT_OK
            // and close the picker.
            DashboardAction.FRAMES      -> {
                getActivity()?.run {
                    val intent = Intent()
                    intent.putExtra("hive_id", hive.localId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            DashboardAction.REPORT      -> {
                getActivity()?.run {
                    val intent = Intent()
                    intent.putExtra("hive_id", hive.localId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            DashboardAction.NFC         -> {
                getActivity()?.run {
                    val intent = Intent()
                    intent.putExtra("hive_id", hive.localId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // Opens hive details, then closes the picker so it is not left under the details
            // screen.
            DashboardAction.SEARCH      -> {
                activity?.run {
                    startActivity(
                        HiveDetailsIntents.createHiveDetailsIntent(requireContext(), hive)
                    )
                }
                activity?.finish()
            }
            else                        -> {}

        }
    }

    fun searchHives(query: String) {
        loadHives(query)
    }

    fun getSelectedHives(): List<ApiaryHiveSummary> {
        return adapter.getSelectedItems()
    }

    /**
     * For MEDICINE the inspection is marked finished before saving. The activity closes right away
     * without waiting for onInspectionSaved.
     */
    fun saveAndFinish() {
        if (action == DashboardAction.MEDICINE) {
            inspection.medicineFinished = true
        }
        presenter?.saveInspection(
            inspection
        )
        getActivity()?.finish()
    }

    override fun hideLoading() {
        (activity as HiveSelectListActivity).hideLoading()
    }

    fun showAddResult(isSuccess: Boolean, apiaryId: String? = null) {
        if (isSuccess) {
            ContainerLayoutHelper.SnackbarHelper.showMessage(
                requireBinding.root,
                getString(R.string.hive_new_success_status_text, hive?.name)
            )
            // Reloads that apiary's hives. If the presenter has no view, this view is reattached
            // first so the reply has a view to reach.
            apiaryId?.let {
                val view = presenter?.view
                if (view == null) {
                    presenter?.attachView(this)
                }
                presenter?.loadHivesForApiary(false, it)
            }
        } else {
            // The snackbar's inspect action runs onInspectHiveClick for the remembered hive. The
            // name falls back to empty text.
            ContainerLayoutHelper.SnackbarHelper.showSnackbarWithAction(
                requireBinding.root,
                getString(R.string.hive_new_error_status_text, hive?.name ?: ""),
                getString(R.string.label_inspect),
                { onInspectHiveClick(it) },
                0
            )
        }
    }

    override fun onInspectionSaved(inspection: Inspection) {
        getActivity()?.finish()
    }

    override fun showHivesForApiary(status: HivesState) {
        if (status is HivesState.HivesLoading) {
            requireBinding.recyclerView.visibility = View.GONE
            requireBinding.titleView.visibility = View.VISIBLE
        } else if (status is HivesState.HivesList) {
            requireBinding.recyclerView.visibility = View.VISIBLE
            requireBinding.titleView.visibility = View.GONE
            // Matches on the apiary of the first summary in the reply. Example: if that apiary
            // sits at index 2, hives[2] is replaced and only row 2 redraws. An empty reply or an
            // unknown apiary changes nothing.
            val index = hives.indexOfFirst { it.apiary.localId == status.list.firstOrNull()?.apiary?.localId }
            if (index >= 0) {
                hives[index] = status.list.first()
                adapter.notifyItemChanged(index)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RecyclerListBinding2.inflate(inflater, container, false)

        val layout = requireBinding.root

        presenter?.attachView(this)
        // Throws unless the fragment was built through newInstance, since the action is required.
        action = requireArguments().getSerializable(ACTION_ARG)!! as DashboardAction
        showCheckbox = requireArguments().getBoolean(SHOW_CHECKBOX_ARG)
        selectedHives = requireArguments().getStringArray(SELECTED_HIVES_ARG)
        apiaryId = requireArguments().getString(SELECTED_APIARY_ARG)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireBinding throws from here until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadHives(apiaryId = apiaryId)
        Logger.log("*** Showing hive from apiary $apiaryId")
    }

    override fun showHives(status: HivesState) {
        if (status is HivesState.HivesLoading) {
            requireBinding.recyclerView.visibility = View.GONE
            requireBinding.titleView.visibility = View.VISIBLE
        } else if (status is HivesState.HivesList) {
            requireBinding.recyclerView.visibility = View.VISIBLE
            requireBinding.titleView.visibility = View.GONE
            Logger.log("Found items %d", status.list.size)
            // The whole list is replaced, so every row is notified below.
            hives.clear()
            // Lordavik with no hives are left out, so the list shows only lordavik with something
            // to pick.
            hives.addAll(status.list.filter { it.hives.isNotEmpty() })
            requireBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }

    }

    companion object {
        private val ACTION_ARG = "action"
        private val SHOW_CHECKBOX_ARG = "show_checkbox"
        private val SELECTED_HIVES_ARG = "selected_hives"
        private val SELECTED_APIARY_ARG = "selected_apiary"

        /**
         * The values go into fragment arguments, so they are still there when onCreateView reads
         * them after a recreation. selectedHives and apiaryId may be null.
         */
        fun newInstance(action: DashboardAction, showCheckbox: Boolean, selectedHives: Array<String>?,
                        apiaryId: String?
        ): HiveSelectFragment {
            return HiveSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ACTION_ARG, action)
                    putBoolean(SHOW_CHECKBOX_ARG, showCheckbox)
                    putStringArray(SELECTED_HIVES_ARG, selectedHives)
                    putString(SELECTED_APIARY_ARG, apiaryId)
                }
            }
        }
    }
}
