/*
 * Preview composable that only calls WithdrawCompleteComponents.init() and draws nothing else.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composable

@Composable
internal fun CompleteActivityPreview() {
    WithdrawCompleteComponents.init()
}
