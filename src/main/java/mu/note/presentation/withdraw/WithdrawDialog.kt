/*
 * Shows the withdrawal confirmation dialog only while isShowing is true, passing reason,
 * isPasswordRegistered and onClick to the content closure.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import mu.note.compose.model.ComposeDialogType

object WithdrawDialog {
    @Composable
    fun Confirm(
        isShowing: Boolean,
        reason: String,
        isPasswordRegistered: Boolean,
        onClick: (ComposeDialogType, String?) -> Unit,
    ) {
        if (isShowing) {
            // A dismiss request reports DISMISS with a null password, and the dialog only goes
            // away once the caller sets isShowing to false.
            Dialog(
                onDismissRequest = { onClick(ComposeDialogType.DISMISS, null) },
                content = WithdrawDialogConfirmClosure3(isPasswordRegistered, reason, onClick),
            )
        }
    }
}
