/*
 * Shows the hive-frames editor for one hive and inspection taken from the launching intent, and
 * passes the toolbar save item on to that fragment. The fragment reports back through
 * RetryListener, and onRetry closes the screen with RESULT_OK. onCreate must read hive and
 * inspection before addFramesFragment, because a new fragment is built from them.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.databinding.TopFrameBinding
import app.fragments.HiveFramesFragment
import app.fragments.RetryListener
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

class InspectionFramesActivity : BaseActivity(), RetryListener {
    private lateinit var framesFragment: HiveFramesFragment
    private lateinit var inspection: Inspection
    private lateinit var hive: Hive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TopFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.stateBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.stateBinding.toolbar.subtitle = intent.getStringExtra("hive_apiary_name")

        // Both extras are required: if either is missing, the !! throws here, before any fragment
        // is created.
        hive = intent.getParcelableExtra("hive")!!
        inspection = intent.getParcelableExtra("inspection")!!
        addFramesFragment()
        applyScreenSettings()
    }

    private fun addFramesFragment() {
        // After a configuration change the fragment manager has already restored the fragment, so
        // it is reused instead of adding a second copy. The listener is set again in both cases
        // because the activity instance is new.
        val restored = supportFragmentManager.findFragmentById(R.id.frames_fragment_container) as? HiveFramesFragment
        framesFragment = restored ?: HiveFramesFragment.newInstance(hive, inspection.localId)
        if (restored == null) supportFragmentManager.beginTransaction().replace(R.id.frames_fragment_container, framesFragment).commit()
        framesFragment.setListener(this)
    }

    override fun onRetry() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // This handler does not close the screen; the result reaches the caller only when the
            // fragment calls onRetry.
            framesFragment.saveFrames(inspection.localId, inspection.created)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
