/*
 * Collects a group medicine treatment for the hives of one apiary and passes it to the injected
 * presenter to save. In onCreate the presenter is attached, the apiary is loaded and the listeners
 * are wired up. The presenter then calls back showReports with the hive medicines and
 * onReportReady once saving is done. A switch chooses between two modes. When it is on, the date
 * and dose-unit fields are shown, and hives load only after a unit is picked. When it is off, the
 * dates and unit are cleared and the hives load at once. The fields disease, startDate, endDate,
 * unit, doseEnabled and adapter are shared by the click handlers, the dialog callbacks and
 * finishGroupAction.
 */
package com.supersonic.evvaria.activities.grupaction

import com.supersonic.evvaria.util.ui.setStringValue
import com.supersonic.evvaria.util.ui.getStringValue
import app.frame.ui.HiveEditAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import app.databinding.SettingsBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.evvaria.dto.HiveMedicine
import app.enums.Disease
import app.enums.FeedingUnit
import app.groupaction.intents.ValueConfirmListener
import app.presenter.MedicineTreatmentPresenter
import app.presenter.ReportViewContract
import app.util.ContainerLayoutHelper
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.SlideAnimations
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class MedicineGroupActivity : MedicineGroupInjector(), ReportViewContract, EnumSelectionListener, ValueConfirmListener,
    ConfirmListener2 {

    /**
     * Starts at NONE, so saving always has a disease to send even if the picker was never opened.
     */
    private var disease = Disease.NONE
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Stays null until a FeedingUnit is picked. It is read when showReports builds the adapter, so
     * a later pick needs a reload to reach the rows.
     */
    private var unit: FeedingUnit? = null
    private var doseEnabled: Boolean = false

    /**
     * Becomes true only through onConfirm, the yes answer of the dose_task dialog, and is passed
     * as the last argument of saveMedicines.
     */
    private var dataChanged: Boolean = false
    private var adapter: HiveEditAdapter? = null
    private var apiary: Apiary? = null
    /**
     * Holds the same list given to the adapter, so setDoseForAll's edits appear in the rows after
     * a notify.
     */
    private var hiveMedicines: List<HiveMedicine>? = null
    private lateinit var binding: SettingsBinding

    @Inject
    @JvmField
    var presenter: MedicineTreatmentPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.stateView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        presenter?.attachView(this)
        // Throws if the activity is started without an "apiary_id" string extra. If the presenter
        // was not injected, apiary stays null and no hives are ever loaded.
        apiary = presenter?.getApiary(intent.getStringExtra("apiary_id")!!)

        setupListeners()
        initGroupAction()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.edit_hive_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.edit_queen_item -> {
                adapter?.run {
                    // Passes the adapter's item count minus one and the filled-hive count. For
                    // example, 5 items with 3 filled hives gives confirmStopAction(4, 3).
                    confirmStopAction(adapter!!.itemCount - 1, filledHives.size)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.edit_queen_item)?.run {
            // The save item is enabled only after showReports has created an adapter. Turning the
            // switch on nulls the adapter and re-invalidates the menu, which disables the item
            // again.
            isEnabled = adapter != null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupListeners() {
        binding.autoExportComponent.setOnClickListener {
            EnumChoiceDialog.factory.newInstance(
                getString(R.string.disease), Disease.values().toList(), disease, this
            ).show(supportFragmentManager, "disease_picker")
        }
        binding.autoImportComponent.setOnClickListener {
            with(DateUtils.formatter) {
                // The picker opens on the formatter's current year, month and day. Its zero-based
                // month is handed straight to GregorianCalendar, which also counts months from
                // zero.
                DatePickerDialog(this@MedicineGroupActivity, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val date = GregorianCalendar(year, month, dayOfMonth)
                    startDate = date.time

                    binding.autoImportComponent.setStringValue(DateUtils.formatter.formatDate(date))

                }, getYear(), getMonth(), getDayOfMonth()).show()
            }
        }
        binding.autoReminderComponent.setOnClickListener {
            with(DateUtils.formatter) {
                DatePickerDialog(this@MedicineGroupActivity, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val date = GregorianCalendar(year, month, dayOfMonth)
                    endDate = date.time

                    binding.autoReminderComponent.setStringValue(DateUtils.formatter.formatDate(date))

                    // Once the end date is set, ask whether a dose task should be created
                    val dialogFragment = ConfirmDialog.newInstance(
                        getString(R.string.feeding_dialog_title),
                        getString(R.string.feeding_dialog_message),
                        getString(R.string.yes),
                        this@MedicineGroupActivity,
                        positive = true,
                        negativeText = getString(R.string.no)
                    )
                    // A positive answer reaches this activity's onConfirm, which marks
                    // dataChanged.
                    dialogFragment.show(supportFragmentManager, "dose_task")
                }, getYear(), getMonth(), getDayOfMonth()).show()
            }
        }
        binding.keepScreenOnComponent.setOnClickListener {
            EnumChoiceDialog.factory.newInstance(
                getString(R.string.dose_unit),
                FeedingUnit.values().toList(),
                unit, this
            ).show(supportFragmentManager, "unit_picker")
        }

        setupRecyclerView()

        // The listener is registered before isChecked is set below, so a change to checked runs
        // through it and sets up the dose mode.
        binding.enableAutoUpdaterSwitchComponent.run {
            setOnCheckedChangeListener { view, isChecked ->
                doseEnabled = isChecked
                if (isChecked) {
                    SlideAnimations.collapse(binding.recyclerViewComponent)
                    SlideAnimations.expand(binding.LinearLayout)
                    binding.autoImportComponent.setStringValue(
                        DateUtils.formatter.formatDefault(Date().also {
                            // The start date defaults to now, and the field shows it in the
                            // default format.
                            startDate = it
                        })
                    )
                    binding.autoReminderComponent.setStringValue(getString(R.string.select))
                    // Dropping the adapter leaves finishGroupAction with nothing to save until a
                    // unit is picked and the hives reload.
                    adapter = null
                } else {
                    SlideAnimations.collapse(binding.LinearLayout)
                    SlideAnimations.expand(binding.recyclerViewComponent)
                    binding.run {
                        autoImportComponent.setStringValue(null)
                        autoReminderComponent.setStringValue(null)
                        keepScreenOnComponent.setStringValue(getString(R.string.select))
                        unit = null
                        startDate = null
                        endDate = null
                    }
                    // In this mode hives load right away with unit still null.
                    apiary?.let {
                        presenter?.loadHiveMedicines(it.localId)
                    }
                }
                invalidateOptionsMenu()
            }
            isChecked = true
        }
    }

    override fun showReports(hiveMedicines: List<HiveMedicine>) {
        this.hiveMedicines = hiveMedicines
        val title = apiary?.name ?: ""
        // The current unit is captured here, so rows built before a unit was picked keep a null
        // unit until the next load.
        adapter = HiveEditAdapter(this, hiveMedicines, apiary?.color, title, this, unit)

        invalidateOptionsMenu()

        binding.recyclerViewComponent.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    override fun onReportReady() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Both enum pickers share this callback, and the item's type decides which field is updated.
     */
    override fun onEnumSelected(item: Enum<*>) {
        if (item is Disease) {
            disease = item
            binding.autoExportComponent.setStringValue(getString(item.resourceId))
        }
        if (item is FeedingUnit) {
            binding.keepScreenOnComponent.setStringValue(getString(item.resourceId))
            unit = item

            // Picking a unit reloads the hives so that a new adapter is built with that unit.
            SlideAnimations.expand(binding.recyclerViewComponent)
            apiary?.let {
                presenter?.loadHiveMedicines(it.localId)
            }
        }
    }

    /**
     * Does nothing before any hives have loaded. The snackbar's undo sets every dose to null
     * rather than back to its earlier value.
     */
    override fun onValueConfirmed(value: Double?) {
        if (hiveMedicines != null) {
            setDoseForAll(value)
            ContainerLayoutHelper.showSnackbarWithAction(
                binding.root, getString(R.string.dose_for_all_applied),
                getString(R.string.undo_process_msg), View.OnClickListener { setDoseForAll(null) }, Snackbar.LENGTH_LONG
            )
        }
    }

    private fun setDoseForAll(value: Double?) {
        // Reached only from onValueConfirmed after its null check on hiveMedicines.
        hiveMedicines!!.forEach { it.medicine.value = value }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Saves only if validation passes and at least one hive is filled. Otherwise it returns
     * without any message.
     */
    override fun finishGroupAction() {
        if (isInputValid()) {
            adapter?.run {
                if (!filledHives.isNullOrEmpty()) {
                    presenter?.saveMedicines(
                        adapter!!.filledHives,
                        disease, binding.autoUpdaterComponent.getStringValue(), startDate, endDate, unit, dataChanged
                    )
                }
            }
        }
    }

    override fun onConfirm() {
        dataChanged = true
    }

    private fun setupRecyclerView() {
        with(binding.recyclerViewComponent) {
            layoutManager = LinearLayoutManager(this@MedicineGroupActivity)
            (layoutManager as LinearLayoutManager).also {
                addItemDecoration(DividerItemDecoration(context, it.orientation))
            }

            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * Rules are added only in dose mode. isInputValid clears them first, so repeated validation
     * does not stack duplicate rules.
     */
    private fun showSelectionErrors() {
        if (doseEnabled) {
            val emptyError = getString(R.string.field_required)
            binding.autoUpdaterComponent.addRule(
                EmptyFieldError(
                    emptyError,
                    binding.autoUpdaterComponent.errorView
                )
            )
            // HiveSelectionRule gets the "select" placeholder text, which the unit field shows
            // when nothing has been chosen.
            binding.keepScreenOnComponent.addRule(
                HiveSelectionRule(emptyError, binding.keepScreenOnComponent.errorView, getString(R.string.select)))
        }
    }

    private fun clearSelectionErrors() {
        binding.run {
            autoUpdaterComponent.clearRules()
            keepScreenOnComponent.clearRules()
        }
    }

    fun isInputValid(): Boolean {
        var inputValid = true
        clearSelectionErrors()
        showSelectionErrors()

        if (doseEnabled) {
            // The else-if stops at the first failing field, so the unit field is not validated
            // when the text field already fails. Outside dose mode, validation always passes.
            if (!binding.autoUpdaterComponent.validate()) {
                inputValid = false
            } else if (!binding.keepScreenOnComponent.validate()) {
                inputValid = false
            }
        }

        return inputValid
    }
}
