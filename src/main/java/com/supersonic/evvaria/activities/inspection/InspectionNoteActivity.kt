/*
 * Hosts a note editor fragment for one inspection and reports the outcome to the inspection screen
 * through its result code. The fragment is created once with the inspection from the intent, or
 * taken back from the fragment manager after a recreation, and this activity is set as its
 * listener. Saving from the menu passes the inspection's id and creation date to the fragment. A
 * note reported through showNote returns RESULT_OK, and clearNotes returns RESULT_FLAG_B, which
 * makes the caller clear the note flag.
 */
package com.supersonic.evvaria.activities.inspection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Note
import app.databinding.ButtonFrameBinding2
import app.fragments.NoteFragment
import app.fragments.NoteView

class InspectionNoteActivity : BaseActivity(), NoteView {

    private lateinit var inspection: Inspection
    private lateinit var noteInfoFragment: NoteFragment


    override fun showNote(note: Note) {
        setResult(RESULT_OK)
        finish()
    }

    override fun clearNotes() {
        setResult(InspectionNewActivity.RESULT_FLAG_B)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ButtonFrameBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.footerItem.toolbar.subtitle = intent.getStringExtra("hive_apiary_name")


        inspection = intent.getParcelableExtra<Inspection>("inspection")!!
        setupNoteFragment()

        // The extra button appears only for an inspection whose note is already finished, and it
        // asks the fragment to save the note directly.
        if (inspection.noteFinished) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.button.setOnClickListener { onNoteButtonClicked(it) }
        }

        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancelable_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Attachment files are deleted before navigating up, and no result is set, so the
                // caller sees a cancel and keeps its flags.
                noteInfoFragment.deleteAllAttachmentFiles()
                onSupportNavigateUp()
                return true
            }
            R.id.action_save -> {
                noteInfoFragment.onSaveRequested(inspection.localId, inspection.created)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun onNoteButtonClicked(v: View) {
        noteInfoFragment.saveNote()
    }

    private fun setupNoteFragment() {
        // After a recreation the fragment manager already holds the fragment, so reusing it avoids
        // adding a second copy; the listener is set again either way because the activity instance
        // is new.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_note_container) as? NoteFragment
        noteInfoFragment = restored ?: NoteFragment.newInstance(inspection)
        if (restored == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_note_container,
                noteInfoFragment).commit()
        noteInfoFragment.setListener(this)
    }


}
