/*
 * Hosts an InspectionFragment for the hive whose id comes from the intent, under a toolbar with up
 * navigation. After recreation the restored fragment is reused; otherwise the fragment is created
 * once. The save menu item asks the fragment to validate and then save, but only when no
 * Inspection came in the intent.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import app.databinding.FrameIncludeBinding
import app.fragments.InspectionFragment

class FamilyNewActivity : BaseActivity() {

    /**
     * Filled from the "inspection" parcelable extra. When it is set, the save action does nothing.
     */
    private var inspection: Inspection? = null

    private lateinit var addFamilyInfoFragment: InspectionFragment

    private fun showAddFamilyInfoFragment() {
        // After recreation the fragment manager has already put the old fragment back in the
        // frame. Adding another one here would stack a second instance.
        val restored = supportFragmentManager.findFragmentById(R.id.frame_layout) as? InspectionFragment
        if (restored != null) {
            addFamilyInfoFragment = restored
            return
        }
        // If hive_id is missing, null is passed to the factory.
        addFamilyInfoFragment = InspectionFragment.newInstance(intent.getStringExtra("hive_id"))
        supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_layout, addFamilyInfoFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameIncludeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.included.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        inspection = intent.getParcelableExtra("inspection")

        showAddFamilyInfoFragment()

        initEmpty()
    }

    private fun initEmpty() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_family_new, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true

        when (item.itemId) {
            // The up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()

            // Saving runs only when the form is valid and no inspection was passed. If either
            // check fails, result stays true, so the item counts as handled with no save.
            R.id.action_family_save -> if (addFamilyInfoFragment.isFormValid() && inspection == null)
                addFamilyInfoFragment.saveInspection(null, null)

            else -> result = super.onOptionsItemSelected(item)
        }

        return result
    }
}
