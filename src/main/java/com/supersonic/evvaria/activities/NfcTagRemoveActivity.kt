/*
 * Shows the NFC tag of a hive passed in the "hive" extra and lets the user save that hive through
 * the injected presenter. A hive without a tag sends the user to the tag reader instead. The
 * presenter reports back through onPhotoTaken, which closes the screen.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.ButtonTextBinding
import app.intents.NfcTagReaderIntents
import app.presenter.HiveEditPresenter2
import app.presenter.PhotoViewContract
import javax.inject.Inject

class NfcTagRemoveActivity : NfcTagRemoveActivityBase(), PhotoViewContract {

    @JvmField
    @Inject
    var presenter: HiveEditPresenter2? = null

    private var hive: Hive? = null

    private fun onRemoveClick(view: View) {
        // Passes the hive exactly as read from the intent. This handler is only attached when the
        // hive's tag was non-null.
        presenter?.saveHive(hive!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ButtonTextBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(b.header.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Null when the extra is absent, which takes the same path as a hive without a tag.
        hive = intent?.getParcelableExtra("hive")

        presenter?.attachView(this)

        hive?.tag?.let {
            b.label.text = hive?.tag ?: getString(R.string.active)
            b.button.setOnClickListener { view ->
                onRemoveClick(view)
            }
        } ?: run {
            val intent = NfcTagReaderIntents.createNfcTagReaderIntent(this)
            // NO_HISTORY keeps the reader out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
        }
    }

    override fun onPhotoTaken() {
        finish()
    }

}
