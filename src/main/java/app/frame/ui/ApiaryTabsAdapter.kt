/*
 * Supplies an apiary's pager pages: a hive-info page first and, only when showHeader is true, an
 * inspection page second.
 */
package app.frame.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragments.HiveInfoFragment2
import app.fragments.InspectionFragment

class ApiaryTabsAdapter(
    fm: FragmentManager,
    private val apiaryLocalId: String,
    private val showHeader: Boolean,
    private val showPlaceholder: Boolean,
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    private val pageCount = if (showHeader) 2 else 1

    override fun getCount() = pageCount

    /**
     * Any position other than 0 gets an inspection page created with a null argument.
     */
    override fun getItem(position: Int): Fragment = if (position == 0)
        HiveInfoFragment2.newInstance(apiaryLocalId, null, true, showPlaceholder) else
            InspectionFragment.newInstance(null)
}
