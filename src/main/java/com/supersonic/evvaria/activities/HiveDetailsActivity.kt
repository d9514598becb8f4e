/*
 * Shows one hive in a tabbed pager. onCreate reads the hive extra, titles the toolbar, attaches
 * itself to HivePresenter2 and opens the hive by local id, then pairs the pages with pageTitles.
 * Presenter callbacks keep the title current or close the screen. Results from the editor and the
 * new-colony screen arrive in onActivityResult, keyed by the companion's codes.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.databinding.TabsPagerBinding
import app.fragments.FamilyFragment
import app.fragments.HiveDetailsFragment
import app.frame.ui.HivePagerAdapter
import app.presenter.HiveDetailsView
import app.presenter.HivePresenter2
import app.util.UserSession
import com.google.android.material.tabs.TabLayoutMediator
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject

/**
 * One hive, passed in the required "hive" extra, in pages: details, inspections, queens, medicines
 * and tasks. Editing the hive from the details page comes back here with the saved hive.
 */
class HiveDetailsActivity : HiveDetailsBaseActivity(), HiveDetailsView {

    @JvmField
    @Inject
    var hivePresenter: HivePresenter2? = null

    @JvmField
    @Inject
    var userSession: UserSession? = null

    private lateinit var binding: TabsPagerBinding
    private lateinit var hive: Hive

    /**
     * Indexed by tab position, so it must hold one title per adapter page; a sixth page would
     * index past the end and throw.
     */
    private val pageTitles = intArrayOf(
        R.string.title_hive, R.string.lordavik_title, R.string.title_queens, R.string.title_medicines, R.string.menu_tasks
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The extra is required: without it the !! throws and the screen never opens.
        hive = intent.getParcelableExtra("hive")!!
        // The title shows at once from the passed hive, before the presenter has loaded anything.
        showHive(hive)
        // Attaching first lets the openHive callback reach this view.
        hivePresenter?.attachView(this)
        hivePresenter?.openHive(hive.localId)
        binding.pager.adapter = HivePagerAdapter(supportFragmentManager, lifecycle, this, hive)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(pageTitles[position])
        }.attach()
    }

    private fun showHive(hive: Hive) {
        supportActionBar?.title = hive.name
    }

    override fun onHiveOpened(hive: Hive?) {
        // A null result leaves the title taken from the extra.
        hive?.let { showHive(it) }
    }

    override fun onHiveChanged(hive: Hive) = showHive(hive)

    override fun onHiveDeleted(hive: Hive) = finish()

    override fun onHiveMoved(apiaryId: String) = finish()

    override fun onHivesSplit() = Unit

    override fun showLoading() {
        binding.included.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.included.progressBar.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor hands back the saved hive; the pages reload it by id when they resume.
        if (requestCode == editHiveRequestCode && resultCode == RESULT_OK) {
            data?.getParcelableExtra<Hive>("hive")?.let {
                // Later reads of the hive field use the saved copy.
                hive = it
                showHive(it)
            }
        }
        // A new colony: the details page drops its colony card, and builds its cards again when it
        // resumes, so the new card loads the new colony.
        if (requestCode == newFamilyRequestCode && resultCode == RESULT_OK) {
            for (page in supportFragmentManager.fragments.filterIsInstance<HiveDetailsFragment>()) {
                val cards = page.childFragmentManager
                // filterIsInstance builds a separate list, so removing cards while walking it does
                // not disturb the iteration. commitNow removes each one at once, before this
                // screen and its pages resume.
                cards.fragments.filterIsInstance<FamilyFragment>().forEach { cards.beginTransaction().remove(it).commitNow() }
            }
        }
    }

    companion object {
        /**
         * The two codes must differ, since onActivityResult tells the editor's result from the
         * new-colony result only by code.
         */
        const val newFamilyRequestCode = 1
        const val editHiveRequestCode = 2
    }
}
