package mu.note.presentation.withdraw

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal class WithdrawComponentsInitClosure(
    private val viewModel: WithdrawViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Scaffold(
            topBar = WithdrawComponentsInitClosure1x1(viewModel),
            content = WithdrawComponentsInitClosure1x2(viewModel),
        )
    }
}
