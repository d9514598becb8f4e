/*
 * Shows a create-or-edit form for one product of a store, driven by the ProductPresenter's product
 * state flow. The composable keeps a local draft ProductModel, seeds it once from the loaded
 * product or as a blank model, and hands it with the validity flags to ProductEditContent. Saving
 * and deleting go through the presenter, and a LaunchedEffect keyed on the state turns the
 * resulting Saved or Fetched state into navigation. The top bar menu and the delete dialog share
 * two MutableState flags created here.
 */
package app.store.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.supersonic.evvaria.R
import app.ui.common.BaseDropdownMenu
import app.ui.common.BaseDropdownMenuItem
import app.ui.common.BaseFullProgress
import app.ui.common.BaseTopAppBar
import app.ui.common.BasicButton
import app.ui.common.NotifyDialog
import app.model.ProductModel
import app.model.fillFromProduct
import app.navigation.Routes
import app.state.ProductData
import app.state.ProductState
import app.store.ProductPresenter
import utils.isEmptyId

@Composable
fun ProductEditView(
    navController: NavController,
    storeId: String,
    productId: String?
) {
    // hiltViewModel ties the presenter to the nearest ViewModelStoreOwner, so it outlives
    // recompositions of this screen.
    var productUiState = hiltViewModel<ProductPresenter>()
    // The flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen and restarts the LaunchedEffect below.
    val productState by productUiState.productFlow.collectAsStateWithLifecycle()

    // The draft starts null, and that null is what lets the seeding logic in the ProductData
    // branch run just once; remember keeps it across recompositions only.
    val (draft, setDraft) = remember { mutableStateOf<ProductModel?>(null) }
    val (isNameValid, setNameValid) = remember { mutableStateOf(true) }
    val (isQuantityValid, setQuantityValid) = remember { mutableStateOf(true) }
    // Passed as MutableState so ProductMenu can open and close the dropdown itself.
    val isMenuExpanded = remember { mutableStateOf(false) }
    // Set true only from the delete item of ProductMenu and read by the dialog at the end of this
    // composable.
    val showDeleteDialog = remember { mutableStateOf(false) }


    Scaffold(
        topBar = {

            BaseTopAppBar(
                title = stringResource(
                    id = if (isEditionMode(productId)) R.string.product_edit else R.string.product_create
                ),
                onBack = {
                    navController.popBackStack()
                },
                actions = {
                    ProductMenu(
                        productId = productId,
                        isMenuExpanded = isMenuExpanded,
                        showDeleteDialog = showDeleteDialog
                    )
                }
            )
        }
    ) { innerPadding ->



        Column (
            Modifier.padding(innerPadding).imePadding().fillMaxWidth()

        ) {
            // Saved and Fetched draw nothing here because the effect below
            // reacts to them.
            when (val state = productState) {
                is ProductState.Loading -> BaseFullProgress()
                is ProductState.Saved, ProductState.Fetched -> Unit

                is ProductData -> {
                    // The product may be null, for instance in create mode or before a fetch
                    // returns, so both seeding paths below handle it.
                    val product = state.product


                    // Calling setDraft during composition triggers another recomposition, and the
                    // draft == null checks stop it from overwriting user edits on later passes.
                    if (productId != null && !productId.isEmptyId() && product != null && draft == null) {
                        setDraft(
                            fillFromProduct(
                                ProductModel(storeId = storeId),
                                product
                            )
                        )

                    } else if (draft == null) {
                        // In create mode, or in edit mode before the product arrives, a blank
                        // model carrying only the store id is used; the LaunchedEffect fills it
                        // once a product shows up.
                        setDraft(ProductModel(storeId = storeId))
                    }

                    draft?.let { currentProduct ->
                        ProductEditContent(
                            currentProduct,
                            setDraft,
                            setNameValid,
                            isNameValid,
                            setQuantityValid,
                            isQuantityValid
                        )

                        // The weighted spacer takes the free height, pushing the divider and
                        // submit button below the form.
                        Spacer(modifier = Modifier.weight(1f))

                        HorizontalDivider(
                            modifier = Modifier.height(0.5.dp),
                            color = colorResource(id = R.color.gray)
                        )

                        Box(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            // The quantity check reuses the current isQuantityValid flag instead
                            // of re-reading the draft, so only the name is tested afresh on each
                            // click.
                            BasicButton(
                                onClick = {
                                    // Validate required fields before saving
                                    val isNameFilled = currentProduct.name.isNotEmpty()
                                    val isQuantitySet = isQuantityValid
                                    setNameValid(isNameFilled)
                                    setQuantityValid(isQuantitySet)
                                    if (isNameFilled && isQuantitySet) {
                                        // This is reached only when the name is non-empty and
                                        // the quantity field is filled, so a quantity of 0 is accepted.
                                        // The flags set just above drive the error display in
                                        // ProductEditContent.
                                        saveProduct(productUiState, currentProduct)
                                    }
                                },
                                text = stringResource(id = R.string.submit)
                            )

                        }
                    }
                }

                else -> Unit
            }
        }
    }

    // The product is fetched again on each resume, so coming back to the screen reloads it
    // whenever a non-blank id was given.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (!productId.isNullOrBlank()) {
            productUiState.fetchProduct(productId)
        }
    }


    // The three when blocks run one after another on each state change, and each reacts to a
    // single state kind.
    LaunchedEffect(productState) {

        // The draft captured when this effect launched is merged with the product; if that draft
        // is null, setDraft receives null and the composition branch seeds it again.
        when (productState) {
            is ProductData -> (productState as ProductData).product?.let { product ->
                setDraft(
                    draft?.let { currentDraft ->
                        fillFromProduct(
                            currentDraft,
                            product
                        )
                    }
                )
            }

            else -> Unit
        }

        // A Saved state leaves this screen by popping the back stack.
        when (productState) {
            is ProductState.Saved -> {
                // Popping returns to whichever screen opened this form.
                navController.popBackStack()
            }

            else -> {}
        }

        // A Fetched (deleted) state opens the product list route for this store. For example,
        // storeId "42" gives the product list route followed by "/42".
        when (productState) {
            is ProductState.Fetched -> {
                val route =
                    Routes.ProductList.route + "/" + storeId
                // navigate pushes the list route on top, so this screen stays on the back stack
                // beneath it.
                navController.navigate(route)
            }

            else -> {}
        }
    }

        // onAccept does not reset the flag, so the dialog stays up until the state change that
        // follows the removal navigates away.
        if (showDeleteDialog.value) {
            // productId is non-null here because the only item that sets showDeleteDialog appears
            // when isEditionMode is true.
            NotifyDialog(
                title = stringResource(R.string.crud_delete_product),
                text = stringResource(R.string.crud_delete_product_message),
                onAccept = {
                    val safeId = productId!!
                    productUiState.removeProduct(safeId)
                },
                onCancel = { showDeleteDialog.value = false }
            )
        }

}

@Composable
private fun ProductMenu(
    productId: String?,
    isMenuExpanded: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>
) {
    // In create mode no menu is drawn, so delete is offered only for an existing product.
    if (isEditionMode(productId)) {
        Box {
            IconButton(onClick = { isMenuExpanded.value = true }) {
                Icon(
                    imageVector = Icons.Default.MoreVert, contentDescription = null
                )
            }
            BaseDropdownMenu(
                expanded = isMenuExpanded.value, onDismissRequest = { isMenuExpanded.value = false }) {
                BaseDropdownMenuItem(text = { Text(text = stringResource(id = R.string.product_menu_product_delete)) },
                    onClick = {
                        showDeleteDialog.value = true
                    },
                    icon = {
                        Icon(
                            imageVector = Icons.Default.Delete, contentDescription = null
                        )
                    })
            }
        }
    }
}


/**
 * An id counts as an edit only when it is present and isEmptyId rejects it; the resume fetch
 * checks isNullOrBlank instead.
 */
@Composable
private fun isEditionMode(productId: String?) =
    productId != null && !productId.isEmptyId()

/**
 * Create and edit both go through updateProduct, and the presenter then emits the Saved state that
 * pops this screen.
 */
private fun saveProduct(
    productUiState: ProductPresenter,
    draft: ProductModel
) {
    productUiState.updateProduct(draft)
}
