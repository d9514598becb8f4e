/*
 * Shows a modal single-choice list of LabeledEnum values and hands the tapped value to onSelected.
 * Each row is a radio button with a label looked up from the value's resource id. The current
 * choice is marked by equality with selected, so a null selected, or a value missing from values,
 * leaves every radio button off. Nothing is remembered inside. The caller owns both the selection
 * and whether the dialog shows, and must recompose with a new selected, or stop showing the
 * dialog, after onSelected or onDismiss.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.enums.LabeledEnum

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun SelectionDialog(
    title: String?,
    values: List<LabeledEnum>,
    selected: LabeledEnum?,
    onSelected: (LabeledEnum) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier.background(
            Color.White,
            shape = RoundedCornerShape(16.dp),
        ),
        content = {
            Column {
                // Unlike NotifyDialog, a null title drops the heading row entirely rather than
                // leaving empty padded space.
                title?.let { titleStr ->
                    Text(
                        text = titleStr,
                        Modifier.Companion.padding(16.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }

                LazyColumn {
                    // Tapping the row or its radio button both call onSelected with the same item.
                    // Tapping the value that is already selected calls it again, so callers should
                    // not expect a call only on change.
                    itemsIndexed(values) { index, item ->
                        ListItem(
                            modifier = modifier.clickable { onSelected(item) },
                            icon = {
                                RadioButton(
                                    selected = selected == item,
                                    onClick = { onSelected(item) },
                                    // selected tint comes from an app color resource
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = colorResource(2131100447),
                                    ),
                                )
                            },
                            text = {
                                Text(stringResource(item.resourceId))
                            },
                        )
                        // Dividers go only between rows: with three values, indices 0 and 1 get
                        // one and index 2 does not. An empty list draws no rows and no dividers.
                        if (index < values.size - 1) {
                            HorizontalDivider(
                                Modifier.Companion.height(0.5.dp),
                                color = MaterialTheme.colorScheme.outlineVariant,
                            )
                        }
                    }
                }
            }
        },
    )
}
