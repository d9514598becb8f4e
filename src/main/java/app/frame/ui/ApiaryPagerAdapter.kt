package app.frame.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.supersonic.evvaria.mvp.model.Apiary
import app.fragments.ApiaryInspectionsFragment

// Only the current fragment is resumed
class ApiaryPagerAdapter(fm: FragmentManager, private val apiary: Apiary):
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Set to the fragment most recently passed to l for the current page; null until the first
     * call.
     */
    var currentFragment: Fragment? = null
        private set

    override fun getCount() = 2

    /**
     * Both tabs list this apiary's inspections; they differ only in the second flag, false for tab
     * 0 and true for tab 1.
     */
    override fun getItem(position: Int) = if (position == 0)
        ApiaryInspectionsFragment.create(apiary.localId, false, false) else
            ApiaryInspectionsFragment.create(apiary.localId, true, false)

    // The pages' ids carry the apiary, so an adapter for another apiary makes its own fragments
    // instead of reattaching this one's.
    override fun getItemId(position: Int) = apiary.localId.hashCode() * 2L + position

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // The reference compare avoids a reassignment when the same fragment is reported again.
        if (currentFragment !== obj)
            currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
