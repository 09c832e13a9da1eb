/*
 * Handles the result of unlinking X: a failure shows the described error if there is one and sets
 * refreshFailed, while success reloads the screen through refresh.
 */
package mu.note.presentation.setting

class AccountManagePresenterImplInitClosure4x1(
        private val presenter: AccountManagePresenterImpl
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            val errorMessage = presenter.messageGenerator.describeError(error)
            if (errorMessage != null) {
                (presenter.view as AccountManageActivity).showError(errorMessage)
            }
            presenter.viewModel.refreshFailed.value = true
        } else {
            presenter.refresh()
        }
    }
}
