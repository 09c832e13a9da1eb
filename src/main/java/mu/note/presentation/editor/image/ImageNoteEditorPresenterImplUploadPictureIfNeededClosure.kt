package mu.note.presentation.editor.image

import mu.note.model.image.UploadImageResponse

// One picture's upload finished: its key is kept (or it is marked failed) and the next one starts.
internal class ImageNoteEditorPresenterImplUploadPictureIfNeededClosure(
    private val presenter: ImageNoteEditorPresenterImpl,
    private val entity: PictureUploadEntity,
) : (UploadImageResponse?, Throwable?) -> Unit {
    override fun invoke(response: UploadImageResponse?, error: Throwable?) {
        val viewModel = presenter.viewModel
        viewModel.isUploading.value = false
        // Both an error and a response without a key count as failed.
        entity.state = if (response?.key != null) UploadState.UPLOADED else UploadState.FAILED
        // If the picture is no longer listed, only the entity's state changes.
        viewModel.pictures.value?.firstOrNull { it.pictureId == entity.pictureId }?.let { picture ->
            picture.key = response?.key
            picture.isUploadFailed = response?.key == null
            viewModel.adapter.value?.updateItem(picture)
        }
        // Runs on success and failure, so one failed picture doesn't stop the ones queued after
        // it.
        presenter.uploadNextPicture()
    }
}
