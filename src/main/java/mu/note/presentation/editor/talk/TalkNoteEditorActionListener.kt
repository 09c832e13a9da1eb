/*
 * Turns a click into one of three editor actions, chosen by the action code fixed at construction:
 * pick an image, delete the picture, or show the image.
 */
package mu.note.presentation.editor.talk

import android.content.Intent
import android.view.View

class TalkNoteEditorActionListener(
    val presenter: TalkNoteEditorPresenterImpl,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            PHOTO -> {
                // Let the user pick an image through the system content picker
                val launcher = (presenter.view as TalkNoteEditorActivity).imagePickerLauncher
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // Limits the picker to items that can be opened as streams.
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                launcher.launch(intent)
            }
            // Any action code other than PHOTO or PHOTO_DELETE falls to the next branch and shows
            // the image.
            PHOTO_DELETE -> presenter.onPictureDeleteTapped()
            else -> presenter.onShowImageTapped()
        }
    }

    companion object {
        const val PHOTO = 0
        const val PHOTO_DELETE = 1
    }
}
