/*
 * A keyboard-action handler that ignores its scope and only clears focus through the FocusManager
 * it was built with.
 */
package mu.note.presentation.setting

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * フォーカスクリア
 */
class UserEmailChangeComponentsInitClosure1x3x2x1x1(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
