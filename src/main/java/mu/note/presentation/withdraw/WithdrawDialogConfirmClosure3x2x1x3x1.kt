/*
 * Builds a value-change callback that writes each new text into the shared password state.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.MutableState

internal fun WithdrawDialogConfirmClosure3x2x1x3x1(passwordState: MutableState<String>): (String) -> Unit {
    return { passwordState.value = it }
}
