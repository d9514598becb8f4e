/*
 * Renders one hive row for a list: a clickable surface holding a header, a wrapping row of status
 * chips and, when present, the note of the latest inspection. HiveListItem builds the row and
 * hands the whole HiveInspections value to HiveChips, which picks chips from the hive's queens and
 * HiveUtils checks. Each chip is a thin wrapper around BaseChip, mostly fed with paired lambdas
 * from HiveItemLambdas. Queen chips build their own content from the queen's year, number,
 * identification and enter date.
 */
package apiary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.evvaria.dto.HiveInspections
import app.enums.HiveStatus
import app.enums.QueenState
import app.enums.QueenStatus
import app.ui.common.BaseChip
import app.util.DateUtils
import app.util.HiveUtils
import app.util.StatusColors
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Queen

@Composable
private fun CheckQueenChip() {
    // Both pieces of chip content come from HiveItemLambdas, so this wrapper holds no logic of its
    // own.
    BaseChip(
        HiveItemLambdas.checkQueenChipLambda,
        HiveItemLambdas.checkQueenTextLambda
    )
}

@Composable
private fun DroneQueenChip() {
    BaseChip(
        HiveItemLambdas.droneQueenChipLambda,
        HiveItemLambdas.droneQueenTextLambda
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HiveChips(hive: HiveInspections, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Int.MAX_VALUE puts no count limit on a row, so chips wrap to a new line only when they
        // run out of width. The caller's modifier is applied here, not to the outer Column.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // Queens with status DELETED count as absent. If every queen is deleted or the list is
            // empty, no queen chips appear, and the missing-queen chip shows only when the hive
            // itself is ACTIVE.
            if (hive.queen.any { it.status != QueenStatus.DELETED }) {
                for (queen in hive.queen.filter { it.status != QueenStatus.DELETED }) {
                    QueenChip(queen)

                    // An unfertilized queen gets a second chip right after her own, so chips stay
                    // grouped per queen.
                    if (queen.state == QueenState.UNFERTILIZED) {
                        QueenStateChip(queen)
                    }
                }

                // These three checks run only inside the queen branch, so a hive with no live
                // queen never shows them, whatever HiveUtils returns.
                if (HiveUtils.hasActiveDrone(hive)) {
                    DroneQueenChip()
                }
                if (HiveUtils.isHiveMarked(hive)) {
                    QueenCageChip()
                }
                if (HiveUtils.hasMarkedQueen(hive)) {
                    CheckQueenChip()
                }
            } else if (hive.hive.status == HiveStatus.ACTIVE) {
                MissingQueenChip();
            }
            // The checks from here on run whether or not a queen exists. Each adds at most one
            // chip, and several can appear together.
            if (HiveUtils.isFamilyActiveWithW(hive)) {
                MissingBroodChip();
            }
            if (HiveUtils.isFamilyUnderTreatment(hive)) {
                SwarmingChip();
            }
            if (HiveUtils.isFamilyTreated(hive)) {
                QueenCellsChip();
            }
            if (HiveUtils.isFamilyFlagged(hive)) {
                NoFoodChip();
            }
            if (HiveUtils.isFamilyVeryWeak(hive)) {
                WeakColonyChip();
            }
        }
    }
}

@Composable
fun HiveListItem(
    hive: HiveInspections,
    statusColor: Color,
    onHiveSelected: (HiveInspections) -> Unit
) {
    // The whole item is the click target, and the callback receives the full HiveInspections, not
    // just the hive.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                onHiveSelected(hive)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets the date already formatted by HiveUtils and the colour chosen by the
            // caller.
            val date = HiveUtils.formatLatestInspectionDate(hive)
            HiveListItemHeader(
                hive = hive.hive,
                lastInspection = date,
                backgroundColor = statusColor
            )

            HiveChips(
                hive = hive,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
            if (HiveUtils.hasNote(hive)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp, horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The colon is appended to the localized label rather than kept inside the
                    // string resource.
                    Text(
                        text = stringResource(R.string.label_note) + ":",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    // maxByOrNull picks the inspection with the greatest date and keeps the first
                    // one on a tie. An empty list or a missing note gives null, which falls back
                    // to an empty string below.
                    val latestInspection = hive.inspections
                        .maxByOrNull { it.inspection.date }
                    Text(
                        // shows the note of the latest inspection
                        text = latestInspection?.note?.text ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
            // The divider sits inside the Column, under the notes, so it separates this item from
            // the next.
            HorizontalDivider()
        }
    }
}

@Composable
private fun MissingBroodChip() {
    BaseChip(
        HiveItemLambdas.noBroodChipLambda,
        HiveItemLambdas.noBroodTextLambda
    )
}

@Composable
private fun MissingQueenChip() {
    BaseChip(
        HiveItemLambdas.noQueenChipLambda,
        HiveItemLambdas.noQueenTextLambda
    )
}

@Composable
private fun NoFoodChip() {
    BaseChip(
        HiveItemLambdas.noFoodChipLambda,
        HiveItemLambdas.noFoodTextLambda
    )
}

@Composable
private fun QueenCageChip() {
    BaseChip(
        HiveItemLambdas.queenCageChipLambda,
        HiveItemLambdas.queenCageTextLambda
    )
}

@Composable
private fun QueenCellsChip() {
    BaseChip(
        HiveItemLambdas.queenCellsChipLambda,
        HiveItemLambdas.queenCellsTextLambda
    )
}

@Composable
private fun QueenChip(queen: Queen) {
    // Unlike the other chips, this one builds its content inline because the dot colour and label
    // depend on the queen.
    BaseChip(
        {
            // dot colored after the queen's year
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .height(12.dp)
                    .width(12.dp)
                    .background(Color(StatusColors.yearColor(queen.year)), shape = CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.primary, shape = CircleShape)
            )
        },
        {
            Text(text = queenLabel(queen))
        }
    )
}

@Composable
private fun QueenStateChip(queen: Queen) {
    BaseChip(
        HiveItemLambdas.queenChipLambda,
        {
            // Output is the localized label, one space, then the queen's enter date as formatted
            // by DateUtils.
            Text(
                text = "${stringResource(R.string.ui_common_no_fertilised_queen)} ${
                    DateUtils.formatDate(
                        queen.enterDate
                    )
                }"
            )
        }
    )
}

@Composable
private fun SwarmingChip() {
    BaseChip(
        HiveItemLambdas.swarmingChipLambda,
        HiveItemLambdas.swarmingTextLambda,
    )
}

@Composable
private fun WeakColonyChip() {
    BaseChip(
        HiveItemLambdas.weakColonyChipLambda,
        HiveItemLambdas.weakColonyTextLambda
    )
}

/**
 * The custom identification is added only when it has text. For example, number 7 with null or ""
 * gives "7", and number 7 with "A" gives "7/A".
 */
private fun queenLabel(queen: Queen): String {
    return if (queen.customIdentification.isNullOrEmpty()) {
        "${queen.number}"
    } else {
        "${queen.number}/${queen.customIdentification}"
    }
}
