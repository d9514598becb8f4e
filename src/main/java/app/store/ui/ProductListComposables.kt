/*
 * Provides the product list screen's icons and text as ready-made composable lambdas, and each
 * field calls the Content function of its matching nested object. Callers hand these fields to
 * slot parameters. None of the objects hold state or need a call order, and each Content reads
 * only resources and the current theme.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Icon
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R

object ProductListComposables {

    val productListIconSlot: @Composable () -> Unit = { ProductListIcon.Content() }

    /**
     * The LazyItemScope receiver means this slot can only run inside a lazy list item, though the
     * body never uses that receiver.
     */
    val productListItemSlot: @Composable LazyItemScope.() -> Unit = { ProductListItemText.Content() }

    val productListMenuSlot: @Composable () -> Unit = { ProductListMenuIcon.Content() }

    val productListEmptySlot: @Composable () -> Unit = { ProductListEmptyIcon.Content() }

    val productListLabelSlot: @Composable () -> Unit = { ProductListLabel.Content() }


    object ProductListIcon {

        @Composable
        fun Content() {

            // This is the Material 2 Icon. Its null description lets accessibility services skip
            // it, and the tint comes from the Material 3 color scheme.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    object ProductListItemText {

        @Composable
        fun Content() {

            // The modifier order matters: the gray background spans the full width first, and the
            // 16dp padding then sits inside it, so the gray band includes the padding.
            Text(
                text = stringResource(id = R.string.product_list_header),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.LightGray)
                    .padding(16.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    object ProductListMenuIcon {

        @Composable
        fun Content() {

            // The "Menu" text fills the second positional parameter, which is the content
            // description, so screen readers announce it.
            Icon(
                imageVector = Icons.Default.Menu,
                "Menu"
            )
        }
    }

    object ProductListEmptyIcon {

        @Composable
        fun Content() {

            // This uses the same no_products string as ProductListLabel, so the icon and the label
            // announce identical text.
            Material3Icon(
                painter = painterResource(id = R.drawable.ic_empty_box),
                contentDescription = stringResource(id = R.string.no_products)
            )
        }
    }

    object ProductListLabel {

        @Composable
        fun Content() {

            Text(text = stringResource(id = R.string.no_products))
        }
    }
}
