/*
 * Renders one session as a Material list item whose look depends on whether the session's prefix
 * equals the current device's prefix. That match, held in remembered state, drives each content
 * slot: the icon and text colours through itemColor, the title through deviceDisplayName, the
 * secondary line, and whether a logout button appears. The trailing button reuses a lambda held by
 * DeviceListItemSingletons, and tapping it passes the session to onLogout.
 */
package app.devices.ui

import androidx.compose.foundation.background
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.evvaria.dto.Session
import app.util.DateUtils
import com.supersonic.evvaria.R

/**
 * List item for one logged-in device session.
 *
 * The current device is highlighted and shows no logout button; other devices
 * show their creation date and a button that calls [onLogout].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeviceListItem(session: Session, currentPrefix: String, onLogout: (Session) -> Unit) {
    // True only for the current device's session; remember has no keys, so the value is set on
    // first composition and kept afterwards.
    val expanded by remember { mutableStateOf(currentPrefix == session.prefix) }

    ListItem(
        modifier = Modifier.background(Color.White),
        icon = {
            Icon(
                painterResource(R.drawable.ic_evvaria_device),
                contentDescription = null,
                tint = itemColor(expanded),
            )
        },
        secondaryText = {
            Text(
                text =
                    if (!expanded)
                        stringResource(R.string.devices_created_unnumbered_fmt, DateUtils.formatDateTime(session.created))
                    else {
                        // The current device shows a fixed label here instead of its creation
                        // date.
                        stringResource(R.string.devices_this_device)
                    },
                color = itemColor(expanded),
                style = MaterialTheme.typography.body2,
            )
        },
        trailing = {
            if (!expanded) {
                // Shown only for other devices, so the current session cannot be logged out from
                // its own row.
                IconButton(
                    onClick = { onLogout(session) },
                    content = DeviceListItemSingletons.deviceIconLambda,
                )
            }
        },
        text = {
            val display = deviceDisplayName(expanded, session.userAgent)
            Text(text = display, color = itemColor(expanded), style = MaterialTheme.typography.subtitle1)
        },
    )
}

/**
 * The current device gets a fixed label; other devices get a name cut from their user agent.
 */
@Composable
private fun deviceDisplayName(expanded: Boolean, userAgent: String): String =
    if (expanded) stringResource(R.string.devices_this_device_id)
    else {
        // The last ";"-separated part is kept with ")" removed, so "x (y; z)" gives " z", keeping
        // the leading space. With no ";" the whole string is used, and an empty agent gives an
        // empty name.
        userAgent
            .split(";")
            .reversed()[0]
            .replace(")", "")
            .replace("Apple null", "Windows")
    }

/** Returns the appropriate text colour based on whether this device is the current one. */
@Composable
private fun itemColor(expanded: Boolean): Color =
    when {
        // The primary colour marks the current device; other rows use the normal on-surface
        // colour.
        expanded -> MaterialTheme.colors.primary
        else -> MaterialTheme.colors.onSurface
    }
