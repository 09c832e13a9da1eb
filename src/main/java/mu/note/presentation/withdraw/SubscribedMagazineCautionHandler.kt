/*
 * Handles a tap on the subscribed-magazine caution link by dropping focus and showing the in-app
 * magazine list. The list is chosen by MagazineMenuType.FOLLOWING, not by the tapped URL.
 */
package mu.note.presentation.withdraw

import androidx.compose.ui.focus.FocusManager
import mu.note.model.magazine.MagazineMenuType

/**
 * フォロー中マガジン注意ハンドラ
 */
internal class SubscribedMagazineCautionHandler(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        focusManager.clearFocus()
        viewModel.screenState.value = WithdrawScreenState.MagazineList(MagazineMenuType.FOLLOWING)
    }
}
