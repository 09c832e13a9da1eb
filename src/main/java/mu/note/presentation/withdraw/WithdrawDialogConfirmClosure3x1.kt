/*
 * Sets testTagsAsResourceId so that test tags in this semantics subtree are exposed as resource
 * IDs to UI Automator style tests.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Semantics block applied to the dialog content.
internal object WithdrawDialogConfirmClosure3x1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because the property is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
