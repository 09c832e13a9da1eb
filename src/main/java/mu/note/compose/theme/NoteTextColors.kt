package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// テキスト系の色
@Immutable
data class NoteTextColors(
    val primary: Color,
    val secondary: Color,
    // リンクテキスト
    val clickable: Color,
    val invert: Color,
    // 成功
    val success: Color,
    // 失敗
    val danger: Color,
    // 注意
    val caution: Color,
    val like: Color,
    val point: Color,
)
