/*
 * Hosts the form for adding a queen. A QueenEditFragment is built from the intent's "hive_id" and
 * "inspection" extras and fills fragment_container_inspection. The OK action asks the fragment to
 * save. When an inspection is present, its localId and created values are handed to the fragment
 * along with the save.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.FrameToolbarBinding
import app.fragments.QueenEditFragment

class QueenNewActivity : BaseActivity() {

    private lateinit var queenInfoFragment: QueenEditFragment
    private var inspection: Inspection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // With no inspection extra this stays null, so OK passes two nulls to the fragment.
        inspection = intent.getParcelableExtra("inspection")
        addQueenInfoFragment()
        initViews()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_ok, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_ok -> {
                // Saving happens only when the form is valid. This branch neither sets a result
                // nor finishes, and it returns true either way.
                if (queenInfoFragment.isFormValid()) {
                    queenInfoFragment.onQueenLoaded(inspection?.localId, inspection?.created)
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initViews() {

    }

    private fun addQueenInfoFragment() {
        // Reusing a restored fragment keeps configuration changes from stacking a second form into
        // the container. The fragment receives the inspection extra read separately from the
        // intent, not the field above.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container_inspection) as? QueenEditFragment
        queenInfoFragment = restored ?: QueenEditFragment.newEditInstance(
                intent.getStringExtra("hive_id"),
                intent.getParcelableExtra("inspection"))
        if (restored != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container_inspection, queenInfoFragment).commit()
    }
}
