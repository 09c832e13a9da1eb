/*
 * Keyboard action handler that only clears focus through the given FocusManager; the
 * KeyboardActionScope argument is ignored.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class WithdrawComponentsInitClosure1x2x2x1x9(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
