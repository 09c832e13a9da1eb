/*
 * Stores text typed as the withdrawal reason into the view model.
 */
package mu.note.presentation.withdraw


/**
 * 退会理由の入力ハンドラ（先頭の空白を除いて保持する）
 */
internal class WithdrawComponentsInitClosure1x2x2x1x10(
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // trimStart removes only leading whitespace, so "  too busy " is stored as "too busy ".
        viewModel.reason.value = value.trimStart()
    }
}
