/*
 * Supplies a store list row's leading box icon and trailing arrow icon as two stored composable
 * lambdas, and each one calls a nested object's stateless Content function.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import com.supersonic.evvaria.R

object StoreListItemComposables {

    val storeListItemIconSlot: @Composable () -> Unit = { StoreListItemIcon.Content() }

    val storeListItemMenuSlot: @Composable () -> Unit = { StoreListItemMenuIcon.Content() }


    object StoreListItemIcon {

        @Composable
        fun Content() {

            // Both icons in this file pass a null description, so accessibility services treat
            // them as decorative.
            Icon(painter = painterResource(id = R.drawable.ic_empty_box), contentDescription = null)
        }
    }

    object StoreListItemMenuIcon {

        @Composable
        fun Content() {

            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
        }
    }
}
