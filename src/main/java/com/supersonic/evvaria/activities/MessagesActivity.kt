/*
 * Lists messages under date section headers. The injected presenter loads them on every resume, on
 * pull-to-refresh, on retry and on reload requests, and replies through showMessages, showError
 * and hideLoading. Each non-empty list gets a new adapter plus a header decoration built from that
 * same list, replacing the previous one. A null or empty list hides the card and shows the title
 * text instead, and an error shows a snackbar and hides the card. The menu lets the user mark all
 * messages read or delete them all.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.frame.ui.MessagesAdapter
import com.supersonic.evvaria.R
import app.databinding.CardListBinding
import app.evvaria.dto.Message
import app.presenter.MessagesPresenter
import app.presenter.MessagesView
import lordavik.ui.ActivityUtils
import lordavik.ui.SectionHeaderDecoration
import app.util.ContainerLayoutHelper.SnackbarHelper
import javax.inject.Inject

class MessagesActivity : MessagesActivityBase(), MessagesView {

    @Inject
    @JvmField
    var presenter: MessagesPresenter? = null
    private lateinit var binding : CardListBinding

    /**
     * Replaced with a new instance on each non-empty showMessages.
     */
    private var adapter: MessagesAdapter? = null

    /**
     * Built from the same list the adapter gets, so header positions line up with the rows.
     */
    private fun createHeaderProvider(messages : List<Message>) : SectionHeaderDecoration.SectionCallback {
        return MessagesHeaderProvider(messages)
    }

    override fun showError(error: Throwable) {
        val swipeRefresh: SwipeRefreshLayout = binding.refreshLayout
        SnackbarHelper.showError(error, swipeRefresh, this)
        binding.card.visibility = View.GONE
    }

    override fun onRetryClicked() {
        presenter?.loadMessages()
    }

    override fun hideLoading() {
        // Stops the pull-to-refresh spinner only if one is running, and also closes the loader
        // that openMessageList shows.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
        ActivityUtils.hideLoader()
    }

    override fun openMessageList() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun onReloadRequested() {
        presenter?.loadMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding.inflate(layoutInflater)
        // Unlike the other screens, the content view is the container rather than the root.
        setContentView(binding.container)
        setSupportActionBar(binding.stateView.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter?.attachView(this)
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(this) }
        setupRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_messages, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.menu_read -> {
                presenter?.markAllRead()
                true
            }
            R.id.menu_delete_all -> {
                presenter?.deleteAllMessages()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Null until the first non-empty list; kept so the old decoration can be removed before a new
     * one is added.
     */
    private var headerDecoration: SectionHeaderDecoration? = null

    override fun onResume() {
        super.onResume()
        // The list is fetched again each time the screen returns to the foreground.
        loadMessages()
    }

    private fun loadMessages() {
        presenter?.loadMessages()
    }

    private fun onRefreshRequested(activity: MessagesActivity) {
        activity.loadMessages()
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(this)
        val itemList: RecyclerView = binding.itemList
        itemList.setLayoutManager(manager)
        // Starts empty; real rows arrive through showMessages.
        adapter = MessagesAdapter(this, emptyList())
        itemList.adapter = adapter
        val decoration = DividerItemDecoration(this, manager.orientation)
        // The divider stays for the life of the screen; only the header decoration is swapped.
        itemList.addItemDecoration(decoration)
    }

    override fun showMessages(messages: List<Message>?) {
        // Null and empty are handled alike, and the old adapter is left in place, just hidden with
        // the card.
        if (messages == null || messages.isEmpty()) {
            headerDecoration?.let { binding.itemList.removeItemDecoration(it) }
            binding.card.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            return
        }
        val newAdapter = MessagesAdapter(this, messages)
        adapter = newAdapter
        // Passing true has the RecyclerView drop the old adapter's views rather than reuse them.
        binding.itemList.swapAdapter(newAdapter, true)
        // Replace the previous date header decoration with one for the new list
        headerDecoration?.let { binding.itemList.removeItemDecoration(it) }
        headerDecoration = SectionHeaderDecoration(resources
                .getDimensionPixelSize(R.dimen.section_height), false,
                createHeaderProvider(messages), false)
        // Non-null here, since it was assigned just above.
        binding.itemList.addItemDecoration(headerDecoration!!)
        binding.card.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
    }
}
