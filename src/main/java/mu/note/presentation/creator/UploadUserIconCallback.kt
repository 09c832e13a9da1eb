package mu.note.presentation.creator

import mu.note.model.image.UploadImageResponse

// The new profile icon is uploaded: keep its key for the profile update, then go on with the RSS store URL.
class UploadUserIconCallback(
    val presenter: CreatorProfileManagePresenterImpl,
) : (UploadImageResponse?, Throwable?) -> Unit {
    override fun invoke(output: UploadImageResponse?, error: Throwable?) {
        // No output means failure: saving stops and updating is cleared.
        if (output == null) {
            presenter.viewModel.updating.value = false
            presenter.showUpdateError(error)
        } else {
            // The key is stored, not a URL; updateCreator sends it as the icon.
            presenter.viewModel.pendingIconUrl.value = output.key
            presenter.updateRssStoreUrl()
        }
    }
}
