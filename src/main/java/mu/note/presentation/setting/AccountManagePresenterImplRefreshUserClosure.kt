/*
 * Receives the account's mail address and puts it, null included, into the view model.
 */
package mu.note.presentation.setting

class AccountManagePresenterImplRefreshUserClosure(
    private val presenter: AccountManagePresenterImpl,
) : (String?) -> Unit {
    override fun invoke(email: String?) {
        presenter.viewModel.email.value = email
    }
}
