package mu.note.presentation.withdraw

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.a

// Semantics block applied to the dialog content.
internal object WithdrawDialogConfirmClosure3x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        a(receiver)
    }
}
