/*
 * Records a hive's family state during an inspection by hosting FamilyFragment in inspection mode.
 * The check item makes the fragment save under the inspection's id and creation time, and the
 * fragment then calls showFamily or updateHive. Both of these return RESULT_OK and close the
 * screen. Results for request code 42 carry a frames list back into the fragment.
 */
package com.supersonic.evvaria.activities.inspection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.FrameIncludeBinding
import app.enums.EditionMode
import app.fragments.FamilyFragment
import app.fragments.FamilyView
import app.fragments.HiveView
import logging.Logger

class InspectionFamilyActivity : BaseActivity(), HiveView, FamilyView {
    private lateinit var binding: FrameIncludeBinding
    private lateinit var hive: Hive
    private lateinit var familyInfoFragment: FamilyFragment
    private lateinit var inspection: Inspection
    private fun showFamilyInfoFragment() {
        // A fragment restored into the framework container is reused so that recreation does not
        // stack a second copy. The listener is then reattached to this instance.
        val restored = supportFragmentManager.findFragmentById(R.id.framework) as? FamilyFragment
        familyInfoFragment = restored ?: FamilyFragment.newInstance(hive.localId, EditionMode.INSPECTION)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.framework, familyInfoFragment).commit()
        familyInfoFragment.setListener(this)
    }

    override fun showHive(hive: Hive) {}
    override fun updateHive(hive: Hive) {
        Logger.info("Hive No. %s saved", hive.number)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showFamily(family: Family) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * This does nothing, so the screen closes only through showFamily or updateHive.
     */
    override fun updateFamily(family: Family) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 42 with RESULT_OK is handled. The frames list is passed on as is and
        // may be null, and frames_details defaults to false when absent. If data itself is null,
        // the !! on the boolean throws.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            familyInfoFragment.setFrames(data?.getParcelableArrayListExtra("frames"), data?.getBooleanExtra("frames_details", false)!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameIncludeBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.included.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        binding.included.toolbar.setSubtitle(getIntent().getStringExtra("hive_apiary_name"))
        // The hive extra is needed by showFamilyInfoFragment for hive.localId, and the inspection
        // extra is needed when saving. Either missing extra throws at its !!.
        hive = getIntent().getParcelableExtra<Hive>("hive")!!
        inspection = getIntent().getParcelableExtra<Inspection>("inspection")!!
        showFamilyInfoFragment()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.green_action_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        if (itemId == R.id.check) {
            familyInfoFragment.onSave(inspection.localId, inspection.created)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val MAX_FRAMES: Int = 8
    }
}
