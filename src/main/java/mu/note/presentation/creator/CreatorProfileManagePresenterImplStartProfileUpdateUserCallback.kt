/*
 * Callback after the header step. An error is reported. On success, the uploading flag is cleared,
 * the user's header key and URL are set to null, and the icon upload starts.
 */
package mu.note.presentation.creator

import mu.note.NoteApp
import mu.note.model.creator.User

class CreatorProfileManagePresenterImplStartProfileUpdateUserCallback(
    val presenter: CreatorProfileManagePresenterImpl,
    val user: User,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            presenter.showUpdateError(error)
        } else {
            presenter.viewModel.isHeaderUploading.value = false
            user.headerImageKey = null
            user.headerImageUrl = null
            presenter.uploadUserIcon(NoteApp.getApplicationInstance())
        }
    }
}
