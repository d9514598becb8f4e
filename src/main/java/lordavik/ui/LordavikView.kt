/*
 * Renders a scrollable list of apiary cards in Jetpack Compose. ApiaryList turns each Apiary into
 * an ApiaryItem. Each card shows a badge with the hive count, then the name, the location and a
 * migratory or stationary type line. An inactive-hive label is added when any hive is inactive.
 * Tapping a card passes that apiary to the listener's onApiarySelected, so the caller handles
 * selection. String and color resources are read during composition, so these functions must run
 * inside it.
 */
package lordavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary

@Composable
fun ApiaryList(
    lordavik: List<Apiary>,
    listener: ApiaryListener,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
        // The index from itemsIndexed is ignored, and every row gets the same listener. An empty
        // list renders an empty column.
        itemsIndexed(lordavik) { _, item ->
            ApiaryItem(item, listener, Modifier.width(IntrinsicSize.Max))
        }
    }
}

@Composable
fun ApiaryItem(
    apiary: Apiary,
    listener: ApiaryListener,
    modifier: Modifier = Modifier
) {
    // Bottom padding is zero, so only the 8dp top padding spaces consecutive cards apart.
    Card(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.cardBackground)
        ),
        onClick = { listener.onApiarySelected(apiary) }
    ) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(16.dp)
        ) {

            // parseColor throws IllegalArgumentException when apiary.color is not a format it
            // accepts, such as "#RRGGBB" or a known color name.
            ApiaryBadge(
                text = apiary.hiveCount.toString(),
                color = Color(android.graphics.Color.parseColor(apiary.color)),
                size = 40
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column {
                Text(
                    text = apiary.name,
                    style = MaterialTheme.typography.bodyLarge
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(R.string.location, apiary.location),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(R.string.type, getApiaryType(apiary)),
                    style = MaterialTheme.typography.bodyMedium
                )

                // The label appears only for a positive count, so zero or negative shows nothing;
                // with 3 inactive hives, apiary_status is formatted with 3.
                if (apiary.inactiveHiveCount > 0) {
                    Spacer(modifier = Modifier.height(8.dp))

                    ApiaryInactiveText(
                        text = stringResource(R.string.apiary_status, apiary.inactiveHiveCount),
                        color = colorResource(R.color.colorInactive)
                    )
                }
            }
        }
    }
}

/**
 * Marked composable because stringResource reads from the current composition.
 */
@Composable
fun getApiaryType(apiary: Apiary): String {
    return if (apiary.isMigratory) {
        stringResource(R.string.migratory)
    } else {
        stringResource(R.string.stationary)
    }
}

@Composable
fun ApiaryInactiveText(text: String, color: Color) {

    Row(
        modifier = Modifier
            .background(color, RoundedCornerShape(8.dp))
    ) {
        // Lowercases the already formatted status text, overriding the resource's own
        // capitalization.
        Text(
            text = text.lowercase(),
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
