/*
 * Holds the two background colors under @Immutable, which tells Compose the values never change
 * after construction. equals compares both colors, and hashCode combines them as 31 ×
 * hash(primary) + hash(secondary). Equal instances therefore hash alike, and Compose can skip
 * recomposition when an equal instance arrives.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class NoteBackgroundColors(
    val primary: Color,
    val secondary: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteBackgroundColors) return false

        if (primary != other.primary) return false
        if (secondary != other.secondary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoteBackgroundColors(primary=$primary, secondary=$secondary)"
    }
}
