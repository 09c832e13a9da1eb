/*
 * Keyboard action handler for a password input section that clears focus whenever the action fires
 * and ignores the action scope.
 */
package mu.note.presentation.setting

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class UserPasswordChangeComponentsPasswordInputSectionClosure(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
