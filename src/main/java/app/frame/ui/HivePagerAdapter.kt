/*
 * Supplies five fragment pages for one hive to a ViewPager2, and creates each page with the hive's
 * localId so it can load data for that hive. The pages come in this order: details, inspections,
 * queens, medicines, then tasks.
 */
package app.frame.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.HiveDetailsFragment
import app.fragments.HiveInspectionsFragment
import app.fragments.HiveTasksFragment
import app.fragments.MedicinesFragment
import app.fragments.QueenListFragment
import com.supersonic.evvaria.mvp.model.Hive

class HivePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context,
    private val hive: Hive
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Must match the branches of createFragment. Position 4, and any position past the listed
     * cases, falls through to the tasks page.
     */
    private val pageCount = 5

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HiveDetailsFragment.newInstance(hive.localId)
            1 -> HiveInspectionsFragment.newInstance(hive.localId)
            2 -> QueenListFragment.newInstance(hive.localId)
            3 -> MedicinesFragment.newInstance(hive.localId)
            else -> HiveTasksFragment.newInstance(hive.localId)
        }
    }
}
