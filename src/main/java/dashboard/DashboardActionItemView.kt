/*
 * Renders one dashboard action as a rounded card showing an icon, a tint and a label, and starts
 * an activity when tapped. DashboardActionItemView draws the card and gets its content from three
 * lookups: getActionIcon, getActionColor and getActionLabel. Each lookup maps a DashboardAction to
 * a resource through its own when table. The tables are separate, so a new action must be added to
 * all three, or it falls back to the default icon, colour or empty label. The colour and label
 * lookups read resources and must be called from a composition.
 */
package dashboard

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R
import components.AppIcon
import app.enums.DashboardAction
import theme.ThemeTypography

/**
 * One tappable dashboard action. A tap passes a non-null intent to startActivity and does nothing
 * when intent is null; otherwise the caller must
 * supply one that the platform can resolve.
 */
@Composable
public fun DashboardActionItemView(
    context: Context,
    intent: Intent?,
    item: DashboardAction,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and the 2dp padding is added outside the card's shape,
    // leaving a small gap between neighbouring items.
    Card(
        modifier = modifier.padding(2.dp),
        onClick = { intent?.let { context.startActivity(it) } },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorBgPrimary)),
    ) {
        // Padding is applied before the minimum height, so the 48dp minimum applies to the content
        // inside the padding and the row is at least 48 + 16 + 16 = 80dp tall.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .defaultMinSize(minHeight = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and tint are looked up from the same item, so they always belong to the same
            // action; size is passed as a plain number whose unit AppIcon decides.
            AppIcon(
                icon = getActionIcon(item),
                tint = getActionColor(item),
                size = 40,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = getActionLabel(item), style = ThemeTypography.style())
        }
    }
}

@DrawableRes
public fun getActionIcon(item: DashboardAction): Int {
    return getActionIconRes(item)
}

@Composable
public fun getActionColor(item: DashboardAction): Color {
    // Marked composable because colorResource needs the current composition's resources; any
    // DashboardAction not listed here is tinted with colorSecondary.
    return when (item) {
        DashboardAction.INSPECTION -> colorResource(R.color.colorIndigo)
        DashboardAction.REPORT -> colorResource(R.color.colorPink)
        DashboardAction.GROUP_ACTION -> colorResource(R.color.colorGroupAction)
        DashboardAction.NFC -> colorResource(R.color.colorNfc)
        DashboardAction.MONEY -> colorResource(R.color.colorFurgon)
        DashboardAction.STORE -> colorResource(R.color.colorStores)
        DashboardAction.SEARCH -> colorResource(R.color.colorSearchUser)
        else -> colorResource(R.color.colorSecondary)
    }
}

@DrawableRes
private fun getActionIconRes(item: DashboardAction): Int {
    // Any action not listed gets the right-arrow icon, so an unmapped item still shows an image.
    return when (item) {
        DashboardAction.INSPECTION -> R.drawable.ic_clip_board
        DashboardAction.REPORT -> R.drawable.ic_photo_camera_240x240
        DashboardAction.GROUP_ACTION -> R.drawable.ic_clock
        DashboardAction.NFC -> R.drawable.nfc_logo
        DashboardAction.MONEY -> R.drawable.ic_money
        DashboardAction.STORE -> R.drawable.ic_home_work
        DashboardAction.SEARCH -> R.drawable.ic_magnifying_glass
        else -> R.drawable.ic_keyboard_arrow_right
    }
}

@Composable
public fun getActionLabel(item: DashboardAction): String {
    // Unlisted actions return an empty string, so their card shows an icon with no visible label.
    return when (item) {
        DashboardAction.INSPECTION -> stringResource(R.string.inspection)
        DashboardAction.REPORT -> stringResource(R.string.report)
        DashboardAction.GROUP_ACTION -> stringResource(R.string.group_action)
        DashboardAction.NFC -> stringResource(R.string.nfc)
        DashboardAction.MONEY -> stringResource(R.string.money)
        DashboardAction.STORE -> stringResource(R.string.store)
        DashboardAction.SEARCH -> stringResource(R.string.search)
        else -> ""
    }
}
