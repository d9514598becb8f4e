/*
 * Shows a QueenListFragment for one hive within an inspection and closes with RESULT_OK when the
 * save item is chosen. The fragment is created only when the intent carries "hive_id". Otherwise
 * the list container stays empty and hiveId and inspection are never initialized.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import app.databinding.FrameRowBinding
import app.fragments.QueenListFragment
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Inspection

class InspectionQueenListActivity : BaseActivity() {

    private lateinit var queenListFragment: QueenListFragment

    private lateinit var hiveId: String
    private lateinit var inspection: Inspection

    private fun setupQueenListFragment() {
        // Unlike the queen edit screen, this replaces the container with a new fragment on every
        // onCreate, including after recreation.
        queenListFragment = QueenListFragment.newInstance(hiveId, inspection)
        supportFragmentManager.beginTransaction().replace(R.id.queenListFragment, queenListFragment).commit()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The subtitle shows the apiary name; a missing extra leaves it null.
        binding.footerItem.toolbar.subtitle = intent.getStringExtra("hive_apiary_name")
        if (intent.hasExtra("hive_id")) {
            hiveId = intent.getStringExtra("hive_id")!!
            inspection = intent.getParcelableExtra("inspection")!!
            setupQueenListFragment()
        }
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_inspection_queen, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_inspection_add_queen_save -> {
                // Saving only reports success to the caller; nothing is read back from the list
                // here.
                setResult(RESULT_OK)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
