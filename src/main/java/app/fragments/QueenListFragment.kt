/*
 * Shows the queens of one hive, with an add button and a banner for queens at least two years old.
 * onViewCreated builds the adapter, resolves the hive through the presenter from the hive id
 * argument, and reads an optional inspection. onResume and swipe-to-refresh then load by that
 * hive's id. showQueens takes each reply, swaps in a new adapter over it, and switches between the
 * list and the empty title.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ListScreenBinding
import app.frame.ui.QueenAdapter
import app.intents.QueenNewIntents
import app.presenter.HiveListPresenter
import app.presenter.QueenListView
import app.util.DateUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import javax.inject.Inject

class QueenListFragment : BaseFragment(), QueenListView, SwipeRefreshLayout.OnRefreshListener {

    private var binding: ListScreenBinding? = null
    @JvmField
    @Inject
    var presenter: HiveListPresenter? = null
    private lateinit var adapter: QueenAdapter

    override fun inject() {
        (generatedComponent() as QueenListFragmentBinder).bindQueenListFragment(this)
    }
    /**
     * Only seeds the first adapter. showQueens builds a fresh adapter from each reply and does not
     * fill this list.
     */
    private var queens: MutableList<Queen> = ArrayList()
    private var hive: Hive? = null
    private var inspection: Inspection? = null

    private val requireBinding
        get() = binding!!

    private fun onAddHiveClick(sender: View?) {
        context?.run {
            // onViewCreated wires the fab only when hive was resolved, so the assertion holds
            // there.
            startActivity(QueenNewIntents.createQueenNewIntent(requireContext(),
                hive!!.localId, inspection))
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        requireBinding.list.layoutManager = linearLayoutManager
        adapter = QueenAdapter(requireContext(), queens, inspection)
        requireBinding.list.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(requireBinding.list.context, linearLayoutManager.orientation)
        requireBinding.list.addItemDecoration(dividerItemDecoration)
    }

    override fun onRefresh() {
        hive?.let {
            loadInspections(it.localId)
        }
    }

    override fun hideProgress() {
    }

    /**
     * Called from onResume and onRefresh with the resolved hive's id.
     */
    fun loadInspections(hiveId: String) {
        presenter?.loadHives(hiveId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter?.attachView(this)
        binding = ListScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Nothing loads while hive is null.
        hive?.let {
            loadInspections(it.localId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()

        if (arguments != null) {
            if (requireArguments().containsKey(HIVE_ID_ARG)) {
                val hiveId = requireArguments().getString(HIVE_ID_ARG)
                // If the presenter cannot resolve the id, hive stays null. That leaves adding and
                // loading disabled.
                hive = hiveId?.let { presenter?.findHive(it) }
            }

            if (requireArguments().containsKey(INSPECTION_ARG)) {
                inspection = requireArguments().getParcelable(INSPECTION_ARG)
            }
        }

        // Without a hive the fab has no click listener, so tapping it does nothing.
        if (hive != null) {
            requireBinding.fab.setOnClickListener {
                onAddHiveClick(it)
            }
        }

        requireBinding.refreshLayout.setOnRefreshListener(this)
    }

    override fun showQueens(items: List<Queen>?) {
        // Stops the swipe spinner when the reply came from a pull-to-refresh.
        if (requireBinding.refreshLayout.isRefreshing) {
            requireBinding.refreshLayout.setRefreshing(false)
        }
        if (!items.isNullOrEmpty()) {
            requireBinding.title.visibility = View.GONE
            requireBinding.list.visibility = View.VISIBLE
            // The new adapter wraps the reply list. Passing true to swapAdapter removes and
            // recycles the existing item views.
            adapter = QueenAdapter(requireContext(), items, inspection)
            requireBinding.list.swapAdapter(adapter, true)
            requireBinding.list.adapter!!.notifyDataSetChanged()

            items.forEach { item ->
                if (DateUtils.currentYear() - item.year >= 2) {
                    requireBinding.banner.setContentText(getString(R.string.queen_replacement_string, item.number))
                    requireBinding.banner.setRightButtonAction {
                        requireBinding.banner.hide()
                    }
                    requireBinding.banner.visibility = View.VISIBLE
                }
            }
        } else {
            // A null or empty reply shows the title instead of the list. The banner is left as it
            // was.
            requireBinding.title.visibility = View.VISIBLE
            requireBinding.list.visibility = View.GONE
        }
    }

    companion object {
        private val INSPECTION_ARG = "inspection"
        private val HIVE_ID_ARG = "hiveId"

        fun newInstance(hiveLocalId: String, inspection: Inspection? = null) =
            QueenListFragment().apply {
                arguments = Bundle().apply {
                    putString(HIVE_ID_ARG, hiveLocalId)
                    // A null inspection is left out of the arguments, so the containsKey check in
                    // onViewCreated leaves the field null.
                    inspection?.let {
                        putParcelable(INSPECTION_ARG, it)
                    }
                }
            }

    }
}
