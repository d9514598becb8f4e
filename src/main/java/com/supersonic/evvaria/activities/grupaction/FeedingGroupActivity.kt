/*
 * Records one feeding for all hives of an apiary at once. The user picks a feed type and, for
 * syrup, a concentration through enum choice dialogs; a pick that completes the choice asks the
 * presenter to load hives, and the presenter answers through showHiveFeedings, which builds the
 * adapter and enables Save. A batch value from onValueConfirmed overwrites the amount on every
 * row, with a snackbar offering undo. finishGroupAction validates the pickers and submits only the
 * fed rows; onFeedingsSubmitted then returns RESULT_OK and closes the screen.
 */
package com.supersonic.evvaria.activities.grupaction

import com.supersonic.evvaria.util.ui.setStringValue
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import app.databinding.SelectionListBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.evvaria.dto.HiveFeeding
import app.enums.Concentration
import app.enums.FeedingUnit
import app.enums.HiveType
import app.groupaction.intents.ValueConfirmListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.presenter.FeedingPresenter
import app.presenter.FeedingView
import app.frame.ui.FeedingAdapter
import app.util.ContainerLayoutHelper
import app.util.HiveSelectionRule

class FeedingGroupActivity : FeedingGroupInjector(), FeedingView,
        EnumSelectionListener, ValueConfirmListener {

    private lateinit var binding: SelectionListBinding
    private var apiary: Apiary? = null
    private var feedsAdapter: FeedingAdapter? = null
    /**
     * Holds the same list handed to the adapter, so updateFeedAmounts changes exactly the rows on
     * screen.
     */
    private var hiveFeeds: List<HiveFeeding>? = null
    /**
     * Every call goes through ?., so presenter calls are skipped while this is null.
     */
    @Inject
    @JvmField
    var presenter: FeedingPresenter? = null
    private var feedingType: HiveType? = null
    /**
     * Defaults to ONE2ONE, so a concentration is passed even if the second picker is never opened.
     */
    private var amountUnit: Concentration = Concentration.ONE2ONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectionListBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setSupportActionBar(toolbarInclude.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            selectionFirst.title = getString(R.string.unit_feeding)
            selectionSecond.title = getString(R.string.concentration)
            // Feeding uses only the first two rows.
            listOf(selectionThird, selectionFourth, selectionFifth).forEach { it.visibility = View.GONE }
        }

        presenter?.attachView(this)
        // The apiary_id extra is required; !! throws if the launching intent lacks it.
        apiary = presenter?.findApiary(intent.getStringExtra("apiary_id")!!)

        bindClickListeners()
        initGroupAction()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sexual, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.save_menu_item)?.let {
            val adapter = feedsAdapter
            // Save stays disabled until an adapter exists; invalidateOptionsMenu in
            // showHiveFeedings re-runs this check.
            it.isEnabled = adapter != null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.save_menu_item -> {
                val adapter = feedsAdapter
                adapter?.let {
                    // One item is left out of the count, e.g. an adapter reporting 11 items passes
                    // 10 as the used total.
                    val totalUsed = it.getItemCount() - 1
                    val totalFeeding = it.filterFed().size
                    confirmStopAction(totalUsed, totalFeeding)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finishGroupAction() {
        // Nothing is submitted if validation fails or no row is marked as fed.
        if (validateInputs()) {
            feedsAdapter?.let { adapter ->
                if (adapter.filterFed().isNotEmpty()) {
                    presenter?.submitFeedings(
                        adapter.filterFed(),
                        feedingType!!,
                        unitForFeedingType(feedingType!!),
                        amountUnit
                    )
                }
            }
        }
    }

    private fun showInputErrors() {
        // Rules are added fresh on each validation, which is why validateInputs clears them first;
        // otherwise rules would accumulate on every save.
        binding.selectionFirst.addRule(
            HiveSelectionRule(
                getString(R.string.error_required),
                binding.selectionFirst.errorView,
                getString(R.string.hint_how_much_use)
            )
        )
        // The concentration picker is only required when the feed is syrup.
        if (feedingType == HiveType.SYRUP) {
            binding.selectionSecond.addRule(
                HiveSelectionRule(
                    getString(R.string.error_required),
                    binding.selectionSecond.errorView,
                    getString(R.string.hint_how_much_use)
                )
            )
        }
    }

    private fun clearInputErrors() {
        binding.selectionFirst.clearRules()
        binding.selectionSecond.clearRules()
    }

    override fun onFeedingsSubmitted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Syrup is measured in liters; every other type in kilograms.
     */
    private fun unitForFeedingType(feedingType: HiveType): FeedingUnit =
            when (feedingType) {
                HiveType.SYRUP -> FeedingUnit.LITER
                else -> FeedingUnit.KILOGRAM
            }

    private fun bindClickListeners() {
        binding.selectionFirst.setOnClickListener {
            val dialog = EnumChoiceDialog.newInstance(
                    getString(R.string.unit_feeding),
                    HiveType.values().toList(),
                    feedingType,
                    this
            )
            dialog.show(supportFragmentManager, "feeding_picker")
        }
        binding.selectionSecond.setOnClickListener {
            val dialog = EnumChoiceDialog.newInstance(
                getString(R.string.select_sugar_syrup),
                Concentration.values().toList(),
                amountUnit,
                this
            )
            dialog.show(supportFragmentManager, "feeding_picker")
        }
    }

    /**
     * Both dialogs report back here, and the selected enum's class decides which picker it belongs
     * to.
     */
    override fun onEnumSelected(item: Enum<*>) {
        when (item) {
            is HiveType -> {
                binding.selectionFirst.setError(null)
                feedingType = item
                binding.selectionFirst.setStringValue(getString(item.resourceId))
                // Syrup does not load the list yet; it waits until a concentration is chosen.
                when (feedingType) {
                    HiveType.SYRUP -> binding.selectionSecond.visibility = View.VISIBLE
                    HiveType.PERGA -> {
                        binding.selectionSecond.visibility = View.GONE
                        setupFeedList()
                    }
                    else -> {
                        binding.selectionSecond.visibility = View.GONE
                        setupFeedList()
                    }
                }
            }
            is Concentration -> {
                binding.selectionSecond.setError(null)
                binding.selectionSecond.setStringValue(getString(item.resourceId))
                amountUnit = item
                // Choosing a concentration before a feed type only stores it; the list loads once
                // both are known.
                if (feedingType != null) setupFeedList()
            }
        }
    }

    override fun onValueConfirmed(value: Double?) {
        // Batch values arriving before the hive list has loaded are ignored.
        if (hiveFeeds != null) {
            updateFeedAmounts(value)
            ContainerLayoutHelper.showSnackbarWithAction(
                    binding.root,
                    getString(R.string.changed_batch_feed),
                    getString(R.string.undo),
                    { updateFeedAmounts(null) },
                    0
            )
        }
    }

    private fun updateFeedAmounts(value: Double?) {
        hiveFeeds!!.forEach { hiveFeeding ->
            hiveFeeding.feeding.value = value
        }

        feedsAdapter?.notifyDataSetChanged()
    }

    /**
     * Called by the presenter after loadHives; feedingType must already be set, as the !! below
     * requires.
     */
    override fun showHiveFeedings(hiveFeeds: List<HiveFeeding>) {
        this.hiveFeeds = hiveFeeds
        feedsAdapter = FeedingAdapter(
                this,
                this.hiveFeeds!!,
                apiary?.color,
                apiary?.name.orEmpty(),
                feedingType!!,
                this
        )
        invalidateOptionsMenu()
        binding.recyclerList.adapter = feedsAdapter
    }

    private fun setupFeedList() {
        // Runs after each qualifying pick, replacing the layout manager and adding a divider
        // decoration on every call.
        val layoutManager = LinearLayoutManager(this@FeedingGroupActivity)
        binding.recyclerList.layoutManager = layoutManager

        val context = binding.recyclerList.context
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        binding.recyclerList.addItemDecoration(dividerItemDecoration)
        ViewCompat.setNestedScrollingEnabled(binding.recyclerList, false)

        if (apiary != null) {
            // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed;
            // results return through showHiveFeedings.
            lifecycleScope.launch {
                presenter?.loadHives(apiary!!.localId)
            }
        }
    }

    fun validateInputs(): Boolean {
        clearInputErrors()
        showInputErrors()
        // && short-circuits, so the second picker is not validated when the first fails.
        return binding.run { selectionFirst.validate() && selectionSecond.validate() }
    }
}
