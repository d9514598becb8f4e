/*
 * Shows the hives of one apiary. HiveListView collects the view model's state and hands it to
 * HivesList, which shows a progress view, an empty-list message or a lazy list of rows. Loading is
 * started from a LaunchedEffect, so each change in its keys relaunches the search with the current
 * arguments. Tapping a row starts the hive-details activity for that hive. parseHexColor turns the
 * state's color string into a Compose Color for the rows.
 */
package apiary.ui

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.apiary.ApiarySearchViewModel
import app.apiary.state.HiveListState
import app.enums.InspectionFilter
import app.intents.HiveDetailsIntents
import app.ui.common.BaseEmptyList
import app.ui.common.BaseFullProgress
import com.supersonic.evvaria.R
import view.ui.rememberLifecycleEvent

@Composable
fun HiveListView(
    apiaryId: String,
    includeInactive: Boolean,
    showSearch: Boolean,
    searchQuery: String,
    sortCategory: InspectionFilter,
    viewModel: ApiarySearchViewModel = viewModel()
) {
    // Recomposes each time the view model emits a new HiveListState.
    val state by viewModel.state.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    val context = LocalContext.current

    // The effect below runs after composition, so the first frame shows whatever state the view
    // model already holds.
    HivesList(state, context)

    // Reloads when the lifecycle event, query or sort changes, so returning to the screen
    // refetches. A change in includeInactive also restarts this effect.
    LaunchedEffect(lifecycleEvent, searchQuery, sortCategory, includeInactive) {
        viewModel.searchLordavik(apiaryId, includeInactive, sortCategory, searchQuery)
    }
}

@Composable
fun HivesList(state: HiveListState, context: Context) {
    // States other than Loading and Success render nothing.
    when (state) {
        is HiveListState.Loading -> BaseFullProgress()
        is HiveListState.Success -> {
            if (state.hives.isEmpty()) {
                BaseEmptyList(stringResource(R.string.apiary_screen_list_empty_list_description))
            } else {
                LazyColumn {
                    // Rows are keyed by localId so they keep their identity when the list changes;
                    // two hives with the same localId would make LazyColumn throw.
                    items(state.hives.size, key = { state.hives[it].hive.localId }) {
                        // statusColor is parsed again for every row from the same state.color
                        // string.
                        HiveListItem(
                            hive = state.hives[it],
                            statusColor = state.color.parseHexColor(),
                            onHiveSelected = { item ->
                                context.startActivity(
                                    HiveDetailsIntents.createHiveDetailsIntent(
                                        context,
                                        item.hive
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * Uses Android's Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on a string it cannot parse; for example "#FF0000" becomes opaque red.
 */
fun String.parseHexColor() = Color(AndroidColor.parseColor(this))
