/*
 * Links a hive to an NFC tag: tapping the selection field opens the hive list in NFC mode, and the
 * chosen hive comes back through onActivityResult. There it is loaded by the presenter and given
 * the "hive_tag" extra of the intent that started this screen. The save menu item appears only
 * once a hive is loaded, and saving hands that hive to presenter.updateHive.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.SelectionBinding
import app.enums.DashboardAction
import app.intents.HiveSelectListIntents
import app.presenter.HiveEditPresenter
import presenter.NfcViewContract
import com.supersonic.evvaria.util.ui.setStringValue
import javax.inject.Inject

class HiveNFCActivity : HiveNFCActivityBase(), NfcViewContract {
    private lateinit var binding: SelectionBinding

    /**
     * Null until a hive is chosen; whether it is set decides the save item's visibility.
     */
    private var hive: Hive? = null

    @JvmField
    @Inject
    var presenter: HiveEditPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.included.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        presenter?.attachView(this)

        binding.selection.setOnClickListener { onNfcClick(it) }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val saveAction = menu.findItem(R.id.save_action)
        // Runs after each invalidateOptionsMenu, so the save item appears once a hive has loaded.
        saveAction?.isVisible = hive != null
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.nfc_tag, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = when (item.itemId) {
            R.id.save_action -> {
                // The !! holds because the save item is visible only while hive is non-null.
                presenter?.updateHive(hive!!)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    /**
     * Method that is called when another activity returns its result.
     * If the requestCode is equal to REQUEST_NFC_HIVE and resultCode is RESULT_OK,
     * the selected hive is loaded and given the tag of this screen's intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NFC_HIVE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("hive_id")) {
                val hiveId = data.getStringExtra("hive_id")
                // If the presenter finds no hive, hive becomes null and the save item stays
                // hidden.
                hive = presenter?.findHive(hiveId!!)
                if (hive != null) {
                    // The tag comes from this activity's own intent, not from the returned data.
                    hive!!.tag = intent.getStringExtra("hive_tag")
                }
                binding.selection.setStringValue(hive?.name)
                // Rebuilds the menu so onPrepareOptionsMenu updates the save item.
                invalidateOptionsMenu()
            }
        }
    }

    override fun closeActivity() {
        finish()
    }

    private fun onNfcClick(view: View) {
        startActivityForResult(
            HiveSelectListIntents.createHiveSelectListIntent(
                this,
                DashboardAction.NFC
            ),
            REQUEST_NFC_HIVE
        )
    }

    companion object {
        private const val REQUEST_NFC_HIVE = 1
    }
}
