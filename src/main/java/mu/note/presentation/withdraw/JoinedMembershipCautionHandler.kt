/*
 * Handles a tap on the joined-membership caution link by dropping focus and then setting the
 * withdraw screen state to the membership list.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager

/**
 * 参加中メンバーシップ注意ハンドラ
 */
internal class JoinedMembershipCautionHandler(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.MembershipList
    }
}
