/*
 * Shows a screen for editing an existing hive, which it receives as the "hive" extra, using two
 * fragments in edit mode: one for the hive details and one for its family. Toolbar items drive
 * them: Done validates and saves both, and Delete asks for confirmation before removing the hive.
 * The fragments report back through the HiveView callbacks. updateHive returns the changed hive to
 * the caller and closes the screen, while showHive jumps back to the apiary's hive list. The
 * fragments are built on the first resume, so menu handlers can rely on both lateinit fields being
 * set.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.BannerLayoutBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.enums.EditionMode
import app.fragments.FamilyFragment
import app.fragments.HiveInfoFragment
import app.fragments.HiveView
import inspection.intents.createInspectionNewIntent as createIntent
import app.intents.ApiaryHivesIntents
import logging.Logger

class HiveEditActivity : BaseActivity(), HiveView, ConfirmListener2 {
    /**
     * Set from the "hive" extra in onCreate; the two fragments are keyed by its apiary and local
     * ids.
     */
    private lateinit var hive: Hive
    private lateinit var hiveInfoFragment: HiveInfoFragment
    private lateinit var familyInfoFragment: FamilyFragment

    /**
     * Request code used when the banner button starts a new inspection for this hive.
     */
    private val editRequestCode = 1

    private fun showDeleteConfirmDialog() {
        val title = getString(R.string.delete_hive_title)
        val msg = getString(R.string.you_really_want_to_delete_hive)
        val btnText = getString(R.string.delete)
        // This activity is passed as the dialog's ConfirmListener2, so a confirmed delete arrives
        // in onConfirm.
        val confirmDialog = ConfirmDialog.newInstance(title, msg, btnText, this)
        confirmDialog.show(supportFragmentManager, "delete_hive")
    }

    private fun setUpFragments() {
        val apiaryId = hive.apiaryId
        val hiveId = hive.localId
        // Both fragments open in EDIT mode on the same hive's local id.
        hiveInfoFragment = HiveInfoFragment.newInstance(apiaryId, hiveId, EditionMode.EDIT)
        familyInfoFragment = FamilyFragment.newInstance(hive.localId, EditionMode.EDIT)

        supportFragmentManager.beginTransaction()
            .replace(R.id.editHiveFragmentContainer, hiveInfoFragment)
            .replace(R.id.editFamilyFragmentContainer, familyInfoFragment)
            .commit()

        // commit is asynchronous, so the listener is set on the fragment instance whether or not
        // it is attached yet.
        hiveInfoFragment.setListener(this)
    }

    override fun showHive(hive: Hive) {
        // With CLEAR_TOP and SINGLE_TOP, an existing hive list in the back stack is reused and
        // every activity above it, this one included, is removed rather than a new copy being
        // stacked.
        val i = ApiaryHivesIntents.createApiaryHivesIntent(this, hive.apiaryId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(i)
    }

    override fun onConfirm() {
        // The family is fetched before the hive deletion starts.
        familyInfoFragment.fetchFamily()
        hiveInfoFragment.deleteHive()
        Logger.log("Hive deleted")
    }

    override fun updateHive(hive: Hive) {
        // The caller reads the updated hive from the "hive" extra of this RESULT_OK intent.
        val i = Intent()
        i.putExtra("hive", hive)
        setResult(RESULT_OK, i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BannerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion throws if the launching intent carries no "hive" extra.
        hive = intent.getParcelableExtra("hive")!!
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.text_edit_hive)

        binding.banner.setRightButtonAction {
            startActivityForResult(this.createIntent(hive), editRequestCode)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hive_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.delete -> {
                showDeleteConfirmDialog()
                true
            }

            R.id.done -> {
                // Both parts are saved only when the hive form is valid and the family is
                // editable; otherwise nothing is saved, yet the item still counts as handled.
                if (hiveInfoFragment.validateForm() && familyInfoFragment.isEditable) {
                    // The family is saved before the hive details.
                    familyInfoFragment.onSave(null, null)
                    hiveInfoFragment.save(null, null)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fragments are created here rather than in onCreate, so they exist before any menu item
        // can be tapped; they are built on the first resume only.
        if (!::hiveInfoFragment.isInitialized) {
            setUpFragments()
        }
    }
}
