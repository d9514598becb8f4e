/*
 * Builds a list row led by a filled circle showing a number. Title, optional subtitle, their
 * colours and optional trailing content are forwarded unchanged to BaseListItem, and the circle
 * goes in through its prefix slot.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * circleColor has no default, so every caller must pick it. The text colours default to theme
 * colours, with the number on surface so it contrasts with the circle.
 */
@Composable
fun BaseCircleListItem(
    title: String,
    subtitle: String? = null,
    number: Int,
    circleColor: Color,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
    subtitleColor: Color = MaterialTheme.colorScheme.onBackground,
    numberColor: Color = MaterialTheme.colorScheme.surface,
    trailing: @Composable (() -> Unit)? = null
) {
    // The 40dp circle with 4dp inner padding leaves a 32dp area, where the number is centred by
    // the Box alignment.
    BaseListItem(
        title = title,
        subtitle = subtitle,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        trailing = trailing,
        prefix = {
            Box(
                Modifier
                    .size(40.dp)
                    .background(circleColor, CircleShape)
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The number is shown exactly as toString gives it, so -3 appears as "-3", with no
                // formatting or limit.
                Text(
                    text = number.toString(),
                    color = numberColor,
                    textAlign = TextAlign.Center,
                )
            }
        },
    )
}
