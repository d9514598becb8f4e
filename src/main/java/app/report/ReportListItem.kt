package app.report

import L.a
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
    // The summary resource provides the title and the label resource the subtitle, and the title
    // also serves as content description for both icons.
    val title = stringResource(getSummaryResId(report))
    val subtitle = stringResource(getLabelResId(report))

    val containerColor = MaterialTheme.colorScheme.surface

    // The surface background is applied before clickable, so the click area and its ripple cover
    // the coloured container.
    BaseListItem(
        summary = title,
        modifier = Modifier
            .background(containerColor)
            .clickable { onReportSelected(report) },
        subtitle = subtitle,
        prefixIcon = {
            Icon(
                imageVector = K.a_2.a,
                contentDescription = title
            )
        },
        suffixIcon = {
            Icon(
                painter = painterResource(getIconResId(report)),
                contentDescription = title
            )
        }
    )
}
