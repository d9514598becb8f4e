/*
 * Supplies the four main pages of a ViewPager2 as fragments created on demand: dashboard, apiary
 * list, hive list and calendar.
 */
package app.frame.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.ApiaryListFragment
import app.fragments.CalendarFragment
import app.fragments.DasboardFragment
import app.fragments.HiveListFragment
import app.fragments.RefreshListener

class MainPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val listener: RefreshListener,
) : FragmentStateAdapter(fm, lifecycle) {

    private val pageCount = 4

    override fun getItemCount() = pageCount

    /**
     * Only the dashboard gets the refresh listener; position 3, or any other value, falls through
     * to the calendar.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DasboardFragment.newInstance(listener)
        1 -> ApiaryListFragment.newInstance()
        2 -> HiveListFragment.newInstance()
        else -> CalendarFragment.create()
    }
}
