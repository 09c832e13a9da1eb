/*
 * Draws one filled text field with a fixed label and value, null error text and 16dp padding from
 * resources. As a class implementing the composable function type, it can be passed wherever a
 * no-argument composable is expected.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R

internal class ComposableSingletonsComposeTextFieldKtClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value is fixed and onValueChange ignores input, so typing never changes the value
        // passed in.
        ComposeTextField.filledTextField(
            Modifier.padding(dimensionResource(R.dimen.spacing_16dp)),
            label = "Label",
            value = "Default",
            errorText = null,
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = {}
        )
    }
}
