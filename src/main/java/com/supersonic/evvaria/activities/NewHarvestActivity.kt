/*
 * Hosts a HarvestEditFragment that either creates a new harvest or edits the one passed in the
 * intent. onCreate sets up the toolbar and then places the fragment; the done menu item asks the
 * fragment to validate and, only if that succeeds, calls its show.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.FrameContainerBinding
import app.enums.EditionMode
import app.fragments.HarvestEditFragment

class NewHarvestActivity : BaseActivity() {
    private lateinit var harvestFragment: HarvestEditFragment

    /**
     * Called from onCreate after setContentView, so R.id.container is in the layout when the
     * transaction runs.
     */
    private fun initHarvestFragment() {
        val harvest: Harvest? = intent.getParcelableExtra("harvest")
        // After a configuration change the fragment manager has already restored the fragment;
        // reusing it keeps its entered state.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? HarvestEditFragment

        // The "hive" extra is required in both branches and !! throws without it; a "harvest"
        // extra selects EDIT mode, otherwise the fragment starts empty.
        harvestFragment = restored ?: if (harvest != null) {
            val hive = intent.getParcelableExtra<Hive>("hive")!!
            HarvestEditFragment.create(hive, EditionMode.EDIT, harvest)
        } else {
            val hive = intent.getParcelableExtra<Hive>("hive")!!
            HarvestEditFragment.create(hive)
        }

        // The replace is skipped for a restored fragment, which is already in the container.
        if (restored == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, harvestFragment)
            .commit()
    }

    /**
     * Finishes with RESULT_OK and an intent that carries no extras.
     */
    fun finishWithResult() {
        val result = Intent()
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.includedItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(R.string.new_harvest)
        initHarvestFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.item_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.item_done -> {
                // The item counts as handled even when validation fails, and the activity stays
                // open in that case.
                if (harvestFragment.validate()) {
                    harvestFragment.show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
