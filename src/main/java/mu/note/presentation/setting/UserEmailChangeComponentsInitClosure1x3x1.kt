/*
 * A semantics block that turns on testTagsAsResourceId, so test tags under the node it is applied
 * to are exposed as resource IDs.
 */
package mu.note.presentation.setting

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * セマンティクス
 */
object UserEmailChangeComponentsInitClosure1x3x1 : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
