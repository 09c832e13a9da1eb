package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// ナビゲーションの色
@Immutable
data class NoteNavigationColors(
    val actionItemTint: Color,
)
