package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// ソーシャルメディアの色
@Immutable
data class NoteSocialColors(
    // Facebook
    val facebook: Color,
    // Hatena
    val hatena: Color,
    // Line
    val line: Color,
    // Note
    val note: Color,
)
