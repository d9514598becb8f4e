/*
 * Runs a two-page wizard that creates a hive in an apiary, using a ViewPager of form fragments
 * from ApiaryTabsAdapter, a step indicator and a title that follows the page. Swiping away from a
 * page checks that page's form. If the form is invalid, onPageSelected snaps the pager back one
 * page. If the valid page is the info page, its hive is built into newHive, guarded by
 * hiveCreated. isChecked then passes that hive to the presenter, with queen and family from the
 * inspection page, or saves an inactive hive alone when no colony is wanted.
 */
package com.supersonic.evvaria.activities

import app.frame.ui.ApiaryTabsAdapter
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import basefragments.BaseHiveFragment
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.PagerScreenBinding
import app.enums.HiveStatus
import app.fragments.HiveInfoFragment2
import app.fragments.InspectionFragment
import logging.Logger
import app.presenter.HiveCreatePresenter
import app.presenter.ProfilePresenterContract
import lordavik.ui.ItemState
import javax.inject.Inject

class NewHiveActivity : NewHiveActivityBase(), ItemState,
	ViewPager.OnPageChangeListener, ProfilePresenterContract {

	/**
	 * Injected and nullable, so every presenter call is skipped if injection left it null.
	 */
	@JvmField
	@Inject
	var presenter: HiveCreatePresenter? = null
	private lateinit var binding: PagerScreenBinding
	private lateinit var newHive: Hive
	private var withColony = true
	private var nuc = false
	private lateinit var apiaryId: String
	private lateinit var pagerAdapter: ApiaryTabsAdapter
	/**
	 * Set by onPageScrolled from the page being left and read by onPageSelected to accept or
	 * reject the new page; it is reset to true after each rejection.
	 */
	private var isCurrentPageValid = true
	/**
	 * True once isSelectedAt has built newHive from the info page; cleared when the pager comes to
	 * rest on that page again.
	 */
	private var hiveCreated = false

	/**
	 * Reports success to the caller and closes the wizard.
	 */
	override fun onProfileLoaded() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	private fun setupViewPager(apiaryId: String) {
		// The step title is shown only for hives with a colony.
		binding.titleText.visibility = if (withColony) View.VISIBLE else View.GONE
		pagerAdapter = ApiaryTabsAdapter(supportFragmentManager, apiaryId, withColony, nuc)
		binding.pager.apply {
			adapter = pagerAdapter
			addOnPageChangeListener(this@NewHiveActivity)
		}
		binding.indicator.apply {
			setListener(this@NewHiveActivity)
			// The step count follows the adapter's page count, or 0 when there is no adapter.
			setSteps(binding.pager.adapter?.count ?: 0)
			setViewPager(binding.pager)
		}
		// the title always reports two wizard steps
		binding.titleText.text =
			getString(R.string.string_hive_wizard_start, 1, 2)
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		// Only the first half of a swipe counts, so position is still the page being left; offset
		// 0, the settled state, is excluded.
		if (positionOffset < 0.5 && positionOffset > 0) {
			Logger.log("Started scrolling from position %d", position)
			val fragment = binding.pager.adapter!!.instantiateItem(binding.pager, position) as BaseHiveFragment
			isCurrentPageValid = fragment.isFormValid()
			// This fires on many scroll frames. hiveCreated stops the hive from being rebuilt
			// after the info page has produced it, until that page is shown again.
			if (isCurrentPageValid && !hiveCreated) {
				isSelectedAt(position)
			}
		}
	}

	override fun onPageScrollStateChanged(state: Int) {
		// Coming back to rest on the info page lets the next swipe rebuild the hive from any
		// edited fields.
		if (state == ViewPager.SCROLL_STATE_IDLE && binding.pager.adapter!!.instantiateItem(binding.pager, binding.pager.currentItem) is HiveInfoFragment2) {
			hiveCreated = false
		}
	}

	override fun onPageSelected(position: Int) {
		Logger.log("onPageSelected %d isCurrentPageValid %s", position, isCurrentPageValid)
		if (isCurrentPageValid) {
			binding.indicator.setCurrentStep(position)
			binding.titleText.text = getString(
				R.string.string_hive_wizard_start,
				position + 1,
				2
			)
		} else {
			// Example: an invalid form on page 0 swiped toward page 1 gives position 1, so the
			// pager returns to page 0; max keeps the index at 0 or above.
			binding.indicator.setCurrentStep(Math.max(position - 1, 0))
			binding.pager.currentItem = Math.max(position - 1, 0)
			isCurrentPageValid = true
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = PagerScreenBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setSupportActionBar(binding.includedItem.toolbar)
		if (supportActionBar != null) {
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
			supportActionBar!!.setDisplayShowHomeEnabled(true)
			supportActionBar?.title = getString(R.string.string_add_hive)
		}
		presenter?.attachView(this)
		// apiary_id is required: without it apiaryId stays uninitialised and setupViewPager throws
		// when it reads the value.
		if (intent.hasExtra("apiary_id")) apiaryId = intent.getStringExtra("apiary_id")!!
		if (intent.hasExtra("hive_with_colony")) {
			withColony = intent.getBooleanExtra("hive_with_colony", true)
		}
		if (intent.hasExtra("hive_nuc")) {
			nuc = intent.getBooleanExtra("hive_nuc", false)
		}
		setupViewPager(apiaryId)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.hive_wizard_menu, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.actionSkip) {
			// Skip closes the wizard without setting a result, so the caller gets the default
			// canceled result.
			finish()
			true
		} else super.onOptionsItemSelected(item)
	}

	/**
	 * Returns whether the current page's form is valid.
	 */
	override fun isEmpty(): Boolean {
		val fragment = binding.pager.adapter!!.instantiateItem(binding.pager, binding.pager.currentItem) as BaseHiveFragment
		return fragment.isFormValid()
	}

	override fun select(nextPage: Int) {
		binding.pager.currentItem = nextPage
		binding.titleText.text = getString(R.string.string_hive_wizard_start, nextPage + 1, 2)
	}

	override fun isSelectedAt(nextPage: Int): Boolean? {
		// The hive is built from the page currently shown, not from nextPage; nextPage only sets
		// the title.
		val fragment = binding.pager.adapter!!.instantiateItem(binding.pager, binding.pager.currentItem) as BaseHiveFragment
		Logger.log("on next: current: %d", binding.pager.currentItem)
		isCurrentPageValid = true
		binding.titleText.text =
			getString(R.string.string_hive_wizard_start, nextPage + 1, 2)
		if (fragment is HiveInfoFragment2) {
			newHive = fragment.buildHive(apiaryId)
			hiveCreated = true
			return true
		}
		// Pages other than the info page build nothing.
		return false
	}

	override fun isChecked(): Boolean? {
		val fragment = binding.pager.adapter!!.instantiateItem(binding.pager, binding.pager.currentItem) as BaseHiveFragment
		// An invalid form saves nothing.
		if (!fragment.isFormValid()) return false
		if (fragment is InspectionFragment) {
			// Queen and family are linked by the hive's local id, so newHive must already have
			// been built by isSelectedAt; otherwise reading the lateinit property throws.
			val queen = fragment.buildQueen(newHive.localId)
			val family = fragment.buildFamily(newHive.localId)

			presenter?.createHive(newHive, family, queen)
		} else if (fragment is HiveInfoFragment2) {
			// With a colony, saving waits for the inspection page. Without one, the info page
			// alone saves the hive as INACTIVE with no family or queen.
			if (!withColony) {
				newHive = fragment.buildHive(apiaryId, HiveStatus.INACTIVE)
				presenter?.createHive(newHive, null, null)
			}
		}
		// Returns false whether or not a save was started.
		return false
	}
}
