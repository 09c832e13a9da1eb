/*
 * Receives init's fetch result and always hides loading first. A null note means failure, and the
 * error itself is not inspected. Otherwise the note is stored, its first picture's key and URL
 * become the attached picture, and the menu is refreshed so editability matches the loaded note.
 */
package mu.note.presentation.editor.talk

import androidx.lifecycle.Lifecycle
import mu.note.R
import mu.note.model.note.Note
import mu.note.util.AlertDialogExecutor

internal class TalkNoteEditorPresenterImplInitClosure9(val presenter: TalkNoteEditorPresenterImpl) : (Note?, Throwable?) -> Unit {
    override fun invoke(note: Note?, ignored: Throwable?) {
        presenter.hideLoading()
        if (note == null) {
            val activity = presenter.view
            // Below STARTED no dialog is shown, and the editor stays open without a note.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.show(
                        activity, true,
                        R.string.editor_note_preparation_failed,
                        { presenter.view.finish() }
                )
            }
            return
        }
        presenter.viewModel.note.value = note
        note.pictures?.firstOrNull()?.let { picture ->
            presenter.viewModel.pictureKey.value = picture.key
            presenter.viewModel.pictureUrl.value = picture.url
        }
        presenter.updateMenu()
    }
}
