/*
 * Handles the result of loading the note and always clears the loading flag first. Only the
 * nullness of the note matters, not the error. A null note shows the failure dialog, whose button
 * closes the editor. Otherwise the note and header image URL go into the view model and the menu
 * is refreshed.
 */
package mu.note.presentation.editor.sound

import androidx.lifecycle.Lifecycle

import mu.note.R
import mu.note.model.note.Note
import mu.note.util.AlertDialogExecutor

internal class SoundNoteEditorPresenterImplInitClosure11(private val presenter: SoundNoteEditorPresenterImpl) : (Note?, Throwable?) -> Unit {
    override fun invoke(note: Note?, throwable: Throwable?) {
        val vm = presenter.viewModel
        vm.isLoading.value = false
        if (note == null) {
            val view = presenter.view as SoundNoteEditorActivity
            // The dialog is only shown while the editor is at least started
            if (view.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.show(view, true, R.string.editor_note_preparation_failed, SoundNoteEditorPresenterImplInitClosure9(presenter))
            }
        } else {
            vm.note.value = note
            vm.headerImageUrl.value = note.headerImageUrl
            presenter.updateMenuState()
        }
    }
}
