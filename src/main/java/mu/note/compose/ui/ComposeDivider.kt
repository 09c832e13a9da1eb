/*
 * Draws a Material 3 divider whose thickness comes from a dimension resource and whose color is
 * the theme's weak border color. The caller's modifier only sets placement and size.
 */
package mu.note.compose.ui

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.theme.NoteTheme

object ComposeDivider {

    @Composable
    fun NoteDivider(modifier: Modifier = Modifier) {
        Divider(
            modifier = modifier,
            thickness = dimensionResource(id = R.dimen.divider_height),
            color = NoteTheme.colors.border.weak
        )
    }

}
