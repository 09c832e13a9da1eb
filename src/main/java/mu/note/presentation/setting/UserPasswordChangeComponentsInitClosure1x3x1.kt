/*
 * Semantics block kept as one shared function object; it needs the experimental opt-in, and tags
 * set with testTag below it become resource ids.
 */
package mu.note.presentation.setting

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object UserPasswordChangeComponentsInitClosure1x3x1 : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        // exposes test tags as resource ids for UI tests
        scope.testTagsAsResourceId = true
    }
}
