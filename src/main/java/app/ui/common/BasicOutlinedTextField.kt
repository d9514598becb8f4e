package app.ui.common

import G.u_2
import J0.N_2
import O.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Wrapper that always forces single-line input; callers can set label, trailing icon, keyboard
 * options and error state but never multi-line behaviour.
 */
@Composable
fun BasicOutlinedTextField(
    value: N_2,
    onValueChange: (N_2) -> Unit,
    label: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: u_2 = u_2.e.a,
    isError: Boolean = false,
    modifier: Modifier = Modifier
) {
    a(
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
