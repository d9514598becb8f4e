/*
 * Renders an editable product form as a scrolling column of fields and reports every edit upward
 * as a new copy of the product model through a single setter callback. The top-level composable
 * keeps per-field text and dialog state remembered from the initial model. It passes each child
 * composable the current model, the setter and that child's own state. Each child filters its
 * input, writes its local text state and emits a model copy with one field changed, so the caller
 * must feed the updated model back in for edits to accumulate. Name and quantity validity are held
 * by the caller and only reported through setters.
 */
package app.store.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R
import app.evvaria.dto.ErrorMessage
import app.enums.FeedingUnit
import app.enums.ProductCategory
import app.enums.LabeledEnum
import app.model.ProductModel
import app.ui.common.BaseActivity2
import app.ui.common.BasicOutlinedTextField
import app.ui.common.SelectionDialog
import app.ui.common.drawErrorText
import app.ui.common.SelectionView
import java.text.NumberFormat

/**
 * Shows the feeding unit picker and the capacity text field. The picker label falls back to the
 * "choose" string while no unit is set, and tapping it raises the expanded flag, which keeps the
 * dialog composed until a choice or a dismissal clears it.
 */
@Composable
private fun ProductCapacityParam(
    unitState: MutableState<FeedingUnit?>,
    isExpanded: MutableState<Boolean>,
    productModel: ProductModel,
    productModelSetter: (ProductModel) -> Unit,
    capacity: TextFieldValue,
    capacitySetter: (TextFieldValue) -> Unit
) {
    SelectionView(
        BaseActivity2.SELECT,
        stringResource(R.string.amount),
        unitState.value?.let { stringResource((it as LabeledEnum).resourceId) }
            ?: stringResource(R.string.choose),
        modifier = Modifier.selectable(selected = false) {
            isExpanded.value = true
        })
    // The dialog is in composition only while the flag is true, so clearing the flag in both
    // callbacks is what closes it.
    if (isExpanded.value) {
        SelectionDialog(
            stringResource(R.string.amount),
            FeedingUnit.entries,
            productModel.feedingUnit,
            {
                // The local unit state is written as well as the model, because the picker label
                // reads unitState rather than the model.
                unitState.value = it as FeedingUnit
                productModelSetter(productModel.copy(feedingUnit = unitState.value))
                isExpanded.value = false
            },
            {
                isExpanded.value = false
            })
    }
    BasicOutlinedTextField(
        value = capacity,
        onValueChange = { capacity ->
            // Digits with an optional decimal part of at most two places
            if (capacity.text matches Regex("[0-9]*\\.?\\d?\\d?")) {
                // Accepted text is parsed on its own. An empty string gives a null capacity and
                // "12.5" gives 12.5, while "12.345" fails the pattern and is dropped, so neither
                // the field nor the model changes.
                productModelSetter(
                    productModel.copy(
                        capacity = capacity.text.toDoubleOrNull()
                    )
                )
                capacitySetter(capacity)
            }
        },
        label = { Text(stringResource(R.string.capacity)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp))
}


/**
 * The name counts as valid only when its text is non-empty, and the error text is drawn below the
 * field while the caller reports it invalid.
 */
@Composable
private fun ProductNameParam(
    name: TextFieldValue,
    setName: (TextFieldValue) -> Unit,
    productModelSetter: (ProductModel) -> Unit,
    productModel: ProductModel,
    isNameValidSetter: (Boolean) -> Unit,
    isNameValid: Boolean,
) {
    BasicOutlinedTextField(
        label = { Text(stringResource(R.string.product_name)) },
        value = name,
        onValueChange = { value ->
            setName(value)
            productModelSetter(productModel.copy(name = value.text))
            isNameValidSetter(value.text.isNotEmpty())
        },
        isError = !isNameValid,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp))
    if (!isNameValid) {
        val errorMessage = ErrorMessage(stringResource(R.string.empty_value_error))
        drawErrorText(errorMessage)
    }
}

/**
 * Category picker whose chosen value lives in categoryState. The parent also reads that state to
 * decide whether the capacity field is shown, so picking a category here can add or remove that
 * field.
 */
@Composable
private fun ProductCategoryParam(
    categoryState: MutableState<ProductCategory>,
    isExpanded: MutableState<Boolean>,
    productModel: ProductModel,
    productModelSetter: (ProductModel) -> Unit,
) {
    SelectionView(
        BaseActivity2.SELECT,
        stringResource(R.string.post_category),
        stringResource((categoryState.value as LabeledEnum).resourceId),
        modifier = Modifier.selectable(selected = false) {
            isExpanded.value = true
        })
    if (isExpanded.value) {
        SelectionDialog(
            stringResource(R.string.post_category),
            ProductCategory.values().toList(),
            productModel.category,
            {
                // Writing categoryState makes the parent recompose and re-run its HARVEST or FEED
                // check.
                categoryState.value = it as ProductCategory
                productModelSetter(productModel.copy(category = categoryState.value))
                isExpanded.value = false
            },
            {
                isExpanded.value = false
            })
    }
}

/**
 * Price field with the same two-decimal filter as capacity. The currency code is written to the
 * model in the same copy as the price.
 */
@Composable
private fun ProductPriceParam(
    price: TextFieldValue,
    setPrice: (TextFieldValue) -> Unit,
    productModelSetter: (ProductModel) -> Unit,
    productModel: ProductModel,
    currency: String
) {
    BasicOutlinedTextField(
        value = price,
        onValueChange = { value ->
            if (value.text.isEmpty()) {
                setPrice(value)
                productModelSetter(productModel.copy(price = null, currency = null))
            } else if (value.text matches Regex("[0-9]*\\.?\\d?\\d?")) {
                // Digits with an optional decimal part of at most two places
                setPrice(value)
                // For example, "9.99" stores price 9.99 with the passed currency code. "." matches
                // the pattern but parses to null, so the price becomes null while the currency is
                // still set.
                productModelSetter(
                    productModel.copy(
                        price = value.text.toDoubleOrNull(),
                        currency = currency
                    )
                )
            }
        },
        label = { Text(stringResource(R.string.price)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,

            imeAction = ImeAction.Next
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp))
}

/**
 * Every change is forwarded unfiltered, and an emptied note is stored as an empty string rather
 * than null.
 */
@Composable
private fun ProductNoteParam(
    note: TextFieldValue,
    productModelSetter: (ProductModel) -> Unit,
    productModel: ProductModel,
    setNote: (TextFieldValue) -> Unit,
) {
    BasicOutlinedTextField(
        value = note,
        onValueChange = { value ->
            productModelSetter(productModel.copy(note = value.text))
            setNote(value)
        },
        label = { Text(stringResource(R.string.note)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    )
}

/**
 * Quantity accepts digits only, and text containing any other character is kept out of both the
 * field and the model.
 */
@Composable
private fun ProductQuantityParam(
    quantity: TextFieldValue,
    setQuantity: (TextFieldValue) -> Unit,
    productModelSetter: (ProductModel) -> Unit,
    productModel: ProductModel,
    isQuantityValidSetter: (Boolean) -> Unit,
    isQuantityValid: Boolean
) {

    BasicOutlinedTextField(
        value = quantity,
        onValueChange = { value ->
            if (value.text matches Regex("[0-9]*")) {
                setQuantity(value)
                // Empty text gives quantity 0 because toIntOrNull returns null for "". Digits too
                // large for an Int, such as "99999999999", also give 0.
                productModelSetter(productModel.copy(quantity = value.text.toIntOrNull() ?: 0))
            }
            isQuantityValidSetter(value.text.isNotEmpty())

        },
        label = { Text(stringResource(R.string.quantity)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        isError = !isQuantityValid,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp))
    if (!isQuantityValid) {
        val errorMessage = ErrorMessage(stringResource(R.string.empty_value_error))
        drawErrorText(errorMessage)
    }
}

/**
 * Public entry point that owns the form's local UI state and lays out the field composables in a
 * fixed order inside a vertically scrolling, padded column.
 */
@Composable
fun ProductEditContent(
    productModel: ProductModel,
    productModelSetter: (ProductModel) -> Unit,
    isNameValidSetter: (Boolean) -> Unit,
    isNameValid: Boolean,
    isQuantityValidSetter: (Boolean) -> Unit,
    isQuantityValid: Boolean
) {
    // The category and unit dialogs use separate flags so that opening one never opens the other.
    val expanded = remember { mutableStateOf(false) }
    val capacityExpanded = remember { mutableStateOf(false) }
    // These remember calls have no keys, so they capture the model only on the first composition.
    // A different productModel passed in later does not reset the field texts, category or unit.
    val categoryState = remember { mutableStateOf(productModel.category) }
    val name = remember { mutableStateOf(TextFieldValue(productModel.name)) }
    val note = remember { mutableStateOf(TextFieldValue(productModel.note ?: "")) }
    val quantity = remember { mutableStateOf(TextFieldValue(productModel.quantity.toString())) }
    val capacity = remember { mutableStateOf(TextFieldValue(productModel.capacity?.toString() ?: "")) }
    val price = remember { mutableStateOf(TextFieldValue(productModel.price?.toString() ?: "")) }
    // The currency is looked up from the default locale on every recomposition, and "PLN" is used
    // when that lookup yields null.
    val currency = NumberFormat.getCurrencyInstance().currency?.currencyCode ?: "PLN"
    val capacityUnit =
        remember { mutableStateOf(productModel.feedingUnit) }
    val scroll = rememberScrollState()
    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_light_green))
            .verticalScroll(scroll)
            .padding(16.dp)
    ) {
        ProductCategoryParam(categoryState, expanded, productModel, productModelSetter)
        ProductNameParam(name.value, { name.value = it }, productModelSetter, productModel, isNameValidSetter, isNameValid)
        // Capacity is shown only for HARVEST and FEED. Switching to another category hides the
        // field but leaves any capacity and unit already in the model.
        if (categoryState.value == ProductCategory.HARVEST || categoryState.value == ProductCategory.FEED) {
            ProductCapacityParam(
                capacityUnit,
                capacityExpanded,
                productModel,
                productModelSetter,
                capacity.value
            ) { capacity.value = it }
        }
        // Quantity validity is computed inside the child but held by the caller, which passes the
        // current flag back in to drive the error display.
        ProductQuantityParam(
            quantity.value, { quantity.value = it }, productModelSetter,
            productModel, isQuantityValidSetter, isQuantityValid
        )
        ProductPriceParam(
            price.value,
            { price.value = it },
            productModelSetter,
            productModel,
            currency
        )
        ProductNoteParam(
            note.value,
            productModelSetter,
            productModel,
            { note.value = it })
    }
}
