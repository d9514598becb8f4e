/*
 * Shows and edits the inspection details of one hive's family as a list of selection rows. These
 * are strength and temperament picked from enum dialogs, four yes/no flags, and notes that speech
 * recognition can add to. onCreate reads the hive id and edit mode from the arguments;
 * onViewCreated asks the presenter to load the family, and the presenter calls back showFamily.
 * showFamily decides which rows are editable for the mode and fills them. onSave copies the rows
 * back into the same Family through fillFamily and hands it, with any frames, to
 * presenter.saveFamily. Save and delete callbacks then pass the family to the listener.
 */
package app.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.databinding.SelectionListItemBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.EditionMode
import app.enums.Strength
import app.enums.Temperament
import logging.Logger
import app.presenter.FamilyPresenter
import app.presenter.FamilyView
import app.util.AuditHelper
import app.util.FrameUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import app.fragments.EditAction.getEditValue
import app.fragments.FamilyView as FamilyListener
import javax.inject.Inject
import java.util.Date

class FamilyFragment : BaseFamilyFragment(),
    FamilyView,
    EnumSelectionListener {


    companion object Factory {

        /**
         * The keys used here, "hiveId" and the one from getEditValue, are the keys onCreate reads
         * back.
         */
        fun newInstance(
            hiveLocalId: String,
            editMode: EditionMode,
        ) = FamilyFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("hiveId", hiveLocalId)
                    putSerializable(getEditValue(), editMode)
                }
            }
    }

    private var _binding: SelectionListItemBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var hiveId: String? = null
    private var family: Family? = null
    private var frames: ArrayList<Frame>? = null
    /**
     * Taken from the family's detailsFrames when it is bound, or from setFrames, and written back
     * by fillFamily.
     */
    private var showDetails = false
    private var listener: FamilyListener? = null
    /**
     * Field injection may leave this null, so each use goes through a null check.
     */
    @Inject
    @JvmField
    var presenter: FamilyPresenter? = null
    /**
     * Stays VIEW until onCreate reads the argument, and also when no arguments bundle was given.
     */
    private var editMode: EditionMode = EditionMode.VIEW

    /**
     * Notes are written only when non-null, so a null note leaves whatever text the row already
     * shows.
     */
    private fun bindFamily(family: Family) {
        binding.headerItem.label.setText(getString(R.string.family_header))
        binding.selectionSix.stringValue = getString(family.strength.labelRes)
        binding.selectionSeven.stringValue = getString(family.temperament.labelRes)
        binding.selectionTwo.booleanValue = family.swarmCells
        binding.selectionThree.booleanValue = family.swarming
        binding.selectionOne.booleanValue = family.lackFood
        binding.selectionFour.booleanValue = family.uncappedBrood
        showDetails = family.detailsFrames
        family.notes?.let { binding.selectionFive.stringValue = it }
    }


    /**
     * Does the reverse of bindFamily and changes and returns the same instance. Each row must hold
     * a value, because a null string or boolean throws at the !!. Strength and temperament are
     * parsed back from their displayed labels. A null date stamps modified with the current time.
     */
    private fun fillFamily(family: Family, nowDate: Date?): Family {
        val context = requireContext()
        family.strength = Strength.fromString(context,
            binding.selectionSix.stringValue!!
        )
        family.temperament = Temperament.fromString(context,
            binding.selectionSeven.stringValue!!
        )
        family.swarmCells = binding.selectionTwo.booleanValue!!
        family.swarming = binding.selectionThree.booleanValue!!
        family.lackFood = binding.selectionOne.booleanValue!!
        family.uncappedBrood = binding.selectionFour.booleanValue!!
        family.detailsFrames = showDetails
        family.modified = nowDate ?: Date()
        family.notes = binding.selectionFive.stringValue
        return family
    }

    /**
     * Updates both the displayed label and the in-memory family; enum types other than Strength
     * and Temperament are ignored.
     */
    override fun onEnumSelected(selected: Enum<*>) {
        if (selected is Strength) {
            binding.selectionSix.stringValue = requireContext().getString(selected.labelRes)
            family?.strength = selected
        } else if (selected is Temperament) {
            binding.selectionSeven.stringValue = requireContext().getString(selected.labelRes)
            family?.temperament = selected
        }

    }

    override fun appendRecognized(recognizedData: String?) {
        if (binding.selectionFive != null) {
            // Each recognized phrase is appended after a space with a trailing space; a null
            // previous value or result counts as empty text.
            binding.selectionFive.stringValue =
                "${binding.selectionFive.stringValue.orEmpty()} ${recognizedData.orEmpty()} "
            // After a result arrives, the end icon starts recognition again directly, without the
            // RECORD_AUDIO check used by the listener set in showFamily.
            binding.selectionFive.errorView.setEndIconOnClickListener {
                startRecognition()
            }
        }
    }

    /**
     * Asks the presenter to delete the current family by its localId, and does nothing when the
     * family or presenter is null. A null localId throws at the !!.
     */
    fun fetchFamily() {
        if (family != null && presenter != null) presenter?.deleteFamily(
            family?.localId!!
        )
    }

    override fun onFamilyDeleted() {
        Logger.log("Family deleted")
        listener?.let {
            if (listener != null) {
                // The family must still be set here, or the !! throws.
                listener?.updateFamily(family!!)
            }
        }
    }

    override val isEditable: Boolean
        get() = true


    fun setListener(listener: FamilyListener) {
        this.listener = listener
    }


    fun setFrames(frames: ArrayList<Frame>?, showDetails: Boolean) {
        this.frames = frames
        this.showDetails = showDetails
        // The averages are stored only when frames are given and a family exists.
        this.frames?.let { f ->
            family?.framesPerga = FrameUtils.averagePerga(f)
            family?.framesHoney = FrameUtils.averageHoney(f)
            family?.framesBrood = FrameUtils.averageBrood(f)
            family?.framesCappedHoney = FrameUtils.averageWeightedHoney(f)
        }
    }


    override fun onFamilySaved() {
        Logger.log("Family saved")
        listener?.let {
            if (listener != null) listener?.showFamily(family!!)
        }
    }


    /**
     * Saves only when a family is loaded and the mode is EDIT or INSPECTION; in VIEW nothing
     * happens. When an inspection id is given, it is attached before the rows are copied in.
     */
    override fun onSave(inspectionId: String?, date: Date?) {
        if (isEditable) {
            if (family != null) {
                if (editMode == EditionMode.EDIT || editMode == EditionMode.INSPECTION) {
                    if (inspectionId != null) family?.inspectionLocalId =
                        inspectionId
                    if (presenter != null) {
                        presenter?.saveFamily(
                            fillFamily(family!!, date), frames
                        )
                    }

                }
            }
        }
    }


    override fun showFamily(family: Family?) {
        this.family = family
        if (family != null) {

            // VIEW: no row is editable. EDIT: strength, temperament and notes are editable, and
            // the four flags are read-only and disabled. INSPECTION: every row is editable and the
            // flags are enabled.
            binding.selectionSix.edition = editMode != EditionMode.VIEW
            binding.selectionSeven.edition = editMode != EditionMode.VIEW
            binding.selectionTwo.edition = editMode == EditionMode.INSPECTION
            binding.selectionTwo.isEnabled = editMode != EditionMode.EDIT

            binding.selectionThree.edition = editMode == EditionMode.INSPECTION
            binding.selectionThree.isEnabled = editMode != EditionMode.EDIT

            binding.selectionOne.edition = editMode == EditionMode.INSPECTION
            binding.selectionOne.isEnabled = editMode != EditionMode.EDIT

            binding.selectionFour.edition = editMode == EditionMode.INSPECTION
            binding.selectionFour.isEnabled = editMode != EditionMode.EDIT

            binding.selectionFive.edition = editMode != EditionMode.VIEW
            // Notes are limited to 1000 characters.
            binding.selectionFive.setMaxLength(1000, true)
            if (editMode != EditionMode.VIEW) {


                binding.selectionSix.setOnClickListener {
                    // The dialog preselects the family's current value and reports the choice to
                    // onEnumSelected through this fragment. The host activity must be present, or
                    // the !! throws.
                    EnumChoiceDialog.Factory.newInstance(
                        getString(R.string.pick_strength),
                        Strength.values().toList(),
                        family.strength,
                        this
                    )
                        .show(activity?.supportFragmentManager!!, "strength_picker")
                }

                binding.selectionSeven.setOnClickListener {
                    EnumChoiceDialog.Factory.newInstance(
                        getString(R.string.pick_temperament),
                        Temperament.values().toList(),
                        family.temperament,
                        this
                    )
                        .show(activity?.supportFragmentManager!!, "temperament_picker")
                }
            } else {
                binding.selectionSix.setOnClickListener {

                }
            }

            bindFamily(family)
        }
        // With no family, the content is hidden and the title text is shown instead.
        if (family == null) {
            binding.contentLayout.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }
        // In INSPECTION, the notes end icon starts voice input, first requesting RECORD_AUDIO if
        // it has not been granted.
        if (editMode == EditionMode.INSPECTION) {
            binding.selectionFive.errorView.setEndIconOnClickListener {
                val context = requireContext()
                if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED)
                ) {
                    requestRecordPermission()
                } else {
                    startRecognition()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            hiveId = it.getString("hiveId")
            // If arguments exist but hold no mode, the cast of null throws.
            editMode = it.getSerializable(getEditValue()) as EditionMode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectionListItemBinding.inflate(inflater, container, false)
        // The view is attached here, before onViewCreated requests the load, so the presenter's
        // callbacks have a view to reach.
        presenter?.attachView(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Dropping the listener on detach stops save and delete callbacks from reaching a host
        // that is gone.
        if (listener != null) listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The family is loaded only when a hive id was passed in.
        hiveId?.let {
            presenter?.loadFamily(
                it
            )
        }

        val context = requireContext()
        // The screen is kept on only during INSPECTION with lock-inspection enabled. The flag is
        // set on the activity's window and is not cleared by this fragment.
        if (AuditHelper.isLockInspectionEnabled(context)) {
            if (editMode == EditionMode.INSPECTION) activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

    }
}
