/*
 * Shows a form for one queen record and lets the user view, edit, create, save or delete it
 * through an injected presenter. The factory methods put a mode, ids and an optional inspection
 * into the arguments, and onCreate reads them back. onViewCreated then either asks the presenter
 * to load the queen by id or binds an empty form. bindQueen fills the fields. Outside VIEW mode it
 * also wires click handlers that open picker dialogs, and their choices come back through
 * onDateSet, onItemSelected and onYearSelected. onQueenLoaded turns the form into a new queen or
 * copies it into the held one before saving or updating. The delete, save and finish callbacks
 * close the activity.
 */
package app.fragments

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding.DetailFormBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.dialog.InfoDialog
import app.dialog.ItemSelectionListener
import app.enums.EditionMode
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import logging.Logger
import app.presenter.QueenPresenter2
import app.presenter.QueenEditView
import app.util.AuditHelper
import app.util.BackgroundTinter
import app.util.DateOrderRule
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import app.util.StatusColors
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class QueenEditFragment :
    BaseFragment(),
    QueenEditView,
    DatePickerDialog.OnDateSetListener,
    EnumSelectionListener,
    ConfirmListener2,
    ItemSelectionListener {

    /**
     * Filled by inject(); most calls go through ?. and do nothing while it is null, but
     * onViewCreated's load path and buildQueen dereference it directly.
     */
    @Inject
    @JvmField
    var presenter: QueenPresenter2? = null
    /**
     * Exists only between onCreateView and onDestroyView; binder throws outside that window, which
     * is why bindQueen returns early when binding is null.
     */
    private var binding: DetailFormBinding? = null
    private val binder get() = binding!!
    /**
     * Set only by newInstance; when non-null the queen is loaded through the presenter instead of
     * binding a blank form.
     */
    private var queenId: String? = null
    /**
     * Set only by newEditInstance, and buildQueen requires it with !!.
     */
    private var hiveId: String? = null
    /**
     * Null while the form describes a new queen; bindQueen sets it when a loaded queen arrives,
     * and onQueenLoaded uses it to choose between saving a new queen and updating this one.
     */
    private var queen: Queen? = null
    private var inspection: Inspection? = null
    /**
     * Stays VIEW when the fragment is created without arguments.
     */
    private var editMode: EditionMode = EditionMode.VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both factories always put "edit"; the keys neither of them put come back as null
            // here.
            editMode = requireArguments().getSerializable("edit") as EditionMode
            queenId = requireArguments().getString("queenId")
            hiveId = requireArguments().getString("hiveId")
            inspection = requireArguments().getParcelable("inspection")
        }
    }

    /**
     * Fills presenter; the generated component must implement QueenEditFragmentBinder or the cast
     * throws.
     */
    override fun inject() {
        (generatedComponent() as QueenEditFragmentBinder).bindQueenEditFragment(this)
    }

    /** The delete confirmation: the shown queen is deleted. */
    override fun onConfirm() {
        // Reached from the ConfirmDialog opened by onDeleteClick, whose button is only wired once
        // a queen has been bound.
        presenter?.deleteQueen(queen)
    }

    override fun onQueenDeleted(queen: Queen) {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DetailFormBinding.inflate(inflater, container, false)
        val myView = binder.root
        // Attached before the view is returned, so presenter callbacks can reach bindQueen as soon
        // as the binding exists.
        presenter?.attachView(this)
        return myView
    }

    /**
     * DatePickerDialog reports a zero-based month, and GregorianCalendar expects the same, so
     * month 0 is January in both and no adjustment is needed.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        binder.optionThree.stringValue = DateUtils.formatter.formatCalendar(
            GregorianCalendar(year, month, day),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later presenter callbacks
        // then hit the guard in bindQueen.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an id, or without a presenter, the form is bound empty at once as a new queen.
        if (queenId != null && presenter != null) {
            presenter!!.loadQueen(queenId!!)
        } else {
            bindQueen(null)
        }
        // The screen is kept on only in INSPECTION mode and only when the audit setting enables
        // the lock; the flag is set on the activity window and is not cleared here.
        if (AuditHelper.instance.isLockInspectionEnabled(requireContext()) &&
            editMode === EditionMode.INSPECTION
        ) {
            val window = activity?.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
        }
    }

    override fun bindQueen(queen: Queen?) {
        if (binding == null) return
        binder.footer.button.text = getString(R.string.general_save)
        if (editMode === EditionMode.VIEW) {
            // In VIEW mode a missing subtype shows a placeholder text; the edit modes leave it
            // empty so the user can type one.
            binder.queenLine.stringValue = queen?.subtype ?: getString(R.string.general_unspecified)
        } else {
            binder.queenLine.stringValue = queen?.subtype
        }
        // With a null queen this text becomes "null"; in the edit modes the new-queen branch later
        // replaces it with the presenter's next number.
        binder.optionSix.stringValue = queen?.number.toString()
        binder.queenCustomIdentification.stringValue = queen?.customIdentification

        binder.optionThree.stringValue = DateUtils.formatter.formatDate(
            queen?.enterDate ?: Date(),
        )
        // State and source are held as localized labels and parsed back with findByString when
        // saving, so the text shown must match one of the enum labels.
        binder.optionTen.stringValue =
            getString(queen?.state?.labelRes ?: QueenState.UNFERTILIZED.labelRes)
        binder.optionNine.stringValue = getString(queen?.source?.labelRes ?: QueenSource.BOUGHT.labelRes)
        if (queen != null) {
            // Kept so that delete, saveQueen and onQueenLoaded work on this same object.
            this.queen = queen
            binder.optionSeven.stringValue = getString(queen.name.labelRes)
            binder.optionFive.stringValue = queen.notes
            BackgroundTinter.tinter.tint(
                binder.icon.drawable,
                requireContext(),
                StatusColors.colorForYear(queen.year),
            )

            binder.icon.visibility = View.VISIBLE
            binder.caption.text = queen.year.toString()
            // For an existing queen the name and number fields take the edit style but are
            // disabled, so neither can be changed here.
            binder.optionSeven.setEdition(editMode !== EditionMode.VIEW)
            binder.optionSeven.isEnabled = false
            binder.title.isEnabled = false
            binder.optionSix.setEdition(editMode !== EditionMode.VIEW)
            binder.optionSix.inputType = InputType.TYPE_CLASS_NUMBER
            binder.optionSix.isEnabled = false
            // A null flag on the model is shown as unchecked.
            binder.optionEight.booleanValue = queen.replace ?: false
            binder.optionOne.booleanValue = queen.checkQueen ?: false

            // For an existing queen in an edit mode only the date, source and state are pickable;
            // the source and state dialogs preselect the queen's current values.
            if (editMode !== EditionMode.VIEW) {
                binder.optionThree.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onDateClick(
                            v,
                            this,
                        )
                    },
                )
                binder.optionNine.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onQueenSourceClick(
                            queen,
                            v,
                            this,
                        )
                    },
                )
                binder.optionTen.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onQueenStateClick(
                            queen,
                            v,
                            this,
                        )
                    },
                )
                binder.optionEight.setEdition(true)
                binder.optionOne.setEdition(true)
            } else {
                // Listeners are removed so a re-bind in VIEW mode leaves no pickers active.
                binder.optionThree.setOnClickListener(null)
                binder.optionNine.setOnClickListener(null)
                binder.optionTen.setOnClickListener(null)
            }
        } else {
            // A new queen starts with the current year in the caption and an icon tinted for that
            // year; buildQueen later reads the year from this caption.
            binder.optionSeven.setEdition(editMode !== EditionMode.VIEW)
            binder.optionSix.setEdition(editMode !== EditionMode.VIEW)
            binder.caption.text = DateUtils.formatter.currentYear().toString()
            BackgroundTinter.tinter.tint(
                binder.icon.drawable,
                requireContext(),
                StatusColors.colorForYear(DateUtils.formatter.currentYear()),
            )

            // The note dialog is wired for a new queen in every mode.
            binder.layoutBottom.setOnClickListener(
                View.OnClickListener { v: View ->
                    onNoteClick(
                        v,
                        this,
                    )
                },
            )
            if (editMode !== EditionMode.VIEW) {
                binder.optionSeven.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onHiveClick(
                            v,
                            this,
                        )
                    },
                )
                // The year picker is offered only for a new queen; its choice returns through
                // onYearSelected.
                binder.layoutTop.setOnClickListener(View.OnClickListener { v: View -> onYearClick(v, this) })
                // Pre-fills the number that the presenter proposes for the next queen.
                binder.optionSix.stringValue = presenter?.nextQueenNumber().toString()
                binder.optionSix.inputType = InputType.TYPE_CLASS_NUMBER
                binder.optionThree.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onHatchDateClick(
                            v,
                            this,
                        )
                    },
                )
                binder.optionNine.setOnClickListener(
                    View.OnClickListener { v: View ->
                        onSourceClick(
                            v,
                            this,
                        )
                    },
                )
                binder.optionTen.setOnClickListener(View.OnClickListener { v: View -> onStateClick(v, this) })
            } else {
                binder.optionThree.setOnClickListener(null)
                binder.optionNine.setOnClickListener(null)
                binder.optionTen.setOnClickListener(null)
            }
        }
        // These edit flags and length limits apply whether or not a queen was bound.
        binder.queenLine.setEdition(editMode !== EditionMode.VIEW)
        binder.queenCustomIdentification.setEdition(editMode !== EditionMode.VIEW)
        binder.queenLine.setMaxLength(50)
        binder.queenCustomIdentification.setMaxLength(50)
        binder.optionFive.setEdition(editMode !== EditionMode.VIEW)
        binder.optionFive.setMaxLength(1000, true)
        binder.optionTen.setEdition(editMode !== EditionMode.VIEW)
        binder.optionThree.setEdition(editMode !== EditionMode.VIEW)
        binder.optionNine.setEdition(editMode !== EditionMode.VIEW)
        binder.optionEight.setEdition(editMode !== EditionMode.VIEW)
        binder.optionOne.setEdition(editMode !== EditionMode.VIEW)

        // The delete section and its button appear only for an existing queen.
        if (queen != null) {
            binder.section.visibility = View.VISIBLE
            binder.button.setOnClickListener(View.OnClickListener { v: View -> onDeleteClick(v, this) })
        }
        // Voice input for the notes is offered only in the INSPECTION and EDIT modes.
        if (editMode == EditionMode.INSPECTION || editMode == EditionMode.EDIT) {
            binder.optionFive.errorView.setEndIconOnClickListener { view: View ->
                onAudioPermissionClick(view, this)
            }
        }
    }

    /**
     * Passes the held queen, which is null for a new one.
     */
    fun saveQueen() {
        presenter?.saveQueen(queen)
    }

    /**
     * Adds the validation rules anew on each call; isFormValid clears the old ones first so that
     * rules do not pile up.
     */
    private fun validateFields() {
        // the result of this comparison is not used
        binder.caption.text == getString(R.string.general_missing_year)
        binder.optionSix.addRule(
            EmptyFieldError(
                getString(R.string.queen_number),
                binder.optionSix.errorView,
            ),
        )
        // Receives whether the number text parses as an integer: "12" gives true and "12a" gives
        // false. A null text throws here.
        binder.optionSix.addRule(
            DateOrderRule(
                getString(R.string.queen_number),
                binder.optionSix.errorView,
                binder.optionSix.stringValue!!.toIntOrNull() != null,
            ),
        )
        binder.optionSeven.addRule(
            HiveSelectionRule(
                getString(R.string.queen_number),
                binder.optionSeven.errorView,
                getString(R.string.general_missing_year),
            ),
        )
    }

    /**
     * Removes the rules added by validateFields from both validated fields.
     */
    private fun clearErrors() {
        binder.optionSeven.clearRules()
        binder.optionSix.clearRules()
    }

    /**
     * Source and state choices update both the label and, for an existing queen, the model at
     * once. A name choice only sets the label and clears any error left by the name rule.
     */
    override fun onItemSelected(item: Enum<*>) {
        if (item is QueenSource) {
            binder.optionNine.stringValue = getString(item.labelRes)
            queen?.apply { source = item }
        } else if (item is QueenState) {
            binder.optionTen.stringValue = getString(item.labelRes)
            queen?.apply { state = item }
        } else if (item is QueenName) {
            binder.optionSeven.stringValue = getString(item.labelRes)
            binder.optionSeven.error = null
        }
    }

    /**
     * The caption text set here is the year that buildQueen parses with toInt.
     */
    override fun onYearSelected(year: Int) {
        binder.caption.text = year.toString()

        binder.icon.visibility = View.VISIBLE
        BackgroundTinter.tinter.tint(binder.icon.drawable, requireContext(), StatusColors.colorForYear(year))
    }

    override fun onQueenSaved(queen: Queen) {
        Logger.log("Queen saved")
        activity?.finish()
    }

    override fun onSaveRequested() {
        saveQueen()
    }

    /**
     * The activity is finished only if it still exists and is not already finishing.
     */
    override fun onSaveFinished(queen: Queen) {
        if (activity != null && !requireActivity().isFinishing) {
            activity?.finish()
        }
    }

    /**
     * Appends recognized speech after the current notes, separated by spaces. Notes "calm" and
     * speech "seen" give "calm seen ". A null on either side counts as empty.
     */
    override fun onTextRecognized(recognizedData: String?) {
        if (binder.optionFive != null) {
            val currentText = binder.optionFive.stringValue
            binder.optionFive.stringValue = "${currentText.orEmpty()} ${recognizedData.orEmpty()} "
            // After the first recognition the icon starts voice input directly, without the
            // permission check in onAudioPermissionClick.
            binder.optionFive.errorView.setEndIconOnClickListener {
                onVoiceEndIconClick(this)
            }
        }
    }

    /**
     * Because && short-circuits, the number rules run only when the name check passes, so a bad
     * name leaves number errors unshown.
     */
    override fun isFormValid(): Boolean {
        clearErrors()
        validateFields()
        return binder.optionSeven.validate() && binder.optionSix.validate()
    }

    /**
     * Builds a new queen from the form. The regex strips a decimal part, so "12,5" becomes "12"
     * and "7.25" becomes "7"; any other non-digit text makes toInt throw. The caption must hold a
     * numeric year, and hiveId must be set. The dob value fills two date arguments. Status is
     * always ACTIVE.
     */
    private fun buildQueen(dob: Date?): Queen {
        return presenter!!.createQueen(
            QueenName.findByString(
                requireContext(),
                binder.optionSeven.stringValue!!,
            ),
            binder.caption.text.toString().toInt(),
            binder.optionSix.stringValue!!.replace("([\\.\\,]+[0-9]+)".toRegex(), "").toInt(),
            binder.queenLine.stringValue,
            QueenSource.findByString(requireContext(), binder.optionNine.stringValue!!),
            QueenState.findByString(requireContext(), binder.optionTen.stringValue!!),
            QueenStatus.ACTIVE,
            hiveId!!,
            dob,
            dob,
            binder.optionFive.stringValue,
            binder.optionEight.booleanValue ?: false,
            binder.optionOne.booleanValue ?: false,
            binder.queenCustomIdentification.stringValue,
        )
    }

    /**
     * A new queen is built, given the date field as its enter date, and saved. An existing one
     * takes the form values and is updated. Either way, a given inspectionId is attached.
     */
    override fun onQueenLoaded(inspectionId: String?, date: Date?) {
        if (queen == null) {
            // nova instance
            queen = buildQueen(date)
            // Overrides whatever enter date buildQueen set with the date from the form.
            queen!!.enterDate = DateUtils.formatter.parseDate(binder.optionThree.stringValue!!)
            if (inspectionId != null) {
                queen!!.inspectionId = inspectionId
            }
            presenter?.saveQueen(queen)
        } else {
            queen = applyFormToQueen(queen!!, date)
            if (inspectionId != null) {
                queen!!.inspectionId = inspectionId
            }
            presenter?.updateQueen(queen!!)
        }
    }

    /**
     * Changes the passed queen in place and returns that same object.
     */
    private fun applyFormToQueen(
        queen: Queen,
        dob: Date?,
    ): Queen {
        val date = DateUtils.formatter.parseDate(binder.optionThree.stringValue!!)
        queen.apply {
            subtype = binder.queenLine.stringValue

            // A number text that is not a plain integer, such as "12.5", keeps the stored number.
            number =
                binder.optionSix.stringValue?.toIntOrNull()
                    ?: number

            // An equal date keeps the stored Date instance; only a different date replaces it.
            enterDate =
                if (date.compareTo(enterDate) == 0) {
                    enterDate
                } else {
                    date
                }

            source =
                QueenSource.findByString(
                    requireContext(),
                    binder.optionNine.stringValue!!,
                )

            state =
                QueenState.findByString(
                    requireContext(),
                    binder.optionTen.stringValue!!,
                )

            notes = binder.optionFive.stringValue
            // Without dob the modification time becomes now.
            modified = dob ?: Date()
            replace = binder.optionEight.booleanValue
            checkQueen = binder.optionOne.booleanValue
            customIdentification = binder.queenCustomIdentification.stringValue
        }
        return queen
    }

    companion object {
        /**
         * Used to open an existing queen; it puts no hiveId.
         */
        fun newInstance(
            queenId: String?,
            editMode: EditionMode,
        ): QueenEditFragment {
            val fragment = QueenEditFragment()
            val bundle = Bundle()
            bundle.putSerializable("edit", editMode)
            bundle.putString("queenId", queenId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Always opens a blank EDIT form for the given hive, because no queenId is put; the
         * inspection is added only when present.
         */
        fun newEditInstance(
            hiveId: String?,
            inspection: Inspection?,
        ): QueenEditFragment {
            val fragment = QueenEditFragment()
            val bundle = Bundle()
            bundle.putSerializable("edit", EditionMode.EDIT)
            bundle.putString("hiveId", hiveId)
            if (inspection != null) {
                bundle.putParcelable("inspection", inspection)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Checks the RECORD_AUDIO runtime permission. Voice input starts only if it is granted;
         * otherwise the fragment asks for it.
         */
        private fun onAudioPermissionClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestAudioPermission()
            } else {
                fragment.startVoiceInput()
            }
        }

        private fun onVoiceEndIconClick(it: QueenEditFragment) {
            it.startVoiceInput()
        }

        /**
         * The picker starts at today rather than at the stored date, and its result arrives in
         * onDateSet.
         */
        private fun onDateClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            val now = DateUtils.formatter
            DatePickerDialog(
                fragment.requireContext(),
                fragment,
                now.currentYear(),
                now.currentMonth(),
                now.currentDay(),
            ).show()
        }

        /**
         * The dialogs from here on are shown on the activity's fragment manager, which the !!
         * requires to exist; choices arrive in onItemSelected.
         */
        private fun onQueenSourceClick(
            queen: Queen,
            view: View,
            fragment: QueenEditFragment,
        ) {
            EnumChoiceDialog.factory
                .newInstance(
                    "",
                    QueenSource.values().toList(),
                    queen.source,
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "QueenSourceDialogFragment")
        }

        private fun onQueenStateClick(
            queen: Queen,
            view: View,
            fragment: QueenEditFragment,
        ) {
            EnumChoiceDialog.factory
                .newInstance(
                    "",
                    QueenState.values().toList(),
                    queen.state,
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "QueenStateDialogFragment")
        }

        /**
         * Shows an info dialog with the note title, using the fragment as its listener.
         */
        private fun onNoteClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            InfoDialog.factory
                .newInstance(
                    fragment.getString(R.string.queen_note),
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "")
        }

        /**
         * Lists every QueenName and preselects the first one; the choice arrives in
         * onItemSelected.
         */
        private fun onHiveClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            EnumChoiceDialog.factory
                .newInstance(
                    fragment.getString(R.string.nav_hive),
                    QueenName.values().toList(),
                    QueenName.values()[0],
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "")
        }

        /**
         * Behaves like onDateClick: it starts at today and reports to onDateSet.
         */
        private fun onHatchDateClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            val now = DateUtils.formatter
            DatePickerDialog(
                fragment.requireContext(),
                fragment,
                now.currentYear(),
                now.currentMonth(),
                now.currentDay(),
            ).show()
        }

        /**
         * The fully qualified name picks the app's own dialog rather than the platform
         * DatePickerDialog imported above.
         */
        private fun onYearClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            // The year list of the colony form; the choice arrives in onYearSelected.
            app.dialog.DatePickerDialog.newInstance(
                fragment.getString(R.string.select_year),
                fragment,
            ).show(fragment.activity?.supportFragmentManager!!, "")
        }

        /**
         * For a new queen the first source value is preselected, whatever the field currently
         * shows.
         */
        private fun onSourceClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            EnumChoiceDialog.factory
                .newInstance(
                    "",
                    QueenSource.values().toList(),
                    QueenSource.values().toList()[0],
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "QueenSourceDialogFragment")
        }

        /**
         * For a new queen the first state value is preselected, whatever the field currently
         * shows.
         */
        private fun onStateClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            EnumChoiceDialog.factory
                .newInstance(
                    "",
                    QueenState.values().toList(),
                    QueenState.values().toList()[0],
                    fragment,
                ).show(fragment.activity?.supportFragmentManager!!, "QueenStateDialogFragment")
        }

        /**
         * Unlike the pickers, this dialog is shown on the child fragment manager; its confirmation
         * comes back through onConfirm.
         */
        private fun onDeleteClick(
            view: View,
            fragment: QueenEditFragment,
        ) {
            val info: String = fragment.getString(R.string.general_delete_title)
            val message: String =
                fragment.getString(R.string.queen_message_delete_queen_single)

            val confirmText: String = fragment.getString(R.string.general_delete)
            val dialog: DialogFragment =
                ConfirmDialog.newInstance(info, message, confirmText, fragment)
            dialog.show(fragment.childFragmentManager, "delete_queen")
        }
    }
}
