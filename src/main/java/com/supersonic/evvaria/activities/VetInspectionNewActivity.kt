/*
 * Edits or creates a vet inspection. The required apiary extra titles the screen, and the optional
 * vet extra, when present, is the inspection to edit; both go to VetInspectionFragment. The save
 * item hands the request to the fragment with the current time.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.databinding.ToolbarProgressBinding
import app.enums.EditionMode
import app.fragments.VetInspectionFragment
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.VetInspection
import java.util.Date

/**
 * A new vet inspection of an apiary ("apiary"), or one to edit ("vet"), in VetInspectionFragment;
 * the save action stores it and the screen closes.
 */
class VetInspectionNewActivity : BaseActivity() {

    private lateinit var fragment: VetInspectionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vet_inspection)
        setSupportActionBar(ToolbarProgressBinding.bind(findViewById(R.id.toolbar_include)).toolbar)
        setupActionBar()

        val apiary = intent.getParcelableExtra<Apiary>("apiary")!!
        val inspection = intent.getParcelableExtra<VetInspection>("vet")
        supportActionBar?.title = apiary.name
        // A fragment restored after recreation is reused; otherwise a new one is added.
        fragment = supportFragmentManager.findFragmentById(R.id.vet_inspection_frame) as? VetInspectionFragment
            ?: VetInspectionFragment.newInstance(apiary, EditionMode.EDIT, inspection).also {
                // commitNow attaches the fragment synchronously, so it is in place before any menu
                // item can call it.
                supportFragmentManager.beginTransaction().add(R.id.vet_inspection_frame, it).commitNow()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> fragment.onSaveRequested("", Date())
            // Home closes without saving.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items report true; others go to the superclass.
        return true
    }
}
