/*
 * Builds a keyboard action that clears focus from the current field, which ends text input.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal fun WithdrawDialogConfirmClosure3x2x1x2(
    focusManager: FocusManager,
): KeyboardActionScope.() -> Unit {
    return { focusManager.clearFocus() }
}
