/*
 * Holds three share colors as one immutable value inside NoteColors.share.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class NoteShareColors(
    val storiesWhite: Color,
    val storiesBlack: Color,
    val storiesGray: Color,
)
