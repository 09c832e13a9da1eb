/*
 * Groups every color set of the theme into one immutable value, so a whole palette is handled as a
 * single object.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class NoteColors(
    // 面の色
    val surface: NoteSurfaceColors,
    // 文字の色
    val text: NoteTextColors,
    // 境界線の色
    val border: NoteBorderColors,
    // 背景
    val background: NoteBackgroundColors,
    val social: NoteSocialColors,
    // リップル
    val ripple: Color,
    val share: NoteShareColors,
    // ナビゲーション
    val navigation: NoteNavigationColors,
    val userPopup: NoteUserPopupColors,
    // カバー領域のoverlay色
    val coverOverlay: Color,
    val scrollbar: NoteScrollbarColors,
)
