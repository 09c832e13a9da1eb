package mu.note.presentation.editor.image

import mu.note.model.note.NotePicture

// Matches the upload entry of the picture being deleted.
internal class ImageNoteEditorPresenterImplRequestPictureDeleteClosure(private val picture: NotePicture) :
    (PictureUploadEntity) -> Boolean {
    /**
     * Compared by pictureId alone, not by uri.
     */
    override fun invoke(entity: PictureUploadEntity): Boolean = entity.pictureId == picture.pictureId
}
