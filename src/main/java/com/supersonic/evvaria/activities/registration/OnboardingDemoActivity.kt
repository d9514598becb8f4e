/*
 * Onboarding walkthrough with two pages in a ViewPager, plus a step indicator kept in sync with
 * it. Swipes update the indicator through onPageSelected. The indicator is handed this activity as
 * its ItemState listener and can move the pager through select. Tapping the title calls isChecked,
 * which opens the dashboard.
 */
package com.supersonic.evvaria.activities.registration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.supersonic.evvaria.R
import app.databinding.PagerIndicatorBinding
import app.intents.DashboardIntents
import app.frame.ui.FramePagerAdapter
import app.frame.ui.OnboardPage
import lordavik.ui.ItemState
import timber.log.Timber

class OnboardingDemoActivity : AppCompatActivity(), ItemState, ViewPager.OnPageChangeListener {
    private lateinit var binding : PagerIndicatorBinding
    private lateinit var pagerAdapter: FramePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PagerIndicatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPager()
        binding.title.setOnClickListener(this::onNextClick)
    }

    private fun setupPager() {
        val frame = FramePagerAdapter(supportFragmentManager, createPages())
        pagerAdapter = frame
        // The pager is reached through ?. here. If it is null, no adapter or listener is set, and
        // the step count below falls back to 0.
        binding.onboardingViewPager?.let {
            it.adapter = frame
            it.addOnPageChangeListener(this)
        }
        binding.indicator.listener = this
        // The step count comes from the adapter, which gives 2 for the two pages built in
        // createPages.
        binding.indicator.steps = binding.onboardingViewPager?.adapter?.count ?: 0
        binding.indicator.viewPager = binding.onboardingViewPager
    }

    private fun createPages() : ArrayList<OnboardPage> {
        return arrayListOf(
            OnboardPage(getString(R.string.demo_two_title), R.drawable.demo1),
            OnboardPage(getString(R.string.demo_three_title), R.drawable.mobile_icon)
        )
    }

    private fun onNextClick(view: View) {
        // The Boolean result is ignored. The call is made only for its side effect of starting the
        // dashboard.
        isChecked()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        Timber.d("onPageSelected %d ", position)
        // Keeps the indicator on the page the user swiped to.
        binding.indicator.currentStep = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Returns true for every call, whatever the pager's state.
     */
    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Returns true for any page index.
     */
    override fun isSelectedAt(nextPage: Int): Boolean {
        return true
    }

    override fun select(nextPage: Int) {
       // Setting currentItem to a different page fires onPageSelected, which then updates the
       // indicator.
       binding.onboardingViewPager.currentItem = nextPage
    }

    override fun isChecked(): Boolean {
        // The dashboard gets 0. This activity is not finished, so it stays on the back stack.
        startActivity(DashboardIntents.createDashboardIntent(this, 0))
        return true
    }

}
