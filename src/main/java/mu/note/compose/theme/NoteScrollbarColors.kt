/*
 * Wraps the scrollbar's single Color in a value that Compose treats as immutable.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class NoteScrollbarColors(
    val color: Color,
)
