/*
 * Shows a form for adding a hive to an apiary or showing one, and builds a Hive from it. Arguments
 * from newInstance are read in onCreate. onViewCreated either asks the presenter to open a stored
 * hive or calls showHive(null) at once. showHive sets the form up: in edit mode it wires picker
 * dialogs and fills defaults or stored values, and otherwise it turns off every picker. The
 * callers then use validateForm, which resets and rebuilds the validation rules each time, before
 * buildHive turns the field text into a Hive through the presenter.
 */
package app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.lifecycleScope
import lordavik.ui.FrameSelectionDialog
import com.supersonic.evvaria.R
import app.databinding.SignupFormBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.HiveModel
import app.enums.HiveStatus
import app.enums.LabeledEnum
import app.presenter.HivePresenter
import app.presenter.HiveTypeListener
import app.util.DateOrderRule
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.MaxLengthValidator
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Allows adding new hive to apiary.
 */
class HiveInfoFragment2 : BaseMvpFragment(),
    EnumSelectionListener, HiveTypeListener, DatePickerDialog.OnDateSetListener, FrameSelectionDialog.FrameCountListener {
    /**
     * Set only in onCreate, and only when arguments exist; reading it before then throws.
     */
    private lateinit var apiaryLocalId: String
    private var hiveId: String? = null
    private var editMode: Boolean = false
    private var hive: Hive? = null
    private var hiveModel: HiveModel? = null
    /**
     * When true, the brood box row is hidden and buildHive uses a fixed brood box of 1 and no
     * supers.
     */
    private var isNuc = false
    @Inject
    @JvmField
    var presenter: HivePresenter? = null

    private var _binding: SignupFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView clears the backing
     * field.
     */
    private val binding get() = _binding!!

    /**
     * Called only from validateForm, right after clearErrors, so each call sees one set of rules
     * rather than a growing stack of them.
     */
    private fun addValidationRules() {
        binding.secondInput.addRule(
            EmptyFieldError(
                getString(R.string.error_empty),
                binding.secondInputLayout
            )
        )
        binding.firstInput.addRule(
            EmptyFieldError(
                getString(R.string.error_empty),
                binding.firstInputLayout
            )
        )
        // The flag passed here is worked out once, when the rule is added, from the number typed
        // at that moment; it is not rechecked on later edits.
        binding.secondInput.addRule(
            DateOrderRule(
                getString(R.string.error_wrong_date_order),
                binding.secondInputLayout,
                isHiveNumberTaken(apiaryLocalId, binding.secondInput.text.toString().toIntOrNull())
            )
        )
        binding.fourthSelection.addRule(
            HiveSelectionRule(
                getString(R.string.error_empty),
                binding.fourthSelection.errorView,
                getString(R.string.select_hive)
            )
        )
        // Caps the name at 30 characters.
        binding.firstInput.addRule(
            MaxLengthValidator(
            getString(R.string.max_length),
            binding.firstInputLayout,
            30)
        )
    }

    /**
     * A null number, such as blank or non-numeric input, counts as not taken and skips the
     * presenter call.
     */
    private fun isHiveNumberTaken(apiaryId: String, number: Int?): Boolean {
        if (number != null) {
            return presenter?.hasHive(apiaryId, number, "")!!
        }
        return false
    }

    /**
     * Clears the shown errors and removes all rules, so addValidationRules can add them again
     * without duplicates.
     */
    private fun clearErrors() {
        binding.secondInput.error = null
        binding.fourthSelection.errorView.error = null

        binding.secondInput.clearRules()
        binding.fourthSelection.clearRules()
        binding.firstInput.clearRules()
    }

    /**
     * Copies every stored field into the form, and sets hiveModel so the model dialog opens with
     * the current type selected.
     */
    private fun fillFields(hive: Hive) {
        binding.firstInput.setText(hive.name)
        binding.secondInput.setText(hive.number.toString())
        binding.thirdSelection.stringValue = DateUtils.formatter.formatDate(hive.created)
        binding.fourthSelection.stringValue = getString(hive.type.labelRes)
        hiveModel = hive.type
        binding.secondSelection.stringValue = hive.frames.toString()
        binding.firstSelection.stringValue = hive.broodBox.toString()
        binding.fifthSelection.stringValue = hive.supers.toString()
    }

    private fun fillDefaults() {
        // The next hive is numbered one past the current count. With 4 hives, count is 5: the name
        // uses the default name string with 5, and the number field shows "5".
        val count = presenter!!.countHives(apiaryLocalId) + 1
        binding.firstInput.setText(getString(R.string.hive_name_default, count))
        binding.secondInput.setText(count.toString())
        binding.thirdSelection.stringValue = DateUtils.formatter.formatDate(Date())
        // Defaults give 10 frames, 1 brood box and 0 supers, which fall inside the picker ranges
        // set in showHive.
        binding.secondSelection.stringValue = "10"
        binding.firstSelection.stringValue = "1"
        binding.fifthSelection.stringValue = "0"
    }

    override fun onEnumSelected(item: Enum<*>) {
        // The item must be a HiveModel; both casts fail for any other enum.
        binding.fourthSelection.stringValue = requireContext().getString((item as LabeledEnum).labelRes)
        hiveModel = item as HiveModel
        binding.fourthSelection.setError(null)
    }

    override fun onNumberPicked(number: Int) {

    }

    override fun onHiveLoaded(hive: Hive) {

    }

    override fun onInspectionAdded(inspectionId: String, date: Date) {

    }

    override fun hideLoading() {

    }

    override fun onHivesChanged() {

    }


    /**
     * Uses the non-short-circuit and, so all three fields are validated and each one shows its own
     * error, even after an earlier one fails.
     */
    override fun validateForm(): Boolean {
        clearErrors()
        addValidationRules()
        return (binding.secondInput.validate()
                and binding.fourthSelection.validate()
                and binding.firstInput.validate())
    }

    /**
     * @return Hive that was filled in form.
     */
    fun buildHive(apiaryId: String, status: HiveStatus = HiveStatus.ACTIVE): Hive {
        // Expects validateForm to have passed: the number text and the numeric selection strings
        // are parsed with toInt, and the date string is parsed back with the same formatter that
        // wrote it. For a nuc, brood box is forced to 1 and supers to 0, whatever the hidden
        // fields hold.
        return presenter!!.createHive(
            binding.secondInput.text.toString().toInt(),
            binding.firstInput.text.toString(),
            HiveModel.fromString(requireContext(), binding.fourthSelection.stringValue!!),
            binding.secondSelection.stringValue!!.toInt(),
            if (!isNuc) binding.firstSelection.stringValue!!.toInt() else 1,
            if(isNuc) 0 else binding.fifthSelection.stringValue!!.toInt(),
            0,
            apiaryId,
            DateUtils.formatter.parseDate(binding.thirdSelection.stringValue!!),
            status,
            isNuc
        )
    }

    companion object {
        private const val TAG = "HiveInfo"
        private const val KEY_APIARY_ID = "apiaryId"
        private const val KEY_EDIT = "edit"
        private const val KEY_HIVE_ID = "hiveId"
        private const val KEY_IS_NUC = "isNuc"

        /**
         * A null hiveId means there is no stored hive to load, so onViewCreated shows the form
         * without one.
         */
        fun newInstance(apiaryLocalId: String, hiveId: String?, edit: Boolean, isNuc: Boolean): HiveInfoFragment2 {
            val fragment = HiveInfoFragment2()
            val args = Bundle()
            args.putString(KEY_APIARY_ID, apiaryLocalId)
            args.putString(KEY_HIVE_ID, hiveId)
            args.putBoolean(KEY_EDIT, edit)
            args.putBoolean(KEY_IS_NUC, isNuc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            apiaryLocalId = requireArguments().getString(KEY_APIARY_ID)!!
            editMode = requireArguments().getBoolean(KEY_EDIT)
            hiveId = requireArguments().getString(KEY_HIVE_ID, null)
            isNuc = requireArguments().getBoolean(KEY_IS_NUC, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SignupFormBinding.inflate(inflater, container, false)
        val view = binding.root

        presenter?.attachView(this)
        return view
    }

    /**
     * DatePickerDialog reports a zero-based month, and GregorianCalendar also takes a zero-based
     * month, so the values pass straight through.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        binding.thirdSelection.stringValue = DateUtils.formatter.formatCalendar(
            GregorianCalendar(year, month, day)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonRowBinding.label.text = getString(R.string.ending_create_view)

        // With a hive id, the stored hive is opened in a coroutine tied to the view's lifecycle.
        // Without one, showHive runs at once with null.
        if (hiveId != null) lifecycleScope.launch {
            // Reads the field again inside the coroutine, so the call is skipped if the id is null
            // by then.
            hiveId?.let { hiveId -> presenter?.openHive(hiveId) }
        }
        else {
            showHive(null)
        }
    }

    /**
     * In edit mode, every picker is wired, then defaults or stored values are filled in. Otherwise
     * every click listener is replaced with an empty one, and only the selection fields are
     * filled.
     */
    override fun showHive(hive: Hive?) {
        this.hive = hive   // Nullable
        if (editMode) {
            binding.secondRow.visibility = View.VISIBLE
            binding.fourthSelection.setOnClickListener { _ ->
                val items = HiveModel.forLocale(Locale.getDefault()).toList()
                val title = getString(R.string.choose_hive_model)
                val dialog = EnumChoiceDialog.Factory.newInstance(title, items, hiveModel, this)
                dialog.show(activity?.supportFragmentManager!!, TAG)
            }
            binding.thirdSelection.setOnClickListener {
                val c = DateUtils.formatter
                // The picker always opens at today's date, not at the date already in the field.
                val dialog = DatePickerDialog(requireContext(), this, c.currentYear(), c.currentMonth(), c.currentDay())
                dialog.show()
            }
            binding.secondSelection.setOnClickListener {
                // Frames range from 1 to 30. The current text must parse as an integer, because it
                // becomes the preselected value.
                val framesPicker = FrameSelectionDialog.factory.newInstance(
                    (1..30).toList().toIntArray(),
                    binding.secondSelection.stringValue!!.toInt()) { count ->
                    binding.secondSelection.stringValue = count.toString()
                }
                framesPicker.show(activity?.supportFragmentManager!!, "frames_picker")
            }
            binding.fifthSelection.setOnClickListener {
                // Supers range from 0 to 9.
                val supersPicker = FrameSelectionDialog.factory.newInstance(
                    (0..9).toList().toIntArray(),
                    binding.fifthSelection.stringValue!!.toInt()) { count ->
                    binding.fifthSelection.stringValue = count.toString()
                }
                supersPicker.show(activity?.supportFragmentManager!!, "supers_picker")
            }
            binding.firstSelection.visibility = if (!isNuc) View.VISIBLE else View.GONE
            binding.firstSelection.setOnClickListener {
                // Brood boxes range from 1 to 10.
                val broodPicker = FrameSelectionDialog.factory.newInstance(
                    (1..10).toList().toIntArray(),
                    binding.firstSelection.stringValue!!.toInt()) { count ->
                    binding.firstSelection.stringValue = count.toString()
                }
                broodPicker.show(activity?.supportFragmentManager!!, "brood_picker")

            }
            // In edit mode a new hive gets defaults, while an existing one refills the form from
            // its stored values.
            if (hive == null) fillDefaults()
            else fillFields(hive)
        } else {
            binding.secondRow.visibility = View.GONE
            // Empty listeners replace any set in an earlier edit-mode call, so taps do nothing.
            binding.fourthSelection.setOnClickListener { }
            binding.thirdSelection.setOnClickListener { }
            binding.secondSelection.setOnClickListener { }
            binding.firstSelection.setOnClickListener { }
            binding.fifthSelection.setOnClickListener { }
            // Name and number inputs are left unchanged here; only the date, type and count
            // selections are shown.
            if (hive != null) {
                binding.thirdSelection.stringValue = DateUtils.formatter.formatDate(hive.created)
                binding.fourthSelection.stringValue = getString(hive.type.labelRes)
                binding.secondSelection.stringValue = hive.frames.toString()
                binding.firstSelection.stringValue = hive.broodBox.toString()
                binding.fifthSelection.stringValue = hive.supers.toString()
            }
        }
    }

}
