/*
 * Supplies pages to a ViewPager2 through FragmentStateAdapter: first a SummaryFragment, then two
 * TransactionListFragment instances that differ only in the flag passed to newInstance.
 */
package app.frame.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.transactions.SummaryFragment
import app.ui.transactions.TransactionListFragment

class HomeTabsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context
) : FragmentStateAdapter(fm, lifecycle) {

    private val pageCount = 3

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        // Position 1 passes false. With the item count fixed at 3, else receives only position 2,
        // which passes true.
        return when (position) {
            0 -> SummaryFragment.FACTORY.newInstance()
            1 -> TransactionListFragment.FACTORY.newInstance(false)
            else -> TransactionListFragment.FACTORY.newInstance(true)
        }
    }
}
