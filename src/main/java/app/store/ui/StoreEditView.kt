/*
 * Renders a screen for adding or editing a store, with name and description fields, a submit
 * button and, in edit mode, an overflow menu offering deletion. The view model's store state flow
 * drives the screen: loading shows a full-screen progress indicator, a data state shows the form
 * and fills it from the store, and two other states trigger back navigation from a LaunchedEffect.
 * Submit checks that the name is not empty, then updates the loaded store or creates a new one,
 * depending on whether the state carries a store. Menu and dialog visibility live in MutableState
 * holders created in StoreEditView and passed to StoreMenu, so the menu item opens the dialog that
 * StoreEditView draws.
 */
package app.store.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.supersonic.evvaria.R
import app.navigation.Routes
import app.state.StoreDataState
import app.state.StoreIdle
import app.state.StoreLoading
import app.state.StoreSaved
import app.ui.common.BaseDropdownMenu
import app.ui.common.BaseDropdownMenuItem
import app.ui.common.BaseTopAppBar
import app.ui.common.BasicButton
import app.ui.common.BasicOutlinedTextField
import app.ui.common.NotifyDialog
import app.ui.common.BaseFullProgress
import app.ui.common.drawErrorText
import app.evvaria.dto.ErrorMessage
import utils.isEmptyId
import app.store.StoreViewModel

/**
 * A null storeId, or one for which isEmptyId is true, puts the screen in add mode: the add title
 * is shown and the overflow menu is left out.
 */
@Composable
fun StoreEditView(
    navController: NavController,
    storeId: String?
) {
    // hiltViewModel scopes the view model to the current navigation back stack entry, so
    // recompositions reuse the same instance.
    val viewModel: StoreViewModel = hiltViewModel()
    // The flow is only collected while the lifecycle is at least STARTED. Each new value
    // recomposes the screen and restarts the LaunchedEffect keyed on it.
    val screenState by viewModel.getStores().collectAsStateWithLifecycle()
    // Destructuring a MutableState yields its current value and a setter. TextFieldValue is used
    // instead of String so that cursor and selection survive recomposition.
    val (name, setName) = remember { mutableStateOf(TextFieldValue("")) }
    val (description, setDescription) = remember { mutableStateOf(TextFieldValue()) }
    // Starts true so that no error appears before the user has typed or pressed submit.
    var isNameValid by remember { mutableStateOf(true) }
    // Both flags are owned here and handed to StoreMenu, which only sets them; the dialog that
    // reads the delete flag is drawn below.
    val showMenu = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            BaseTopAppBar(
                title = stringResource(
                    if (isEditionMode(storeId)) R.string.store_edit_title
                    else R.string.store_add_title
                ),
                onBack = { navController.popBackStack() },
                actions = {
                    if (isEditionMode(storeId)) {
                        StoreMenu(showMenu, showDeleteDialog, viewModel, storeId)
                    }
                }
            )
        },
        content = {
            Column(
                Modifier
                    .padding(top = 56.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth()
            ) {
                // Nothing is drawn for StoreIdle and StoreSaved, because the LaunchedEffect
                // navigates away on those states.
                when (screenState) {
                    is StoreLoading -> BaseFullProgress()
                    is StoreIdle, StoreSaved -> {}
                    is StoreDataState -> {
                        Column(
                            modifier = Modifier
                                .background(colorResource(id = R.color.store_form_background))
                                .padding(horizontal = 16.dp, vertical = 24.dp)
                        ) {
                            // Validation runs on every edit. For example, deleting the last
                            // character leaves text "", which sets isNameValid to false, marks the
                            // field as an error and shows the required message; typing any
                            // character clears both.
                            BasicOutlinedTextField(
                                value = name,
                                onValueChange = {
                                    setName(it)
                                    isNameValid = it.text.isNotEmpty()
                                },
                                label = { Text(stringResource(id = R.string.name)) },
                                isError = !isNameValid,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                            )
                            if (!isNameValid) {
                                drawErrorText(
                                    message = ErrorMessage(stringResource(id = R.string.required))
                                )
                            }
                            // The description has no validation, so an empty value is submitted as
                            // an empty string.
                            BasicOutlinedTextField(
                                value = description,
                                onValueChange = { value -> setDescription(value) },
                                label = { Text(stringResource(id = R.string.description)) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        // A weight of 1 takes the leftover vertical space in the outer column, so
                        // the divider and the submit button sit below the form at the bottom.
                        Spacer(modifier = Modifier.weight(1f))
                        HorizontalDivider(
                            modifier = Modifier.height(0.5.dp),
                            color = colorResource(id = R.color.divider)
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // The name is checked again on click because the user may never have
                            // edited the field. With the initial empty name, pressing submit flips
                            // isNameValid to false and shows the error without calling the view
                            // model.
                            BasicButton(
                                onClick = {
                                    isNameValid = name.text.isNotEmpty()
                                    if (isNameValid) {
                                        // Smart cast is not possible on a delegated state value,
                                        // so the cast is explicit; it holds because this branch is
                                        // only composed while the state is StoreDataState.
                                        val store = (screenState as StoreDataState).store
                                        // A loaded store is updated through copy, which changes
                                        // only name and note and keeps every other field of the
                                        // store. Without a store, a new one is created from the
                                        // two texts.
                                        if (store != null) {
                                            viewModel.updateStore(
                                                store.copy(
                                                    name = name.text,
                                                    note = description.text
                                                )
                                            )
                                        } else {
                                            viewModel.createStore(
                                                storeName = name.text,
                                                storeDescription = description.text
                                            )
                                        }
                                    }
                                },
                                text = stringResource(id = R.string.submit),
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                }
            }
        }
    )

    // Cancel clears the flag. The non-null assertion on accept relies on the dialog being
    // reachable only through StoreMenu, which is composed only when isEditionMode found storeId
    // non-null.
    if (showDeleteDialog.value) {
        NotifyDialog(
            title = stringResource(id = R.string.delete_title),
            text = stringResource(id = R.string.delete_message),
            onAccept = {
                viewModel.removeStore(storeId!!)
            },
            onCancel = { showDeleteDialog.value = false }
        )
    }

    // Fill the form from the loaded store and react to closing or navigation states.
    LaunchedEffect(screenState) {
        // The form is refilled every time the state changes to StoreDataState with a store, replacing
        // anything the user typed since. A null note leaves the current description as it is
        // rather than clearing it.
        if (screenState is StoreDataState) {
            val store = (screenState as? StoreDataState)?.store
            if (store != null) {
                // A TextFieldValue built from text alone has its selection at position zero, so
                // the cursor lands at the start of the loaded name.
                setName(TextFieldValue(store.name))
                if (store.note != null) {
                    setDescription(TextFieldValue(store.note!!))
                }
            }
        }
        // StoreIdle (saved) and StoreSaved (deleted) are handled here rather than in composition so popBackStack and
        // navigate run once per state change instead of on every recomposition.
        if (screenState is StoreIdle) navController.popBackStack()
        // The inclusive flag is false, so every screen above the store list is removed and the
        // list itself stays on top.
        if (screenState is StoreSaved) navController.popBackStack(Routes.StoreList.route, false)
    }

    // Keyed on storeId, so the call runs when the screen enters composition and again only if the
    // id changes. A null or blank id skips it, so add mode never calls hideStore.
    LaunchedEffect(storeId) {
        if (!storeId.isNullOrBlank()) {
            viewModel.hideStore(storeId)
        }
    }
}

/**
 * Draws the overflow icon and its dropdown. Selecting the single item only raises the delete flag;
 * the confirmation itself happens in StoreEditView's dialog.
 */
@Composable
private fun StoreMenu(
    showMenu: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    viewModel: StoreViewModel,
    storeId: String?
) {
    // Wrapping the icon and the menu in one Box anchors the dropdown to the icon's position in the
    // top bar.
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { showMenu.value = true }) {
            Icon(
                Icons.Default.MoreVert,
                contentDescription = stringResource(R.string.options)
            )
        }

        // A tap outside the menu or a back press calls onDismissRequest, which hides the menu by
        // resetting the shared flag.
        BaseDropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false }
        ) {
            BaseDropdownMenuItem(
                text = { Text(stringResource(R.string.store_remove)) },
                onClick = {
                    showDeleteDialog.value = true
                },
                icon = { Icon(Icons.Default.Delete, contentDescription = null) }
            )
        }
    }
}

/**
 * Returns true only for a non-null id for which isEmptyId is false. For example, null gives false,
 * which selects the add title and hides the menu.
 */
@Composable
private fun isEditionMode(storeId: String?): Boolean =
    storeId != null && !storeId.isEmptyId()
