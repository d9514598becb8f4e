/*
 * Exposes one stored composable lambda that draws a Material 2 add icon. The icon is tinted with
 * the Material 3 onSurface color and marked decorative by its null description.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

object StoreListComposables {

    val storeListIconSlot: @Composable () -> Unit = { StoreListIcon.Content() }


    object StoreListIcon {

        @Composable
        fun Content() {

            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
