/*
 * Shows a summary for one hive. onCreate reads a Hive from the launching intent and asks the
 * presenter to load it by local id. showDetail, the DetailViewContract callback, receives the
 * loaded HiveInspections and passes it to bindInspection. That method styles the three card icons,
 * wires four cards to start other screens for the loaded hive, appends one status row per matching
 * condition, then fills the note, last-inspection and active-queen sections. All view access goes
 * through binding, so nothing may touch views before onCreate has inflated it.
 */
package com.supersonic.evvaria.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen
import app.databinding.SummaryCardsBinding
import app.evvaria.dto.HiveInspections
import app.enums.HiveStatus
import app.enums.QueenStatus
import inspection.intents.createInspectionNewIntent
import app.intents.HiveDetailsIntents.createHiveDetailsIntent
import app.intents.NewHarvestIntents.createNewHarvestIntent
import app.intents.NfcTagRemoveIntents.createNfcTagRemoveIntent
import app.presenter.DetailViewContract
import app.presenter.HiveDetailPresenter
import app.util.BackgroundTinter
import app.util.DateUtils
import app.util.HiveUtils
import app.util.styleCompoundDrawables
import javax.inject.Inject

class NfcActionActivity : NfcActionActivityBase(), DetailViewContract {

    @JvmField
    @Inject
    var presenter: HiveDetailPresenter? = null
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SummaryCardsBinding
    /**
     * Resolves each queen's name.labelRes to a string and joins the results with single spaces. An
     * empty list gives "".
     */
    private fun joinQueenOrigins(queens: List<Queen>): String {
        return queens.map { getString(it.name.labelRes) }.joinToString(" ")
    }
    /**
     * Each entry is number, a space, then customIdentification. A null identification leaves a
     * trailing space, so queens (3,"A") and (5,null) give "3 A 5 ".
     */
    private fun joinQueenLabels(queens: List<Queen>): String {
        return queens.map { "${it.number} ${it.customIdentification ?: ""}" }.joinToString(" ")
    }
    /**
     * Same shape as joinQueenOrigins, but reads state.labelRes instead of name.labelRes.
     */
    private fun joinQueenTypes(queens: List<Queen>): String {
        return queens.map { getString(it.state.labelRes) }.joinToString(" ")
    }
    /**
     * A null subtype becomes "-" so every queen keeps a slot. Subtypes "x" and null give "x -".
     */
    private fun joinQueenCodes(queens: List<Queen>): String {
        return queens.map { it.subtype ?: "-" }.joinToString(" ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SummaryCardsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.summaryHeader.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The view is attached before loadHive, so results the presenter delivers through
        // showDetail have a view to reach.
        presenter?.attachView(this)
        // The launching intent must carry a Hive under "hive". The !! throws if it is absent, and
        // only its localId is used from here on.
        val hive: Hive = intent.getParcelableExtra<Hive>("hive")!!
        presenter?.loadHive(hive.localId)
    }
    private fun bindInspection(hiveFamilyQueenInspection: HiveInspections){
        // Rows inflated below pass a null parent, so layout attributes on the row layout's root
        // are not applied. layoutOne gives each row its default layout params in addView.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each of the three card images gets a white background tint and a black-font tinted icon.
        // Only the background drawable is tinted, and a new drawable is set as the image.
        BackgroundTinter.tintColorResource(
            binding.imageThree.background,
            this,
            R.color.white
        )
        binding.imageThree.setImageDrawable(
            BackgroundTinter.tint(
                ContextCompat.getDrawable(this, R.drawable.ic_locate)!!,
                ContextCompat.getColor(this, R.color.beesmartblackfont)
            )
        )
        BackgroundTinter.tintColorResource(
            binding.imageTwo.background,
            this,
            R.color.white
        )
        binding.imageTwo.setImageDrawable(
            BackgroundTinter.tint(
                ContextCompat.getDrawable(this, R.drawable.ic_cup)!!,
                ContextCompat.getColor(this, R.color.beesmartblackfont)
            )
        )

        BackgroundTinter.tintColorResource(
            binding.imageOne.background,
            this,
            R.color.white
        )
        binding.imageOne.setImageDrawable(
            BackgroundTinter.tint(
                ContextCompat.getDrawable(this, R.drawable.ic_list)!!,
                ContextCompat.getColor(this, R.color.beesmartblackfont)
            )
        )
        // Each listener re-checks the "hive" extra when tapped, but passes the hive from the
        // loaded data, not the extra, to the next screen.
        binding.cardThree.setOnClickListener {
            if (this.intent.hasExtra("hive")) {
                startActivity(createInspectionNewIntent(hiveFamilyQueenInspection.hive))
            }
        }

        binding.cardTwo.setOnClickListener {
            if (this.intent.hasExtra("hive")) {
                startActivity(createNewHarvestIntent(this, hiveFamilyQueenInspection.hive))
            }
        }

        binding.cardOne.setOnClickListener {
            if (this.intent.hasExtra("hive")) {
                startActivity(createHiveDetailsIntent(this, hiveFamilyQueenInspection.hive))
            }
        }

        // cardFour has no icon styling in this method, unlike cards one to three.
        binding.cardFour.setOnClickListener {
            if (this.intent.hasExtra("hive")) {
                startActivity(createNfcTagRemoveIntent(this, hiveFamilyQueenInspection.hive))
            }
        }

        // Each of the following blocks appends one row to layoutOne when its condition holds.
        // Several can match at once, and rows appear in the order of these blocks. layoutOne is
        // not cleared here, so a second bindInspection call appends a further set.
        if (HiveUtils.isFamilyFlagged(hiveFamilyQueenInspection)) {
            val mangelView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            mangelView.text = getString(R.string.hive_status_shortage_message)
            mangelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_attention,
                0,
                0,
                0
            )
            mangelView.styleCompoundDrawables()
            binding.layoutOne.addView(mangelView)
        }

        if (HiveUtils.isEmptyHive(hiveFamilyQueenInspection)) {
            val queenShortageView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            queenShortageView.text = getString(R.string.hive_status_queen_message)
            queenShortageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_nocrown,
                0,
                0,
                0
            )
            queenShortageView.styleCompoundDrawables()
            binding.layoutOne.addView(queenShortageView)
        }

        if (HiveUtils.hasActiveDrone(hiveFamilyQueenInspection)) {
            val dronenView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView
            dronenView.text = getString(R.string.hive_status_drones_message)
            dronenView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_nocrown,
                0,
                0,
                0
            )
            dronenView.styleCompoundDrawables()
            binding.layoutOne.addView(dronenView)
        }

        if (HiveUtils.isHiveMarked(hiveFamilyQueenInspection)) {
            val queenMarkedShortageView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            queenMarkedShortageView.text = getString(R.string.hive_status_queen_marked)
            queenMarkedShortageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_nocrown,
                0,
                0,
                0
            )
            queenMarkedShortageView.styleCompoundDrawables()
            binding.layoutOne.addView(queenMarkedShortageView)
        }

        if (HiveUtils.isFamilyActiveWithW(hiveFamilyQueenInspection)) {

            val familyActiveView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            familyActiveView.text = getString(R.string.hive_status_family_active)
            familyActiveView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_alert,
                0,
                0,
                0
            )
            familyActiveView.styleCompoundDrawables()
            binding.layoutOne.addView(familyActiveView)
        }
        if (HiveUtils.isFamilyTreated(hiveFamilyQueenInspection)) {
            val familyTretedView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            familyTretedView.text = getString(R.string.hive_status_family_treated)
            familyTretedView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_alert,
                0,
                0,
                0
            )
            familyTretedView.styleCompoundDrawables()
            binding.layoutOne.addView(familyTretedView)
        }
        if (HiveUtils.isFamilyUnderTreatment(hiveFamilyQueenInspection)) {
            val familyUnderTreatmentView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView
            familyUnderTreatmentView.text = getString(R.string.hive_status_family_under_treatment)
            familyUnderTreatmentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_alert,
                0,
                0,
                0
            )
            familyUnderTreatmentView.styleCompoundDrawables()
            binding.layoutOne.addView(familyUnderTreatmentView)
        }

        // Unlike the other conditions, this one reads the hive status field directly instead of
        // going through HiveUtils.
        if (hiveFamilyQueenInspection.hive.status == HiveStatus.INACTIVE) {
            val inactiveView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            inactiveView.text = getString(R.string.hive_status_inactive_warning)
            inactiveView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_io,
                0,
                0,
                0
            )
            inactiveView.styleCompoundDrawables()
            binding.layoutOne.addView(inactiveView)
        }

        if (HiveUtils.isFamilyVeryWeak(hiveFamilyQueenInspection)) {
            val inactiveView =
                inflater.inflate(R.layout.custom_row_icon, null) as TextView

            inactiveView.text = getString(R.string.hive_status_family_very_weak)
            inactiveView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_alert,
                0,
                0,
                0
            )
            inactiveView.styleCompoundDrawables()
            binding.layoutOne.addView(inactiveView)
        }
        // showLatestNote and showLastInspectionInfo both write textEight. showLastInspectionInfo
        // runs second, so its value is the one that remains.
        showLatestNote(hiveFamilyQueenInspection)
        showLastInspectionInfo(hiveFamilyQueenInspection)
        showActiveQueens(hiveFamilyQueenInspection)
    }
    private fun showLastInspectionInfo(hiveFamilyQueenInspection: HiveInspections){
        // With no inspections, textSeven and textEight keep whatever they held before.
        if (hiveFamilyQueenInspection.inspections.isNotEmpty()) {
            // sortedBy is stable, so among equal dates the element later in the list is taken. For
            // dates [May 3 (a), Jan 1, May 3 (b)] the result is b's date.
            val lastDate = hiveFamilyQueenInspection.inspections
                .sortedBy { it.inspection.date }
                .lastOrNull()?.inspection?.date
            // A null date shows "-" instead of an empty field.
            binding.textSeven.text =
                lastDate?.let { it1 ->
                    DateUtils.formatDate(it1)
                }
                    ?: "-"

            // The same sort and pick as above gives the same inspection. Its note text is written
            // even when no note exists, so the text can be null and the field blank.
            binding.textEight.text =
                hiveFamilyQueenInspection.inspections
                    .sortedBy { it.inspection.date }
                    .lastOrNull()?.note?.text
        }


    }
    private fun showLatestNote(hiveFamilyQueenInspection: HiveInspections){
        if (HiveUtils.hasNote(hiveFamilyQueenInspection)) {
            // layoutTwo is only switched to visible here and never hidden by this class.
            binding.layoutTwo.visibility = View.VISIBLE

            val latestNote = hiveFamilyQueenInspection.inspections
                .sortedBy { it.inspection.date }
                .lastOrNull()

            binding.textEight.text = latestNote?.note?.text
        }
    }
    private fun showActiveQueens(hiveFamilyQueenInspection: HiveInspections){
        // Only ACTIVE queens feed every queen field below, including the lines written outside the
        // isNotEmpty check.
        val activeQueens = hiveFamilyQueenInspection.queen
            .filter { it.status == QueenStatus.ACTIVE }

        if (activeQueens.isNotEmpty()) {
            binding.layoutThree.visibility = View.VISIBLE

            // Aktiv queens
            binding.textNine.text = joinQueenLabels(activeQueens)
            // The joined origins are passed as the format argument of hive_queen_origin.
            binding.textTen.text = getString(R.string.hive_queen_origin, joinQueenOrigins(activeQueens))
        }

        // These three lines run even with no active queens. Each join then yields "", so
        // textTwelve shows just the label followed by ": ", and textThirteen is empty.
        binding.textTwelve.text = getString(R.string.hive_queen_subtyp_unknown) + ": " + joinQueenCodes(activeQueens)
        binding.textEleven.text = getString(R.string.hive_queen_category_unknown, joinQueenTypes(activeQueens))
        binding.textThirteen.text = activeQueens.map { it.year }.joinToString(" ")
    }

    override fun showDetail(hiveFamilyQueenInspection: HiveInspections?, apiaryName: String?) {
        // A null result is ignored, leaving the toolbar and views unchanged. A null apiaryName
        // simply clears the subtitle.
        hiveFamilyQueenInspection?.let {
            supportActionBar?.title = it.hive.name
            supportActionBar?.subtitle = apiaryName
            bindInspection(it)
        }
    }
}
