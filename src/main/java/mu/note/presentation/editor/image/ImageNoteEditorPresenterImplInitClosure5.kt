/*
 * Dialog-button callback that ignores which button was pressed, starts the start screen with an
 * internal launch source, then finishes the image note editor activity.
 */
package mu.note.presentation.editor.image

import mu.note.model.launch.LaunchFrom
import mu.note.presentation.start.StartActivity
import mu.note.util.AlertDialogExecutor

internal class ImageNoteEditorPresenterImplInitClosure5(private val presenter: ImageNoteEditorPresenterImpl) : (AlertDialogExecutor.ButtonType) -> Unit {

    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        (presenter.view as ImageNoteEditorActivity).apply {
            startActivity(StartActivity.newIntent(this, LaunchFrom.INTERNAL))
        }
        (presenter.view as ImageNoteEditorActivity).finish()
    }

}
