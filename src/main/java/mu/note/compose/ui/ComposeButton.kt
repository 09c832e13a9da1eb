package mu.note.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import mu.note.R
import mu.note.compose.theme.NoteTheme

object ComposeButton {

    @Composable
    fun PrimaryButton(modifier: Modifier, label: String, enabled: Boolean = true, onClick: () -> Unit) {
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = NoteTheme.colors.base.accent,
            contentColor = NoteTheme.colors.button.primary,
            disabledContainerColor = NoteTheme.colors.base.content,
            disabledContentColor = NoteTheme.colors.button.disabled,
        )

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.button)
    }

    @Composable
    fun FlatButton(modifier: Modifier, label: String, enabled: Boolean = true, onClick: () -> Unit) {
        val buttonColors = ButtonDefaults.textButtonColors(
            containerColor = NoteTheme.colors.base.content,
            contentColor = NoteTheme.colors.button.flat,
            disabledContentColor = NoteTheme.colors.button.disabled,
        )
        val borderStroke = if (enabled) BorderStroke(
            width = dimensionResource(id = R.dimen.button_border_width),
            color = NoteTheme.colors.border.flat,
        ) else null

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.button, borderStroke)
    }

    @Composable
    fun DangerButton(modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit) {
        val buttonColors = ButtonDefaults.textButtonColors(
            containerColor = NoteTheme.colors.base.content,
            contentColor = NoteTheme.colors.button.danger,
            disabledContentColor = NoteTheme.colors.button.disabled,
        )
        val borderStroke = if (enabled) BorderStroke(
            width = dimensionResource(id = R.dimen.button_border_width),
            color = NoteTheme.colors.border.danger,
        ) else null

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.button, borderStroke)
    }

    @Composable
    fun NoteButton(
        modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit,
        buttonColors: ButtonColors,
        textStyle: TextStyle,
        borderStroke: BorderStroke? = null,
    ) {
        val buttonModifier = modifier.defaultMinSize(
            minWidth = dimensionResource(id = R.dimen.button_minimum_width),
            minHeight = dimensionResource(id = R.dimen.button_minimum_height),
        )
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius))

        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            border = borderStroke,
            content = { Text(label, style = textStyle) }
        )
    }
}
