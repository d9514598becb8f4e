/*
 * Callback carrying both the tapped harvest and the hive it belongs to.
 */
package app.frame.ui

import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive

/** Told when a harvest row of HiveHarvestAdapter is tapped. */
interface HarvestAdapterListener {
    fun openHarvest(hive: Hive, harvest: Harvest)
}
