/*
 * Builds a callback that reports CONFIRM and reads the password from the state when clicked, so
 * the latest typed text is sent.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.MutableState
import mu.note.compose.model.ComposeDialogType

internal fun WithdrawDialogConfirmClosure3x2x1x4x2x1(
    onClick: ((type: ComposeDialogType, password: String?) -> Unit),
    passwordState: MutableState<String>,
): () -> Unit {
    return {
        onClick(ComposeDialogType.CONFIRM, passwordState.value)
    }
}
