/*
 * Handles the result of deleting the old cover. On success it clears the magazine's coverKey and,
 * when an image has been selected, starts uploading it; on failure it shows the error.
 */
package mu.note.presentation.magazine

import mu.note.util.FileUploadExecutor

internal class EditMagazinePresenterImplStartUpdateClosure(
    private val presenter: EditMagazinePresenterImpl
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            val magazine = presenter.viewModel.magazine.value
            magazine?.coverKey = null

            val uri = presenter.selectedImageUri
            val activity = presenter.view as EditMagazineActivity
            // With no selected image nothing is uploaded, leaving only the cleared key.
            if (uri != null) {
                FileUploadExecutor.uploadMagazineImage(activity, uri, EditMagazineActivityStartUploadImageClosure(activity))
            }
        } else {
            (presenter.view as EditMagazineActivity).showError(error)
        }
    }
}
