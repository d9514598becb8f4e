/*
 * Renders one Report as a clickable list row through BaseListItem, with its texts and trailing
 * icon looked up from the report's own resource ids.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.enums.Report
import app.enums.getIconResId
import app.enums.getLabelResId
import app.enums.getSummaryResId
import app.ui.common.BaseListItem

@Composable
fun ReportListItem(
    report: Report,
    onReportSelected: (Report) -> Unit
) {
    // The title comes from the summary resource and the subtitle from the label resource; the
    // title string also serves as the content description of both icons.
    val title = stringResource(report.getSummaryResId())
    val subtitle = stringResource(report.getLabelResId())

    val containerColor = MaterialTheme.colorScheme.surface

    // The background is applied before clickable, so the tap ripple draws over the surface colour;
    // a tap passes this row's report to onReportSelected, and the prefix icon is the same for
    // every report.
    BaseListItem(
        title = title,
        modifier = Modifier
            .background(containerColor)
            .clickable { onReportSelected(report) },
        subtitle = subtitle,
        prefix = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.List,
                contentDescription = title
            )
        },
        trailing = {
            Icon(
                painter = painterResource(report.getIconResId()),
                contentDescription = title
            )
        }
    )
}
