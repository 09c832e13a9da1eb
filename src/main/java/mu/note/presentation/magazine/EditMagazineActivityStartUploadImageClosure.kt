package mu.note.presentation.magazine

import mu.note.model.image.UploadImageResponse

// The new cover is uploaded: its key goes with the magazine when it is saved.
internal class EditMagazineActivityStartUploadImageClosure(
    private val activity: EditMagazineActivity
) : (UploadImageResponse?, Throwable?) -> Unit {
    override fun invoke(response: UploadImageResponse?, error: Throwable?) {
        // A null response ends the save: the saving flag clears and the error shows.
        if (response == null) {
            activity.viewModel.isSaving.value = false
            activity.showError(error)
            return
        }
        // If no magazine is set, the key is dropped but the update still runs.
        activity.viewModel.magazine.value?.coverKey = response.key
        activity.presenter.startUpdateMagazine()
    }
}
