/*
 * Hosts the money pages in a pager with tabs; HomeTabsAdapter supplies the pages and the titles
 * array names them by position.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import app.databinding.TabsPagerBinding
import app.frame.ui.HomeTabsAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.supersonic.evvaria.R

/**
 * Money: the summary of income and expenses, then the list of expenses and the list of income, as
 * the tabs of HomeTabsAdapter's pages.
 */
class TransactionsActivity : BaseActivity() {
    private lateinit var binding: TabsPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.money)
        binding.pager.adapter = HomeTabsAdapter(supportFragmentManager, lifecycle, this)
        // In the adapter's order: summary, then the list made with false, then the one with true.
        val titles = intArrayOf(R.string.transaction_summary, R.string.string_expense, R.string.string_income)
        // titles needs one entry per adapter page, or a position past its end throws.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.setText(titles[position]) }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up just closes the screen; returning true marks the navigation handled.
        finish()
        return true
    }
}
