/*
 * Read-only summary of one inspection, which comes from the launching intent together with a hive
 * id. Each section that the inspection marks as finished gets its frame made visible and a history
 * or view-mode fragment added into it. onCreate must load inspection and hiveId before
 * showInfoFragments runs, since the hive-history factories take both and every factory takes the
 * inspection.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.DashboardBinding
import app.enums.EditionMode
import app.fragments.FeedingFragment
import app.fragments.MedicineEditorFragment
import app.fragments.NoteFragment
import app.inspection.history.FamilyHistoryFragment
import app.inspection.history.HiveHistoryFragment
import app.inspection.history.HiveHistoryFragment2
import app.inspection.history.QueenHistoryFragment
import app.util.DateUtils

class InspectionDetailsActivity : BaseActivity() {
    private lateinit var binding: DashboardBinding
    lateinit var inspection: Inspection
    lateinit var hiveId: String
    /**
     * These fragment fields are assigned only when their matching finished flag is set, so reading
     * one whose flag is false throws UninitializedPropertyAccessException.
     */
    private lateinit var hiveAuditInfoFragment: HiveHistoryFragment2
    private lateinit var familyAuditInfoFragment: FamilyHistoryFragment
    private lateinit var queenAuditInfoFragment: QueenHistoryFragment
    private lateinit var medicineInfoFragment: MedicineEditorFragment
    private lateinit var feedingInfoFragment: FeedingFragment
    private lateinit var noteInfoFragment: NoteFragment
    private lateinit var frameInfoFragment: HiveHistoryFragment
    private fun showInfoFragments() {
        // This is true as soon as any of the seven finished flags is set. For example, with only
        // noteFinished true, frame_six is filled and the card below stays hidden.
        val canNotEdit =
            inspection.equipmentFinished || inspection.familyFinished || inspection.queenFinished || inspection.medicineFinished || inspection.feedingFinished || inspection.noteFinished || inspection.frameFinished
        if (inspection.equipmentFinished) {
            binding.frameFour.visibility = View.VISIBLE
            // The equipment, family, queen and frame sections get history fragments that also
            // receive hiveId; the medicine, feeding and note sections get view-mode fragments
            // built from the inspection alone.
            hiveAuditInfoFragment = HiveHistoryFragment2.newInstance(inspection, hiveId)
            supportFragmentManager.beginTransaction().add(R.id.frame_four, hiveAuditInfoFragment).commit()
        }
        if (inspection.familyFinished) {
            binding.frameOne.visibility = View.VISIBLE
            familyAuditInfoFragment = FamilyHistoryFragment.newInstance(inspection, hiveId)
            supportFragmentManager.beginTransaction().add(R.id.frame_one, familyAuditInfoFragment).commit()
        }
        if (inspection.queenFinished) {
            binding.frameSeven.visibility = View.VISIBLE
            queenAuditInfoFragment = QueenHistoryFragment.newInstance(inspection, hiveId)
            supportFragmentManager.beginTransaction().add(R.id.frame_seven, queenAuditInfoFragment).commit()
        }
        if (inspection.medicineFinished) {
            binding.frameFive.visibility = View.VISIBLE
            medicineInfoFragment = MedicineEditorFragment.newViewInstance(inspection)
            supportFragmentManager.beginTransaction().add(R.id.frame_five, medicineInfoFragment).commit()
        }
        if (inspection.feedingFinished) {
            binding.frameTwo.visibility = View.VISIBLE
            feedingInfoFragment = FeedingFragment.newViewInstance(inspection)
            supportFragmentManager.beginTransaction().add(R.id.frame_two, feedingInfoFragment).commit()
        }
        if (inspection.noteFinished) {
            binding.frameSix.visibility = View.VISIBLE
            // EditionMode.VIEW keeps the note fragment display-only, matching the view factories
            // used for medicine and feeding.
            noteInfoFragment = NoteFragment.newInstance(inspection, EditionMode.VIEW)
            supportFragmentManager.beginTransaction().add(R.id.frame_six, noteInfoFragment).commit()
        }
        if (inspection.frameFinished) {
            binding.frameThree.visibility = View.VISIBLE
            frameInfoFragment = HiveHistoryFragment.newInstance(inspection, hiveId)
            supportFragmentManager.beginTransaction().add(R.id.frame_three, frameInfoFragment).commit()
        }
        // The card is only shown when no part of the inspection has been recorded
        if (!canNotEdit) {
            binding.cardView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardBinding.inflateDetached(layoutInflater)
        setContentView(binding.getRoot())
        // Both extras are required: if "inspection" or "hive_id" is absent, the !! throws
        // NullPointerException before any view is set up.
        inspection = getIntent().getParcelableExtra<Inspection>("inspection")!!
        hiveId = getIntent().getStringExtra("hive_id")!!
        setSupportActionBar(binding.stateBinding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        // The title and subtitle are both derived from the same inspection.date, one formatted as
        // a date and the other as a time of day.
        getSupportActionBar()?.setTitle(DateUtils.formatDate(inspection.date))
        getSupportActionBar()?.setSubtitle(DateUtils.formatTime(inspection.date))
        // The fragments are added before applyScreenSettings, so the settings run after the
        // visible frames are decided.
        showInfoFragments()
        applyScreenSettings()
    }
}
