/*
 * Records feeding for a hive as part of an inspection through FeedingFragment. The check item
 * saves only when the fragment validates, applying the feeding to the inspection's id and creation
 * time. A confirm button, shown only when feeding is already finished, calls the fragment's save
 * instead. The fragment answers through FeedingView: showFeeding returns RESULT_OK, clearFeedings
 * returns InspectionNewActivity.RESULT_FLAG_B, and both close the screen.
 */
package com.supersonic.evvaria.activities.inspection

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.ButtonFrameBinding
import app.fragments.FeedingFragment
import app.fragments.FeedingView

class InspectionFeedingActivity : BaseActivity(), FeedingView {
    private lateinit var binding: ButtonFrameBinding
    private lateinit var hive: Hive
    private lateinit var feedingInfoFragment: FeedingFragment
    private lateinit var inspection: Inspection
    private fun showFeedingInfoFragment() {
        // A restored fragment in feeding_frame is reused instead of adding another, and the
        // listener is reattached either way.
        val restored = supportFragmentManager.findFragmentById(R.id.feeding_frame) as? FeedingFragment
        feedingInfoFragment = restored ?: FeedingFragment.newInspectionInstance(hive.localId, inspection)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.feeding_frame, feedingInfoFragment).commit()
        feedingInfoFragment.setListener(this)
        // The button bar stays hidden, and gets no click listener, unless feedingFinished is true
        // on the inspection taken from the intent.
        if (inspection.feedingFinished) {
            binding.linearLayout.visibility = View.VISIBLE
            binding.confirmButton.setOnClickListener { view -> onAddFeedingClicked(this, view) }
        }
    }

    /**
     * The activity is passed in explicitly, so this is the same as calling save on this activity's
     * own fragment. The clicked view is ignored.
     */
    private fun onAddFeedingClicked(inspectionFeedingActivity: InspectionFeedingActivity, view: View?) {
        inspectionFeedingActivity.feedingInfoFragment.save()
    }

    override fun clearFeedings() {
        // This distinct result code lets the caller tell cleared feedings apart from the RESULT_OK
        // sent by showFeeding.
        setResult(InspectionNewActivity.RESULT_FLAG_B)
        finish()
    }

    override fun showFeeding(feeding: Feeding) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonFrameBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.stateBinding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        binding.stateBinding.toolbar.setSubtitle(getIntent().getStringExtra("hive_apiary_name"))
        // Both extras must be present before showFeedingInfoFragment, which uses hive.localId and
        // the inspection's feedingFinished flag.
        hive = getIntent().getParcelableExtra<Hive>("hive")!!
        inspection = getIntent().getParcelableExtra<Inspection>("inspection")!!
        showFeedingInfoFragment()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.green_action_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        if (itemId == R.id.check) {
            // When validation fails, the item is still consumed by returning true, so the screen
            // stays open with nothing applied.
            if (feedingInfoFragment.validate()) {
                feedingInfoFragment.applyInspection(inspection.localId, inspection.created)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
