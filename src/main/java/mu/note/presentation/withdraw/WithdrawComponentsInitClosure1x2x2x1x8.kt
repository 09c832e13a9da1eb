/*
 * Change listener that copies each new boolean into the view model's withdrawable state.
 */
package mu.note.presentation.withdraw

internal class WithdrawComponentsInitClosure1x2x2x1x8(
    private val viewModel: WithdrawViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(withdrawable: Boolean) {
        viewModel.withdrawable.value = withdrawable
    }
}
