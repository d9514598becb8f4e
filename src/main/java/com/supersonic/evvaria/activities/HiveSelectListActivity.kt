/*
 * Hosts HiveSelectFragment, passing it the intent's action, checkbox mode, pre-ticked ids and
 * apiary. In checkbox mode a done item collects the ticked hives' local ids into the result and
 * closes the screen. Home closes with no result set.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.databinding.FrameIncludeBinding2
import app.enums.DashboardAction
import app.fragments.HiveSelectFragment
import com.supersonic.evvaria.R

/**
 * Chooses hives for a dashboard action ("dashboard_action"), from one apiary ("apiary_id") or all.
 * A tap on a hive answers "hive_id"; with checkboxes ("show_checkbox", ticked to begin with:
 * "hive_IDS") done answers the ticked hives' ids as an ArrayList under "hive_IDS".
 */
class HiveSelectListActivity : BaseActivity() {

    private lateinit var binding: FrameIncludeBinding2
    private lateinit var hiveSelectFragment: HiveSelectFragment
    private var showCheckbox = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameIncludeBinding2.inflateDetached(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.stateBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.select_hive)

        // The action extra is required; a missing one makes the cast throw.
        val action = intent.getSerializableExtra("dashboard_action") as DashboardAction
        showCheckbox = intent.getBooleanExtra("show_checkbox", false)
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of stacking a second copy on the frame.
        val restored = supportFragmentManager.findFragmentById(binding.frameLayout.id) as? HiveSelectFragment
        hiveSelectFragment = restored ?: HiveSelectFragment.newInstance(
            action, showCheckbox, intent.getStringArrayExtra("hive_IDS"), intent.getStringExtra("apiary_id")
        )
        if (restored == null) supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, hiveSelectFragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // showCheckbox is set in onCreate, which runs before the menu is built; without checkboxes
        // the menu stays empty.
        if (showCheckbox) menuInflater.inflate(R.menu.item_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.item_done -> {
                // A selected summary may hold several hives: two summaries with 2 and 1 hives give
                // three ids, in summary order.
                val ids = hiveSelectFragment.getSelectedHives().flatMap { summary -> summary.hives.map { it.hive.localId } }
                // Callers must read it with getStringArrayListExtra, since it goes out as an
                // ArrayList although the pre-ticked ids came in as a String array.
                setResult(RESULT_OK, Intent().putStringArrayListExtra("hive_IDS", ArrayList(ids)))
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showLoading() {
        binding.stateBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.stateBinding.progressBar.visibility = View.GONE
    }
}
