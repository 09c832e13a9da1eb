/*
 * A click handler for the change button. It clears focus, and with a current user it sets the
 * progress dialog flag before launching the change closure in viewModelScope. Without a current
 * user it does nothing else.
 */
package mu.note.presentation.setting

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * メールアドレス変更のクリックイベント
 *
 * フォーカスをクリアしてメールアドレス変更処理を実行
 */
class UserEmailChangeComponentsInitClosure1x3x2x1x3(
    private val focusManager: FocusManager,
    private val viewModel: UserEmailChangeViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        if (viewModel.currentUser != null) {
            viewModel.isProgressDialogShowing.value = true
            viewModel.viewModelScope.launch(block = UserEmailChangeViewModelOnEmailChangeClickedClosure(viewModel))
        }
    }
}
