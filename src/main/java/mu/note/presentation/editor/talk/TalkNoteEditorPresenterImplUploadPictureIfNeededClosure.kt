/*
 * Handles an upload result on the view model. A null response counts as failure whatever the error
 * is, and on failure the previous pictureKey stays.
 */
package mu.note.presentation.editor.talk

import mu.note.model.image.UploadImageResponse

// Keeps the uploaded picture's key, or marks the upload failed.
internal class TalkNoteEditorPresenterImplUploadPictureIfNeededClosure(
    private val presenter: TalkNoteEditorPresenterImpl,
) : (UploadImageResponse?, Throwable?) -> Unit {
    override fun invoke(response: UploadImageResponse?, error: Throwable?) {
        val viewModel = presenter.viewModel
        // LiveData values set this way must be set on the main thread.
        viewModel.isPictureUploading.value = false
        viewModel.isPictureUploadFailing.value = response == null
        if (response != null) viewModel.pictureKey.value = response.key
        // Called last, so the menu sees the updated flags.
        presenter.updateMenu()
    }
}
