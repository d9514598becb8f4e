/*
 * Renders inspections as a scrolling list of Compose cards. InspectionList passes each Inspection
 * to InspectionItem and sets isFirst only for index 0. Each card shows a status icon, the
 * inspection date and time, and a wrapping row of colored badges that createItems builds, one for
 * each finished section. Only the first card adds a button. Card taps and button taps go to the
 * shared InspectionListener as onInspectionOpened and onInspectionClosed. createItems reads string
 * resources, so it can run only during composition.
 */
package lordavik.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import app.enums.InspectionStatus
import app.util.DateUtils

/**
 * The opt-in is needed because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InspectionItem(
    inspection: Inspection,
    isFirst: Boolean,
    listener: InspectionListener,
    modifier: Modifier = Modifier
) {
    // clickable comes after padding in the chain, so the 8dp side and 4dp vertical margins are not
    // part of the tap area. height(IntrinsicSize.Min) sizes the card to the minimum intrinsic
    // height of its content.
    Card(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .clickable {
                listener.onInspectionOpened(inspection)
            },
        shape = RoundedCornerShape(CornerSize(24.dp)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_background))
    ) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                InspectionIcon(inspection.status)
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // The same inspection.date is shown twice: as a date through an explicit
                    // pattern, then as a time through DateUtils.formatTime.
                    Text(
                        text = DateUtils.formatWithPattern(inspection.date, "dd MMMM, yyyy"),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = DateUtils.formatTime(inspection.date),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // FlowRow moves a badge to a new line when it does not fit. It keeps 7dp between
            // badges on both axes.
            FlowRow(
                modifier = Modifier.padding(7.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                // Badges appear in the fixed order set by createItems. If no section is finished,
                // the FlowRow is empty but still takes up its 7dp padding on every side.
                for (item in createItems(inspection)) {
                    InspectionBadgeText(modifier, item.first, item.second)
                }
            }

            // Only the card at index 0 gets the end button. With three inspections, the second and
            // third cards have no button.
            if (isFirst) {
                Row {
                    // The weighted spacer takes the free width, which pushes the button to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    OutlinedButton(
                        onClick = {
                            listener.onInspectionClosed(inspection)
                        },
                        shape = RoundedCornerShape(50),
                        border = BorderStroke(1.dp, colorResource(R.color.button_border))
                    ) {
                        Text(text = stringResource(R.string.end))
                    }
                }
            }

        }

    }
}


@Composable
fun InspectionList(
    inspections: List<Inspection>,
    listener: InspectionListener,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
        // No key is given, so items are identified by position. isFirst is recomputed from the
        // index, so after a reorder whichever inspection lands at index 0 gets the button.
        itemsIndexed(inspections) { index, item ->
            InspectionItem(
                inspection = item,
                isFirst = index == 0,
                listener = listener,
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .background(color = Color.Gray)
            )
        }
    }
}

@Composable
fun InspectionIcon(status: InspectionStatus) {
    // Only FINISHED shows the green check. Every other status falls through to the gray start
    // icon.
    if (status == InspectionStatus.FINISHED) {
        ResourceIcon(R.drawable.baseline_check_circle_24, tint = Color(0xFF67AD5B))
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_start_filled_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
    }
}

@Composable
fun InspectionBadgeText(modifier: Modifier, text: String, color: Color) {
    // The badge background is drawn with the rounded shape. The colors from createItems carry a
    // 0x33 alpha byte, so the fill stays translucent over the card.
    Row(
        modifier = Modifier
            .background(color, RoundedCornerShape(CornerSize(8.dp)))
    ) {
        // Every badge uses the same check icon, whatever its label. No tint is given, so it uses
        // the surrounding content color.
        Icon(
            painter = painterResource(id = R.drawable.baseline_check_circle_24),
            contentDescription = "inspection finished",
            modifier = Modifier
                .padding(start = 8.dp, end = 0.dp, top = 8.dp, bottom = 8.dp)
                .size(18.dp)
        )
        // Kotlin's lowercase() uses the invariant locale, so the result does not depend on the
        // device language.
        Text(
            text = text.lowercase(),
            modifier = Modifier.padding(start = 8.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            style = MaterialTheme.typography.labelLarge
        )
    }

}

@Composable
fun createItems(inspection: Inspection): MutableList<Pair<String, Color>> {
    val list = mutableListOf<Pair<String, Color>>()
    // Each finished flag adds one label and color pair, so an inspection can produce zero to seven
    // badges.
    if (inspection.equipmentFinished) {
        list.add(Pair(stringResource(id = R.string.equipment), Color(0x334CAF50)))
    }
    if (inspection.familyFinished) {
        list.add(Pair(stringResource(id = R.string.families), Color(0x33FFC108)))
    }
    if (inspection.queenFinished) {
        list.add(Pair(stringResource(id = R.string.queen), Color(0x339C26B0)))
    }
    if (inspection.feedingFinished) {
        list.add(Pair(stringResource(id = R.string.feeding), Color(0x33E91F63)))
    }
    if (inspection.medicineFinished) {
        list.add(Pair(stringResource(id = R.string.therapy), Color(0x332096F3)))
    }
    if (inspection.noteFinished) {
        list.add(Pair(stringResource(id = R.string.notes), Color(0x33FF5722)))
    }
    if (inspection.frameFinished) {
        list.add(Pair(stringResource(id = R.string.frames), Color(0x33009588)))
    }
    return list
}
