/*
 * Button handler for the load-failure dialog that closes the editor whichever button was pressed.
 */
package mu.note.presentation.editor.sound

import mu.note.util.AlertDialogExecutor

internal class SoundNoteEditorPresenterImplInitClosure9(private val presenter: SoundNoteEditorPresenterImpl) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(buttonType: AlertDialogExecutor.ButtonType) {
        (presenter.view as SoundNoteEditorActivity).finish()
    }
}
