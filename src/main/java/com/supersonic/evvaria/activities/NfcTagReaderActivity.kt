/*
 * Reads NFC tags that carry NDEF messages and resolves their text to a hive through the injected
 * presenter, which answers through showHiveStatus. Both onCreate and onNewIntent take the first
 * record of the first message, filter its payload, decode it as text, keep it in tagText and ask
 * the presenter for that tag. A found hive opens the action screen. A missing one shows a
 * not-found message and enables the button that opens a screen for the stored tag text.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.ButtonTextsBinding
import app.intents.HiveNfcIntents
import app.intents.NfcActionIntents
import logging.Logger
import app.presenter.HiveStatusContract
import app.presenter.HiveTagPresenter
import javax.inject.Inject

class NfcTagReaderActivity : NfcTagReaderActivityBase(), HiveStatusContract {

    /**
     * Last decoded tag text. It is set before every presenter lookup and read again by
     * openSavedTag, so the button reuses the most recently scanned tag.
     */
    private var tagText: String? = null

    /**
     * Filled by injection. It is nullable, so every call goes through ?. and is skipped when no
     * presenter was set.
     */
    @JvmField
    @Inject
    var presenter: HiveTagPresenter? = null

    private lateinit var binding: ButtonTextsBinding

    private fun openSavedTag(view: View) {
        startActivity(HiveNfcIntents.createHiveNfcIntent(this, tagText!!))
    }

    override fun showLoading() {
        // ignore
    }

    override fun hideLoading() {
        // ignore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonTextsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.headerItem.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Attaching before the intent is parsed lets showHiveStatus reach this view as soon as the
        // lookup answers.
        presenter?.attachView(this)

        val action = intent.action

        // Only NDEF-discovered intents are parsed. Any other launch leaves tagText null and asks
        // the presenter for nothing.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == action) {
            Logger.debug("NFC recorder")
            val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            // The extra arrives as a Parcelable array, and each element is cast to NdefMessage. A
            // missing extra gives null, so nothing further happens.
            val ndefMessages = rawMsgs?.map { it as NdefMessage }

            ndefMessages?.let {
                if (it.isNotEmpty()) {
                    val ndefRecord = it[0].records
                    if (ndefRecord.isNotEmpty()) {
                        // drop every 0x02 byte from the first record's payload
                        val payload = it[0].records[0].payload!!.filter { byte ->
                            byte != 2.toByte()
                        }.toByteArray()
                        // decodeToString reads UTF-8. For example, a 6-byte payload with one 0x02
                        // byte becomes 5 bytes of text.
                        tagText = payload.decodeToString()
                        presenter?.showHiveByTag(tagText!!)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same parsing as in onCreate, for tags delivered to an activity that already exists. The
        // newer tag overwrites tagText.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action) {
            Logger.debug("NFC recorder")
            val rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            val ndefMessages = rawMessages?.map { it as NdefMessage }

            ndefMessages?.let {
                if (it.isNotEmpty()) {
                    if (it[0].records.isNotEmpty()) {
                        // drop every 0x02 byte from the first record's payload
                        val payload = it[0].records[0].payload!!.filter { byte ->
                            byte != 2.toByte()
                        }.toByteArray()
                        tagText = payload.decodeToString()
                        presenter?.showHiveByTag(tagText!!)
                    }
                }
            }
        }
    }

    override fun showHiveStatus(hive: Hive?, isUserSubscribed: Boolean) {
        hive?.let {
            startActivity(NfcActionIntents.createNfcActionIntent(this, hive))
        } ?: run {
            binding.titleText.text = getString(R.string.hive_not_found)
            binding.subtitleText.visibility = View.VISIBLE
        }

        // The button is enabled only when no hive was found, because a found hive has already
        // started the action screen.
        binding.confirmButton.isEnabled = hive == null

        // The listener is set again on every status callback, replacing the previous one.
        binding.confirmButton.setOnClickListener { view ->
            openSavedTag(view)
        }
    }

}
