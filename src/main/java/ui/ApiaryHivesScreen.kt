/*
 * Keeps the screen's search and sort choices in local Compose state and hands them, with the
 * apiary id, to HiveListView, which draws the list. The top bar's title swaps between the title
 * text and a search field; its icons come from ApiaryHivesSingletons, and adding a hive is left to
 * the caller's onAdd.
 */
package ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import apiary.ui.ApiaryHivesSingletons
import apiary.ui.HiveListView
import app.enums.InspectionFilter
import com.supersonic.evvaria.R

/**
 * An apiary's hives under a top bar: back, search by name, sort by the hive list's filters and [onAdd] a hive.
 */
@Composable
fun ApiaryHivesScreen(apiaryId: String, onAdd: () -> Unit) {
    // as? leaves activity null when the context is not an Activity, and the back button then does
    // nothing.
    val activity = LocalContext.current as? Activity
    var showSearch by remember { mutableStateOf(false) }
    // The search button both toggles the field and clears searchQuery, so reopening search always
    // starts empty.
    var searchQuery by remember { mutableStateOf("") }
    // Hives start sorted by NUMBER; remember keeps the choice across recompositions but not when
    // the activity is recreated.
    var sortCategory by remember { mutableStateOf(InspectionFilter.NUMBER) }
    var sortMenu by remember { mutableStateOf(false) }

    Column {
        TopAppBar(
            title = {
                if (showSearch) TextField(searchQuery, { searchQuery = it }, singleLine = true)
                else Text(stringResource(R.string.title_hives))
            },
            navigationIcon = { IconButton({ activity?.finish() }) { ApiaryHivesSingletons.themedIconFn() } },
            actions = {
                IconButton({ showSearch = !showSearch; searchQuery = "" }) { ApiaryHivesSingletons.searchIconFn() }
                Box {
                    IconButton({ sortMenu = true }) { ApiaryHivesSingletons.sortIconFn() }
                    // Tapping outside the menu only closes it; sortCategory stays as it was.
                    DropdownMenu(sortMenu, { sortMenu = false }) {
                        for (filter in InspectionFilter.values()) {
                            // Each entry shows its filter's resourceId label; picking one sets the
                            // sort and closes the menu in one tap.
                            DropdownMenuItem({ sortCategory = filter; sortMenu = false }) { Text(stringResource(filter.resourceId)) }
                        }
                    }
                }
                IconButton(onAdd) { ApiaryHivesSingletons.addIconLabelFn() }
            }
        )
        // Reading showSearch, searchQuery and sortCategory here makes every change to them
        // recompose the list with the new filter.
        HiveListView(apiaryId, false, showSearch, searchQuery, sortCategory)
    }
}
