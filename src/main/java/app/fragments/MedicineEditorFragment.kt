/*
 * Shows, edits or creates a medicine record for a hive, with an optional dose schedule and varroa
 * count. onCreate reads the mode, ids and inspection from the arguments, onCreateView inflates the
 * binding and attaches the presenter, and onViewCreated asks the presenter for the inspection or
 * medicine or renders an empty form. showMedicine fills the fields and wires listeners by edit
 * mode; pickers and dialogs write their answers back into the fields through the listener
 * callbacks. saveMedicine parses the displayed strings back into a Medicine, so the text written
 * by the pickers must stay readable by DateUtils.parseDate and MedicineDoseHelper.
 */
package app.fragments

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.databinding.OptionsCardBinding
import app.dialog.ConfirmDialog
import app.dialog.DiffView
import app.dialog.DoseDialogFactory
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.dialog.ItemSelectionListener
import app.intents.PurchasesIntents
import logging.Logger
import app.presenter.InventoryViewContract
import app.presenter.MedicinePresenter
import app.util.AuditHelper
import app.util.BackgroundTinter
import app.util.DateOrderRule
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.MedicineDoseHelper
import app.util.ContainerLayoutHelper.SnackbarHelper
import com.supersonic.evvaria.R
import app.enums.Disease
import app.enums.EditionMode
import app.enums.FeedingUnit
import app.enums.InfestationLevel
import app.enums.LabeledEnum
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject
import inspection.intents.createInspectionMedicineVarroaIntent

class MedicineEditorFragment : BaseFragment(),
  InventoryViewContract,
  EnumSelectionListener,
  ItemSelectionListener,
  DiffView<Medicine?> {

  private var binding: OptionsCardBinding? = null
  /**
   * Throws while binding is null, that is before onCreateView and after onDestroyView, so any
   * callback arriving outside that window crashes.
   */
  private val b get() = binding!!
  @Inject
  @JvmField
  var presenter: MedicinePresenter? = null
  private var medicineId: String? = null
  private var hiveId: String? = null
  /**
   * Set by enableAddToHive and read only by saveMedicine when a new medicine is built, to decide
   * whether a follow-up task is created.
   */
  private var addToHiveOnSave: Boolean = false
  /**
   * Kept in step with the schedule switch by onScheduleToggled; decides whether fillMedicine and
   * buildMedicine read the name, dates and dose or drop them.
   */
  private var scheduleEnabled: Boolean = false
  private var selectedDisease = Disease.NONE
  private var medicine: Medicine? = null
  private var inspection: Inspection? = null
  /**
   * Filled from the varroa activity result and dropped whenever the varroa switch is off at save
   * time.
   */
  private var varroaCount: Int? = null
  private var editMode: EditionMode = EditionMode.VIEW
  private var listener: MedicineView? = null
  /**
   * The start date falls back to today when there is no medicine or no dose date. In VIEW mode the
   * next date is left blank and no pickers are attached; otherwise a missing next date shows the
   * no_date text, which the save and validation code recognise as "no next dose".
   */
  private fun bindDates(medicine: Medicine?) {
    b.optionThree.stringValue = DateUtils.instance.formatDate(medicine?.doseDate ?: Date())
    if (editMode == EditionMode.VIEW) {
      b.optionFour.stringValue = medicine?.nextDoseDate?.let { DateUtils.instance.formatDate(it) } ?: ""
      return
    }
    b.optionFour.stringValue =
      medicine?.nextDoseDate?.let { DateUtils.instance.formatDate(it) } ?: getString(R.string.no_date)
    // The picker opens on today, not on the date already in the field, and the chosen day
    // overwrites the field through formatCalendar.
    b.optionThree.setOnClickListener { dateOne ->
      val cal = DateUtils.instance.let {
        DatePickerDialog(
          requireContext(),
          { _, year, month, dayOfMonth ->
            b.optionThree.stringValue =
              DateUtils.instance.formatCalendar(GregorianCalendar(year, month, dayOfMonth))
          },
          it.currentYear(),
          it.currentMonth(),
          it.currentDay()
        )
      }
      cal.show()
    }
    b.optionFour.setOnClickListener { dateTwo ->
      val cal = DateUtils.instance.let {
        DatePickerDialog(
          requireContext(),
          { _, year, month, dayOfMonth ->
            b.optionFour.stringValue =
              DateUtils.instance.formatCalendar(GregorianCalendar(year, month, dayOfMonth))
            // Each time a next date is chosen a recurrence confirmation is shown with this
            // fragment as its listener.
            val dialog = ConfirmDialog.newInstance(
              title = getString(R.string.recurrence_title),
              description = getString(R.string.recurrence_description),
              positiveText = getString(R.string.accept),
              listener = this,
              positive = true,
              negativeText = getString(R.string.keep_going)
            )
            dialog.show(activity?.supportFragmentManager!!, "dose_task")
          },
          it.currentYear(),
          it.currentMonth(),
          it.currentDay()
        )
      }
      // The earliest selectable day is the later of now and the start date in the field; for a
      // start date a week ahead, days before it are disabled. The start field always holds a
      // formatted date here because bindDates wrote one.
      cal.datePicker.minDate =
        Math.max(System.currentTimeMillis(), DateUtils.instance.parseDate(b.optionThree.stringValue!!).time)
      cal.show()
    }
  }

  private fun configureInputs() {
    b.includedToolbar.label.text = getString(R.string.title_medicine)
    // Notes and name both close the keyboard with a Done action; the name is plain single-type
    // text.
    b.optionSix.setImeOptions(EditorInfo.IME_ACTION_DONE)
    b.optionFive.setImeOptions(EditorInfo.IME_ACTION_DONE)
    b.optionFive.setInputType(InputType.TYPE_CLASS_TEXT)
  }

  /**
   * The flag is only added, never cleared here, and only in INSPECTION mode when the audit setting
   * is on.
   */
  private fun keepScreenOn() {
    if (AuditHelper.instance.isLockInspectionEnabled(requireContext()) &&
      editMode == EditionMode.INSPECTION
    ) {
      activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
      )
    }
  }

  private fun onScheduleToggled(v: CompoundButton, on: Boolean) {
    scheduleEnabled = on
    b.detailsPanel.visibility = if (scheduleEnabled) View.VISIBLE else View.GONE
  }

  private fun onVoiceIconClick(v: View) {
    startVoiceInput()
  }

  /**
   * The dose picker always starts at 1.0 millilitre rather than the current dose; the answer comes
   * back through onDoseEntered.
   */
  private fun openDosePicker(v: View) {
    val args = DoseDialogFactory.create(
      value = 1.0,
      unit = FeedingUnit.MILLILITER,
      selectionListener = this
    )
    args.show(activity?.supportFragmentManager!!, "dose_picker")
  }

  /**
   * Without the audio permission the request is made and voice input is not started in this call.
   */
  private fun onRecordAudioClick(v: View) {
    val checkSelfPermission =
      ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
      requestAudioPermission()
      return
    }
    startVoiceInput()
  }

  private fun onHiveLinkClick(v: View) {
    // Does nothing when the fragment was created without a hive id.
    hiveId?.let { presenter?.onHiveSelected(it) }
  }

  /**
   * Unchecking hides the content and all three result labels; checking shows only the content, so
   * the labels return only with a new activity result.
   */
  private fun onVarroaToggled(buttonView: CompoundButton, isChecked: Boolean) {
    b.contentLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
    if (!isChecked) {
      b.labelThree.visibility = View.GONE
      b.labelTwo.visibility = View.GONE
      b.labelFour.visibility = View.GONE
    }
  }

  private fun openDiseasePicker(v: View) {
    // Lists every Disease value with the current choice preselected; the answer arrives in
    // onItemSelected.
    val enumChoiceDialog = EnumChoiceDialog.newInstance(
      getString(R.string.disease),
      Disease.values().toList(),
      selectedDisease,
      this
    )
    enumChoiceDialog.show(activity?.supportFragmentManager!!, "disease_picker")
  }

  /**
   * Mutates and returns the same object. The disease is recovered from its displayed label, and
   * with the schedule off the name, dates and dose are nulled so a switched-off schedule is not
   * saved.
   */
  private fun fillMedicine(medicine: Medicine): Medicine {
    medicine.notes = b.optionSix.stringValue
    medicine.modified = Date()
    medicine.disease = Disease.fromString(requireContext(), b.optionOne.stringValue!!)
    if (scheduleEnabled) {
      medicine.name = b.optionFive.stringValue!!
      medicine.doseDate = DateUtils.instance.parseDate(b.optionThree.stringValue!!)
      medicine.nextDoseDate =
        if (b.optionFour.stringValue!!.startsWith(getString(R.string.no_date))) {
          null
        } else DateUtils.instance.parseDate(b.optionFour.stringValue!!)
      medicine.unit = MedicineDoseHelper.instance.parseDoseUnit(
        this.requireContext(),
        b.optionTwo.stringValue!!
      )
      medicine.value = MedicineDoseHelper.instance.parseDoseAmount(b.optionTwo.stringValue!!)
    } else {
      medicine.name = null
      medicine.doseDate = null
      medicine.nextDoseDate = null
      medicine.unit = null
      medicine.value = null
    }
    // With the varroa switch off the held count is dropped, so a later save cannot reuse it.
    this.varroaCount = if (b.vibrateSwitch.isChecked) this.varroaCount else null
    return medicine
  }

  override fun onItemSelected(item: Enum<*>) {
    // The casts assume the picker only returns Disease values; any other enum throws. The varroa
    // footer shows only for VARROA.
    selectedDisease = item as Disease
    b.optionOne.stringValue = getString((item as LabeledEnum).labelResId)
    b.footerPanel.visibility =
      if (selectedDisease == Disease.VARROA) View.VISIBLE else View.GONE
  }

  override fun onInventoryEmpty() {
    val synchronizer = presenter
    // Offline mode shows an error snackbar; otherwise the purchases screen is opened.
    if (synchronizer?.isOfflineMode() == true) {
      SnackbarHelper.showDefaultError(b.optionsPanel, requireContext())
    } else {
      startActivity(
        PurchasesIntents.createPurchasesIntent(requireContext())
      )
    }
  }

  override fun enableAddToHive() {
    addToHiveOnSave = true
  }

  override fun appendRecognizedText(recognizedData: String?) {
    // Appends with a space on each side; notes "a" and text "b" give "a b ", and null notes give "
    // b ". The end icon then starts voice input directly, without the permission check.
    b.optionSix.stringValue =
      "${b.optionSix.stringValue.orEmpty()} ${recognizedData.orEmpty()} "
    b.optionSix.errorView.setEndIconOnClickListener(::onVoiceIconClick)
  }

  override fun onInventoryLoaded() {
    listener?.clearMedicines()
  }

  /**
   * Only the disease, name and next-date fields are cleared; the dose field keeps its earlier
   * rules.
   */
  private fun clearErrors() {
    b.optionOne.clearRules()
    b.optionFive.clearRules()
    b.optionFour.clearRules()
  }

  /**
   * Rules are added only with the schedule on, and the date order rule only when a next date is
   * set.
   */
  private fun validateScheduleFields() {
    if (scheduleEnabled) {
      b.optionFive.addRule(EmptyFieldError(getString(R.string.compulsory_field), b.optionFive.errorView))
      b.optionTwo.addRule(
        HiveSelectionRule(
          getString(R.string.compulsory_field),
          b.optionTwo.errorView,
          getString(R.string.no_hive)
        )
      )
      if (!b.optionFour.stringValue.equals(getString(R.string.no_date))) {
        // The order is computed once, now, and is strict: a next date on the same day as the start
        // date fails.
        val validOrder =
          DateUtils.instance.parseDate(b.optionFour.stringValue!!)
            .after(
              DateUtils.instance.parseDate(b.optionThree.stringValue!!)
            )
        b.optionFour.addRule(
          DateOrderRule(
            getString(R.string.invalid_dates),
            b.optionFour.errorView,
            validOrder
          )
        )
      }
    }
  }

  override fun validateInput(): Boolean {
    // Clearing before adding rules keeps rules from earlier passes off those fields.
    clearErrors()
    validateScheduleFields()
    // The disease still showing the none-chosen label is refused like the other selections.
    b.optionOne.addRule(HiveSelectionRule(getString(R.string.compulsory_field), b.optionOne.errorView, getString(R.string.no_hive)))
    // Short-circuit order: once the disease or the name fails, the later fields are not validated
    // and show no error in that pass.
    return b.optionOne.validate() && b.optionFive.validate() && b.optionTwo.validate() && b.optionFour.validate()
  }

  override fun showMedicine(medicine: Medicine?) {
    this.medicine = medicine
    // Any medicine with a non-empty name is treated as scheduled; with the switch listener already
    // set in edit modes, this also updates scheduleEnabled when the state changes.
    b.soundSwitch.isChecked = !medicine?.name.isNullOrEmpty()
    bindDates(medicine)
    b.optionFive.stringValue = medicine?.name
    b.optionFive.setMaxLength(50)
    b.optionSix.stringValue = medicine?.notes
    b.optionSix.setMaxLength(1000, showCounter = true)
    // A missing disease shows the no_hive text, which validateInput then refuses.
    b.optionOne.stringValue = medicine?.disease?.let { getString(it.labelResId) } ?: getString(R.string.no_hive)
    b.optionSeven.stringValue = getString(R.string.avg_varroa_count, medicine?.varroaCountAve ?: 0)
    BackgroundTinter.instance.tint(b.divider.background, requireContext(), R.color.grey_300)
    // The details panel is only shown here when both value and unit exist, never hidden.
    if (medicine?.value != null && medicine.unit != null) {
      b.detailsPanel.visibility = View.VISIBLE
      b.optionTwo.stringValue = MedicineDoseHelper.instance.describeMedicine(context, medicine)
    }
    if (editMode != EditionMode.VIEW) {
      b.optionOne.setOnClickListener(::openDiseasePicker)
      b.optionTwo.setOnClickListener(::openDosePicker)
    } else {
      // In VIEW mode any date pickers left from an earlier binding are removed.
      b.optionThree.setOnClickListener(null)
      b.optionFour.setOnClickListener(null)
    }
    // The footer is shown for a varroa medicine only when it has an average count.
    if (medicine?.disease == Disease.VARROA && medicine.varroaCountAve != null) {
      b.footerPanel.visibility = View.VISIBLE
    }
    b.optionFive.edition = editMode != EditionMode.VIEW
    b.optionOne.edition = editMode != EditionMode.VIEW
    b.optionSix.edition = editMode != EditionMode.VIEW
    b.optionTwo.edition = editMode != EditionMode.VIEW
    b.optionThree.edition = editMode != EditionMode.VIEW
    b.optionFour.edition = editMode != EditionMode.VIEW
    b.vibrateSwitch.visibility = if (editMode != EditionMode.VIEW) View.VISIBLE else View.GONE
    b.optionSeven.visibility = if (editMode != EditionMode.VIEW) View.GONE else View.VISIBLE
    // In inspection mode the notes icon goes through the permission check first.
    if (editMode == EditionMode.INSPECTION) {
      b.optionSix.errorView.setEndIconOnClickListener(::onRecordAudioClick)
    }
    b.button.setOnClickListener(::onHiveLinkClick)
    b.vibrateSwitch.setOnCheckedChangeListener(::onVarroaToggled)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The switch listener is attached before showMedicine runs so its switch state reaches
    // scheduleEnabled; in VIEW mode the whole schedule row is hidden.
    if (editMode != EditionMode.VIEW) {
      b.soundSwitch.setOnCheckedChangeListener(::onScheduleToggled)
    } else {
      b.rowLayout.visibility = View.GONE
    }
    // A finished inspection wins over a medicine id; with neither, or with no presenter, an empty
    // form is rendered.
    if (inspection != null && inspection?.medicineFinished == true) {
      presenter?.showInspection(inspection!!)
    } else if (medicineId != null && presenter != null) {
      presenter?.showMedicine(medicineId!!)
    } else {
      showMedicine(null)
    }
    keepScreenOn()
    configureInputs()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = OptionsCardBinding.inflate(inflater, container, false)
    // The presenter is attached before the view is returned; it is null when injection did not
    // run.
    presenter?.attachView(this)
    return b.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The keys match the companion factories; "edit" must be present, because the cast fails on a
    // missing value.
    if (arguments != null) {
      editMode = requireArguments().getSerializable("edit") as EditionMode
      medicineId = requireArguments().getString("medicineId")
      hiveId = requireArguments().getString("hiveId")
      inspection = requireArguments().getParcelable("inspection")
    }
  }

  override fun inject() {
    (generatedComponent() as MedicineEditorFragmentBinder).bindMedicineEditorFragment(this)
  }

  /**
   * Speech results are appended to the notes like any other recognised text.
   */
  override fun onTextRecognized(recognizedData: String?) = appendRecognizedText(recognizedData)

  fun setListener(listener: MedicineView) {
    this.listener = listener
  }

  fun submitMedicine() {
    // Passes the loaded medicine to presenter.deleteMedicine; does nothing before a medicine has
    // been shown.
    medicine?.let { presenter?.deleteMedicine(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the view can be collected; b must not be used after this.
    binding = null
  }

  override fun onDetach() {
    listener?.let { listener = null }
    super.onDetach()
  }

  override fun onDoseEntered(value: Double, unit: FeedingUnit) {
    // Writes "value label", e.g. 2.5 with a millilitre unit gives "2.5" followed by its label, the
    // text that parseDoseAmount and parseDoseUnit later read back.
    b.optionTwo.stringValue = "$value ${getString(unit.labelResId)}"
    b.optionTwo.error = null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // 55 is the request code used in showHive; only OK results carrying varroa_level change the
    // form.
    if (requestCode == 55) {
      if (data != null && data.hasExtra("varroa_level") && resultCode == Activity.RESULT_OK) {
        // Each level tints the badge and sets its text; MEDIUM and HIGH also show a description,
        // LOW hides it, and any other level leaves the badge as it was.
        when (data.getSerializableExtra("varroa_level") as InfestationLevel) {
          InfestationLevel.LOW -> {
            BackgroundTinter.instance.tint(b.labelOne.background, requireContext(), android.R.color.holo_green_dark)
            b.labelOne.text = getString(R.string.low_infestation)
            b.labelThree.visibility = View.GONE
          }
          InfestationLevel.MEDIUM -> {
            BackgroundTinter.instance.tint(b.labelOne.background, requireContext(), android.R.color.holo_orange_dark)
            b.labelOne.text = getString(R.string.moderate_infestation)
            b.labelThree.text = getString(R.string.moderate_varroa_desc)
            b.labelThree.visibility = View.VISIBLE
          }
          InfestationLevel.HIGH -> {
            BackgroundTinter.instance.tint(b.labelOne.background, requireContext(), android.R.color.holo_red_dark)
            b.labelOne.text = getString(R.string.high_infestation)
            b.labelThree.text = getString(R.string.high_varroa_desc)
            b.labelThree.visibility = View.VISIBLE
          }
          else -> {}
        }
        // A result without a count stores 0.
        varroaCount = data.getIntExtra("varroa_count", 0)
        b.labelTwo.text = "${getString(R.string.varroa_count)}: $varroaCount"
        b.labelTwo.visibility = View.VISIBLE
        b.labelFour.text = getString(R.string.medicine_varroa_desc)
        b.labelFour.visibility = View.VISIBLE
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun showHive(hive: Hive?) {
    if (hive != null) {
      // A null hive opens nothing.
      startActivityForResult(requireActivity().createInspectionMedicineVarroaIntent(hive), 55)
    }
  }

  override fun onMedicineRemoved(medicine: Medicine) {
    // Forwards the medicine to the listener after logging.
    Logger.log("Medicine saved")
    listener?.showMedicine(medicine)
  }

  override fun saveMedicine(inspectionId: String?, date: Date?) {
    val current = this.medicine
    // With no loaded medicine a new one is built and saved; otherwise the loaded one is filled and
    // updated, and in both cases a given inspection id is attached.
    if (current == null) {
      this.medicine = buildMedicine(date)
      if (inspectionId != null) {
        medicine?.inspectionId = inspectionId
      }
      // A task is created only with a hive id, a next dose date and enableAddToHive having been
      // called; its date is parsed again from the field.
      if (hiveId != null && medicine?.nextDoseDate != null && addToHiveOnSave) {
        presenter?.createTaskForMedicine(
          DateUtils.instance.parseDate(b.optionFour.stringValue!!),
          hiveId!!,
          medicine!!
        )
      }
      presenter?.saveMedicine(medicine!!)
    } else {
      this.medicine = fillMedicine(current)
      if (inspectionId != null) {
        medicine?.inspectionId = inspectionId
      }
      presenter?.updateMedicine(medicine!!)
    }
  }

  /**
   * Requires a presenter and a hive id, since both are forced non-null. The dose is parsed only
   * when the dose field has text; without a schedule only disease, notes, hive and varroa count
   * are passed.
   */
  private fun buildMedicine(endDate: Date?): Medicine {
    return if (scheduleEnabled) {
      presenter!!.createMedicine(
        b.optionFive.stringValue!!,
        if (b.optionTwo.stringValue != null) {
          MedicineDoseHelper.instance.parseDoseUnit(requireContext(), b.optionTwo.stringValue!!)
        } else null,
        if (b.optionTwo.stringValue != null) {
          MedicineDoseHelper.instance.parseDoseAmount(b.optionTwo.stringValue!!)
        } else null,
        Disease.fromString(requireContext(), b.optionOne.stringValue!!),
        DateUtils.instance.parseDate(b.optionThree.stringValue!!),
        if (b.optionFour.stringValue!!.startsWith(getString(R.string.no_date))) {
          null
        } else DateUtils.instance.parseDate(b.optionFour.stringValue!!),
        b.optionSix.stringValue,
        if (b.vibrateSwitch.isChecked) varroaCount else null,
        hiveId!!
      )
    } else {
      presenter!!.createMedicineForHive(
        Disease.fromString(requireContext(), b.optionOne.stringValue!!),
        b.optionSix.stringValue,
        hiveId!!,
        if (b.vibrateSwitch.isChecked) varroaCount else null
      )
    }
  }

  companion object {
    /**
     * Creates a fragment for a new medicine on a hive, in EDIT mode unless told otherwise.
     */
    fun newInstance(
      hiveId: String?,
      inspection: Inspection?,
      editMode: EditionMode = EditionMode.EDIT
    ): MedicineEditorFragment {
      return MedicineEditorFragment().apply {
        arguments = Bundle().apply {
          putSerializable("edit", editMode)
          putString("hiveId", hiveId)
          putParcelable("inspection", inspection)
        }
      }
    }

    /**
     * Creates a fragment that loads an existing medicine by id in onViewCreated.
     */
    fun newEditInstance(medicineId: String?, editMode: EditionMode, hiveId: String?): MedicineEditorFragment {
      return MedicineEditorFragment().apply {
        arguments = Bundle().apply {
          putSerializable("edit", editMode)
          putString("medicineId", medicineId)
          putString("hiveId", hiveId)
        }
      }
    }

    /**
     * Creates a read-only fragment for an inspection, with no hive id or medicine id.
     */
    fun newViewInstance(inspection: Inspection): MedicineEditorFragment {
      return MedicineEditorFragment().apply {
        arguments = Bundle().apply {
          putSerializable("edit", EditionMode.VIEW)
          putParcelable("inspection", inspection)
        }
      }
    }
  }
}
