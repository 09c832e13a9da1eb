/*
 * Handles the change-email link. It drops focus, logs a tracking event when a tracker is present,
 * and picks the email-change screen according to the account's password state.
 */
package mu.note.presentation.withdraw

import mu.note.tracking.EventTracker
import androidx.compose.ui.focus.FocusManager
import mu.note.service.AccountService

/**
 * メールアドレス変更クリックハンドラ
 */
internal class WithdrawComponentsInitClosure1x2x2x1x2(
    private val focusManager: FocusManager,
    private val viewModel: WithdrawViewModel
) : Function0<Unit> {

    override fun invoke() {
        focusManager.clearFocus()
        // When eventTracker is null, logging is skipped but navigation still happens.
        viewModel.eventTracker?.let { EventTracker.logEvent(it, "show_mail_address_change_from_withdraw") }
        // An account with a temporary password gets EmailChangeRequiresPassword instead of the
        // plain EmailChange screen.
        if (AccountService.isTemporaryPassword()) {
            viewModel.screenState.value = WithdrawScreenState.EmailChangeRequiresPassword
        } else {
            viewModel.screenState.value = WithdrawScreenState.EmailChange
        }
    }
}
