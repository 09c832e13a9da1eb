/*
 * Returns a composable that shows the withdrawal reason in the theme's primary text colour and
 * typography, padded by the 16dp spacing and tagged reason_text for tests.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.toTextStyle

internal fun WithdrawDialogConfirmClosure3x2x1x1x1(reason: String): @Composable () -> Unit {
    return {
        Text(
            text = if (reason.isEmpty()) {
                stringResource(R.string.no_input)
            } else {
                reason
            },
            color = NoteTheme.colors.text.primary,
            style = NoteTheme.typography.toTextStyle(),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_16dp))
                .testTag("reason_text")
        )
    }
}
