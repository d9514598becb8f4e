/*
 * Screen that creates a new apiary or edits an existing one, depending on whether an "apiary_id"
 * extra arrives. onCreate attaches the presenter and builds the color grid. It then either asks
 * the presenter to load the apiary, which calls back onApiaryLoaded and then showApiary, or calls
 * showApiary(null) directly. showApiary fills or prefills the form, installs the validation rules
 * and wires the location field to a maps screen, whose result lands in selectedLocation for both
 * save paths. Saving, updating and deleting all go through the presenter, and the created, updated
 * and closed callbacks end the screen.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import app.evvaria.dto.ApiaryLocation
import app.databinding.ActivityFormBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.enums.ApiaryStatus
import app.intents.DashboardIntents.createDashboardIntent
import app.intents.MapsIntents.createMapsIntent
import app.presenter.ApiaryEditPresenter
import app.presenter.ApiaryEditView
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.MaxLengthValidator
import app.util.UserSession
import com.supersonic.evvaria.R
import app.frame.ui.ColorPickerAdapter as PickColorAdapter
import com.supersonic.evvaria.mvp.model.Apiary
import java.util.Date
import javax.inject.Inject

class NewApiaryActivity : NewApiaryActivityBase(), ApiaryEditView, ConfirmListener2 {

    @JvmField
    @Inject
    var presenter: ApiaryEditPresenter? = null

    /**
     * Supplies newId() for a new apiary's id; saveNewApiary dereferences it with !!, so injection
     * must have happened first.
     */
    @JvmField
    @Inject
    var userSession: UserSession? = null

    // UI
    private lateinit var binding: ActivityFormBinding

    // State
    private var selectedLocation: ApiaryLocation? = null

    /**
     * Non-null only after the presenter reports a loaded apiary, or after an update replaces it;
     * it decides edit versus create in saveAndFinish, onClose, delete visibility and the picker's
     * starting coordinates.
     */
    private var apiary: Apiary? = null

    /**
     * Eighteen colors in a six-column grid give three rows in the picker.
     */
    private val colors = arrayOf(
        "#F44336", "#E91F63", "#9C26B0", "#3F51B5", "#2096F3", "#03A9F4",
        "#01BCD4", "#009588", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
        "#FFC108", "#FF9802", "#FF5722", "#795548", "#9E9E9E", "#607D8B"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.headerC.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        presenter?.attachView(this)
        setupColorPicker()

        // With no such extra, or no injected presenter, the form opens blank in create mode.
        val id = intent?.extras?.getString("apiary_id")
        supportActionBar?.title = getString(R.string.title_edit_apiary)


        if (id != null && presenter != null) {
            presenter!!.loadApiary(id)
        } else {

            showApiary(null)
        }
        supportActionBar?.title = getString(R.string.title_edit_apiary)
    }




    private fun setupColorPicker() {
        val layoutManager = GridLayoutManager(this, 6).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        binding.colorpicker.layoutManager = layoutManager
        binding.colorpicker.adapter = PickColorAdapter(this, colors, null)
        (binding.colorpicker.adapter as PickColorAdapter).notifyDataSetChanged()
    }

    /**
     * When an existing apiary was being edited, the dashboard intent is opened with argument 1
     * before finishing; a new-apiary form just finishes.
     */
    override fun onClose() {
        if(apiary != null) {
            startActivity(createDashboardIntent(this, 1))
            finish()
        }else {
            finish()
        }
    }

    /**
     * Called from showApiary: the name must be non-empty and at most 30 characters, and the
     * location view must pass HiveSelectionRule.
     */
    private fun setupValidation() {
        // Text name
        binding.apiaryName.addRule(
            EmptyFieldError(getString(R.string.error_name_required), binding.apiaryNameEditContainer)
        )
        binding.apiaryName.addRule(
            MaxLengthValidator(getString(R.string.error_name_max_length), binding.apiaryNameEditContainer, maxLength = 30)
        )

        // Location check
        binding.location.addRule(
            HiveSelectionRule(getString(R.string.error_location_required), errorView = binding.location.getErrorView(), getString(R.string.error_label_location))
        )
    }

    private fun isFormValid(): Boolean {

        // The name is only counted valid if a location was also picked, so a form with no
        // selectedLocation fails even if the location view's own rule passes.
        val nameValid = binding.apiaryName.validate() && (selectedLocation != null)
        val locationValid = binding.location.validate()
        // Both validate() calls have already run, so each field shows its own error even when the
        // other fails.
        return nameValid and locationValid
    }

    /**
     * Builds the record with id 0, two fresh dates and ACTIVE status; the selectedLocation!! reads
     * rely on isFormValid having confirmed a location.
     */
    private fun saveNewApiary() {
        val apiaryToSave = Apiary(
            0,
            binding.apiaryName.text.toString(),
            binding.chkMigratory.isChecked,
            selectedLocation!!.locationName,
            selectedLocation!!.latitude,
            selectedLocation!!.longitude,
            (binding.colorpicker.adapter as PickColorAdapter).getSelectedColor(),
            Date(),
            Date(),
            ApiaryStatus.ACTIVE,
           userSession!!.newId()
        )
        presenter?.saveNewApiary(apiaryToSave)!!
    }

    private fun updateExistingApiary() {
        // The presenter returns the updated apiary, which replaces the field before it is passed
        // to updateApiary.
        apiary = presenter?.updateApiaryFields(
            apiary!!,
            binding.apiaryName.text.toString(),
                 binding.chkMigratory.isChecked,
            (binding.colorpicker.adapter as PickColorAdapter).getSelectedColor(),
            selectedLocation!!
        )
        presenter?.updateApiary(apiary!!)
    }

    private fun populateForm(apiary: Apiary) {
        binding.apiaryName.setText(apiary.name)
        binding.chkMigratory.isChecked = apiary.isMigratory
        selectedLocation = toLocation(apiary)
        binding.location.stringValue = selectedLocation?.locationName

        (binding.colorpicker.adapter as PickColorAdapter).selectColor(apiary.color)
    }

    /**
     * In create mode the name is prefilled with a numbered default; an apiaryCount of 4, for
     * example, formats R.string.apiary_number with 5.
     */
    private fun updateHeaderCount() {
        binding.apiaryName.setText(
            getString(R.string.apiary_number, presenter?.apiaryCount?.plus(1))
        )
    }

    private fun toLocation(apiary: Apiary): ApiaryLocation {
        return ApiaryLocation(
            apiary.latitude, apiary.longitude, apiary.location
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.new_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The delete item shows only for a loaded apiary; a new one has nothing to delete.
        menu.findItem(R.id.deleteMenuItem)?.isVisible = apiary != null

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.saveMenuItem -> {
                saveAndFinish()
                true
            }

            R.id.deleteMenuItem -> {
                showDeleteDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * If the form is invalid nothing happens beyond the validators' errors. Otherwise it finishes
     * with RESULT_OK right after handing the save to the presenter, without waiting for
     * onApiaryCreated or onApiaryUpdated.
     */
    private fun saveAndFinish() {
        if (isFormValid()) {

            if(apiary != null){
                updateExistingApiary()
            }else{
                saveNewApiary()
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * This activity is passed as the listener, so pressing the confirm button leads to onConfirm.
     */
    private fun showDeleteDialog() {

        val title = getString(R.string.dialog_title_delete_allRelated)
        val message = getString(R.string.dialog_message_cannot_undo)
        val confirmText = getString(R.string.delete_label)
        ConfirmDialog.newInstance(title, message, confirmText, this)
            .show(supportFragmentManager, "delete_apiary_dialog")
    }

    override fun onApiaryCreated(newApiary: Apiary) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The field is stored before showApiary because showApiary reads this.apiary to build the
     * picker's start location; a null result leaves the form in create mode.
     */
    override fun onApiaryLoaded(apiary: Apiary?) {
        this.apiary = apiary
        showApiary(apiary)
    }

    fun showApiary(apiary: Apiary?) {
        if (apiary != null) {
            populateForm(apiary)

        } else {
            updateHeaderCount()
        }

        setupValidation()
        // Current coordinates of the edited apiary, handed to the location picker
        val location: Location? = if (this.apiary != null) {
            Location("").apply {
                latitude = this@NewApiaryActivity.apiary?.latitude!!
                longitude = this@NewApiaryActivity.apiary?.longitude!!
            }
        } else null

        // The location is captured when showApiary runs, so the picker always opens at the stored
        // apiary's coordinates, not at a location picked later.
        binding.location.setOnClickListener {
            startActivityForResult(
                createMapsIntent(this, location), LOCATION_REQUEST_CODE
            )
        }
    }

    /**
     * Hives are deleted before the apiary itself; apiary!! holds because onPrepareOptionsMenu
     * shows the delete item only for a loaded apiary.
     */
    override fun onConfirm() {
        presenter?.deleteApiaryHives(apiary!!)
        presenter?.deleteApiary(apiary!!)
    }

    override fun onApiaryUpdated(updatedApiary: Apiary) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK reply from the maps picker is handled; a cancelled pick keeps the previous
        // selectedLocation and any error shown.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            binding.location.setError(null)
            // A reply without a "location" extra sets selectedLocation to null, which makes the
            // next isFormValid fail.
            selectedLocation = data?.getParcelableExtra("location")
            // Update UI if needed
            selectedLocation?.let {
                binding.location.stringValue = selectedLocation!!.locationName
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Tags the maps picker launch so onActivityResult can tell its reply apart from others.
         */
        private const val LOCATION_REQUEST_CODE = 101
    }
}
