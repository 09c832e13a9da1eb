/*
 * Builds the app's Material 3 buttons from NoteTheme colors and typography. Each public variant
 * picks its enabled and disabled colors, and the outlined ones also pick a border. It then hands
 * everything to NoteButton, which adds the shared minimum size, corner radius and label text. The
 * previews draw the primary and danger variants in both enabled and disabled states.
 */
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
import androidx.compose.ui.tooling.preview.Preview
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.noteTheme

object ComposeButton {

    @Composable
    fun PrimaryButton(modifier: Modifier, label: String, enabled: Boolean = true, onClick: () -> Unit) {
        // The primary button is the only filled variant. When disabled, its container drops to
        // surface.normal, so it looks like the other variants' background.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = NoteTheme.colors.surface.primary,
            contentColor = NoteTheme.colors.text.invert,
            disabledContainerColor = NoteTheme.colors.surface.normal,
            disabledContentColor = NoteTheme.colors.text.secondary,
        )

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.labelLarge)
    }

    @Composable
    fun FlatButton(modifier: Modifier, label: String, enabled: Boolean = true, onClick: () -> Unit) {
        // Only containerColor and the content colors are overridden. Any color not set here keeps
        // the textButtonColors default.
        val buttonColors = ButtonDefaults.textButtonColors(
            containerColor = NoteTheme.colors.surface.normal,
            contentColor = NoteTheme.colors.text.primary,
            disabledContentColor = NoteTheme.colors.text.secondary,
        )
        // The border is drawn only while enabled. A disabled flat button has no outline, and only
        // its secondary text color shows that it is disabled.
        val borderStroke = if (enabled) BorderStroke(
            width = dimensionResource(id = R.dimen.button_border_width),
            color = NoteTheme.colors.border.default,
        ) else null

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.labelLarge, borderStroke)
    }

    @Composable
    fun DangerButton(modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit) {
        val buttonColors = ButtonDefaults.textButtonColors(
            containerColor = NoteTheme.colors.surface.normal,
            contentColor = NoteTheme.colors.text.danger,
            disabledContentColor = NoteTheme.colors.text.secondary,
        )
        // This matches FlatButton's border logic, but the outline uses border.danger so it pairs
        // with the danger text color.
        val borderStroke = if (enabled) BorderStroke(
            width = dimensionResource(id = R.dimen.button_border_width),
            color = NoteTheme.colors.border.danger,
        ) else null

        NoteButton(modifier, label, enabled, onClick, buttonColors, NoteTheme.typography.labelLarge, borderStroke)
    }

    @Composable
    fun NoteButton(
        modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit,
        buttonColors: ButtonColors,
        textStyle: TextStyle,
        borderStroke: BorderStroke? = null,
    ) {
        // defaultMinSize is chained after the caller's modifier. It only applies where the
        // incoming constraints leave the size open, so an explicit size set by the caller still
        // wins.
        val buttonModifier = modifier.defaultMinSize(
            minWidth = dimensionResource(id = R.dimen.button_minimum_width),
            minHeight = dimensionResource(id = R.dimen.button_minimum_height),
        )
        // Every variant gets the same corner radius from resources, so it cannot be changed per
        // call.
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius))

        // When border is null (the primary variant, or any disabled outlined variant), the button
        // is drawn with no border.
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

@Preview
@Composable
private fun PrimaryButtonEnabledPreview() {
    noteTheme {
        ComposeButton.PrimaryButton(
            label = "Primary Button",
            onClick = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

/**
 * This preview passes enabled = false, so it shows the disabled colors of the primary button.
 */
@Preview
@Composable
private fun PrimaryButtonDisabledPreview() {
    noteTheme {
        ComposeButton.PrimaryButton(
            label = "Primary Button Disabled",
            onClick = {},
            modifier = Modifier,
            enabled = false
        )
    }
}

@Preview
@Composable
private fun DangerButtonEnabledPreview() {
    noteTheme {
        ComposeButton.DangerButton(
            label = "Danger Button",
            onClick = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

/**
 * This preview shows the danger variant with no border and secondary text, which follows from the
 * enabled check in DangerButton.
 */
@Preview
@Composable
private fun DangerButtonDisabledPreview() {
    noteTheme {
        ComposeButton.DangerButton(
            label = "Danger Button Disabled",
            onClick = {},
            modifier = Modifier,
            enabled = false
        )
    }
}
