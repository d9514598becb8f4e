/*
 * Shows one hive's details as a form, and lets the user edit them or record them during an
 * inspection, depending on the EditionMode passed in the arguments. The lifecycle runs onCreate
 * (reads the arguments), onCreateView (inflates the binding and attaches the presenter), then
 * onViewCreated, which either asks the presenter to open the hive or calls showHive(null).
 * showHive sets which fields are visible and editable for the mode, wires the picker dialogs, and
 * fills the form. save validates the form, copies it back into the same Hive through collectHive,
 * and hands it to the presenter. Presenter results come back through onHiveSaved and onHiveDeleted
 * and are forwarded to the HiveView listener.
 */
package app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import com.supersonic.evvaria.R
import app.databinding.CardSelectionListBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.BottomType
import app.enums.EditionMode
import app.enums.HiveModel
import logging.Logger
import app.presenter.HivePresenter
import app.presenter.HiveTypeListener
import app.util.AuditHelper
import app.util.DateOrderRule
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.SlideAnimations
import lordavik.ui.FrameSelectionDialog
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.util.ui.SelectionView
import com.supersonic.evvaria.util.ui.getBooleanValue
import com.supersonic.evvaria.util.ui.getStringValue
import com.supersonic.evvaria.util.ui.setBooleanValue
import com.supersonic.evvaria.util.ui.setStringValue
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the listener for its own enum, date and confirm dialogs, so their results come back into
 * the fragment's methods.
 */
class HiveInfoFragment : BaseFragment3(), EnumSelectionListener, HiveTypeListener,
    DatePickerDialog.OnDateSetListener, FrameSelectionDialog.FrameCountListener, ConfirmListener2 {

    /**
     * Set only in onCreate and only when arguments exist; reading it before then throws because it
     * is lateinit.
     */
    private lateinit var apiaryLocalId: String
    /**
     * Null means no existing hive is loaded, so showHive(null) runs instead of presenter.openHive.
     */
    private var hiveId: String? = null
    /**
     * The hive being shown; collectHive writes the form into this same instance when saving.
     */
    private var hive: Hive? = null
    private var additionalInfoExpanded = false
    private var listener: HiveView? = null
    /**
     * Set by onConfirm after the insulator dialog and cleared when that switch is turned off; save
     * creates an inspection task only while it is true.
     */
    private var inspectionChanged = false
    /**
     * Becomes true once the frames picker returns a value, and is passed to presenter.saveHive.
     */
    private var frameChanged = false
    /**
     * Null outside the view's lifetime (after onDestroyView), so every binding!! access throws if
     * it runs after the view is gone.
     */
    private var binding: CardSelectionListBinding? = null
    private var editMode: EditionMode = EditionMode.VIEW

    @Inject
    @JvmField
    var presenter: HivePresenter? = null

    /**
     * Fragments built by newInstance always carry all three keys; a missing apiary id throws at
     * the !! here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            apiaryLocalId = requireArguments().getString(ARG_APIARY_ID)!!
            // Must be an EditionMode, since newInstance stores it as a Serializable under this
            // key.
            editMode = requireArguments().getSerializable(ARG_EDIT_MODE) as EditionMode
            hiveId = requireArguments().getString(ARG_HIVE_ID, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardSelectionListBinding.inflate(inflater, container, false)
        // The card root is returned as the fragment's view, so the binding must be inflated before
        // any field access.
        val view: View = binding!!.rootCard
        // The presenter is injected elsewhere; when it is null nothing is attached, and every
        // presenter?. call later in the fragment does nothing.
        if (presenter != null) {
            presenter!!.attachView(this)
        }
        return view
    }

    /**
     * Both DatePickerDialog and GregorianCalendar use zero-based months, so month passes through
     * unchanged; for example, picking 3 March gives month 2 on both sides.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        binding!!.selection8.setStringValue(DateUtils.formatDate(GregorianCalendar(year, month, dayOfMonth)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Dropping the listener stops onHiveSaved and onHiveDeleted from calling back into a detached
     * host.
     */
    override fun onDetach() {
        if (listener != null) {
            listener = null
        }
        super.onDetach()
    }

    /**
     * The hive is loaded or defaulted before the collapse and keep-screen-on steps run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hiveId != null) {
            presenter?.openHive(hiveId!!)
        } else showHive(null)
        // In EDIT and VIEW the extra section starts collapsed and the label toggles it; in
        // INSPECTION it stays open and the label is hidden.
        if (editMode != EditionMode.INSPECTION) {
            SlideAnimations.collapse(binding!!.layout)
        } else {
            binding!!.textLabel.visibility = View.GONE
        }
        // The toggle flips additionalInfoExpanded after each click, so the flag always matches the
        // last animation run.
        binding!!.textLabel.setOnClickListener {
            if (additionalInfoExpanded) {
                SlideAnimations.collapse(binding!!.layout)
                binding!!.textLabel.text = getString(R.string.label_more_information_expand)
            } else {
                SlideAnimations.expand(binding!!.layout)
                binding!!.textLabel.visibility = View.GONE
                binding!!.textLabel.text = getString(R.string.label_more_information_collapse)
            }
            additionalInfoExpanded = !additionalInfoExpanded
        }
        // Keeps the screen on only in inspection mode, and only when the audit setting allows it.
        if (AuditHelper.isLockInspectionEnabled(requireContext()) && editMode === EditionMode.INSPECTION) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    /**
     * Cancelling the insulator dialog leaves inspectionChanged as it was, so no inspection task is
     * created.
     */
    override fun onCancel() {
        // DO NOTHING
    }

    override fun onConfirm() {
        inspectionChanged = true
    }

    /**
     * Rules are cleared and added again on every call, so repeated validation never stacks
     * duplicate rules.
     */
    override fun validateForm(): Boolean {
        clearErrors()
        validateFields()
        // non-short-circuit `and` so every field shows its error
        return binding!!.selection10.validate() and binding!!.selection9.validate() and binding!!.selection11.validate()
    }

    /**
     * Nothing is saved in VIEW mode or when no hive is loaded; a new, unsaved hive is therefore
     * never persisted from here.
     */
    override fun save(inspectionId: String?, date: Date?) {
        Logger.info("Saving hive ...")
        if (validateForm()) {
            if (this.hive != null && (editMode === EditionMode.EDIT || editMode == EditionMode.INSPECTION)) {
                // The inspection task is requested before the hive is saved, and only when the
                // insulator confirm set inspectionChanged.
                if (inspectionChanged && inspectionId != null) {
                    presenter?.createInspectionTask(inspectionId, hive!!.localId)
                }
                presenter?.saveHive(collectHive(hive!!, inspectionId, date), frameChanged)
            }
        }
    }

    /**
     * The hive!! throws if the presenter reports null while a listener is attached.
     */
    override fun onHiveSaved(hive: Hive?) {
        Logger.info("Hive saved")
        if (listener != null) {
            listener!!.updateHive(hive!!)
        }
    }

    /**
     * Passes the fragment's current hive, not a value from the presenter, so hive must still be
     * set.
     */
    override fun onHiveDeleted() {
        Logger.info("Hive deleted")
        if (listener != null) {
            listener!!.showHive(hive!!)
        }
    }

    /**
     * Sets visibility and editability for the mode, wires the click handlers, and fills the
     * fields. For example, in EDIT the name, number, date and type fields are shown and editable
     * while the switches are neither editable nor enabled; in INSPECTION those four fields are
     * hidden and the switches are editable; in VIEW the four fields are shown read-only and the
     * switches are enabled but not editable.
     */
    override fun showHive(hive: Hive?) {
        this.hive = hive
        binding!!.selection10.apply {
            visibility = if (editMode !== EditionMode.INSPECTION) View.VISIBLE else View.GONE
            setEdition(editMode === EditionMode.EDIT)
            // Digits only, at most 9 of them, so the largest entry, 999999999, still fits an Int
            // when parsed in collectHive and validateFields.
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setMaxLength(9)
        }
        binding!!.selection9.apply {
            visibility = if (editMode !== EditionMode.INSPECTION) View.VISIBLE else View.GONE
            setEdition(editMode === EditionMode.EDIT)
            setMaxLength(30)
        }
        binding!!.selection8.apply {
            visibility = if (editMode !== EditionMode.INSPECTION) View.VISIBLE else View.GONE
            setEdition(editMode === EditionMode.EDIT)
        }
        binding!!.selection11.apply {
            visibility = if (editMode !== EditionMode.INSPECTION) View.VISIBLE else View.GONE
            setEdition(editMode === EditionMode.EDIT)
        }
        // The count and bottom-board fields can be edited in both EDIT and INSPECTION, but not in
        // VIEW.
        binding!!.selection2.setEdition(editMode !== EditionMode.VIEW)
        binding!!.selection19.setEdition(editMode !== EditionMode.VIEW)
        binding!!.selection6.setEdition(editMode !== EditionMode.VIEW)
        binding!!.selection1.setEdition(editMode !== EditionMode.VIEW)
        // The equipment switches (selection4 and the ones below it) can only be changed during an
        // inspection, and are disabled outright in EDIT.
        binding!!.selection4.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection3.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection21.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection7.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection13.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection15.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection16.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection17.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection18.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection12.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection14.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }
        binding!!.selection20.apply {
            setEdition(editMode == EditionMode.INSPECTION)
            isEnabled = editMode !== EditionMode.EDIT
        }

        // Picker handlers are attached only outside VIEW; in VIEW the same fields get no-op
        // handlers instead.
        if (editMode !== EditionMode.VIEW) {
            binding!!.selection11.setOnClickListener { view ->
                showOriginPicker(
                    this,
                    hive!!,
                    view
                )
            }
            binding!!.selection8.setOnClickListener { view -> showDatePicker(this, view) }
            binding!!.selection5.setOnClickListener { view -> showFramesPicker(this, view) }
            binding!!.selection19.setOnClickListener { view -> showSupersPicker(this, view) }
            binding!!.selection6.setOnClickListener { view -> showSuperFramesPicker(this, view) }
            binding!!.selection2.setOnClickListener { view -> showBroodPicker(this, view) }
            binding!!.selection1.setOnClickListener {
                showCategoryPicker(
                    this,
                    hive!!,
                    it
                )
            }
            binding!!.selection3.setOnClickListener { view ->
                showEntrancePicker(
                    this,
                    view
                )
            }
            binding!!.selection21.setOnClickListener { view ->
                showWorkerPicker(
                    this,
                    view
                )
            }

            // Turning the insulator switch on during an inspection asks for confirmation, and
            // onConfirm then sets inspectionChanged. Turning it off, or any change outside
            // inspection, clears the flag.
            binding!!.selection12.setOnSwitchChangedListener { isChecked ->
                if (isChecked && editMode === EditionMode.INSPECTION) {
                    val confirm = ConfirmDialog.newInstance(
                        getString(R.string.label_insulator_changed),
                        getString(R.string.label_confirm_insulator_msg),
                        getString(R.string.label_yes), this@HiveInfoFragment, true,
                        getString(R.string.label_no)
                    )
                    confirm.show(activity?.supportFragmentManager!!, "insulator_task")
                } else inspectionChanged = false
            }

            // A new hive (null) gets default values; an existing one is copied into the form.
            if (hive == null)
                fillDefaults()
            else
                bindHive(hive)
        } else {
            binding!!.selection11.setOnClickListener { view -> onReadOnlyLocationClick(view) }
            binding!!.selection8.setOnClickListener { view -> onReadOnlyDateClick(view) }
            binding!!.selection5.setOnClickListener { view -> onReadOnlyFramesClick(view) }
            binding!!.selection2.setOnClickListener { view -> onReadOnlyBroodClick(view) }
            binding!!.selection19.setOnClickListener { view -> onReadOnlySupersClick(view) }
            binding!!.selection6.setOnClickListener { view -> onReadOnlySuperFramesClick(view) }

            // In VIEW mode a hive must already be loaded, since hive!! throws when showHive(null)
            // is called.
            bindHive(hive!!)
        }
    }

    /**
     * These no-op handlers take the place of the pickers in VIEW mode, so clicking a field there
     * opens nothing.
     */
    private fun onReadOnlyLocationClick(view: View) {
        // nop
    }

    private fun onReadOnlyDateClick(view: View) {
        // nop
    }

    private fun onReadOnlyFramesClick(view: View) {
        // nop
    }

    private fun onReadOnlyBroodClick(view: View) {
        // nop
    }

    private fun onReadOnlySupersClick(view: View) {
        // nop
    }

    private fun onReadOnlySuperFramesClick(view: View) {
        // nop
    }

    /**
     * Writes the form back into the given Hive instance and returns that same instance. The
     * modified time is the inspection date, or now when none is given; the date field is the
     * creation date.
     */
    private fun collectHive(hive: Hive, inspectionId: String?, date: Date?): Hive {
        // Fields are parsed back from their display text. The number falls back to 1 when it is
        // not an integer; a null value becomes the text "null", which also gives 1. Half supers
        // and brood boxes fall back to 0. Supers, entrance and worker comb use toInt and throw
        // NumberFormatException on non-integer text.
        hive.apply {
            this.name = binding!!.selection9.getStringValue()!!
            this.number = binding!!.selection10.getStringValue().toString().toIntOrNull() ?: 1
            // The type is turned back from the localized text that bindHive or onEnumSelected put
            // in, so both sides must use the same resource strings.
            this.type = HiveModel.fromString(
                requireContext(),
                binding!!.selection11.getStringValue()!!
            )
            this.supers = binding!!.selection19.getStringValue()!!.toInt()
            // An empty frames field keeps the hive's frame count.
            this.frames = binding!!.selection5.getStringValue()?.toIntOrNull() ?: frames
            this.halfSupers = binding!!.selection6.getStringValue()!!.toIntOrNull() ?: 0
            this.broodBox = binding!!.selection2.getStringValue()!!.toIntOrNull() ?: 0
            this.bottomBoard =
                BottomType.fromString(requireContext(), binding!!.selection1.getStringValue()!!)
            this.created = DateUtils.parseDate(binding!!.selection8.getStringValue()!!)
            this.modified = date ?: Date()
            // switches
            this.feeder = binding!!.selection4.getBooleanValue()!!
            this.pollenTrap = binding!!.selection15.getBooleanValue()!!
            this.propolisTrap = binding!!.selection16.getBooleanValue()!!
            this.heater = binding!!.selection7.getBooleanValue()!!
            this.queenCage = binding!!.selection17.getBooleanValue()!!
            this.queenExcluder = binding!!.selection18.getBooleanValue()!!
            this.insulator = binding!!.selection12.getBooleanValue()!!
            this.landingBoard = binding!!.selection13.getBooleanValue()!!
            this.swarmTrap = binding!!.selection20.getBooleanValue()!!
            this.mat = binding!!.selection14.getBooleanValue()!!
            this.entrance = binding!!.selection3.getStringValue()!!.toInt()
            this.workerComb = binding!!.selection21.getStringValue()!!.toInt()
            // A null inspection id leaves the hive's existing inspection id as it is.
            if (inspectionId != null) {
                this.inspectionId = inspectionId
            }
        }
        return hive
    }

    /**
     * Returns presenter.hasHive unchanged; with no presenter the !! throws, and validateFields
     * catches and logs that.
     */
    private fun hiveNumberFree(apiaryId: String, number: Int, hiveId: String): Boolean {
        return presenter?.hasHive(apiaryId, number, hiveId)!!
    }

    /**
     * Rules are added in order, and the first exception stops the rest. For example, if the number
     * field holds empty text, toInt throws after both empty-field rules are added, so only
     * selection11's HiveSelectionRule is skipped. A null hiveId or a missing presenter fails at
     * the same step.
     */
    private fun validateFields() {
        try {
            binding!!.selection10.addRule(EmptyFieldError(getString(R.string.error_empty),
                binding!!.selection10.getErrorView()))
            binding!!.selection9.addRule(EmptyFieldError(getString(R.string.error_empty),
                binding!!.selection9.getErrorView()))
            binding!!.selection10.addRule(DateOrderRule(getString(R.string.error_data_order),
                binding!!.selection10.getErrorView(),
                hiveNumberFree(apiaryLocalId,
                    binding!!.selection10.getStringValue().toString().toInt(),
                    hiveId!!)))
            binding!!.selection11.addRule(HiveSelectionRule(getString(R.string.error_empty),
                binding!!.selection11.getErrorView(),
                getString(R.string.error_hive_mismatch)))
        } catch (e: Exception) {
            Logger.error("Validation not added")
        }
    }

    /**
     * Clears both the shown errors and the rules on the three validated fields before
     * validateFields adds them again.
     */
    private fun clearErrors() {
        binding!!.selection10.getErrorView().setError(null)
        binding!!.selection9.getErrorView().setError(null)
        binding!!.selection11.getErrorView().setError(null)
        binding!!.selection10.clearRules()
        binding!!.selection9.clearRules()
        binding!!.selection11.clearRules()
    }

    /**
     * Enum values are shown as localized strings from their resourceId, and numbers as plain text.
     */
    private fun bindHive(hive: Hive) {
        binding!!.sectionBinding.label.text = getString(R.string.title_hive)
        binding!!.selection9.setStringValue(hive.name)
        binding!!.selection10.setStringValue(hive.number.toString())
        binding!!.selection8.setStringValue(DateUtils.formatDefault(hive.created))
        binding!!.selection11.setStringValue(getString(hive.type.resourceId))
        binding!!.selection5.setStringValue(hive.frames.toString())
        binding!!.selection19.setStringValue(hive.supers.toString())
        binding!!.selection6.setStringValue(hive.halfSupers.toString())
        binding!!.selection2.setStringValue(hive.broodBox.toString())
        binding!!.selection1.setStringValue(getString(hive.bottomBoard.resourceId))
        // switches
        binding!!.selection4.setBooleanValue(hive.feeder)
        binding!!.selection15.setBooleanValue(hive.pollenTrap)
        binding!!.selection16.setBooleanValue(hive.propolisTrap)
        binding!!.selection7.setBooleanValue(hive.heater)
        binding!!.selection17.setBooleanValue(hive.queenCage)
        binding!!.selection18.setBooleanValue(hive.queenExcluder)
        binding!!.selection12.setBooleanValue(hive.insulator)
        binding!!.selection13.setBooleanValue(hive.landingBoard)
        binding!!.selection20.setBooleanValue(hive.swarmTrap)

        binding!!.selection3.setStringValue(hive.entrance.toString())
        binding!!.selection14.setBooleanValue(hive.mat)
        binding!!.selection21.setStringValue(hive.workerComb.toString())
    }

    /**
     * The next number is one past the apiary's hive count; with 4 hives, number and name both use
     * 5. Only name, number, date, frames (10), supers (0) and brood boxes (1) get defaults.
     */
    private fun fillDefaults() {
        val number = presenter!!.countHives(apiaryLocalId) + 1
        binding!!.selection9.setStringValue(getString(R.string.label_hive_name, number))
        binding!!.selection10.setStringValue(number.toString())
        binding!!.selection8.setStringValue(DateUtils.formatDefault(Date()))
        binding!!.selection5.setStringValue("10")
        binding!!.selection19.setStringValue("0")
        binding!!.selection2.setStringValue("1")
    }

    /**
     * A HiveModel choice only updates the type text and clears its error. A BottomType choice also
     * writes straight into the loaded hive, though collectHive reads bottomBoard back from the
     * text anyway.
     */
    override fun onEnumSelected(item: Enum<*>) {
        if (item is HiveModel) {
            binding!!.selection11.setStringValue(getString(item.resourceId))
            binding!!.selection11.setError(null)
        }
        if (item is BottomType) {
            if (hive != null) {
                hive!!.bottomBoard = item
            }
            binding!!.selection1.setStringValue(getString(item.resourceId))
        }
    }

    /**
     * Every picker here passes its own anonymous FrameCountListener, so this method receives no
     * picks.
     */
    override fun onNumberPicked(number: Int) {}

    /**
     * The result arrives through onHiveDeleted, which forwards the current hive to the listener.
     */
    fun deleteHive() {
        if (hive != null) {
            Logger.info("Deleting hive ...")
            presenter?.deleteHive(hive!!)
        } else {
            Logger.error("Hive empty - cannot delete")
        }
    }

    fun setListener(listener: HiveView) {
        this.listener = listener
    }

    companion object {
        private const val TAG = "HiveInfo"
        private const val ARG_APIARY_ID = "apiaryId"
        private const val ARG_EDIT_MODE = "editMode"
        private const val ARG_HIVE_ID = "hiveId"

        val FRAGMENT_TAG: String
            get() = TAG

        /**
         * Pass null as hiveId for a new hive; edit mode then decides how showHive builds the form.
         */
        fun newInstance(
            apiaryLocalId: String,
            hiveId: String?,
            editMode: EditionMode
        ): HiveInfoFragment {
            val hiveFragment = HiveInfoFragment()
            val arguments = Bundle()
            arguments.putString(ARG_APIARY_ID, apiaryLocalId)
            arguments.putString(ARG_HIVE_ID, hiveId)
            arguments.putSerializable(ARG_EDIT_MODE, editMode)
            hiveFragment.arguments = arguments
            return hiveFragment
        }

        /**
         * Offers only the hive models for the default locale, preselects the hive's current type,
         * and returns the choice through onEnumSelected.
         */
        private fun showOriginPicker(fragment: HiveInfoFragment, hive: Hive, view: View) {
            val origin = EnumChoiceDialog.Factory.newInstance(
                fragment.getString(R.string.label_hive_location_dialog),
                HiveModel.forLocale(Locale.getDefault()).toList(),
                hive.type, fragment
            )
            origin.show(fragment.activity?.supportFragmentManager!!, TAG)
        }

        /**
         * The dialog opens on the date from DateUtils' year, month and day getters, not on the
         * field's current text; the chosen date goes to onDateSet.
         */
        private fun showDatePicker(fragment: HiveInfoFragment, view: View) {
            val dialog = DatePickerDialog(
                fragment.requireContext(), fragment,
                DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDayOfMonth()
            )
            dialog.show()
        }

        private fun showFramesPicker(fragment: HiveInfoFragment, view: View) {
            // Offers 0..29 frames. The field's current text preselects a value, or 0 when it is
            // not an integer.
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(30) { it },
                fragment.binding!!.selection5.getStringValue()?.toIntOrNull() ?: 0,
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection5.setStringValue(number.toString())
                        fragment.frameChanged = true
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "frames_picker")
        }

        /**
         * Offers 0..9 supers; the preselection uses toInt, so non-integer text in the field throws
         * before the dialog opens.
         */
        private fun showSupersPicker(fragment: HiveInfoFragment, view: View) {
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(10) { it },
                fragment.binding!!.selection19.getStringValue()!!.toInt(),
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection19.setStringValue(number.toString())
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "supers_picker")
        }

        /**
         * Also offers 0..9, for selection6, under the same tag as the supers picker.
         */
        private fun showSuperFramesPicker(fragment: HiveInfoFragment, view: View) {
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(10) { it },
                fragment.binding!!.selection6.getStringValue()!!.toInt(),
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection6.setStringValue(number.toString())
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "supers_picker")
        }

        /**
         * Offers 1..10 brood boxes, so 0 cannot be picked, which matches the default of 1 from
         * fillDefaults.
         */
        private fun showBroodPicker(fragment: HiveInfoFragment, view: View) {
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(10) { it + 1 },
                fragment.binding!!.selection2.getStringValue()!!.toInt(),
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection2.setStringValue(number.toString())
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "brood_picker")
        }

        /**
         * Lists every BottomType, preselects the hive's current one, and returns the choice
         * through onEnumSelected.
         */
        private fun showCategoryPicker(fragment: HiveInfoFragment, hive: Hive, view: View) {
            val category = EnumChoiceDialog.Factory.newInstance(
                fragment.getString(R.string.label_hive_location_dialog),
                BottomType.values().toList(),
                hive.bottomBoard, fragment
            )
            category.show(fragment.activity?.supportFragmentManager!!, TAG)
        }

        /**
         * Offers 0..9 for the worker comb field; its text must parse as an integer.
         */
        private fun showWorkerPicker(fragment: HiveInfoFragment, view: View) {
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(10) { it },
                fragment.binding!!.selection21.getStringValue()!!.toInt(),
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection21.setStringValue(number.toString())
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "worker_picker")
        }

        /**
         * Offers 1..40 entrance values; like the other count pickers, it writes the pick straight
         * into the field's text.
         */
        private fun showEntrancePicker(fragment: HiveInfoFragment, view: View) {
            val picker = FrameSelectionDialog.FACTORY.newInstance(
                IntArray(40) { it + 1 },
                fragment.binding!!.selection3.getStringValue()!!.toInt(),
                object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(number: Int) {
                        fragment.binding!!.selection3.setStringValue(number.toString())
                    }
                }
            )
            picker.show(fragment.activity?.supportFragmentManager!!, "entrance_picker")
        }
    }
}
