package mu.note.presentation.withdraw

import androidx.compose.runtime.Composable

/**
 * Preview content of the withdraw complete screen.
 */
internal class WithdrawCompleteComponentsWithdrawCompletePreviewClosure(
    changed: Int
) {
    @Composable
    operator fun invoke() {
        // Renders the screen with the default view model, which has no tracker.
        WithdrawCompleteComponents.Init()
    }
}
