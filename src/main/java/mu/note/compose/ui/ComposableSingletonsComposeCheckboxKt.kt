/*
 * Holds three fixed composable lambdas that draw ComposeCheckbox.checkboxWithText with one shared
 * label and an empty change handler, so the checked value each passes stays constant.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composable

val checkboxUncheckedLambda: @Composable () -> Unit =
    {
        ComposeCheckbox.checkboxWithText(
            label = "チェックボタンをおす",
            checked = false,
            onCheckedChange = {},
        )
    }

val checkboxCheckedLambda: @Composable () -> Unit =
    {
        ComposeCheckbox.checkboxWithText(
            label = "チェックボタンをおす",
            checked = true,
            onCheckedChange = {},
        )
    }

/**
 * Checked like checkboxCheckedLambda but also passes enabled false, where the other two leave
 * enabled at its default.
 */
val checkboxCheckedAltLambda: @Composable () -> Unit =
    {
        ComposeCheckbox.checkboxWithText(
            label = "チェックボタンをおす",
            checked = true,
            onCheckedChange = {},
            enabled = false,
        )
    }
