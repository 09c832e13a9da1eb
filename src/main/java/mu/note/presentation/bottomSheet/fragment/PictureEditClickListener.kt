/*
 * Handles one button of the picture edit sheet, and nothing happens when the sheet has no current
 * picture.
 */
package mu.note.presentation.bottomSheet.fragment

import android.view.View
import mu.note.R
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.util.AlertDialogExecutor

// The picture edit sheet's buttons: 0 save the caption, 1 delete the picture (after a confirmation), 2 close.
class PictureEditClickListener(private val fragment: PictureEditBottomSheetDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val picture = fragment.currentPicture ?: return
        when (action) {
            0 -> {
                // The caption is saved only when the host is an ImageNoteEditorActivity whose
                // presenter and view model exist.
                val activity = fragment.listener as? ImageNoteEditorActivity
                activity?.presenter?.viewModel?.run {
                    // The caption is written in place into the picture with the same pictureId. If
                    // none matches, the text is dropped but hasChanges is still set to true.
                    pictures.value?.firstOrNull { it.pictureId == picture.pictureId }?.caption =
                        fragment.binding!!.captionEdit.text?.toString()
                    hasChanges.value = true
                }
                fragment.dismiss()
            }
            1 -> AlertDialogExecutor.show(v.context, true, R.string.picture_delete_confirm,
                PictureEditBottomSheetDialogFragmentOnDeleteTappedClosure1x1(fragment, picture))
            else -> {
                fragment.hideKeyboard()
                fragment.dismiss()
            }
        }
    }
}
