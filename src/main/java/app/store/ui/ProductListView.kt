/*
 * Shows one store's products in a screen with a top bar, a floating add button and a list, all
 * driven by a Hilt-provided StorePresenter. The list and store flows are collected as Compose
 * state, so each emission recomposes the body: the list state picks a progress spinner, an empty
 * placeholder or the rows, and the store state supplies the title. Loading happens only when the
 * observed lifecycle event becomes ON_RESUME. Row taps, the add button and the menu item leave the
 * screen through NavController routes built from storeId.
 */
package app.store.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.store.StorePresenter
import app.ui.common.BaseDropdownMenu
import app.ui.common.BaseDropdownMenuItem
import app.ui.common.BaseEmptyList
import app.ui.common.BaseFabButton
import app.ui.common.BaseFullProgress
import app.ui.common.BaseTopAppBar
import app.navigation.Routes
import app.state.ProductsData
import app.state.ProductsLoading
import com.supersonic.evvaria.R
import logging.Logger
import view.ui.rememberLifecycleEvent

@Composable
fun ProductListView(navController: NavController, storeId: String) {
    // hiltViewModel returns the presenter held by the current ViewModelStoreOwner, so
    // recompositions reuse one instance and its flows instead of creating new ones.
    val productListPresenter = hiltViewModel<StorePresenter>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; this
    // value selects the branch in the when below.
    val productListViewState by productListPresenter.listFlow.collectAsStateWithLifecycle()
    val lifecycle = rememberLifecycleEvent()
    // A null store gives an empty title until loadStore has emitted one.
    val storeViewState by productListPresenter.storeFlow.collectAsStateWithLifecycle()
    // Held here and passed down as MutableState, so the icon button and the dismiss callback in
    // StoreMenu share one flag that survives recomposition.
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            val storeName = storeViewState?.name ?: ""
            BaseTopAppBar(
                title = storeName,
                onBack = { navController.navigateUp() },
                actions = { StoreMenu(isDropdownMenuExpanded, storeId, navController) }
            )
        },
        floatingActionButton = {
            BaseFabButton(
                onClick = { navController.navigate("${Routes.ProductEdit.route}/$storeId/${null}") },
                icon = ProductListComposables.productListIconSlot
            )
        },
        floatingActionButtonPosition = FabPosition.End
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            when (productListViewState) {
                is ProductsLoading.Idle -> BaseFullProgress()
                else -> {
                    // Any state other than ProductsLoading.Idle is cast to ProductsData, so a new state
                    // type added to the list flow would throw ClassCastException here.
                    val productsData = productListViewState as ProductsData
                    // An empty list shows the empty placeholder only after loading ends, never
                    // during ProductsLoading.Idle.
                    if (productsData.items.isEmpty()) {
                        EmptyProductList()
                    } else {
                        ProductList(productsData) {
                            // it is the product id passed up from ProductList. The add button
                            // fills the same last route segment with the text null, because
                            // interpolating null yields "null", so the edit route receives that
                            // string for a new product.
                            navController.navigate("${Routes.ProductEdit.route}/$storeId/${it}")
                        }
                    }
                }
            }
        }
        // Keyed on the lifecycle event, so the effect restarts on every event change and cancels
        // the previous run. Only ON_RESUME loads, e.g. ON_PAUSE followed by ON_RESUME reloads
        // exactly once.
        LaunchedEffect(lifecycle) {
            if (lifecycle == Lifecycle.Event.ON_RESUME) {
                Logger.log("Getting products ${Thread.currentThread().name}")
                // Both products and the store header are reloaded, so changes made on the edit
                // routes appear once this screen resumes again.
                productListPresenter.loadStoreList(storeId)
                productListPresenter.loadStore(storeId)
            }
        }
    }
}

@Composable
private fun StoreMenu(
    isDropdownMenuExpanded: MutableState<Boolean>,
    storeId: String,
    navController: NavController,
) {
    // The Box anchors the dropdown so it opens at the icon button.
    Box {
        IconButton(
            onClick = { isDropdownMenuExpanded.value = true },
            content = ProductListComposables.productListMenuSlot
        )
        // Visibility follows only the shared flag; onDismissRequest is what resets it to false.
        BaseDropdownMenu(
            expanded = isDropdownMenuExpanded.value,
            onDismissRequest = { isDropdownMenuExpanded.value = false },
            content = {
                BaseDropdownMenuItem(
                    text = ProductListComposables.productListLabelSlot,
                    icon = ProductListComposables.productListEmptySlot,
                    onClick = { navController.navigate("${Routes.StoreEdit.route}/$storeId") })
            })
    }

}

@Composable
private fun EmptyProductList() {
    // Reached only after loading has finished with zero items.
    BaseEmptyList(
        message = stringResource(id = R.string.product_list_empty_product_list)
    )
}

@Composable
private fun ProductList(
    viewState: ProductsData,
    onProductClick: (productId: String) -> Unit
) {
    val productsList = viewState.items
    LazyColumn {
        // One header item precedes the rows, so LazyColumn indices are offset by one from
        // productsList.
        item(content = ProductListComposables.productListItemSlot)
        items(productsList) { product ->
            ProductListItem(
                product = product,
                onProductClick = onProductClick
            )
            // Every row, the last included, is followed by a 0.5 dp light grey divider.
            HorizontalDivider(
                modifier = Modifier.height(0.5.dp),
                color = colorResource(id = R.color.light_grey)
            )
        }
    }
}
