package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// UserPopUPの色プロパティ
@Immutable
data class NoteUserPopupColors(
    val achievedCountBackground1: Color,
    val achievedCountBackground2: Color,
    val achievedCountBackground3: Color,
    val achievedCountBackground4: Color,
)
