/*
 * Shows one feeding record for a hive and, depending on the edition mode, lets the user edit it.
 * onCreate reads the mode, ids and inspection from the arguments, and onViewCreated asks the
 * presenter to load data, which comes back through showFeeding to fill the four selection fields.
 * The picker dialogs report back through onEnumSelected and FramePickerListener, which switch the
 * visible fields according to the chosen type. validate rebuilds the per-type rules before
 * checking them. applyInspection then either builds a new feeding or refills the current one and
 * hands it to the presenter, whose callbacks are forwarded to the listener.
 */
package app.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.supersonic.evvaria.R
import app.databinding.BannerSelectionBinding
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.Concentration
import app.enums.EditionMode
import app.enums.HiveType
import app.enums.LabeledEnum
import app.presenter.FeedingPresenter2
import app.presenter.FeedingView
import app.util.AuditHelper
import app.util.BannerMessages
import app.util.EmptyFieldError
import app.util.HiveSelectionRule
import logging.Logger
import app.fragments.FeedingView as FeedingListener
import lordavik.ui.FrameSelectionDialog
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Inspection
import java.util.Date
import javax.inject.Inject

class FeedingFragment : BaseFragment2(), FeedingView, EnumSelectionListener {
    /**
     * The presenter is injected and nullable, and most calls use a safe call, so nothing is loaded
     * or saved without it; buildFeeding alone asserts it with !!.
     */
    @Inject
    @JvmField
    var presenter: FeedingPresenter2? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it exists only while the view does;
     * requireBinding throws outside that window.
     */
    private var binding: BannerSelectionBinding? = null

    private var feedingId: String? = null
    private var hiveId: String? = null
    /**
     * A null feeding means nothing was loaded, and applyInspection then creates a new record
     * instead of updating this one.
     */
    private var feeding: Feeding? = null
    private var inspection: Inspection? = null
    /**
     * Decides which fields showValidationErrors makes required.
     */
    private var hiveType: HiveType? = null
    /**
     * Only onEnumSelected sets this; it becomes the preselected entry when the concentration
     * picker reopens.
     */
    private var concentration: Concentration? = null
    private var listener: FeedingListener? = null
    /**
     * Stays VIEW (read-only) when the fragment has no arguments.
     */
    private var editionMode = EditionMode.VIEW

    /**
     * Cleared so that presenter callbacks arriving after detach reach no listener.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Both factories put EDITION, and the cast to a non-null EditionMode throws if the key
            // is absent.
            editionMode = requireArguments().getSerializable(EDITION) as EditionMode
            feedingId = requireArguments().getString(FEEDING_ID)
            hiveId = requireArguments().getString(HIVE_ID)
            inspection = requireArguments().getParcelable(INSPECTION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BannerSelectionBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        // Attached before onViewCreated starts loading, so the presenter has a view to call back.
        presenter?.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three cases: an inspection with finished feeding loads that inspection's feedings,
        // otherwise a feedingId loads that single feeding, and with neither the form is set up
        // empty by calling showFeeding(null) directly.
        if (inspection?.feedingFinished == true) presenter?.loadFeedingsForInspection(inspection!!)
        else feedingId?.let { presenter?.loadFeeding(it) } ?: showFeeding(null)

        // The screen is kept on only when the lock setting is on and the fragment is in INSPECTION
        // mode.
        if (AuditHelper.isLockInspectionEnabled(requireContext()) && editionMode == EditionMode.INSPECTION) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    override fun showFeeding(feeding: Feeding?) {
        this.feeding = feeding
        requireBinding().headerItem.label.text = getString(R.string.inspection_eating)
        requireBinding().selectionThree.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        feeding?.let {
            hiveType = it.type
            // The type is asserted non-null here, so a loaded feeding must carry one.
            requireBinding().selectionFour.stringValue = getString(it.type!!.resourceId)
            if (it.concentration != null) requireBinding().selectionOne.stringValue = getString(it.concentration!!.resourceId)
            // PERGA is shown as a whole frame count in selectionTwo, so a value of 3.0 displays as
            // "3"; other types show the decimal quantity in selectionThree, for example 2.5.
            if (it.type == HiveType.PERGA) {
                requireBinding().selectionTwo.visibility = View.VISIBLE
                requireBinding().selectionThree.visibility = View.GONE
                requireBinding().selectionTwo.stringValue = it.value!!.toInt().toString()
            } else {
                requireBinding().selectionTwo.visibility = View.GONE
                requireBinding().selectionThree.visibility = View.VISIBLE
                requireBinding().selectionThree.stringValue = it.value.toString()
                // SYRUP also shows its concentration and asserts that one is present.
                if (it.type == HiveType.SYRUP) {
                    requireBinding().selectionOne.visibility = View.VISIBLE
                    requireBinding().selectionOne.stringValue = getString(it.concentration!!.resourceId)
                }
            }
        }
        // Pickers are wired only in editable modes; setEdition below applies the same condition to
        // every field.
        if (editionMode != EditionMode.VIEW) {
            requireBinding().selectionFour.setOnClickListener { view -> openTypePicker(view) }
            requireBinding().selectionOne.setOnClickListener { view -> openSubTypePicker(view) }
            requireBinding().selectionTwo.setOnClickListener { view -> openFramesPicker(view) }
        }
        requireBinding().selectionFour.setEdition(editionMode != EditionMode.VIEW)
        requireBinding().selectionOne.setEdition(editionMode != EditionMode.VIEW)
        requireBinding().selectionTwo.setEdition(editionMode != EditionMode.VIEW)
        requireBinding().selectionThree.setEdition(editionMode != EditionMode.VIEW)
    }

    /**
     * The current type is preselected, and the choice returns through onEnumSelected because this
     * fragment is the listener.
     */
    private fun openTypePicker(view: View) {
        EnumChoiceDialog.newInstance(getString(R.string.feeding),
                HiveType.values().toList(),
                hiveType,
                this)
            .show(activity?.supportFragmentManager!!, "feeding_picker")
    }

    /**
     * Shares the dialog tag with the type picker; onEnumSelected tells the two results apart by
     * the item's class.
     */
    private fun openSubTypePicker(view: View) {
        EnumChoiceDialog.newInstance(getString(R.string.concentration),
                Concentration.values().toList(),
                concentration,
                this)
            .show(activity?.supportFragmentManager!!, "feeding_picker")
    }

    private fun openFramesPicker(view: View) {
        // Frame counts offered: 1..20
        val countsNames = IntArray(20) { number -> number + 1 }
        // Starts with selection index 0, and the picked count goes to a FramePickerListener bound
        // to this fragment.
        FrameSelectionDialog.newInstance(countsNames, 0, FramePickerListener(this))
            .show(activity?.supportFragmentManager!!, "frames_picker")
    }

    /**
     * Writes the count into selectionTwo as text, and fillFeeding and buildFeeding later parse it
     * as a double, so picking 4 stores "4" and then 4.0.
     */
    class FramePickerListener(private val fragment: FeedingFragment) : FrameSelectionDialog.FrameCountListener {
        override fun onNumberPicked(count: Int) {
            fragment.requireBinding().selectionTwo.stringValue = count.toString()
        }
    }

    /**
     * A HiveType item changes the feeding type; any other item is cast to Concentration, which
     * would throw for a different enum.
     */
    override fun onEnumSelected(item: Enum<*>) {
        if (item is HiveType) {
            requireBinding().selectionFour.setError(null)
            hiveType = item
            requireBinding().selectionFour.stringValue = getString(item.resourceId)
            when (item) {
                // SYRUP titles the quantity in liters but leaves selectionThree's visibility
                // alone, so after PERGA it stays hidden until a concentration is picked.
                HiveType.SYRUP -> {
                    requireBinding().selectionThree.title = getString(R.string.quantity) + " [" + getString(R.string.ui_measure_liter) + "]"
                    requireBinding().selectionOne.visibility = View.VISIBLE
                    requireBinding().selectionTwo.visibility = View.GONE
                }
                HiveType.PERGA -> {
                    requireBinding().selectionOne.visibility = View.GONE
                    requireBinding().selectionTwo.visibility = View.VISIBLE
                    requireBinding().selectionThree.visibility = View.GONE
                }
                else -> {
                    // Every other type is measured in kilograms and needs no concentration or
                    // frame count.
                    requireBinding().selectionThree.title = getString(R.string.quantity) + " [" + getString(R.string.ui_measure_kilo) + "]"
                    requireBinding().selectionThree.visibility = View.VISIBLE
                    requireBinding().selectionOne.visibility = View.GONE
                    requireBinding().selectionTwo.visibility = View.GONE
                }
            }
            // The banner appears only when BannerMessages returns text for today and this type,
            // and its right button hides it again.
            val date = Date()
            BannerMessages.getFeedingMessage(date, item, requireContext())?.let {
                with(requireBinding().banner) {
                    visibility = View.VISIBLE
                    setContentText(it)
                    setRightButtonAction {
                        requireBinding().banner.hide()
                    }
                }
            }
        } else {
            // Picking a concentration reveals the quantity field.
            requireBinding().selectionThree.visibility = View.VISIBLE
            requireBinding().selectionOne.setError(null)
            requireBinding().selectionOne.stringValue = getString((item as LabeledEnum).resourceId)
            concentration = item as Concentration
        }
    }

    override fun validate(): Boolean {
        // Rules are cleared first so that repeated validate calls do not pile up duplicate rules.
        clearErrors()
        showValidationErrors()
        // The && chain stops at the first failing field, so fields after it are not checked in
        // that pass.
        return (requireBinding().selectionFour.validate() &&
                requireBinding().selectionOne.validate() &&
                requireBinding().selectionThree.validate() &&
                requireBinding().selectionTwo.validate())
    }

    /**
     * The type field is always required; the other rules depend on hiveType, and with no type
     * chosen only the type rule applies.
     */
    private fun showValidationErrors() {
        requireBinding().selectionFour.addRule(HiveSelectionRule(getString(R.string.field_required), requireBinding().selectionFour.errorView, getString(R.string.error_empty_field)))
        if (hiveType != null) {
            when (hiveType) {
                HiveType.SYRUP -> {
                    requireBinding().selectionOne.addRule(HiveSelectionRule(getString(R.string.field_required), requireBinding().selectionOne.errorView, getString(R.string.error_empty_field)))
                    requireBinding().selectionThree.addRule(EmptyFieldError(getString(R.string.field_required), requireBinding().selectionThree.errorView))
                }
                HiveType.PERGA -> {
                    requireBinding().selectionTwo.addRule(HiveSelectionRule(getString(R.string.field_required), requireBinding().selectionTwo.errorView, getString(R.string.error_empty_field)))
                }
                else -> {
                    requireBinding().selectionThree.addRule(EmptyFieldError(getString(R.string.field_required), requireBinding().selectionThree.errorView))
                }
            }
        }
    }

    private fun clearErrors() {
        requireBinding().selectionFour.clearRules()
        requireBinding().selectionOne.clearRules()
        requireBinding().selectionThree.clearRules()
        requireBinding().selectionTwo.clearRules()
    }

    fun save() {
        feeding?.let {
            presenter?.deleteFeeding(it)
        }
    }

    fun setListener(listener: FeedingListener) {
        this.listener = listener
    }

    /**
     * Builds and saves a new feeding when none was loaded, otherwise refills and updates the
     * current one; a non-null inspectionId overrides the link either way.
     */
    override fun applyInspection(inspectionId: String?, date: Date?) {
        if (feeding == null) {
            feeding = buildFeeding(date)
            inspectionId?.let {
                feeding!!.inspectionId = it
            }
            presenter?.saveFeeding(feeding!!)
        } else {
            feeding = fillFeeding(feeding!!, date)
            inspectionId?.let {
                feeding!!.inspectionId = it
            }
            presenter?.updateFeeding(feeding!!)
        }
    }

    private fun fillFeeding(feeding: Feeding, date: Date?): Feeding {
        // The type is parsed back from the label shown in selectionFour, which must hold text or
        // the assertion throws.
        val type = HiveType.fromString(requireContext(), requireBinding().selectionFour.stringValue!!)
        feeding.type = HiveType.fromString(requireContext(), requireBinding().selectionFour.stringValue!!)
        // Empty or unparseable input becomes 0.0 here, while buildFeeding passes null in the same
        // case.
        feeding.value = if (type == HiveType.PERGA) {
            requireBinding().selectionTwo.stringValue?.toDoubleOrNull() ?: 0.0
        } else {
            requireBinding().selectionThree.stringValue?.toDoubleOrNull() ?: 0.0
        }
        // A concentration is kept only for SYRUP and cleared for every other type.
        feeding.concentration = if (type == HiveType.SYRUP) {
            Concentration.fromString(requireContext(), requireBinding().selectionOne.stringValue!!)
        } else {
            null
        }
        // Notes are cleared on each refill.
        feeding.notes = null
        feeding.hiveId = feeding.hiveId
        feeding.created = feeding.created
        // Without a date, the modification time falls back to now.
        feeding.modified = date ?: Date()
        // The inspection link is set to the fragment's own inspection; applyInspection then applies
        // any inspectionId it was given.
        feeding.inspectionId = inspection?.localId
        feeding.localId = feeding.localId
        return feeding
    }

    /**
     * Reads the same fields as fillFeeding but leaves construction to the presenter; hiveId must
     * have come from the arguments or the assertion throws.
     */
    private fun buildFeeding(date: Date?): Feeding {
        val type = HiveType.fromString(requireContext(), requireBinding().selectionFour.stringValue!!)
        val value: Double? = if (type == HiveType.PERGA) {
            requireBinding().selectionTwo.stringValue?.toDoubleOrNull()
        } else {
            requireBinding().selectionThree.stringValue?.toDoubleOrNull()
        }
        val concentration: Concentration? = if (type == HiveType.SYRUP) {
            Concentration.fromString(requireContext(), requireBinding().selectionOne.stringValue!!)
        } else null
        return presenter!!.createFeeding(
            type,
            value,
            concentration,
            hiveId!!,
            inspection?.localId,
            date
        )
    }

    /**
     * Called after a save or update and forwarded to the listener.
     */
    override fun onFeedingSaved(feeding: Feeding) {
        Logger.log("Feeding saved")
        listener?.showFeeding(feeding)
    }

    /**
     * Forwards the removal so the listener can clear its feedings.
     */
    override fun onFeedingRemoved() {
        Logger.log("Feeding removed")
        listener?.clearFeedings()
    }

    /**
     * The keys are private, so these factories are the only way shown to fill the arguments that
     * onCreate reads.
     */
    companion object Factory {
        private const val EDITION = "edit"
        private const val FEEDING_ID = "feedingId"
        private const val HIVE_ID = "hiveId"
        private const val INSPECTION = "inspection"

        /**
         * Creates an editable instance in INSPECTION mode with the hive id that buildFeeding
         * needs.
         */
        fun newInspectionInstance(hiveId: String?, inspection: Inspection?): FeedingFragment {
            val fragment = FeedingFragment()
            val args = Bundle()
            args.putSerializable(EDITION, EditionMode.INSPECTION)
            args.putParcelable(INSPECTION, inspection)
            args.putString(HIVE_ID, hiveId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates a read-only instance without a hive id; onViewCreated then loads from the
         * inspection.
         */
        fun newViewInstance(inspection: Inspection): FeedingFragment {
            val fragment = FeedingFragment()
            val args = Bundle()
            args.putSerializable(EDITION, EditionMode.VIEW)
            args.putParcelable(INSPECTION, inspection)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Also used by FramePickerListener, so a dialog result that arrives after onDestroyView throws
     * here.
     */
    private fun requireBinding(): BannerSelectionBinding = binding!!
}
