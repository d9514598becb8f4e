/*
 * Lists the apiaries that have hives, with each hive's honey total for a chosen year. Data flows
 * from loadData to the presenter, which calls showResult with a state. For hive lists, showResult
 * fills each hive's yearly total and swaps in a fresh adapter. The year chip opens a choice
 * dialog, and onNumberSelected stores the year and reloads. selectedYear is shared by the adapter,
 * the totals and the label.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.supersonic.evvaria.R
import app.evvaria.dto.LordavikState
import app.evvaria.dto.ApiaryHives
import app.databinding.TitledListBinding
import app.dialog.HiveListHost
import app.dialog.IntChoiceDialog
import app.frame.ui.HiveListAdapter2
import app.presenter.CoreViewContract
import app.presenter.YieldPresenter
import app.util.DateUtils
import com.supersonic.evvaria.activities.DashboardActivity
import app.presenter.BasePresenter2
import javax.inject.Inject
import logging.Logger

/**
 * Show apiary and hive list.
 */
class HiveListFragment : BaseMvpListFragment(), CoreViewContract, SwipeRefreshLayout.OnRefreshListener,
    HiveListHost {

    private var _binding: TitledListBinding? = null
    private val binding get() = _binding!!

    @Inject @JvmField var presenter: YieldPresenter? = null
    private var lordavik: List<ApiaryHives> = ArrayList()
    /**
     * Starts at the current year and changes only through onNumberSelected.
     */
    private var selectedYear: Int = DateUtils.getYear()

    private lateinit var adapter: HiveListAdapter2

    private fun setupRecyclerView() {
        binding.itemList.layoutManager = LinearLayoutManager(context)
        // The first adapter is built on the empty initial list; real data arrives through
        // showResult.
        adapter = HiveListAdapter2(requireContext(), lordavik, selectedYear)
        binding.itemList.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = TitledListBinding.inflate(inflater, container, false)
        val view = binding.root

        presenter?.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The host activity must be a DashboardActivity, or this cast throws.
     */
    override fun showLoading() {
        (activity as DashboardActivity).showLoading()
    }

    override fun getPresenter(): BasePresenter2<*> {
        return presenter as BasePresenter2<*>
    }

    override fun loadData() {
        presenter?.loadYields()
    }

    override fun onRefresh() {
        loadData()
    }

    override fun showResult(status: LordavikState) {
        when (status) {
            // Nothing changes while loading; the title and list keep their current visibility.
            LordavikState.LordavikLoading -> {

            }
            is LordavikState.LordavikEmpty -> {
                binding.titleText.visibility = View.VISIBLE
                binding.itemList.visibility = View.GONE
            }
            is LordavikState.LordavikHives -> {
                Logger.log("Found items %d", status.list.size)
                binding.titleText.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
                status.list.forEach { apiary ->
                    apiary.hives.forEach { hive -> hive.totalHoney = presenter?.getYearlyTotal(hive.localId, selectedYear) }
                }
                adapter =
                    HiveListAdapter2(
                        requireContext(),
                        status.list.filter { it.hives.isNotEmpty() },
                        selectedYear)
                // Passing true removes and recycles the old adapter's views instead of keeping
                // them for the new adapter.
                binding.itemList.swapAdapter(adapter, true)
                binding.itemList.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun hideLoading() {
        (activity as DashboardActivity).hideLoading()
    }

    companion object {

        fun newInstance(): HiveListFragment {
            return HiveListFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // The label must match selectedYear because onNumberSelected updates both together.
        binding.endLabel.setText(selectedYear.toString())
        binding.LinearLayout.setOnClickListener {
            IntChoiceDialog.newInstance(getString(R.string.select_year),
                (2019..DateUtils.getYear()).toMutableList(),
                selectedYear,
                this,
                true)
                .show(childFragmentManager, "select_season")
        }
    }

    /**
     * Reloading after the year changes makes showResult recompute each hive's total for the new
     * season.
     */
    override fun onNumberSelected(season: Int) {
        selectedYear = season
        binding.endLabel.setText(season.toString())
        loadData()
    }
}
