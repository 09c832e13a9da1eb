/*
 * Holds two composable lambdas: row-scoped content showing the R.string.ok text, and a
 * ComposeDialog.SimpleDialog with fixed text, cancelable true and a dismiss handler that does
 * nothing.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mu.note.R

val textButtonContentLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.ok),
        )
    }

val dialogContentLambda: @Composable () -> Unit =
    {
        ComposeDialog.SimpleDialog(
            onDismissRequest = {},
            text = "Text",
            cancelable = true,
        )
    }
