/*
 * Shows one message passed in the intent extra "message", filling its title, creation date, body
 * and, when present, its url. On opening, the injected presenter is attached and asked to mark the
 * message read. The delete menu item hands the current message to the presenter. The presenter
 * ends the screen through onClose.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.supersonic.evvaria.R
import app.databinding.LabelGridBinding
import app.evvaria.dto.Message
import app.presenter.MessagePresenter
import app.presenter.MessageView
import app.util.DateUtils
import javax.inject.Inject

class MessageActivity : MessageActivityBase(), MessageView {

    /**
     * Nullable injection; every call goes through ?., so nothing happens while it is unset.
     */
    @Inject
    @JvmField
    var presenter: MessagePresenter? = null
    private var message: Message? = null
    /**
     * Keeps the latest copy so a later delete acts on it rather than on the intent's version.
     */
    override fun onMessageChanged(message: Message) {
        this.message = message
    }

    fun showMessage(message: Message){
        binding.compoundLabelEighthComponent.setText(message.title)
        binding.compoundLabelFifthComponent.text = DateUtils.formatDateTime(message.created)
        binding.compoundLabelFourthComponent.setText(message.message)
        // The url row is only ever made visible here; nothing in this class hides it again.
        if(message.url != null) {
            binding.compoundLabelFirstComponent.visibility = View.VISIBLE
            binding.compoundLabelFirstComponent.setText(message.url)
        }
    }

    private lateinit var binding : LabelGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LabelGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.stateView.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter?.attachView(this)

        message = intent.getParcelableExtra("message")
        message?.let {
            showMessage(it)
        }
        // The intent must carry the message extra, or this !! throws.
        presenter?.markRead(message!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_message, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.menu_delete -> {
                presenter?.deleteMessage(message!!)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClose() {
        finish()
    }
}
