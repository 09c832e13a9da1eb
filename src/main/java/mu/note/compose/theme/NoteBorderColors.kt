package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// 境界線の色
@Immutable
data class NoteBorderColors(
    val primary: Color,
    val strong: Color,
    val default: Color,
    val weak: Color,
    val focus: Color,
    val success: Color,
    val danger: Color,
    val caution: Color,
)
