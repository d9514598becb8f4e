/*
 * Creates, edits or views one harvest record for a hive on a card with four fields: date in
 * optionOne, frame count in optionTwo, type in optionThree and amount in optionFour. onCreate
 * reads the hive, the optional harvest and the edit mode that create() stored. onViewCreated fills
 * the fields through bindHarvest and, unless in VIEW mode, wires the date, frame and type pickers.
 * validate() rebuilds the field rules from the current values and then checks them. saveHarvest
 * either updates the existing harvest or asks the presenter to build and add a new one. Whether a
 * harvest counts as honey is worked out from the type label shown, and that decides which rules
 * apply and whether the frame field is shown.
 */
package app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import lordavik.ui.FrameSelectionDialog
import app.databinding.ChoiceCardBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.EditionMode
import app.enums.HoneyType
import app.enums.LabeledEnum
import app.presenter.HarvestPresenter2
import app.presenter.ResultViewContract
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.SlideAnimations
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.NewHarvestActivity
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.util.ui.setStringValue
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject

class HarvestEditFragment : BaseHarvestFragment(), DatePickerDialog.OnDateSetListener,
        FrameSelectionDialog.FrameCountListener, ResultViewContract, EnumSelectionListener {

    /**
     * Set in onCreate from the arguments. Creating a new harvest reads its localId.
     */
    private lateinit var hive: Hive

    /**
     * A null value means a new harvest is being created. It also hides the panel in setEditable
     * and decides which branch saveHarvest takes.
     */
    private var harvest: Harvest? = null

    private var _binding: ChoiceCardBinding? = null

    private var editionMode = EditionMode.EDIT

    override fun getPresenter(): HarvestPresenter2? {
        return presenter
    }

    /**
     * Method injection: the injector calls this setter to supply the presenter.
     */
    @Inject
    fun setPresenter(presenter: HarvestPresenter2?) {
        this.presenter = presenter
    }

    private var presenter: HarvestPresenter2? = null

    private val binding: ChoiceCardBinding
        private get() = _binding!!

    /**
     * For honey with frames "0", amount gets a rule using the zero-amount message. For non-honey
     * types, amount gets a field-required rule. For honey with a nonzero frame count, amount gets
     * no rule. The type field is always checked against the new-harvest placeholder label. For
     * honey with an empty amount, frames also gets a rule built with "0". Example: honey, frames
     * "0", amount "" gives rules on amount, type and frames.
     */
    private fun validateInputs() {
        if (isHoneyType && binding.optionTwo.stringValue == "0" ) {
            binding.optionFour.addRule(EmptyFieldError(getString(R.string.harvest_amount_zero), binding.optionFour.errorView))
        } else if (!isHoneyType){
            binding.optionFour.addRule(EmptyFieldError(getString(R.string.edit_hive_field_required), binding.optionFour.errorView))
        }

        binding.optionThree.addRule(HiveSelectionRule(getString(R.string.edit_hive_field_required), binding.optionThree.errorView,getString(R.string.hive_new)))

        if (isHoneyType) {
            if (binding.optionFour.stringValue.isNullOrEmpty()) {
                binding.optionTwo.addRule(HiveSelectionRule(getString(R.string.harvest_amount_zero), binding.optionTwo.errorView,"0"))
            }
        }


    }

    /**
     * validateInputs adds rules again on every validate call, so clearing them first keeps each
     * check tied to the current values.
     */
    private fun clearErrors() {
        binding.optionFour.errorView.error = null
        binding.optionThree.errorView.error = null
        binding.optionTwo.errorView.error = null
        binding.optionFour.clearRules()
        binding.optionThree.clearRules()
        binding.optionTwo.clearRules()
    }

    /**
     * An existing harvest fills all four fields and expands amount, plus frames for honey. A new
     * one gets today's date, "0" frames and the placeholder type label, with amount left unset.
     */
    private fun bindHarvest(harvest: Harvest?) {
        if (harvest != null) {
            binding.optionFour.stringValue = harvest.value.toString()

            binding.optionOne.stringValue = DateUtils.formatDate(harvest.date)
            binding.optionTwo.stringValue = harvest.frames.toString()
            binding.optionThree.stringValue = getString(harvest.type.labelRes)

            SlideAnimations.expand(binding.optionFour)
            if (isHoneyType) {
                SlideAnimations.expand(binding.optionTwo)
            }
        } else {
            //nothing to display - empty elements
            binding.optionOne.stringValue = DateUtils.formatDate(Date())
            binding.optionTwo.stringValue = "0"
            binding.optionThree.stringValue = getString(R.string.hive_new)


        }

        // Pickers and the decimal keyboard are only set up outside VIEW mode. The identity check
        // works because enum constants are single instances.
        if (editionMode !== EditionMode.VIEW) {
            binding.optionFour.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            binding.optionOne.setOnClickListener { view: View -> onDateClick(view) }
            binding.optionTwo.setOnClickListener { view: View -> onFramesClick(view) }
            binding.optionThree.setOnClickListener { view: View -> onHoneyTypeClick(harvest, view) }
        }
        binding.actionButton.setOnClickListener {
            view: View -> onDeleteClick(
                view
        )
        }
        setEditable(editionMode)
    }

    private fun onDateClick(view: View) {
        // The picker always opens on today's date, not on the date already in the field.
        val dialog = DatePickerDialog(requireContext(), this, DateUtils.currentYear(), DateUtils.currentMonth(), DateUtils.currentDay())
        dialog.show()
    }

    private fun onFramesClick(view: View) {
        // Frame choices are 1 to 100.
        val frames = IntArray(100)
        var x = 0
        while (x < 100) {
            frames[x] = x + 1
            x++
        }
        // The current text is parsed as an Int, so the "0" placeholder on a new harvest gives 0.
        val dialog = FrameSelectionDialog.newInstance(frames, binding.optionTwo.stringValue!!.toInt(), FrameCountPickerListener(this))
        dialog.show(activity?.supportFragmentManager!!, "frames_picker")
    }

    private fun onHoneyTypeClick(harvest: Harvest?, view: View) {
        // Preselects the harvest's own type, or the first HoneyType constant when there is no
        // harvest.
        val dialog = EnumChoiceDialog.newInstance(getString(R.string.harvest_honey_type),
               HoneyType.getDefaultsForLocale(Locale.getDefault()).toList(),
                harvest?.type ?: HoneyType.values()[0],
                this)
        dialog.show(activity?.supportFragmentManager!!, "honey_type")
        binding.optionThree.setError(null)
        clearErrors()
    }

    private fun onDeleteClick(view: View) {
        requestDelete()
    }

    /**
     * True unless the label matches propolis, pollen or royal jelly. The new-harvest placeholder
     * label therefore counts as honey.
     */
    private val isHoneyType: Boolean
        private get() = !binding.optionThree.stringValue.equals(getString(HoneyType.PROPOLIS.labelRes)) &&
                !binding.optionThree.stringValue.equals(getString(HoneyType.POLLEN.labelRes)) &&
                !binding.optionThree.stringValue.equals(getString(HoneyType.ROYAL_JELLY.labelRes))

    private fun setEditable(editMode: EditionMode) {
        binding.optionFour.setEdition(editMode != EditionMode.VIEW)
        binding.optionOne.setEdition(editMode != EditionMode.VIEW)
        binding.optionTwo.setEdition(editMode != EditionMode.VIEW)
        binding.optionThree.setEdition(editMode != EditionMode.VIEW)
        // The panel is shown only when an existing harvest is being shown.
        binding.panel.setVisibility(if (harvest == null) View.GONE else View.VISIBLE)
    }

    /**
     * The picked item must be a LabeledEnum. Picking a type reveals amount, and shows or hides
     * frames depending on whether the new label counts as honey.
     */
    override fun onEnumSelected(item: Enum<*>) {
        binding.optionThree.stringValue = getString((item as LabeledEnum).labelRes)
        SlideAnimations.expand(binding.optionFour)
        if (isHoneyType) {
            SlideAnimations.expand(binding.optionTwo)
        } else {
            SlideAnimations.collapse(binding.optionTwo)
        }
    }

    /**
     * The host activity is assumed to be a NewHarvestActivity.
     */
    override fun onResultSaved() {
        (activity as NewHarvestActivity).finishWithResult()
    }

    override fun validate(): Boolean {
        clearErrors()
        validateInputs()
        // The && stops at the first field that fails, so the remaining fields are not checked on
        // that pass.
        return binding.optionFour.validate() &&
                binding.optionThree.validate() &&
                binding.optionTwo.validate()

    }

    override fun hideLoading() {
    }

    override fun onResultCleared() {
        activity?.finish()
    }

    /**
     * Passes the current harvest, which is null when a new one is being created.
     */
    fun requestDelete() {
        presenter?.deleteHarvest(harvest)
    }

    override fun saveHarvest(inspectionId: String?, date: Date?) {
        if (harvest != null) {
            // An empty amount, or one that does not parse such as a lone ".", is stored as 0.0;
            // "2.5" becomes 2.5.
            harvest?.value = if (binding.optionFour.stringValue.isNullOrEmpty()) {
                0.0
            } else {
                binding.optionFour.stringValue!!.toDoubleOrNull() ?: 0.0
            }
            // The date is recovered by parsing the text that DateUtils formatted into the field.
            harvest?.date = DateUtils.parseDate(binding.optionOne.stringValue!!)
            harvest?.modified = Date()
            // The type is recovered from its displayed label text, using the device's resources.
            harvest?.type = HoneyType.findByString(requireContext(), binding.optionThree.stringValue!!)
            // Falls back to 0 frames only when the field value is null.
            harvest?.frames = binding.optionTwo.stringValue?.toInt() ?: 0
            presenter?.updateHarvest(harvest!!)
        } else {
            // createHarvest builds the record from the field values and links it to hive.localId,
            // then addHarvest receives it.
            presenter?.addHarvest(
                    presenter!!.createHarvest(
                            if (binding.optionFour.stringValue.isNullOrEmpty()) {
                                0.0
                            } else {
                                binding.optionFour.stringValue!!.toDoubleOrNull() ?: 0.0
                            },
                            DateUtils.parseDate(binding.optionOne.stringValue!!),
                            binding.optionTwo.stringValue?.toInt() ?: 0,
                            HoneyType.findByString(requireContext(), binding.optionThree.stringValue!!),
                            hive.localId
                    )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            hive = args.getParcelable(ARG_HIVE)!!
            harvest = args.getParcelable(ARG_HARVEST)
            editionMode = args.getSerializable(ARG_EDIT_MODE) as EditionMode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter?.attachView(this)
        _binding = ChoiceCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Method called when user presses ok button on datepicker
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The month arrives zero-based from DatePicker, matching what GregorianCalendar expects.
        val calendar = GregorianCalendar(year, month, day)
        binding.optionOne.stringValue = DateUtils.formatCalendar(calendar)
    }

    /**
     * Left empty. Frame picks are handled by FrameCountPickerListener instead.
     */
    override fun onNumberPicked(number: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHarvest(harvest)
    }

    /**
     * Holds the fragment and writes the picked count into the frame field, clearing its error. It
     * throws if a pick arrives after the view is destroyed.
     */
    class FrameCountPickerListener(private val fragment: HarvestEditFragment) : FrameSelectionDialog.FrameCountListener {
        override fun onNumberPicked(number: Int) {
            fragment.binding.optionTwo.setStringValue(number.toString())
            fragment.binding.optionTwo.setError(null)
        }

    }


    companion object {

        private const val ARG_HIVE = "hive"
        private const val ARG_HARVEST = "harvest"
        private const val ARG_EDIT_MODE = "editMode"

        /**
         * With the defaults, the fragment opens in EDIT mode with no harvest, which means it
         * creates a new record.
         */
        fun create(hive: Hive, editionMode: EditionMode = EditionMode.EDIT, harvest: Harvest? = null): HarvestEditFragment {
            val fragment = HarvestEditFragment()
            val args = Bundle()
            args.putParcelable(ARG_HIVE, hive)
            args.putParcelable(ARG_HARVEST, harvest)
            args.putSerializable(ARG_EDIT_MODE, editionMode)
            fragment.arguments = args
            return fragment
        }

    }
}
