/*
 * Renders one store as a clickable Material list row. The row has a cart icon, the store name as
 * the headline, an optional note below it and a trailing arrow. Tapping the row reports the
 * store's localId through onStoreClick.
 */
package app.store.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.supersonic.evvaria.mvp.model.Store

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoreListItem(
    store: Store,
    onStoreClick: (String) -> Unit
) {
    ListItem(
        modifier = Modifier.run {
            // Same pattern as the product row: the click handler is applied first, then a
            // transparent background, and only the id is reported.
            clickable { onStoreClick(store.localId) }
                .background(Color.Transparent)
        },
        icon = {
            Icon(
                imageVector = Icons.Default.ShoppingCart,
                contentDescription = null
            )
        },
        secondaryText = {
            if (store.note != null) {
                // The null check just above is what keeps this force-unwrap from throwing. Without
                // a note, the secondary slot renders nothing.
                Text(
                    text = store.note!!,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        },
        singleLineSecondaryText = false,
        trailing = {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null
            )
        },
        text = {
            Text(
                text = store.name,
                style = MaterialTheme.typography.titleMedium
            )
        }
    )

}
