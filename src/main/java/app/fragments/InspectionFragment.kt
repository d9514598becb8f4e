/*
 * Records a new queen and family for one hive, whose id comes from the arguments bundle that
 * newInstance builds. Each selection row opens a dialog: an enum choice, a number picker or a year
 * picker. The dialog answers through onEnumSelected, FramesCountListener or onYearSelected, which
 * store the choice and show its label in the row. saveInspection then reads the stored choices and
 * the row texts to build a Family and a Queen through the injected RequeenPresenter, and passes
 * both to replaceQueen. isFormValid requires the race row to pass its rule and the year label to
 * differ from the empty date text.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Queen
import app.databinding.SelectionListBinding3 as SelectionListBinding
import app.dialog.DatePickerDialog
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.dialog.SaveListener
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.enums.Strength
import app.enums.Temperament
import app.presenter.InspectionFormContract
import app.presenter.RequeenPresenter
import lordavik.ui.FrameSelectionDialog
import app.util.BackgroundTinter
import app.util.DateUtils
import app.util.HiveSelectionRule
import app.util.StatusColors
import java.util.Date
import javax.inject.Inject

class InspectionFragment : BaseHiltFragmentC(), EnumSelectionListener, InspectionFormContract,
    SaveListener {
    /**
     * Null when no id was supplied, in which case saveInspection builds and saves nothing.
     */
    private var hiveId: String? = null
    /**
     * Stays null until a race is picked in onEnumSelected. buildQueen requires it to be set.
     */
    private var selectedRace: QueenName? = null
    /**
     * These defaults match the labels that onViewCreated writes into the rows. A form left
     * untouched therefore saves normal strength and a fertilized queen.
     */
    private var selectedStrength = Strength.NORMAL
    private var selectedState = QueenState.FERTILIZED
    private var _binding: SelectionListBinding? = null
    /**
     * Valid only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Writes the picked number into the first row as text. onFramesClick and buildQueen later
     * parse that text back to an integer.
     */
    class FramesCountListener(private val fragment: InspectionFragment) :
        FrameSelectionDialog.FrameCountListener {
        override fun onNumberPicked(count: Int) {
            with(fragment.binding.selectionFirst) {
                this@with.stringValue = count.toString()
            }
        }
    }

    @Inject
    @JvmField
    var presenter: RequeenPresenter? = null

    override fun inject() {
        (generatedComponent() as InspectionFragmentBinder).bindInspectionFragment(this)
    }

    private fun onRaceClick(view: View) {
        EnumChoiceDialog.newInstance(
            getString(R.string.inspection_chart_race),
            QueenName.entries,
            selectedRace,
            this
        ).show(activity?.supportFragmentManager!!, "race")
    }

    /**
     * Offers the numbers 1 to 999, since element i holds i + 1. The value currently in the first
     * row is preselected, so that row must hold plain digits.
     */
    private fun onFramesClick(view: View) {
        FrameSelectionDialog.newInstance(
            IntArray(999) { it + 1 },
            binding.selectionFirst.stringValue!!.toInt(),
            FramesCountListener(this)
        ).show(activity?.supportFragmentManager!!, "frames_picker")
    }

    private fun onStrengthClick(view: View) {
        EnumChoiceDialog.newInstance(
            getString(R.string.inspection_chart_strength),
            Strength.values().asList(),
            selectedStrength,
            this
        ).show(activity?.supportFragmentManager!!, "strength_picker")
    }

    private fun onStateClick(view: View) {
        EnumChoiceDialog.newInstance(
            getString(R.string.inspection_queen_state),
            QueenState.entries,
            selectedState,
            this
        ).show(activity?.supportFragmentManager!!, "state_picker")
    }

    /**
     * The chosen year comes back through onYearSelected.
     */
    private fun onDatePickerClick(view: View) {
        DatePickerDialog.newInstance(
            getString(R.string.inspection_invalid_year),
            this,
        ).show(activity?.supportFragmentManager!!, "")
    }

    /**
     * Chooses the branch by the enum's type, so one listener serves the race, strength and state
     * dialogs. For example, picking a Strength updates selectionFifth and selectedStrength. Only
     * the race row has its error cleared, because only that row has a validation rule.
     */
    override fun onEnumSelected(item: Enum<*>) {
        if (item is QueenName) {
            binding.selectionThird.stringValue = requireContext().getString(item.labelResId)
            binding.selectionThird.setError(null)
            selectedRace = item
        } else if (item is Strength) {
            binding.selectionFifth.stringValue = requireContext().getString(item.labelResId)
            selectedStrength = item
        } else if (item is QueenState) {
            binding.selectionSecond.stringValue = requireContext().getString(item.labelResId)
            selectedState = item
        }
    }

    /**
     * Writes the year into the label that buildQueen parses and isFormValid checks. It then shows
     * the icon and tints it with the year's status color.
     */
    override fun onYearSelected(year: Int) {
        binding.label.text = year.toString()
        binding.icon.visibility = View.VISIBLE
        BackgroundTinter.tint(
            binding.icon.drawable,
            requireContext(),
            StatusColors.forYear(year)
        )
    }

    override fun isFormValid(): Boolean {
        // validate() always runs first. The year comparison runs only if validate() passes.
        return binding.selectionThird.validate() && binding.label.text != getString(R.string.date_empty_format)
    }

    /**
     * Turns the selected strength into its label and back through Strength.fromString before
     * giving it to the presenter. Temperament is always GENTLE.
     */
    fun buildFamily(hiveId: String): Family {
        return presenter!!.createFamily(
            Strength.fromString(
                requireContext(),
                requireContext().getString(selectedStrength.labelResId)
            ),
            Temperament.GENTLE,
            hiveId
        )
    }

    /**
     * Reads the year from the label and the number from the first row as integers, so both must
     * hold plain digits. Race and state make the same label round trip as in buildFamily. Source,
     * status, the two flags and notes are fixed values.
     */
    fun buildQueen(hiveId: String): Queen {
        return presenter!!.createQueen(
            QueenName.findByString(
                requireContext(),
                requireContext().getString(selectedRace!!.labelResId)
            ),
            binding.label.text.toString().toInt(),
            binding.selectionFirst.stringValue!!.toInt(),
            binding.selectionFourth.stringValue,
            QueenSource.BOUGHT,
            QueenState.findByString(
                requireContext(),
                requireContext().getString(
                    selectedState.labelResId
                )
            ),
            QueenStatus.ACTIVE,
            checked = false,
            clipped = false,
            notes = null,
            hiveId = hiveId
        )
    }

    override fun finishWithResult() {
        // Hands RESULT_OK with an empty intent to the host activity, then closes it.
        val returnIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun saveInspection(inspectionId: String?, date: Date?) {
        // Builds the family and the queen only when both a hive id and a presenter exist, then
        // replaces the hive's queen with them.
        hiveId?.let { hiveId ->
            presenter?.let { presenter ->
                val family = buildFamily(hiveId)
                val queen = buildQueen(hiveId)

                presenter.replaceQueen(family, queen, hiveId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            hiveId = requireArguments().getString(HIVE_ID_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attached here rather than in onCreate, so this runs each time the view is created.
        presenter?.attachView(this)
        _binding = SelectionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.label.text = getString(R.string.inspection_title)

        binding.selectionThird.setOnClickListener {
            onRaceClick(
                it
            )
        }
        // Registers the rule that validate() checks in isFormValid. The rule gets the error text,
        // the row's error view and the empty date text.
        binding.selectionThird.addRule(
            HiveSelectionRule(
                getString(R.string.error_required),
                binding.selectionThird.errorView,
                getString(R.string.date_empty_format)
            )
        )

        // The first row starts with the presenter's next queen number.
        binding.selectionFirst.stringValue = presenter?.getNextQueenNumber().toString()
        binding.selectionFirst.setOnClickListener {
            onFramesClick(
                it
            )
        }

        binding.selectionFifth.stringValue = getString(Strength.NORMAL.labelResId)
        binding.selectionFifth.setOnClickListener {
            onStrengthClick(
                it
            )
        }

        binding.selectionSecond.stringValue = getString(QueenState.FERTILIZED.labelResId)
        binding.selectionSecond.setOnClickListener {
            onStateClick(
                it
            )
        }

        binding.optionsContainer.setOnClickListener { onDatePickerClick(it) }
        // Starts with the current year, so the year check in isFormValid passes without opening
        // the picker. The icon is tinted the same way as in onYearSelected.
        binding.label.text = DateUtils.currentYear().toString()
        BackgroundTinter.tint(
            binding.icon.drawable,
            requireContext(),
            StatusColors.forYear(DateUtils.currentYear())
        )
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private val HIVE_ID_KEY = "hiveId"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param hiveId       ID of the current Hive to inspect
         * @return A new InspectionFragment instance.
         */
        fun newInstance(hiveId: String?): InspectionFragment {
            val fragment = InspectionFragment()
            val args = Bundle()
            args.putString(HIVE_ID_KEY, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
