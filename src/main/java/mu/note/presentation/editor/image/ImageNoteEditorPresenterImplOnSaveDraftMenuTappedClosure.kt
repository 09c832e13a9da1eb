/*
 * Callback after the save-draft menu action: failure shows an error snackbar, success stores the
 * saved note and clears the change flag, then asks for confirmation if the activity is at least
 * started. A positive answer sends the note through the global relay, hides the keyboard and
 * closes the editor; any other answer keeps the editor open.
 */
package mu.note.presentation.editor.image

import androidx.lifecycle.Lifecycle

import mu.note.R
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator

internal class ImageNoteEditorPresenterImplOnSaveDraftMenuTappedClosure(private val presenter: ImageNoteEditorPresenterImpl) :
    (Note?, Throwable?) -> Unit {

    override fun invoke(savedNote: Note?, e: Throwable?) {
        presenter.viewModel.loading.value = false

        if (savedNote == null) {
            (presenter.view as ImageNoteEditorActivity).apply {
                showSnackBar(
                    MessageGenerator(this).describeError(e) ?: getString(R.string.editor_draft_save_failed)
                )
            }
            return
        }

        presenter.viewModel.note.value = savedNote
        presenter.viewModel.hasChanges.value = false
        (presenter.view as ImageNoteEditorActivity).apply {
            // Below the started state the save still stands but no confirmation appears and the
            // editor stays open.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.showConfirm(this, getString(R.string.note_draft_save_complete)) { saveConfirmed ->
                    if (saveConfirmed != AlertDialogExecutor.ButtonType.POSITIVE) {
                        return@showConfirm
                    }

                    presenter.viewModel.note.value?.let { noteToPublish ->
                        GlobalRelay.relay.accept(noteToPublish)
                    }
                    (presenter.view as ImageNoteEditorActivity).apply {
                        hideKeyboard()
                        finish()
                    }
                }
            }
        }
    }

}
