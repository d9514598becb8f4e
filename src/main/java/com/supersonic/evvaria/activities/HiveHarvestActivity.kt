/*
 * Lists the harvests of one hive, passed in with an optional season, and lets the user add or open
 * harvests. onCreate attaches the injected presenter and sets up the toolbar titles, an initially
 * empty list and the add button. Every onResume asks the presenter to load the season's data,
 * which arrives in showInspections. showInspections either swaps in a new adapter or shows the
 * empty-state title. Opening an existing harvest waits for its result and reloads on success.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.CardListBinding2
import app.intents.NewHarvestIntents
import app.presenter.CalendarPresenter
import app.presenter.CalendarView2
import app.frame.ui.HarvestAdapterListener
import app.frame.ui.HiveHarvestAdapter
import javax.inject.Inject

class HiveHarvestActivity : HiveHarvestBaseActivity(), CalendarView2, HarvestAdapterListener {
    private lateinit var binding: CardListBinding2
    @Inject
    @JvmField
    var presenter: CalendarPresenter? = null
    private lateinit var hive: Hive
    /**
     * Stays 0 when the launching intent has no "season" extra.
     */
    private var season = 0
    private lateinit var adapter: HiveHarvestAdapter

    private fun setUpActions(hive: Hive) {
        setUpRecyclerView()
        val hAction = { view: View -> openHarvestEditor(hive, view) }

        binding.run {
            actionButton.setOnClickListener { view ->
                hAction(view)
            }
        }
    }

    private fun openHarvestEditor(hive: Hive, v: View) {
        // Opens the editor without an existing harvest; it is not started for a result, so the
        // list refreshes through onResume on return.
        val i = NewHarvestIntents.createNewHarvestIntent(this, hive)
        startActivity(i)
    }

    private fun updateTitles(hive: Hive) {
        supportActionBar?.title = hive.name
        supportActionBar?.subtitle = presenter?.getApiaryName(hive.apiaryId)
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager

        // Placeholder list; the adapter is replaced once the presenter delivers data.
        val harvestList = ArrayList<Harvest>()
        adapter = HiveHarvestAdapter(this, hive, harvestList, this)
        binding.recyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerView.context,
            linearLayoutManager.orientation
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun showInspections(harvests: List<Harvest>?) {
        // A null or empty list shows the title and hides the card; any other list does the
        // reverse.
        if (harvests != null && harvests.isNotEmpty()) {
            binding.run {
                title.visibility = View.GONE

                card.visibility = View.VISIBLE
            }
            adapter = HiveHarvestAdapter(this, hive, harvests, this)
            // Passing true recycles the old adapter's existing views instead of keeping them.
            binding.recyclerView.swapAdapter(adapter, true)
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        } else {
            binding.run {
                title.visibility = View.VISIBLE

                card.visibility = View.GONE
            }
        }
    }

    override fun openHarvest(hive: Hive, harvest: Harvest) {
        val i = NewHarvestIntents.createNewHarvestIntent(this, hive, harvest)
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(i, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Reloads only when the editor reports RESULT_OK; cancelled edits leave the list
                // as it is.
                presenter?.loadYearCalendar(hive.localId, season)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter?.attachView(this)
        if (intent.hasExtra("hive")) {
            hive = intent.getParcelableExtra("hive")!!
            season = intent.getIntExtra("season", 0)
        }
        updateTitles(hive)
        setUpActions(hive)
        applyScreenSettings()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is loaded here rather than in
        // onCreate.
        presenter?.loadYearCalendar(hive.localId, season)
    }
}
