/*
 * Private composables for the withdraw confirmation dialog: a cancel label, a withdraw label, and
 * a preview of the dialog. The withdraw label uses the theme's error text color and carries the
 * "withdraw_confirm" test tag, which UI tests can match on.
 */
package mu.note.presentation.withdraw

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import mu.note.R
import mu.note.compose.theme.NoteTheme

@Composable
private fun CancelButton() {
    Text(
            text = stringResource(id = R.string.cancel),
    )
}

@Composable
private fun WithdrawButton() {
    Text(
            modifier = Modifier.testTag("withdraw_confirm"),
            text = stringResource(id = R.string.withdraw),
            color = NoteTheme.colors.text.error,
    )
}

/**
 * inputText is the fixed literal "" and onInputChanged ignores both arguments, so typing never
 * changes the previewed input.
 */
@Composable
private fun DialogPreview() {
    WithdrawDialog.Confirm(
            visible = true,
            inputText = "",
            textFieldEnabled = true,
            onInputChanged = { _, _ -> }
    )
}
