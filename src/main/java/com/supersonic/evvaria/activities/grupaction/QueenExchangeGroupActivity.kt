/*
 * Collects the details of one queen exchange and records it for every hive the user checks in a
 * single apiary. onCreate finds the apiary from the "apiary_id" extra through the injected
 * presenter and wires up the pickers. Choosing a queen state asks the presenter for the apiary's
 * hive queens. These come back through showHiveQueens as a checkable list, which also enables the
 * add menu item. finishGroupAction validates race, source and state, then passes the checked hives
 * with the chosen date, year, line text and state to the presenter; onQueensAdded then closes the
 * screen with RESULT_OK.
 */
package com.supersonic.evvaria.activities.grupaction

import app.frame.ui.HiveCheckAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import app.evvaria.dto.HiveQueen
import app.databinding.SelectionListBinding
import dialogs.AuditDiffListener
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import dialogs.InputDialog
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.presenter.QueenPresenter
import app.presenter.QueenView
import app.util.BackgroundTinter
import app.util.DateUtils
import app.util.HiveSelectionRule
import app.util.StatusColors
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class QueenExchangeGroupActivity : QueenExchangeGroupInjector(),
    QueenView, EnumSelectionListener, AuditDiffListener {

    /**
     * Assigned in onCreate before setupListeners, which is the first code that reads it.
     */
    private lateinit var binding: SelectionListBinding
    private var apiary: Apiary? = null
    /**
     * Race, source and state start null and are set only by onEnumSelected; finishGroupAction
     * asserts all three are non-null once validation has passed.
     */
    private var race: QueenName? = null
    private var source: QueenSource? = null
    private var state: QueenState? = null
    /**
     * Null until showHiveQueens delivers the hive list, and while it is null onPrepareOptionsMenu
     * keeps the add item disabled.
     */
    private var adapter: HiveCheckAdapter? = null
    /**
     * Exchange date, today by default and replaced by the date picker. The year below is kept
     * apart and changed only by onYearSelected, so picking a date in another year leaves it as it
     * was.
     */
    private var date = Date()
    private var year: Int = DateUtils.formatter.getYear()
    /**
     * Always true and passed unchanged to addQueens.
     */
    private val notifyEnabled = true

    /**
     * Injected field; every use goes through ?., so if it stays null the calls are skipped instead
     * of failing.
     */
    @Inject
    @JvmField
    var presenter: QueenPresenter? = null

    /**
     * Each of the three enum fields gets one HiveSelectionRule with the same required-selection
     * and no-hive-checked messages.
     */
    private fun setupValidators() {
        binding.selectionSecond.addRule(
            HiveSelectionRule(
                getString(R.string.validation_msg_selection_required),
                binding.selectionSecond.getErrorView(),
                getString(R.string.validation_no_hive_checked)
            )
        )
        binding.selectionThird.addRule(
            HiveSelectionRule(
                getString(R.string.validation_msg_selection_required),
                binding.selectionThird.getErrorView(),
                getString(R.string.validation_no_hive_checked)
            )
        )
        binding.selectionFourth.addRule(
            HiveSelectionRule(
                getString(R.string.validation_msg_selection_required),
                binding.selectionFourth.getErrorView(),
                getString(R.string.validation_no_hive_checked)
            )
        )
    }

    /**
     * Removes the rules added by setupValidators, so validateInputs can add them again on each
     * call without piling up duplicates.
     */
    private fun clearErrors() {
        binding.selectionSecond.clearRules()
        binding.selectionThird.clearRules()
        binding.selectionFourth.clearRules()
    }

    private fun setupListeners() {
        // Each enum picker opens a dialog over all values of its enum, with the current choice
        // preselected. The answer arrives in onEnumSelected because this activity is the listener.
        binding.selectionSecond.setOnClickListener {
            val list = QueenName.values().toList()
            EnumChoiceDialog.factory.newInstance(
                title = getString(R.string.queen_race),
                items = list,
                current = race,
                listener = this
            ).show(supportFragmentManager, "race_picker")
        }
        binding.selectionThird.setOnClickListener {
            val list = QueenSource.values().toList()
            EnumChoiceDialog.factory.newInstance(
                title = getString(R.string.title_card_info),
                items = list,
                current = source,
                listener = this
            ).show(supportFragmentManager, "source_picker")
        }
        binding.selectionFourth.setOnClickListener {
            val list = QueenState.values().toList()
            EnumChoiceDialog.factory.newInstance(
                title = getString(R.string.title_queen_status),
                items = list,
                current = state,
                listener = this
            ).show(supportFragmentManager, "state_picker")
        }

        // Shows today as the starting date, matching the initial value of the date field.
        binding.selectionFirst.stringValue = DateUtils.formatter.formatDefault(Date())
        binding.selectionFirst.setOnClickListener {
            // Android's picker and GregorianCalendar both count months from zero, so the month
            // passes straight through; e.g. picking 3 March gives month 2, which builds a 3 March
            // date.
            DatePickerDialog(this, { _, year, month, day ->
                date = GregorianCalendar(year, month, day).time
                binding.selectionFirst.stringValue = DateUtils.formatter.formatDate(
                    GregorianCalendar(year, month, day)
                )
            }, DateUtils.formatter.getYear(), DateUtils.formatter.getMonth(), DateUtils.formatter.getDayOfMonth()).show()
        }

        // Subtitle and icon tint reflect the queen year, and onYearSelected repeats the same two
        // steps when the year changes.
        binding.subtitleView.text = "${DateUtils.formatter.getYear()}"
        var drawable = binding.iconView.drawable
        BackgroundTinter.tinter.tintColorString(
            drawable,
            this,
            StatusColors.colorForYear(year)
        )

        // The notes dialog reports back through this activity as its listener.
        binding.contentLayout.setOnClickListener {
            InputDialog.factory.newInstance(
                title = getString(R.string.title_notes),
                listener = this
            ).show(supportFragmentManager, "")
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerList.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerList.context,
            layoutManager.orientation
        )
        binding.recyclerList.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Three enum types arrive here, so the item's type decides which field and label change.
     */
    override fun onEnumSelected(item: Enum<*>) {

        if (item is QueenName) {
            race = item
            binding.selectionSecond.stringValue = getString((item).resourceId)
        }

        if (item is QueenSource) {
            source = item
            binding.selectionThird.stringValue = getString((item).resourceId)
        }

        // Only a state choice loads the hive list. If no apiary was found in onCreate nothing
        // loads, the adapter stays null and the add item stays disabled.
        if (item is QueenState) {
            state = item
            binding.selectionFourth.stringValue = getString((item).resourceId)
            apiary?.let {
                presenter?.loadHiveQueens(it.localId)
            }
        }
    }

    override fun onYearSelected(year: Int) {
        this.year = year
        binding.subtitleView.text = "$year"

        var drawable = binding.iconView.drawable
        BackgroundTinter.tinter.tintColorString(
            drawable,
            this,
            StatusColors.colorForYear(year)
        )
    }

    fun validateInputs(): Boolean {
        // Rules are rebuilt before each check. Because && stops at the first failing field, e.g.
        // with no race chosen the source and state fields are never checked and show no error.
        clearErrors()
        setupValidators()
        return binding.selectionSecond.validate()
                && binding.selectionThird.validate()
                && binding.selectionFourth.validate()
    }

    override fun onQueensAdded() {
        // RESULT_OK lets the launching screen show its success message.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishGroupAction() {
        val valid = validateInputs()
        if (valid) {
            // Nothing is sent if the list has not loaded or no hive is checked. The non-null
            // assertions on race, source and state rely on validation having passed.
            adapter?.let {
                val hives = it.checkedHives
                if (hives.isNotEmpty()) {
                    presenter?.addQueens(
                        hives,
                        this.race!!,
                        binding.selectionFifth.stringValue,
                        date,
                        this.source!!,
                        this.year,
                        this.state!!,
                        notifyEnabled
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.selectionFirst.title = getString(R.string.transaction_label_date)
        binding.selectionSecond.title = getString(R.string.queen_race)
        binding.selectionThird.title = getString(R.string.title_card_info)
        binding.selectionFourth.title = getString(R.string.title_queen_status)
        binding.selectionFifth.title = getString(R.string.queen_line)

        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        presenter?.attachView(this)
        // A missing "apiary_id" extra throws here, and a null presenter leaves apiary null.
        apiary = presenter?.findApiary(intent.getStringExtra("apiary_id")!!)

        setupListeners()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_action, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_add -> {
                // The item is enabled only once adapter exists, so the !! holds here; e.g. 5
                // listed hives with 2 checked gives confirmStopAction(4, 2).
                val maxIndex = adapter!!.itemCount - 1
                val choiceCount = adapter!!.checkedHives.size
                confirmStopAction(maxIndex, choiceCount)
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Evaluated again after invalidateOptionsMenu in showHiveQueens.
        menu.findItem(R.id.action_add)?.apply { isEnabled = adapter != null }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun showHiveQueens(hives: List<HiveQueen>) {
        // Shows the footer and builds a fresh adapter that replaces any earlier list, so choosing
        // another state rebuilds it from scratch. The apiary name falls back to an empty string
        // when apiary is null.
        binding.footerLayout.visibility = View.VISIBLE
        adapter = HiveCheckAdapter(this, hives, apiary?.color, apiary?.name ?: "")
        invalidateOptionsMenu()
        binding.recyclerList.swapAdapter(adapter, true)
    }
}
