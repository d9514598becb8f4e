/*
 * Renders the header of a hive's list row through BaseCircleListItem, filling title, subtitle and
 * number from the hive and the last-inspection text. Every color comes from a status-based helper:
 * an inactive hive gets faded, low-alpha theme colors, while other statuses use normal theme
 * colors and the caller's background color. Only inactive hives also get an uppercase caption in
 * the trailing content slot.
 */
package apiary.ui

import app.enums.HiveStatus
import app.ui.common.BaseCircleListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive

@Composable
fun HiveListItemHeader(hive: Hive, lastInspection: String, backgroundColor: Color) {
    BaseCircleListItem(
        title = hive.name,
        subtitle = stringResource(R.string.apiary_card_item_last_inspection, lastInspection),
        number = hive.number,
        circleColor = getStatusColor(hive.status, backgroundColor),
        numberColor = getNumberColor(hive.status),
        titleColor = getTextColor(hive.status),
        subtitleColor = getTextColor(hive.status)
    ) {
        if (hive.status == HiveStatus.INACTIVE) {
            Text(
                text = stringResource(R.string.apiary_card_item_inactive).uppercase(),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Composable
private fun getNumberColor(status: HiveStatus) =
    if (status == HiveStatus.INACTIVE)
        /**
         * Inactive numbers use onBackground at 0.38 alpha; every other status gets the full
         * primary color.
         */
        MaterialTheme.colors.onBackground.copy(alpha = 0.38f)
    else
        MaterialTheme.colors.primary

@Composable
private fun getStatusColor(status: HiveStatus, backgroundColor: Color) =
    if (status == HiveStatus.INACTIVE)
        /**
         * The caller's backgroundColor fills the circle only for statuses other than INACTIVE,
         * which get a faint onSurface fill instead.
         */
        MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    else
        backgroundColor

/**
 * Public, unlike the other two helpers, and used here for both the title and the subtitle.
 */
@Composable
fun getTextColor(status: HiveStatus) =
    if (status == HiveStatus.INACTIVE)
        MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    else
        MaterialTheme.colors.onSurface
