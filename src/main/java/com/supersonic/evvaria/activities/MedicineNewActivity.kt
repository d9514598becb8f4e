/*
 * Hosts the medicine editor fragment for creating a new medicine under the hive id taken from the
 * intent. setupFragment reuses a fragment the manager already holds in the container, or adds a
 * fresh one, and always registers this activity as its listener. The save menu item asks the
 * fragment to validate and then save. The fragment's callbacks, showMedicine and clearMedicines,
 * both close the screen.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Medicine
import app.databinding.BannerBinding
import app.fragments.MedicineEditorFragment
import app.fragments.MedicineView

class MedicineNewActivity : BaseActivity(), MedicineView {

    /**
     * Assigned in setupFragment during onCreate; the menu handlers read it, so they must not run
     * before onCreate.
     */
    private lateinit var medicineInfoFragment: MedicineEditorFragment

    private fun setupFragment() {
        // After recreation the fragment manager already holds the editor, so it is reused instead
        // of a second one being added; the listener is set again because this activity instance is
        // new.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? MedicineEditorFragment
        if (restored != null) {
            medicineInfoFragment = restored
            medicineInfoFragment.setListener(this)
        } else {
            addMedicineInfoFragment()
        }
    }

    private fun addMedicineInfoFragment() {
        // Null when the extra is absent; the value is passed on unchanged.
        val hiveId = intent.getStringExtra("hive_id")
        medicineInfoFragment = MedicineEditorFragment.newInstance(hiveId, null)
        // Using replace keeps a single editor in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, medicineInfoFragment).commit()
        medicineInfoFragment.setListener(this)
    }

    /**
     * Whatever the result, the fragment reporting back ends this screen.
     */
    override fun showMedicine(medicine: Medicine) {
        finish()
    }

    override fun clearMedicines() {
        finish()
    }

    /**
     * The fragment is added before applyScreenSettings runs, so whatever applyScreenSettings does happens with the
     * editor already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.stateView.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupFragment()
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_medicine, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the back key.
                onBackPressed()
                true
            }
            R.id.menu_save -> {
                // An invalid input leaves the screen open with nothing saved, but the event is
                // still reported as handled.
                if(medicineInfoFragment.validateInput()){
                    medicineInfoFragment.saveMedicine(null, null)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
