/*
 * Lists a hive's medicine records in a RecyclerView with date section headers. The hive is
 * resolved in onViewCreated from the id in the arguments. Both onResume and pull-to-refresh then
 * ask the presenter to load records for its localId. Lists delivered to showChart rebuild the
 * adapter and the header decoration. The add button opens a new-medicine screen and the banner's
 * right button opens the intent from createInspectionMedicineVarroaIntent, but both are wired only
 * when a hive was found.
 */
package app.fragments

import app.intents.MedicineNewIntents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.BannerListBinding
import app.frame.ui.MedicineAdapter as MedicinesAdapter
import inspection.intents.createInspectionMedicineVarroaIntent
import app.presenter.ChartViewContract
import app.presenter.HiveDetailPresenter2
import app.util.DateUtils
import lordavik.ui.SectionHeaderDecoration
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Medicine
import javax.inject.Inject

class MedicinesFragment : BaseMedicinesFragment(), ChartViewContract, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    @JvmField
    var presenter: HiveDetailPresenter2? = null

    private var _binding: BannerListBinding? = null
    private val binding: BannerListBinding
        get() = _binding!!

    private var hive: Hive? = null
    private var adapter: MedicinesAdapter? = null
    private var itemDecoration: SectionHeaderDecoration? = null

    /**
     * Starts empty, so the first adapter built in setupRecyclerView shows no rows until showChart
     * delivers data.
     */
    private var medicines: List<Medicine> = ArrayList()

    /**
     * Headers are keyed by the formatted created date, and adapter positions are one ahead of list
     * indexes, so position p reads medicines[p - 1]. The callback captures the list it is given,
     * which is why showChart builds a new decoration for each new list.
     */
    private fun createSectionCallbacks(medicines: List<Medicine>): SectionHeaderDecoration.SectionCallback {
        return object : SectionHeaderDecoration.SectionCallback {
            override fun isSectionStart(position: Int): Boolean {
                val adapterPos = position

                // Position 0 never starts a section and position 1 always does. A later position
                // starts one when its date differs from the row before it: position 3 compares
                // medicines[1] with medicines[2].
                return if (adapterPos == 1) true
                else if (adapterPos > 0) {
                    DateUtils.formatDate(medicines[adapterPos - 2].created) !=
                            DateUtils.formatDate(medicines[adapterPos - 1].created)
                } else false
            }

            override fun getSectionTitle(position: Int): CharSequence {
                // Position 0 takes its title from the first record, the same as position 1.
                return if (position == 0) DateUtils.formatDate(medicines[0].created)
                else DateUtils.formatDate(medicines[position - 1].created)
            }
        }
    }

    private fun openMedicineActivity(view: View) {
        // Returns without starting anything when the fragment has no context.
        val context = context ?: return
        val intent =
            MedicineNewIntents.createMedicineNewIntent(
                context,
                hive?.localId!!
            ).also(context::startActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter?.attachView(this)

        _binding = BannerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (hive != null) {
            // Reloads on every resume so that records added in the medicine screen appear on
            // return.
            presenter?.loadInspections(hive!!.localId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // hive stays null when the argument, the id or the presenter is missing, and every later
        // action checks hive first.
        if (arguments != null && requireArguments().containsKey(HIVE_ID_KEY)) {
            val hiveId = requireArguments().getString(HIVE_ID_KEY)
            hive = if (hiveId == null) null else presenter?.getHive(hiveId)
        }

        if (hive != null) {
            binding.addButton.setOnClickListener { openMedicineActivity(it) }
            binding.banner.setRightButtonAction {
                startActivity(requireContext().createInspectionMedicineVarroaIntent(hive!!))
            }
        }

        // setupRecyclerView needs a resolved hive, so without one the list is left without an
        // adapter.
        if (hive != null) setupRecyclerView(medicines)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        if (hive != null) {
            presenter?.loadInspections(hive!!.localId)
        }
    }

    override fun hideLoading() {

    }

    override fun showChart(list: List<*>?) {
        // Items that are not Medicine are dropped. A null list, or one with no Medicine items,
        // takes the empty branch.
        val medicines = list?.filterIsInstance<Medicine>()
        // Stops the pull-to-refresh spinner whether or not any records arrived.
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false

        if (medicines.isNullOrEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // The old decoration is removed before a new one is built, because its callbacks still
            // index the previous list. Passing true to swapAdapter also discards the views
            // recycled from the old adapter.
            binding.recyclerView.removeItemDecoration(itemDecoration!!)
            adapter = MedicinesAdapter(requireContext(), medicines, hive!!)
            binding.recyclerView.swapAdapter(adapter, true)

            val headerHeight = resources.getDimensionPixelSize(R.dimen.standard_height)
            itemDecoration = SectionHeaderDecoration(
                headerHeight,
                false,
                createSectionCallbacks(medicines)
            )
            binding.recyclerView.addItemDecoration(itemDecoration!!)

            adapter!!.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView(medicines: List<Medicine>) {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = MedicinesAdapter(requireContext(), medicines, hive!!)
        binding.recyclerView.adapter = adapter

        // The decoration is created only once. Removing it and then adding it again keeps a single
        // instance attached if this runs more than once.
        if (itemDecoration == null) {
            val headerHeight = resources.getDimensionPixelSize(R.dimen.standard_height)
            itemDecoration = SectionHeaderDecoration(headerHeight, false,
                createSectionCallbacks(medicines)
            )
        }
        binding.recyclerView.removeItemDecoration(itemDecoration!!)
        binding.recyclerView.addItemDecoration(itemDecoration!!)
    }

    companion object Factory {
        private const val MEDICINES_LIST_KEY = "QueensList"
        private const val HIVE_ID_KEY = "hiveId"

        /**
         * Stores the local id under HIVE_ID_KEY, where onViewCreated reads it back.
         */
        fun newInstance(hiveLocalId: String): MedicinesFragment {
            return MedicinesFragment().apply {
                val args = Bundle()
                args.putString(HIVE_ID_KEY, hiveLocalId)
                arguments = args
            }
        }
    }
}
