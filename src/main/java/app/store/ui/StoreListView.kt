/*
 * Renders the store list screen from the state a Hilt-provided view model exposes. While the state
 * is idle it shows a full-screen progress indicator; with no stores it shows an empty message;
 * otherwise it shows a lazily built list. Back pops the navigation stack, the add button opens the
 * edit route, and tapping a store opens its product list.
 */
package app.store.ui

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController

import app.navigation.Routes
import app.store.StoreListViewModel
import app.state.StoreListDataState
import app.state.StoreListIdle
import app.ui.common.BaseEmptyList
import app.ui.common.BaseFabButton
import app.ui.common.BaseFullProgress
import app.ui.common.BaseTopAppBar
import com.supersonic.evvaria.R

@Composable
fun StoreListView(navController: NavController) {
    val viewModel: StoreListViewModel = hiltViewModel()
    // collectAsState recomposes the screen whenever getStoreList emits a new state.
    val state by viewModel.getStoreList().collectAsState()
    // The context is read during composition because the onBack lambda runs later, outside
    // composition.
    val context = LocalContext.current

    Scaffold(
        topBar = {
            BaseTopAppBar(
                title = stringResource(R.string.store_list_title),
                onBack = {
                    // Nothing left to pop: close the hosting activity
                    if (!navController.popBackStack()) {
                        // The safe call means back does nothing further when no AppCompatActivity
                        // wraps this context.
                        context.findAppCompatActivity()?.finish()
                    }
                }
            )
        },
        floatingActionButton = {
            BaseFabButton(
                onClick = { navController.navigate(Routes.StoreEdit.route + "/${null}") },
                icon = { Icon(Icons.Default.Add, contentDescription = null) }
            )
        },
        floatingActionButtonPosition = FabPosition.End
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            if (state is StoreListIdle) {
                BaseFullProgress()
            } else {
                // The cast assumes every state that is not StoreListIdle is StoreListDataState. Any other state
                // type would throw ClassCastException here.
                val storesData = state as StoreListDataState
                // A null list and an empty list both show the empty message.
                if (storesData.stores.isNullOrEmpty()) {
                    EmptyStoreList()
                } else {
                    // The clicked store's id becomes the last path segment of the ProductList
                    // route.
                    StoreList(
                        storesData = storesData,
                        onStoreClick = { storeId ->
                            navController.navigate(
                                Routes.ProductList.route + "/$storeId"
                            )
                        }
                    )
                }
            }
        }
    }

    // This runs on every resume, including the first display, so the list is requested again each
    // time the screen comes back to the foreground.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.loadStoreList()
    }
}

@Composable
private fun EmptyStoreList() {
    BaseEmptyList(message = stringResource(R.string.store_list_empty_content))
}

@Composable
private fun StoreList(storesData: StoreListDataState, onStoreClick: (String) -> Unit) {
    LazyColumn {
        // orEmpty only guards against null, since the caller passes a non-empty list.
        items(storesData.stores.orEmpty()) { store ->
            StoreListItem(
                store = store,
                onStoreClick = onStoreClick
            )
            // A divider follows every item, including the last one.
            HorizontalDivider(
                modifier = Modifier
                    .height(0.5.dp),
                color = colorResource(id = R.color.divider_grey)
            )
        }
    }
}

/**
 * Walks down the wrapper chain until it finds an AppCompatActivity, and returns null when it
 * reaches a context that is not a ContextWrapper.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) {
            return ctx
        }
        // For example, with a theme wrapper around the activity, the first pass fails the check
        // and moves to baseContext, which is the activity.
        ctx = ctx.baseContext
    }
    return null
}
