/*
 * Draws a full-width row with a themed checkbox and a text label, where a tap anywhere on the row
 * toggles the value. The caller owns the checked state: the row only reports the requested new
 * value through onCheckedChange and shows whatever value is passed back in. Three previews show
 * the row with local state that actually toggles, fixed as checked, and disabled.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.headlineStyle
import mu.note.compose.theme.noteTheme

object ComposeCheckbox {

    @Composable
    fun CheckboxWithText(
        text: String,
        checked: Boolean,
        onCheckedChange: (isChecked: Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textStyle: TextStyle = headlineStyle(),
    ) {
        // The toggleable modifier makes the whole row the touch target and exposes it to
        // accessibility services with the Checkbox role; on a tap it calls onCheckedChange with
        // the opposite of checked, so nothing changes on screen unless the caller stores that
        // value.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = onCheckedChange
                )
        ) {
            // A null onCheckedChange makes the box itself non-clickable, so taps reach the row's
            // toggleable and only one toggle event fires per tap.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.spacing_4dp)),
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = NoteTheme.colors.surface.primary,
                    uncheckedColor = NoteTheme.colors.border.default,
                    checkmarkColor = NoteTheme.colors.text.invert,
                    disabledCheckedColor = NoteTheme.colors.surface.disabled,
                    disabledUncheckedColor = NoteTheme.colors.surface.disabled
                )
            )

            Text(
                text = text,
                style = if (enabled) textStyle else textStyle.copy(color = NoteTheme.colors.surface.disabled)
            )

        }
    }
}

@Preview
@Composable
fun SingleCheckboxPreview() {
    noteTheme {
        // remember keeps the flag across recompositions, so tapping the row in interactive preview
        // flips it.
        var checked by remember { mutableStateOf(value = false) }
        ComposeCheckbox.CheckboxWithText(
            text = "Checkbox without icon buttons",
            checked = checked,
            onCheckedChange = { isChecked -> checked = isChecked },
            modifier = Modifier,
            enabled = true
        )
    }
}

@Preview
@Composable
fun SingleCheckboxCheckedPreview() {
    noteTheme {
        // The callback ignores taps, so this row stays checked.
        ComposeCheckbox.CheckboxWithText(
            text = "Checked Checkbox",
            checked = true,
            onCheckedChange = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

@Preview
@Composable
fun SingleCheckboxDisabledPreview() {
    noteTheme {
        // With enabled false, toggleable ignores taps and both the box and the label use the
        // disabled color.
        ComposeCheckbox.CheckboxWithText(
            text = "Disabled Checkbox",
            checked = true,
            onCheckedChange = {},
            modifier = Modifier,
            enabled = false
        )
    }
}
