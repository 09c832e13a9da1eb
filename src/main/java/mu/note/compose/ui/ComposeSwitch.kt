/*
 * Renders a full-width row with a text label on the left and a themed, scaled-down Material 3
 * switch on the right. The label takes all spare width, so the switch stays at the end. The caller
 * holds the switch state: the row only shows checked and reports taps through onCheckedChanged.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.captionStyle

object ComposeSwitch {

    /**
     * Toggling calls onCheckedChanged with the new value, and the switch only moves once the
     * caller recomposes with an updated checked.
     */
    @Composable
    fun SwitchWithText(
        label: String,
        checked: Boolean,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = captionStyle(),
        onCheckedChanged: (Boolean) -> Unit
    ) {
        // fillMaxWidth comes before the caller's modifier, so any padding passed in is applied
        // inside the full width instead of shrinking the row.
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label whatever width the switch leaves, so long labels wrap
            // instead of pushing the switch off the row; the end padding keeps a gap before the
            // switch.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = dimensionResource(id = R.dimen.spacing_16dp)
                    ),
                style = textStyle
            )

            // Checked and unchecked swap the thumb and track colours, only the checked states drop
            // the border, and the disabled states use surface.disabled for the coloured parts.
            // graphicsLayer draws the switch at 80% size, but its layout slot stays full size, so
            // the row height does not change.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = NoteTheme.colors.surface.primary,
                    checkedTrackColor = NoteTheme.colors.surface.normal,
                    checkedBorderColor = Color.Transparent,
                    checkedIconColor = NoteTheme.colors.surface.normal,
                    uncheckedThumbColor = NoteTheme.colors.border.default,
                    uncheckedTrackColor = NoteTheme.colors.surface.primary,
                    uncheckedBorderColor = NoteTheme.colors.border.default,
                    uncheckedIconColor = NoteTheme.colors.surface.primary,
                    disabledCheckedThumbColor = NoteTheme.colors.surface.primary,
                    disabledCheckedTrackColor = NoteTheme.colors.surface.disabled,
                    disabledCheckedBorderColor = Color.Transparent,
                    disabledCheckedIconColor = NoteTheme.colors.surface.disabled,
                    disabledUncheckedThumbColor = NoteTheme.colors.surface.disabled,
                    disabledUncheckedTrackColor = NoteTheme.colors.surface.primary,
                    disabledUncheckedBorderColor = NoteTheme.colors.surface.disabled,
                    disabledUncheckedIconColor = NoteTheme.colors.surface.primary
                ),
                modifier = Modifier.graphicsLayer(
                    scaleX = 0.8f,
                    scaleY = 0.8f
                )
            )
        }
    }
}
