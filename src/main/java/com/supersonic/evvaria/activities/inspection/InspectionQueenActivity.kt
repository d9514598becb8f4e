/*
 * Hosts a QueenEditFragment that edits one queen in inspection mode. onCreate needs "queen" and
 * "inspection" parcelables in the intent and then attaches the fragment to the info container,
 * reusing an existing one after recreation. The save menu item passes the inspection's local id
 * and creation time to the fragment. The HiveView callbacks only log or do nothing.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import app.databinding.FrameRowBinding
import app.enums.EditionMode
import app.fragments.HiveView
import app.fragments.QueenEditFragment
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import timber.log.Timber

class InspectionQueenActivity : BaseActivity(), HiveView {

    private lateinit var inspection: Inspection
    private lateinit var queen: Queen

    private lateinit var queenInfoFragment: QueenEditFragment

    private fun setupQueenInfoFragment() {
        // After a configuration change the fragment manager has already restored the fragment, so
        // it is looked up first to avoid adding a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.infoContainer) as? QueenEditFragment
        queenInfoFragment = restored ?: QueenEditFragment.newInstance(queen.localId, EditionMode.INSPECTION)
        if (restored == null) supportFragmentManager.beginTransaction()
            .replace(R.id.infoContainer, queenInfoFragment).commit()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Both extras are required; a missing one throws here.
        queen = intent.getParcelableExtra("queen")!!
        inspection = intent.getParcelableExtra("inspection")!!
        setupQueenInfoFragment()
        applyScreenSettings()
    }

    override fun showHive(hive: Hive) {
    }

    override fun updateHive(hive: Hive) {
        Timber.d("Hive No. %s saved", hive.number)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_inspection_queen, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_inspection_add_queen_save -> {
                // Saving is handed to the fragment, tagged with the inspection it belongs to; the
                // activity stays open afterwards.
                queenInfoFragment.onQueenLoaded(inspection.localId, inspection.created)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
