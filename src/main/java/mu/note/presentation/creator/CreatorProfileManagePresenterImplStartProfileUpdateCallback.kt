/*
 * Callback for a step that returns a url name. A null name reports the error. Otherwise it clears
 * the pending icon, records the name and starts the icon upload.
 */
package mu.note.presentation.creator

import mu.note.NoteApp

class CreatorProfileManagePresenterImplStartProfileUpdateCallback(
    val presenter: CreatorProfileManagePresenterImpl,
) : (String?, Throwable?) -> Unit {
    override fun invoke(p1: String?, error: Throwable?) {
        if (p1 == null) {
            presenter.showUpdateError(error)
        } else {
            presenter.viewModel.pendingIconUrl.value = null
            presenter.viewModel.profileUrlName.value = p1
            presenter.uploadUserIcon(NoteApp.getApplicationInstance())
        }
    }
}
