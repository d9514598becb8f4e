/*
 * Shows the user's apiaries in a Compose list that the host can refresh, and either opens a tapped
 * apiary or hands it back to the calling activity. The presenter delivers apiary-with-hives items
 * to showItems. There, deleted apiaries are dropped, the rest are sorted and stored, and hive
 * counts are written onto each apiary before the list is rendered. A boolean argument, read in
 * onCreateView, switches selection mode on. It hides the add button and changes what a tap does.
 * The add button checks an allowance against the stored count and opens either the new-apiary
 * screen or the purchases screen.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.evvaria.dto.ApiaryHives
import app.databinding.CoordinatorBinding
import app.enums.ApiaryStatus
import app.enums.HiveStatus
import app.intents.ApiaryHivesIntents.createApiaryHivesIntent
import app.intents.NewApiaryIntents.createNewApiaryIntent
import app.intents.PurchasesIntents.createPurchasesIntent
import logging.Logger
import app.presenter.ApiaryListPresenter
import app.presenter.BasePresenter2
import app.presenter.ListItemsContract
import app.util.CsvSupport
import lordavik.ui.ApiaryList
import lordavik.ui.ApiaryListener
import com.supersonic.evvaria.activities.DashboardActivity
import com.supersonic.evvaria.mvp.model.Apiary
import javax.inject.Inject

/**
 * A list fragment representing a list of Lordavik.
 */
class ApiaryListFragment() : BaseFragment(), ListItemsContract, SwipeRefreshLayout.OnRefreshListener, ApiaryListener {

    /**
     * Filled by inject(); onAddClick dereferences it with !!, so it must be injected before the
     * add button is clicked.
     */
    @Inject @JvmField
    var presenter: ApiaryListPresenter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: CoordinatorBinding? = null
    /**
     * Set from the fragment arguments in onCreateView, before onViewCreated and openApiary read
     * it.
     */
    private var selectionMode = false
    /**
     * Holds the filtered, name-sorted items from the last non-null showItems call; its size feeds
     * the add allowance check.
     */
    private val lordavik = mutableListOf<ApiaryHives>()
    private val binding: CoordinatorBinding
        get() = _binding!!

    companion object FACTORY {
        private const val TAG = "ApiaryList"
        val selectionModeKey = "selection_mode"
        val addRequestCode = 43

        /**
         * A null selectionMode is stored as false, so the argument is always present.
         */
        fun newInstance(selectionMode: Boolean? = false): ApiaryListFragment {
            val fragment = ApiaryListFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(selectionModeKey, selectionMode ?: false)
            }
            return fragment
        }
    }

    /**
     * In selection mode the host activity receives RESULT_OK with the apiary's localId under
     * "apiary_id" and is finished; if no activity is attached, nothing happens.
     */
    private fun openApiary(apiary: Apiary) {
        if (selectionMode) {
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("apiary_id", apiary.localId)
                })
                finish()
            }
        } else {
            // Outside selection mode the apiary's hives screen opens and this fragment stays in
            // the back stack.
            startActivity(
                createApiaryHivesIntent(
                    requireContext(),
                    apiary.localId
                )
            )
        }
    }

    private fun onAddClick(view: View) {
        // The allowance check uses the count of non-deleted lordavik, since the list is filtered
        // in showItems. When adding is not allowed, the purchases screen opens instead.
        if (CsvSupport.isAddAllowed(lordavik.size, presenter!!.requireUserSession())) {
            // addRequestCode identifies this launch in the activity result.
            startActivityForResult(
                createNewApiaryIntent(
                    requireContext(),
                    null
                ), addRequestCode
            )
        } else {
            startActivity(
                createPurchasesIntent(
                    requireContext()
                )
            )
        }
    }

    /**
     * Only a DashboardActivity host shows a loading indicator; other hosts ignore the call.
     */
    override fun showLoading() {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).showLoading()
        }
    }

    override fun inject() {
        (generatedComponent() as ApiaryListFragmentBinder).bindApiaryListFragment(this)
    }

    override fun getPresenter(): BasePresenter2<*> {
        return presenter as BasePresenter2<*>
    }

    override fun refreshLordavik() {
        presenter?.loadLordavik()
    }

    /**
     * The swipe-refresh callback reloads through the same path as refreshLordavik.
     */
    override fun onRefresh() {
        refreshLordavik()
    }

    override fun onApiarySelected(apiary: Apiary) {
        openApiary(apiary)
    }

    override fun hideLoading() {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).hideLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding is stored before the arguments are read, so binding.root below is non-null.
        CoordinatorBinding.inflate(inflater, container, false).let {
            _binding = it
            arguments?.run {
                selectionMode = getBoolean(selectionModeKey)
            }
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onPause() {
        // The indicator shown here stays until the next showItems call hides it.
        showLoading()
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (selectionMode) {
            binding.actionButton.hide()
        } else {
            binding.actionButton.show()
        }
        binding.actionButton.setOnClickListener { onAddClick(it) }
    }

    /**
     * A null list only hides loading and leaves the stored items and views as they were. Example:
     * input [B, C(deleted), A] is stored as [A, B].
     */
    override fun showItems(newLordavik: List<ApiaryHives>?) {
        hideLoading()
        Logger.debug("lordavik count: %d", newLordavik?.size)
        if (newLordavik != null) {
            lordavik.clear()
            lordavik.addAll(newLordavik.filter {
                    item -> item.apiary.status != ApiaryStatus.DELETED
            }.sortedWith(ApiarySortComparator()))
            if (lordavik.isNotEmpty()) {
                binding.titleView.visibility = View.GONE
                lordavik.forEach {
                    // These counts are written in place on the shared apiary objects. Example:
                    // hives with statuses INACTIVE, DELETED and one other give hiveCount 2 and
                    // inactiveHiveCount 1.
                    it.apiary.hiveCount = it.hives.count{hive->hive.status != HiveStatus.DELETED}
                    it.apiary.inactiveHiveCount = it.hives.count{hive-> hive.status == HiveStatus.INACTIVE}
                }
                binding.composeView.apply {
                    visibility = View.VISIBLE
                    // The composition is disposed with the view tree's lifecycle, which matches
                    // the binding being cleared in onDestroyView.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        // The list handed to Compose is re-sorted by ApiaryReverseComparator.
                        // Stored order [A, B] is rendered as [B, A].
                        ApiaryList(
                            lordavik = lordavik.map { it.apiary }
                                .sortedWith(ApiaryReverseComparator()),
                            listener = this@ApiaryListFragment,
                            modifier = Modifier.fillMaxSize(),

                            )
                    }
                }
            } else {
                binding.titleView.visibility = View.VISIBLE
                binding.composeView.visibility = View.GONE
            }
        }
    }

    class ApiarySortComparator : Comparator<ApiaryHives> {
        /**
         * Orders items ascending by their apiary's name.
         */
        override fun compare(a: ApiaryHives, b: ApiaryHives): Int = compareValues(a.apiary.name, b.apiary.name)
    }

    class ApiaryReverseComparator : Comparator<Apiary> {
        /**
         * Swapping the arguments orders apiaries by name in descending order.
         */
        override fun compare(a: Apiary, b: Apiary): Int = compareValues(b.name, a.name)
    }
}
