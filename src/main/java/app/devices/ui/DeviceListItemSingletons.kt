/*
 * Holds one trailing-icon lambda that is created once and shared by every DeviceListItem.
 */
package app.devices.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.supersonic.evvaria.R

/** Cached singletons for DeviceListItem trailing icon. */
internal object DeviceListItemSingletons {
    /**
     * Uses the ic_evvaria_devices drawable, not the leading icon's ic_evvaria_device.
     */
    val deviceIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_evvaria_devices), contentDescription = null)
    }
}
