package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// 面の色
@Immutable
data class NoteSurfaceColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val like: Color,
    // バッジ
    val badge: Color,
    val normal: Color,
    // 成功
    val success: Color,
    // 失敗
    val danger: Color,
    // 注意
    val caution: Color,
    val successSubdued: Color,
    val dangerSubdued: Color,
    val cautionSubdued: Color,
    // アクティブOFF
    val disabled: Color,
)
