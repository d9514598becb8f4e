/*
 * Provides the store edit screen's title, subtitle, menu icon, upload icon and label as composable
 * lambdas, and each field delegates to the Content function of a nested object. These objects hold
 * no state. Each Content only resolves string or drawable resources and draws a Material 3 Text or
 * Icon.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import com.supersonic.evvaria.R

object StoreEditComposables {

    /**
     * Each slot is created once, when the object is first used, so callers always receive the same
     * lambda instance.
     */
    val storeEditTitleSlot: @Composable () -> Unit = { StoreEditTitleText.Content() }

    val storeEditSubtitleSlot: @Composable () -> Unit = { StoreEditSubtitleText.Content() }

    val storeEditMenuSlot: @Composable () -> Unit = { StoreEditMenuIcon.Content() }

    val storeEditIconTextSlot: @Composable () -> Unit = { StoreEditIconText.Content() }

    val storeEditLabelSlot: @Composable () -> Unit = { StoreEditLabelText.Content() }


    object StoreEditTitleText {

        @Composable
        fun Content() {

            Text(text = stringResource(id = R.string.edit_store_icon))
        }
    }

    object StoreEditSubtitleText {

        @Composable
        fun Content() {

            Text(text = stringResource(id = R.string.select_edit_store_icon))
        }
    }

    object StoreEditMenuIcon {

        @Composable
        fun Content() {

            // "Menu" is passed positionally as the content description.
            Icon(
                imageVector = Icons.Default.Menu,
                "Menu"
            )
        }
    }

    object StoreEditIconText {

        @Composable
        fun Content() {

            // The description reuses the navigation_bar string that StoreEditLabelText also shows,
            // so this icon and that label read the same text.
            Icon(
                painter = painterResource(id = R.drawable.ic_cloud_upload),
                contentDescription = stringResource(id = R.string.navigation_bar)
            )
        }
    }

    object StoreEditLabelText {

        @Composable
        fun Content() {

            Text(text = stringResource(id = R.string.navigation_bar))
        }
    }
}
