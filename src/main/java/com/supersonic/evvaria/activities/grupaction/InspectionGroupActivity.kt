/*
 * Builds an inspection for a group of hives in two steps that share one bottom container. First
 * comes a list fragment where hives are picked, then a values fragment built from those picks.
 * onCreate reuses either fragment by tag after recreation, or adds the list fragment when no
 * values fragment exists. The create item replaces the list with a values fragment made from the
 * list's three id lists. The finish item and finishGroupAction both call show on it. Once the
 * values fragment exists, the menu swaps create for finish.
 */
package com.supersonic.evvaria.activities.grupaction

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.supersonic.evvaria.R
import app.databinding.BottomFrameBinding
import app.fragments.InspectionListFragment
import app.fragments.InspectionValuesFragment

class InspectionGroupActivity : GroupActionActivity() {

    /**
     * Assigned only when the intent carries "apiary_id". The create action reads it, so that extra
     * must be present before that action runs.
     */
    private lateinit var apiaryId: String
    private var harvestFragment: InspectionListFragment? = null
    private var summaryFragment: InspectionValuesFragment? = null

    /**
     * True when any of the three id lists is non-empty, the third coming from createEmptyList. It
     * is false whenever the list fragment is null.
     */
    private fun hasAnyItems(): Boolean {
        return ((harvestFragment?.firstChipGroupIds?.isNotEmpty() == true) ||
                (harvestFragment?.secondChipGroupIds?.isNotEmpty() == true) ||
                (harvestFragment?.createEmptyList()?.isNotEmpty() == true)
                )
    }

    // region GroupActionActivity

    /**
     * Saves the values entered: an inspection for each hive whose row changed; the screen closes
     * once they are stored.
     */
    override fun finishGroupAction() {
        // Does nothing until the values fragment exists.
        summaryFragment?.show()
    }


    // endregion

    // region BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BottomFrameBinding.inflateDetached(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.stateBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(R.string.field_logs)
        // Fragments survive recreation in the fragment manager, so they are looked up by tag
        // rather than added a second time.
        harvestFragment = supportFragmentManager.findFragmentByTag(InspectionListFragment.screenName) as InspectionListFragment?
        summaryFragment = supportFragmentManager.findFragmentByTag(InspectionValuesFragment.screenName) as InspectionValuesFragment?
        if (intent.hasExtra("apiary_id")) {
            apiaryId = intent.getStringExtra("apiary_id")!!
            if (harvestFragment == null) {
                harvestFragment = InspectionListFragment.newInstance(apiaryId)
            }
            // The list is placed only when no values fragment was restored, so a recreated screen
            // stays on the values step.
            if (summaryFragment == null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.bottom_fragment_container, harvestFragment!!, InspectionListFragment.screenName)
                        .commit()
            }
        }
        initGroupAction()
    }

    // endregion

    // region Lifecycle callbacks

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_inspection_group, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_create -> {
                // With no selections the item is still consumed and the screen stays as it is.
                if (hasAnyItems()) {
                    val firstIds: List<Int>? = harvestFragment?.firstChipGroupIds
                    val secondIds: List<Int>? = harvestFragment?.secondChipGroupIds
                    val thirdIds: List<Int>? = harvestFragment?.createEmptyList()
                    // hasAnyItems is true only when the list fragment exists, so these arrays are
                    // non-null when handed to newInstance.
                    val firstArray = firstIds?.toIntArray()

                    val secondArray = secondIds?.toIntArray()
                    val thirdArray = thirdIds?.toIntArray()
                    summaryFragment = InspectionValuesFragment.newInstance(firstArray, secondArray, thirdArray, apiaryId)
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.bottom_fragment_container, summaryFragment!!, InspectionValuesFragment.screenName)
                            .commit()
                    // Needed so onPrepareOptionsMenu runs again and sees the now non-null
                    // summaryFragment.
                    invalidateOptionsMenu() // mandatory;

                }
                return true
            }

            R.id.menu_item_finish -> {
                summaryFragment?.let {
                    it.show()
                }
                return true
            }

            else -> { }
        }
        // Items not handled above, including home, go to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Before the values step exists, the menu keeps the visibility defined in its resource.
        if (summaryFragment != null) {
            menu.findItem(R.id.menu_item_create)?.isVisible = false
            menu.findItem(R.id.menu_item_finish)?.isVisible = true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    // endregion

}
