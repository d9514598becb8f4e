/*
 * Edits a hive's equipment as one step of an inspection by hosting HiveInfoFragment in inspection
 * mode. The hive and inspection come from the intent. The toolbar check item asks the fragment to
 * save against the inspection's id and creation time. The fragment reports back through
 * HiveView.updateHive, which returns RESULT_OK and closes the screen.
 */
package com.supersonic.evvaria.activities.inspection

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.SimpleFrameBinding
import app.enums.EditionMode
import app.fragments.HiveInfoFragment
import app.fragments.HiveView
import logging.Logger

class InspectionEquipmentActivity : BaseActivity(), HiveView {
    private lateinit var binding: SimpleFrameBinding
    private lateinit var hive: Hive
    private lateinit var inspection: Inspection
    private lateinit var hiveInfoFragment: HiveInfoFragment
    private fun showHiveInfoFragment() {
        // After recreation the fragment manager may already hold the fragment in simple_frame, so
        // it is reused rather than added a second time. The listener is set again in both cases so
        // that callbacks reach this activity instance.
        val restored = supportFragmentManager.findFragmentById(R.id.simple_frame) as? HiveInfoFragment
        hiveInfoFragment = restored ?: HiveInfoFragment.newInstance(hive.apiaryId, hive.localId, EditionMode.INSPECTION)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.simple_frame, hiveInfoFragment).commit()
        hiveInfoFragment.setListener(this)
    }

    /**
     * This is left empty because the screen reacts only to a completed save.
     */
    override fun showHive(hive: Hive) {}
    override fun updateHive(hive: Hive) {
        Logger.info("Hive No. %s saved", hive.number)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleFrameBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.stateBinding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        binding.stateBinding.toolbar.setSubtitle(getIntent().getStringExtra("hive_apiary_name"))
        // hive must be read before showHiveInfoFragment, which builds the fragment from
        // hive.apiaryId and hive.localId. A missing extra throws at the !!.
        hive = getIntent().getParcelableExtra<Hive>("hive")!!
        inspection = getIntent().getParcelableExtra<Inspection>("inspection")!!
        showHiveInfoFragment()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.green_action_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        if (itemId == R.id.check) {
            hiveInfoFragment.save(inspection.localId, inspection.created)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
