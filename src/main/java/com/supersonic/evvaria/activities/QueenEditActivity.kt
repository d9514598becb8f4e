/*
 * Hosts a form for editing a queen. The activity takes a Queen from its launching intent and shows
 * a QueenEditFragment in EDIT mode for that queen's localId. The fragment owns the form. The
 * activity only checks isFormValid, asks the fragment to save through onQueenLoaded, and returns
 * RESULT_OK to its caller.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Queen
import app.databinding.FrameLayoutBinding
import app.enums.EditionMode
import app.fragments.QueenEditFragment

class QueenEditActivity : BaseActivity() {

    private lateinit var queen: Queen
    private lateinit var queenInfoFragment: QueenEditFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "queen" extra is required, and the !! throws if it is absent.
        queen = intent.getParcelableExtra("queen")!!
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.edit_queen)
        setupQueenInfoFragment()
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
                // An invalid form leaves the screen open, but returning true still consumes the
                // event.
                if (queenInfoFragment.isFormValid()) {
                    queenInfoFragment.onQueenLoaded(null, null)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupQueenInfoFragment() {
        val restored = supportFragmentManager.findFragmentById(R.id.fl_content) as? QueenEditFragment
        // After recreation, the fragment manager has already restored the fragment into
        // fl_content. Reusing it keeps a second form from being added on top.
        queenInfoFragment = restored ?: QueenEditFragment.newInstance(queen.localId, EditionMode.EDIT)
        if (restored != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, queenInfoFragment).commit()
    }
}
