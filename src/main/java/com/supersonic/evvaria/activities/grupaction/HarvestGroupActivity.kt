/*
 * Records a honey harvest for the hives of one apiary. The user picks a date and a honey type, and
 * the matching hives are then listed so the harvested rows can be saved. onCreate asks the
 * presenter for the apiary named by the "apiary_id" extra. Choosing a type calls loadHiveHarvests,
 * and the presenter answers through showNotes, which builds the adapter and enables the finish
 * item. finishGroupAction checks that a type is chosen, then hands the harvested rows, type and
 * parsed date to saveHarvests. onNotesCleared closes the screen with RESULT_OK.
 */
package com.supersonic.evvaria.activities.grupaction

import com.supersonic.evvaria.util.ui.setStringValue
import com.supersonic.evvaria.util.ui.getStringValue
import app.frame.ui.HoneyAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import app.databinding.SelectionPairBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.HoneyType
import app.evvaria.dto.HiveHarvest
import app.presenter.HarvestPresenter
import app.presenter.NoteListContract
import app.util.DateUtils
import app.util.HiveSelectionRule
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class HarvestGroupActivity : HarvestGroupInjector(), NoteListContract, EnumSelectionListener {

    private lateinit var binding: SelectionPairBinding

    @Inject
    @JvmField
    var presenter: HarvestPresenter? = null

    /**
     * Stays null until the first showNotes call, and onPrepareOptionsMenu keys the finish item's
     * enabled state on that.
     */
    private var adapter: HoneyAdapter? = null

    private var apiary: Apiary? = null
    private var honeyType: HoneyType? = null

    /**
     * Adds a required-field rule to the type selector, so validation fails while no honey type
     * text has been set.
     */
    private fun showFieldErrors() {
        val type = getString(R.string.select_type)
        binding.second.addRule(HiveSelectionRule(type, binding.second.getErrorView(), getString(R.string.this_field_is_required)))
    }

    private fun clearFieldErrors() = binding.second.clearRules()

    private fun setupViews() {

        binding.second.setOnClickListener {
            EnumChoiceDialog
                    .newInstance(getString(R.string.pick_type), HoneyType.values().toList(), honeyType, this)
                    .show(supportFragmentManager, "honey_picker")
        }

        // Prefill with the current date
        binding.first.setStringValue(DateUtils.formatter.formatDefault(Date()))

        binding.first.setOnClickListener {

            val formatter = DateUtils.formatter

            // The picker opens at the year, month and day the formatter supplies, not at the date
            // already in the field. The callback's month is zero-based, as GregorianCalendar
            // expects, so it is passed through unchanged.
            val dialog = DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        binding.first.setStringValue(DateUtils.formatter.formatDate(GregorianCalendar(year, month, dayOfMonth)))
                    },
                    formatter.getYear(),
                    formatter.getMonth(),
                    formatter.getDayOfMonth()
            )

            // No dates in the future
            dialog.datePicker.maxDate = Date().time
            dialog.show()
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val llm = LinearLayoutManager(this)
        binding.list.layoutManager = llm
        // Dividers follow the layout manager's orientation, which is vertical by default.
        val divider = DividerItemDecoration(binding.list.getContext(), llm.getOrientation())
        binding.list.addItemDecoration(divider)
    }


    override fun onNotesCleared() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Enums of any other type are ignored, and the list is reloaded only when an apiary was found
     * in onCreate.
     */
    override fun onEnumSelected(item: Enum<*>) {
        if (item is HoneyType) {
            honeyType = item
            binding.second.setStringValue(getString(item.resourceId))

            // Reload data for the selected type (harvest)
            if (apiary != null) {
                presenter?.loadHiveHarvests(apiary!!.localId)
            }
        }
    }

    // region public API

    fun validateInput(): Boolean {
        // Rules are cleared before a new one is added, so repeated validation does not stack
        // duplicate rules on the selector.
        clearFieldErrors()
        showFieldErrors()
        return binding.second.validate()
    }

    // endregion

    // region NoteListContract


    override fun showNotes(hives: List<*>) {
        // The cast is unchecked, so the presenter must deliver HiveHarvest items. honeyType is set
        // before the only loadHiveHarvests call here, which is what the !! relies on.
        adapter = HoneyAdapter(
                this,
                hives as List<HiveHarvest>,
                apiary?.color,
                apiary?.name ?: "",
                honeyType!!
        )
        // Re-runs onPrepareOptionsMenu so the finish item becomes enabled now that the adapter
        // exists.
        invalidateOptionsMenu()
        // Passing true recycles the views of the previous adapter when a new type replaces the
        // list.
        binding.list.swapAdapter(adapter, true)
        adapter!!.notifyDataSetChanged()
    }

    // endregion

    // region GroupActionActivity

    override fun finishGroupAction() {
        // Nothing is saved if the type rule fails, no adapter exists or no row is harvested. The
        // date field always holds formatted text because setupViews prefills it.
        if (validateInput()) {
            adapter?.let {
                if (it.filterHarvested().isEmpty()) {
                    // No data to save.
                } else {
                    presenter?.let { harvestPresenter ->
                        harvestPresenter.saveHarvests(
                                it.filterHarvested(),
                                honeyType!!,
                                DateUtils.formatter.parseDate(binding.first.getStringValue()!!)
                        )
                    }
                }
            }
        }
    }

    // endregion

    // region BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectionPairBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The view is attached before the apiary lookup and view setup, so presenter callbacks
        // have a target.
        presenter?.attachView(this)

        presenter?.let {
            // The intent must carry "apiary_id" or !! throws. apiary can still end up null if the
            // presenter finds no match.
            apiary = it.getApiary(intent.getStringExtra("apiary_id")!!)
        }

        setupViews()

        initGroupAction()
    }

    // endregion

    // region Menu implementation

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_harvest, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_item_finish -> {
                // adapter!! relies on the finish item being disabled until showNotes has created
                // the adapter.
                confirmStopAction(adapter!!.itemCount - 1, adapter!!.filterHarvested().size)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_item_finish)
        if (item != null) {
            item.isEnabled = adapter != null
        }

        return super.onPrepareOptionsMenu(menu)
    }

    // endregion
}
