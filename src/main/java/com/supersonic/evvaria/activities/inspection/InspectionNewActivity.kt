/*
 * Drives the screen for starting or continuing one hive inspection. onCreate reads the hive and an
 * optional inspection from the intent, and builds a new in-progress Inspection when none is
 * passed. It then fills the date labels and a list of action rows. Each action screen reports back
 * through onActivityResult, which flips the matching finished flag on the shared inspection
 * object, and onResume rebuilds the list from those flags. The date and time pickers rewrite and
 * persist the inspection date, while the finish button marks the inspection finished and hands it
 * to the presenter, whose callbacks refresh the hive and close the screen.
 */
package com.supersonic.evvaria.activities.inspection

import app.frame.ui.InspectionActionsAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.BannerRecyclerBinding
import app.enums.DashboardAction
import app.enums.InspectionStatus
import app.presenter.HiveInspectionsPresenter
import app.presenter.InspectionDetailContract
import app.util.BannerMessages
import app.util.ContainerLayoutHelper
import app.util.DateUtils
import app.util.AuditIds
import app.util.UserSession
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class InspectionNewActivity :
        InspectionNewInjector(),
        InspectionDetailContract,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * Holds the date picked so far: onDateSet fills the day fields and onTimeSet fills the hour
     * and minute, so the time dialog builds on the date just chosen. Fields the pickers do not set
     * keep their values from when the activity was created.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var binding: BannerRecyclerBinding
    private lateinit var inspection: Inspection
    private lateinit var hive: Hive
    /**
     * True only when an inspection came in through the intent; onFinishClicked resets it to false
     * before creating a record.
     */
    private var isExistingInspection = false
    private lateinit var actionsAdapter: InspectionActionsAdapter
    private var subtitle: String? = null
    /**
     * Set only by the finish button; onInspectionSaved closes the screen only once this is true.
     */
    private var hasChanges = false

    @Inject
    @JvmField
    var userSession: UserSession? = null

    @Inject
    @JvmField
    var presenter: HiveInspectionsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter?.attachView(this)

        // The hive must be present when no inspection is passed, because the new inspection takes
        // its hiveId from it, and initViews reads it in every case.
        if (intent.hasExtra("hive")) {
            hive = intent.getParcelableExtra<Hive>("hive")!!
            subtitle = presenter?.getApiaryName(hive).plus(" / ").plus(hive.name)
            binding.footerItem.toolbar.subtitle = subtitle
        }

        if (intent.hasExtra("inspection")) {
            inspection = intent.getParcelableExtra<Inspection>("inspection")!!
            isExistingInspection = true
        } else {
            // A fresh inspection starts in progress, dated now, with a random local id and every
            // action flag left at its default.
            inspection = Inspection(status = InspectionStatus.IN_PROGRESS, notes = null, date = Date(),
                    created = Date(), hiveId = hive.localId, localId = AuditIds.randomId(),
                    modified = Date())
        }

        initViews()
        applyScreenSettings()
    }

    private fun initViews() {
        binding.button.setOnClickListener { onFinishClicked(it) }
        binding.labelOne.text = DateUtils.formatWithPattern(inspection.date, "dd MMMM, yyyy")
        binding.labelThree.text = DateUtils.formatTime(inspection.date)
        binding.rightLayout.setOnClickListener { onDateClicked(it) }
        showHiveWarning(hive)
    }

    private fun onFinishClicked(v: View) {
        inspection.status = InspectionStatus.FINISHED
        inspection.modified = Date()
        hasChanges = true
        // An inspection with any finished action goes through updateInspection; one with no
        // finished action goes through createInspection.
        if (hasRecordedActions()) {
            presenter?.updateInspection(inspection)
        } else {
            isExistingInspection = false
            presenter?.createInspection(inspection)
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt on each resume so it shows the flags just changed in
        // onActivityResult, which Android calls before onResume when an action screen returns.
        setupActionsList()
        // The hint label is visible only while no action is finished.
        if (hasRecordedActions()) {
            binding.labelTwo.visibility = View.GONE
        } else {
            binding.labelTwo.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the hive by its local id and pushes the given inspection's date and equipment flag
     * to it; if the lookup returns null, the held hive stays as it was.
     */
    override fun showInspection(inspection: Inspection) {
        val updatedHive = presenter?.getHiveById(hive.localId)
        if (updatedHive != null) {
            this.hive = updatedHive
            presenter?.updateHiveDate(updatedHive, inspection.date, inspection.equipmentFinished)
        }
    }

    private fun onDateClicked(v: View) {
        DateUtils.let {
            val dialog = DatePickerDialog(this, this, it.getYear(), it.getMonth(), it
                    .getDayOfMonth())
            // Dates after the current moment can't be picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val prevInspection = presenter?.getLatestInspection(hive)
        // The check is skipped when the latest inspection is this one. Otherwise a date before the
        // latest other inspection is refused. Example: if the latest is on 10 May and 8 May is
        // picked, the error snackbar appears and the label, the inspection date and the time
        // dialog are left untouched, though calendar keeps the rejected day.
        if (prevInspection?.localId != inspection.localId) {
            if (prevInspection != null) {
                val latestDate = prevInspection.date
                if (latestDate != null) {
                    if (latestDate.after(calendar.time)) {
                        ContainerLayoutHelper.showSnackbar(binding.root, getString(R.string
                                .messages_error_lastInspection_cantHaveDifferentDates))
                        return
                    }
                }
            }
        }
        binding.labelOne.text = DateUtils.formatWithPattern(calendar.time, "dd MMMM, yyyy")
        inspection.date = calendar.time
        // The time dialog opens only after a date is accepted, and its onTimeSet callback is what
        // stores the change.
        TimePickerDialog(this, this, DateUtils.getHourOfDay(), DateUtils.getMinute(), true).show()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        inspection.date = calendar.time
        binding.labelThree.text = DateUtils.formatTime(calendar.time)
        // Each completed date-and-time choice is written at once, to both the inspection and the
        // hive date, without waiting for the finish button.
        presenter?.updateInspection(inspection)
        presenter?.updateHiveDate(hive, inspection.date, inspection.equipmentFinished)
    }

    /**
     * RESULT_OK from an action screen marks that action finished. RESULT_FLAG_B clears the flag,
     * but only for the medicine, feeding and note screens. Any other result, including a cancel,
     * leaves the flags as they were. These changes stay in memory until the inspection is next
     * saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_FLAG_1 -> {
                    inspection.equipmentFinished = true
                }
                REQUEST_FLAG_2 -> {
                    inspection.familyFinished = true
                }
                REQUEST_FLAG_3 -> {
                    inspection.medicineFinished = true
                }
                REQUEST_FLAG_4 -> {
                    inspection.queenFinished = true
                }
                REQUEST_FLAG_5 -> {
                    inspection.feedingFinished = true
                }
                REQUEST_FLAG_6 -> {
                    inspection.noteFinished = true
                }
                REQUEST_FLAG_7 -> {
                    inspection.frameFinished = true
                }
            }
        } else if(resultCode == RESULT_FLAG_B) {
            when(requestCode) {
                REQUEST_FLAG_3 -> {
                    inspection.medicineFinished = false
                }
                REQUEST_FLAG_5 -> {
                    inspection.feedingFinished = false
                }
                REQUEST_FLAG_6 -> {
                    inspection.noteFinished = false
                }
            }
        }
    }

    private fun setupActionsList() {
        val actions = arrayListOf(DashboardAction.EQUIPMENT, DashboardAction.FAMILY,
                DashboardAction.MEDICINE,
                DashboardAction.QUEEN, DashboardAction.FEEDING, DashboardAction.NOTE,
                DashboardAction.FRAMES)
        // The adapter gets the same Inspection instance, so it reads the current flags.
        actionsAdapter = InspectionActionsAdapter(this, subtitle, inspection, hive, actions)
        binding.recyclerView.adapter = actionsAdapter
    }

    /**
     * Shows a banner with a warning about the hive's last inspection, if there is one.
     */
    private fun showHiveWarning(hive: Hive): Boolean {
        // The banner appears only when the hive refers to an earlier inspection and BannerMessages
        // produces a message; its right button only hides it.
        if (hive.inspectionId != null) {
            val prevInspection = presenter?.getLatestInspection(hive)
            val message = BannerMessages.buildMessage(prevInspection, hive.apiaryId, this)
            if (message != null) {
                binding.banner.visibility = View.VISIBLE
                binding.banner.setContentText(message)
                binding.banner.setRightButtonAction { binding.banner.hide() }
            }
        }
        return false
    }

    override fun onInspectionSaved() {
        // A save reported before the finish button is pressed leaves the screen open. After it,
        // the screen returns apiary_id with RESULT_OK and closes.
        if(hasChanges){
            val data = Intent()
            data.putExtra("apiary_id", hive.apiaryId)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onInspectionCreated() {
        // Once the inspection is stored the hive is reloaded by local id and its date is updated
        // from this inspection.
        val updatedHive = presenter?.getHiveById(hive.localId)
        if (updatedHive != null) {
            this.hive = updatedHive
            presenter?.updateHiveDate(updatedHive, inspection.date, inspection.equipmentFinished)
        }
    }

    /**
     * True when at least one of the seven action flags is set; it chooses the save path in
     * onFinishClicked and the hint label's visibility.
     */
    private fun hasRecordedActions() =
            inspection.medicineFinished
                    || inspection.equipmentFinished ||
                    inspection.familyFinished
                    || inspection.feedingFinished
                    || inspection.noteFinished
                    || inspection.queenFinished ||
                    inspection.frameFinished

    /**
     * Request codes 0 to 6 identify the seven action screens in onActivityResult.
     */
    companion object {
        const val RESULT_OTHER = 8
        val REQUEST_FLAG_1 = 0
        val REQUEST_FLAG_2 = 1
        val REQUEST_FLAG_3 = 2
        val REQUEST_FLAG_4 = 3
        val REQUEST_FLAG_5 = 4
        val REQUEST_FLAG_6 = 5
        val REQUEST_FLAG_7 = 6

        val RESULT_FLAG_A = 9
        val RESULT_FLAG_B = 9
    }

}
