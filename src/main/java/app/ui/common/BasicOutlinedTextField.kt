/*
 * Wraps the Material3 OutlinedTextField behind fewer parameters, passing each argument through
 * unchanged and always forcing single-line input.
 */
package app.ui.common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The caller owns the TextFieldValue: the field shows value and reports edits through
 * onValueChange, so text changes only after the caller stores the new value.
 */
@Composable
fun BasicOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isError: Boolean = false,
    modifier: Modifier = Modifier
) {
    // singleLine is fixed to true, so callers cannot ask for multi-line input.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}
