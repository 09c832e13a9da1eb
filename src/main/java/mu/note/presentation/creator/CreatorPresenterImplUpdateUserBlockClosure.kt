package mu.note.presentation.creator

import mu.note.notification.GlobalRelay

// The block state after the request: menus and other screens follow it, or the error is shown.
internal class CreatorPresenterImplUpdateUserBlockClosure(
    private val presenter: CreatorPresenterImpl,
    private val isBlock: Boolean
) : (Boolean?, Throwable?) -> Unit {
    override fun invoke(isBlocking: Boolean?, e: Throwable?) {
        // With no creator loaded the result is dropped, errors included.
        val user = presenter.viewModel.getUser() ?: return
        // Null means the request failed; the stored block state stays as it was.
        if (isBlocking == null) {
            presenter.view.showMessage(presenter.messageGenerator.describeError(e))
            return
        }
        user.isBlocked = isBlocking
        // Reassigned so observers hear of the changed flag; changing the field alone notifies no
        // one.
        presenter.viewModel.creator.value = user
        presenter.refreshMenu()
        GlobalRelay.userBlockStateChanged.accept(user)
    }
}
