/*
 * Hosts a medicine editor in inspection mode for one hive and inspection read from the launching
 * intent, with an optional banner and a bottom submit button. The toolbar save item validates and
 * saves through the fragment, and the fragment answers through MedicineView. Each answer finishes
 * the screen with its own result code: showMedicine returns RESULT_OK and clearMedicines returns
 * InspectionNewActivity.RESULT_FLAG_B, so the caller can tell the two outcomes apart. Hive and
 * inspection must be set before addMedicineFragment runs.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.databinding.BannerButtonBinding
import app.enums.EditionMode
import app.fragments.MedicineEditorFragment
import app.fragments.MedicineView
import app.util.BannerMessages
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine

class InspectionMedicineActivity : BaseActivity(), MedicineView {
    private lateinit var binding: BannerButtonBinding
    private lateinit var medicineInfoFragment: MedicineEditorFragment
    private lateinit var inspection: Inspection
    private lateinit var hive: Hive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.footerItem.toolbar.subtitle = intent.getStringExtra("hive_apiary_name")

        // Both extras are required; a missing one throws here.
        hive = intent.getParcelableExtra("hive")!!
        inspection = intent.getParcelableExtra("inspection")!!
        addMedicineFragment()

        // The banner appears only when BannerMessages returns a message for the hive's apiary. Its
        // right button hides it again.
        BannerMessages.messageFor(this, hive.apiaryId)?.let { messageString ->
            binding.banner.apply {
                setContentText(messageString)
                visibility = View.VISIBLE
                setRightButtonAction {
                    binding.banner.hide()
                }
            }
        }

        applyScreenSettings()
    }

    private fun addMedicineFragment() {
        // On recreation the existing fragment is reused rather than replaced, and the new activity
        // registers itself again as the listener.
        val restored = supportFragmentManager.findFragmentById(R.id.medicine_fragment_container) as? MedicineEditorFragment
        medicineInfoFragment = restored ?:
            MedicineEditorFragment.newInstance(hive.localId, inspection, EditionMode.INSPECTION)
        if (restored == null) supportFragmentManager.beginTransaction()
            .replace(R.id.medicine_fragment_container, medicineInfoFragment).commit()
        medicineInfoFragment.setListener(this)
        // The bottom button is shown and wired only when the inspection's medicine is finished.
        // Otherwise contentLayout keeps the visibility it was inflated with and the button has no
        // handler.
        if (inspection.medicineFinished) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.button.setOnClickListener { medicineInfoFragment.submitMedicine() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun showMedicine(medicine: Medicine) {
        // The medicine argument is ignored; only the result code reaches the caller.
        setResult(RESULT_OK)
        finish()
    }

    override fun clearMedicines() {
        setResult(InspectionNewActivity.RESULT_FLAG_B)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Invalid input saves nothing but still consumes the menu event, so the screen stays
            // open for correction.
            if (medicineInfoFragment.validateInput()) {
                medicineInfoFragment.saveMedicine(inspection.localId, inspection.created)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
