/*
 * Builds a callback that reports DISMISS with a null password, the same result as dismissing the
 * dialog.
 */
package mu.note.presentation.withdraw

import mu.note.compose.model.ComposeDialogType

internal fun WithdrawDialogConfirmClosure3x2x1x4x1x1(
    onClick: ((type: ComposeDialogType, password: String?) -> Unit),
): () -> Unit {
    return {
        onClick(ComposeDialogType.DISMISS, null)
    }
}
