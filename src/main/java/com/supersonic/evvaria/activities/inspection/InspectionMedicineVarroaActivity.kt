/*
 * Collects a varroa mite count and a start and end date for one hive, turns them into a per-day
 * average and an infestation level, and returns both to the caller. onCreate reads the required
 * hive extra before setupDatePickers, which fills the fields and wires the date dialogs and the
 * save button. On save, the count is divided by the number of days between the two dates. The
 * level is then looked up from the end date's month and that average, and the activity finishes
 * with RESULT_OK and two extras.
 */
package com.supersonic.evvaria.activities.inspection

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import app.databinding.ActivityInspectionMedicineVarroaBinding
import app.enums.InfestationLevel
import app.util.DateUtils
import app.util.MedicineDoseHelper
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Hive
import java.util.Calendar
import java.util.Date

class InspectionMedicineVarroaActivity : BaseActivity() {
    private lateinit var binding: ActivityInspectionMedicineVarroaBinding
    private lateinit var hive: Hive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInspectionMedicineVarroaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarLayout.toolbar.title = getString(R.string.varroa_title)

        hive = intent.getParcelableExtra("hive")!!
        setupDatePickers()
        applyScreenSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupDatePickers() {
        // DatePickerDialog delivers a zero-based month, which matches Calendar.MONTH, so it is set
        // without conversion. The other Calendar fields keep the current time.
        val startDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.set(Calendar.YEAR, year)
            startDateCalendar.set(Calendar.MONTH, month)
            startDateCalendar.set(Calendar.DAY_OF_MONTH, day)
            binding.startDate.stringValue = DateUtils.formatDate(startDateCalendar)
        }

        val endDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.set(Calendar.YEAR, year)
            startDateCalendar.set(Calendar.MONTH, month)
            startDateCalendar.set(Calendar.DAY_OF_MONTH, day)
            binding.endDate.stringValue = DateUtils.formatDate(startDateCalendar)
        }

        val dateFormatter = DateUtils

        binding.count.stringValue = "0"
        // Combining the decimal flag with the number class allows a decimal point in the count,
        // which is why the save handler parses it as a Double.
        binding.count.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)

        // The start date initially shows the hive's last inspection, formatted by formatDefault.
        binding.startDate.stringValue = dateFormatter.formatDefault(hive.lastInspection)
        binding.startDate.setOnClickListener {
            // The dialog opens on the date from the DateUtils getters, not on the date currently
            // shown in the field.
            DatePickerDialog(
                this,
                startDateListener, dateFormatter.getYear(), dateFormatter.getMonth(),
                dateFormatter.getDayOfMonth() - 1
            ).apply {
                // Setting maxDate to the current time stops a future date from being picked.
                datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }

        binding.endDate.stringValue = dateFormatter.formatDefault(hive.lastInspection)
        binding.endDate.setOnClickListener {
            DatePickerDialog(
                this,
                endDateListener, dateFormatter.getYear(), dateFormatter.getMonth(),
                dateFormatter.getDayOfMonth()
            ).apply {
                datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }
        binding.endDate.stringValue = dateFormatter.formatDefault(Date())

        binding.saveButton.setOnClickListener {
            // A decimal count is truncated to an integer; an unreadable or empty value saves nothing.
            val count = binding.count.stringValue!!.toDoubleOrNull()?.toInt()
                ?: return@setOnClickListener
            // The average is computed from the formatted strings in the two date fields, so they
            // must parse back with DateUtils.parseDate.
            val varroaCount = calculateVarroaCount(
                binding.startDate.stringValue!!,
                binding.endDate.stringValue!!, count
            )

            // Only the end date matters for the level: its month is combined with the per-day
            // average.
            val severity =
                calculateVarroaLevel(binding.endDate.stringValue!!, varroaCount)

            // The caller reads the Int under varroa_count and the InfestationLevel under
            // varroa_level. The enum travels as a Serializable extra.
            val intent = Intent()
            intent.apply {
                putExtra("varroa_count", varroaCount)
                putExtra("varroa_level", severity)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // Average count per day; the period counts as at least one day
    fun calculateVarroaCount(startDate: String, endDate: String, number: Int): Int {
        val dateFormatter = DateUtils
        // Integer division truncates: 25 mites over 4 days gives 6. coerceAtLeast applies to the
        // day count only, so a zero or negative span is raised to 1 and the raw count is returned
        // unchanged.
        return number / dateFormatter.daysBetween(
            dateFormatter.parseDate(startDate),
            dateFormatter.parseDate(endDate)
        ).coerceAtLeast(1)
    }

    fun calculateVarroaLevel(endDate: String, varroaCount: Int): InfestationLevel {
        val dateFormatter = DateUtils
        val endDateDate = dateFormatter.parseDate(endDate)
        // The index is shifted by one before the lookup, so index 0 is passed to riskLevel as
        // month 1.
        val month = dateFormatter.getMonthIndex(endDateDate) + 1

        return MedicineDoseHelper.riskLevel(month, varroaCount)
    }

}
