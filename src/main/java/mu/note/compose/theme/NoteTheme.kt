/*
 * Exposes theme values through one object: colors come from the LocalNoteColors composition local,
 * while typography and shapes are read directly from MaterialTheme.
 */
package mu.note.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object NoteTheme {
    /**
     * Each getter is composable, so it can only be read from composable code.
     */
    val colors: NoteColors
        @Composable
        @ReadOnlyComposable
        get() = LocalNoteColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes
}
