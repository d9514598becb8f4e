/*
 * Renders one product as a clickable Material list row. The row shows the product name as the
 * headline, its category label as the overline, its quantity in a circular badge and a trailing
 * arrow. Tapping the row passes the product's localId to the caller's callback. For harvest and
 * feed products only, the secondary slot lists price and capacity lines built by getPrice and
 * getCapacity, each appearing only when the fields it needs are non-null. Both helpers are
 * composables because they read string resources.
 */
package app.store.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enums.ProductCategory
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Product

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductListItem(
    product: Product,
    onProductClick: (String) -> Unit
) {
    ListItem(
        modifier = Modifier.run {
            // `run` makes Modifier the receiver, so the row gets the click handler and then a
            // transparent background. The callback receives only the id, leaving lookup of the
            // product to the caller.
            clickable { onProductClick(product.localId) }
                .background(Color.Transparent)
        },
        text = {
            Text(
                text = product.name,
                style = MaterialTheme.typography.titleMedium
            )
        },
        overlineText = {
            Text(
                text = stringResource(id = product.category.resourceId),
                style = MaterialTheme.typography.labelSmall
            )
        },
        secondaryText = {
            // Price and capacity are only shown for harvest and feed products
            if (product.category == ProductCategory.HARVEST
                || product.category == ProductCategory.FEED) {
                // The bottom padding applies only when this branch renders. Other categories get
                // an empty secondary slot with no extra spacing.
                Column(
                    modifier = Modifier.padding(bottom = 16.dp)
                ) {
                    Column(
                        modifier = Modifier
                    ) {
                        // Currency is not checked here. Only a non-null price decides whether this
                        // line is shown.
                        if (product.price != null) {
                            Text(
                                text = getPrice(product = product),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        // Both fields are required. getCapacity force-unwraps unit, so this check
                        // is what keeps that call from throwing.
                        if (product.unit != null && product.value != null) {
                            Text(
                                text = getCapacity(product = product),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        },
        singleLineSecondaryText = false,
        icon = {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                // The quantity is shown as its plain toString form. A long number has only the
                // fixed 40dp circle to fit in.
                Text(
                    text = product.quantity.toString(),
                    style = MaterialTheme.typography.labelLarge
                )
            }
        },
        trailing = {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null
            )
        }
    )
}

@Composable
fun getCapacity(
    product: Product
): String {
    // Joins the localized capacity header, a colon, the raw value and the unit's localized label.
    // For example, a value of 12.5 yields "<header>: 12.5 <unit label>". Callers must ensure unit
    // is non-null.
    return stringResource(id = R.string.product_header_capacity) + ": " +
            "${product.value} " +
            stringResource(id = product.unit!!.resourceId)
}

@Composable
fun getPrice(
    product: Product
): String {
    // Joins the localized price header, the price and the currency's string form, each separated
    // by a space. The currency is not localized through resources.
    return stringResource(id = R.string.product_header_price) + ": " +
            "${product.price} " +
            "${product.currency}"
}
