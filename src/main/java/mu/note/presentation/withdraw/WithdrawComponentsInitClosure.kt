/*
 * Builds a composable lambda that lays out a Scaffold whose top bar and content come from builders
 * given the view model.
 */
package mu.note.presentation.withdraw

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal fun WithdrawComponentsInitClosure(
    viewModel: WithdrawViewModel,
): @Composable () -> Unit = {
        Scaffold(
            topBar = WithdrawComponentsInitClosure1x1(viewModel),
            content = WithdrawComponentsInitClosure1x2(viewModel),
        )
}
