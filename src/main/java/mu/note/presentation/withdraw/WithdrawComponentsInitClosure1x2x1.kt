/*
 * Semantics block that exposes test tags under this node as resource IDs, so UI automation can
 * find elements by tag.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object WithdrawComponentsInitClosure1x2x1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is needed because this property is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // testTag를 리소스 ID로 노출
        receiver.testTagsAsResourceId = true
    }
}
