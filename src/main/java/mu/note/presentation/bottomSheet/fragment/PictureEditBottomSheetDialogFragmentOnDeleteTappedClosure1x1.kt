/*
 * Acts as the delete confirmation callback. On the positive button it asks the editor activity
 * holding the sheet to remove the picture and then closes the sheet; any other button does
 * nothing.
 */
package mu.note.presentation.bottomSheet.fragment

import mu.note.model.note.NotePicture
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.util.AlertDialogExecutor

internal class PictureEditBottomSheetDialogFragmentOnDeleteTappedClosure1x1(private val fragment: PictureEditBottomSheetDialogFragment, private val picture: NotePicture):
    (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        if (type != AlertDialogExecutor.ButtonType.POSITIVE) {
            return
        }
        fragment.listener?.apply {
            (this as ImageNoteEditorActivity).removePicture(picture = picture)
        }
        fragment.dismiss()
    }
}
