/*
 * Hosts MedicineEditorFragment in edit mode. It creates or reuses the fragment, registers itself
 * as the fragment's MedicineView, and turns the save item into validate-then-save. Both view
 * callbacks close the screen, so the fragment ends it after a save or a delete.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.databinding.BannerBinding
import app.enums.EditionMode
import app.fragments.MedicineEditorFragment
import app.fragments.MedicineView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Medicine

/** Edits a stored treatment ("medicine_id") of a hive ("hive_id") in the treatment form; saving or deleting closes it. */
class MedicineEditActivity : BaseActivity(), MedicineView {

    private lateinit var medicineInfoFragment: MedicineEditorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.stateView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? MedicineEditorFragment
        medicineInfoFragment = restored ?:
            MedicineEditorFragment.newEditInstance(intent.getStringExtra("medicine_id"), EditionMode.EDIT, intent.getStringExtra("hive_id"))
        if (restored == null) supportFragmentManager.beginTransaction().replace(R.id.container, medicineInfoFragment).commit()
        // Runs on every create, for a restored fragment as well as a new one, so the fragment
        // reports to this activity instance.
        medicineInfoFragment.setListener(this)
        applyScreenSettings()
    }

    override fun showMedicine(medicine: Medicine) {
        finish()
    }

    override fun clearMedicines() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_medicine, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up behaves like back here, not like a plain finish.
                onBackPressed()
                true
            }
            R.id.menu_save -> {
                // Invalid input keeps the screen open; the item counts as handled either way.
                if (medicineInfoFragment.validateInput()) {
                    medicineInfoFragment.saveMedicine(null, null)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
