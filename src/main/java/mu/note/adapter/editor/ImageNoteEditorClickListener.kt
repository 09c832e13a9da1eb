/*
 * Handles taps in an image-editor row. Kind 0 opens a picture-editing bottom sheet, and any other
 * kind asks the presenter to retry that picture's upload. Both paths take the picture id from the
 * row binding and silently return when it is missing.
 */
package mu.note.adapter.editor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import mu.note.databinding.RowImageNoteEditorBinding
import mu.note.model.note.NotePicture
import mu.note.presentation.bottomSheet.fragment.PictureEditBottomSheetDialogFragment
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.presentation.editor.image.ImageNoteEditorPresenterImpl

/**
 * RecyclerView Item内のClickListener
 * kind が 0 のとき画像編集ボトムシートを開き、それ以外は presenter に通知する
 */
class ImageNoteEditorClickListener(
        val binding: RowImageNoteEditorBinding,
        val adapter: ImageNoteEditorAdapter,
        val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The binding only supplies the id; the sheet gets the view model's copy of the
                // picture.
                val pictureId = binding.picture?.pictureId ?: return

                val presenter: ImageNoteEditorPresenterImpl = adapter.presenter as ImageNoteEditorPresenterImpl

                // Returns when the list is null or has no picture with this id.
                val picture = presenter.viewModel.pictures.value?.firstOrNull {
                    it.pictureId == pictureId
                } ?: return

                val viewImpl = presenter.view as ImageNoteEditorActivity
                // Showing a dialog fragment after the activity has saved its state would throw, so
                // the sheet opens only once the activity is at least STARTED.
                if (viewImpl.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // 画像編集ボトムシートを開く
                    val dialog = PictureEditBottomSheetDialogFragment()
                    val bundle = Bundle()
                    // The picture is passed as a Serializable, keyed by NotePicture's class name.
                    bundle.putSerializable(NotePicture::class.java.name, picture)
                    dialog.arguments = bundle
                    dialog.show(viewImpl.supportFragmentManager, dialog::class.java.name)
                    // 表示中のボトムシートを保持
                    viewImpl.pictureEditSheet = dialog
                }
            }
            else -> {
                // Retry needs only the id, so it does not check the view model or the lifecycle.
                val pictureId = binding.picture?.pictureId ?: return
                (adapter.presenter as ImageNoteEditorPresenterImpl).retryUpload(pictureId)
            }
        }
    }
}
