/*
 * Handles a fetched note: loading is always cleared, and a null note shows an alert and then
 * finishes the editor. A loaded note is stored, given a header image and used to refresh the menu.
 */
package mu.note.presentation.editor.movie

import androidx.lifecycle.Lifecycle
import mu.note.R
import mu.note.model.note.Note
import mu.note.util.AlertDialogExecutor
import mu.note.util.MovieSupportUrlConverter

internal class MovieNoteEditorPresenterImplInitClosure10(private val presenter: MovieNoteEditorPresenterImpl) : (Note?, Throwable?) -> Unit {

    override fun invoke(note: Note?, throwable: Throwable?) {
        presenter.viewModel.loading.value = false
        if (note == null) {
            val activity = presenter.view as MovieNoteEditorActivity
            // Without a STARTED activity no alert appears, so the editor stays open.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.showAlert(activity, true, R.string.editor_note_preparation_failed) { _: AlertDialogExecutor.ButtonType ->
                    (presenter.view as MovieNoteEditorActivity).finish()
                }
            }
            return
        }
        presenter.viewModel.note.value = note
        val headerImageUrl = note.headerImageUrl
        val externalUrl = note.externalUrl
        // A blank header image with a non-empty movie URL takes its image from the resolved
        // thumbnail, which arrives later through the callback.
        if (headerImageUrl.isEmpty() && externalUrl != null && externalUrl.isNotEmpty()) {
            MovieSupportUrlConverter.resolveThumbnail({ url: String ->
                presenter.viewModel.headerImageUrl.value = url
            }, externalUrl)
        } else {
            presenter.viewModel.headerImageUrl.value = headerImageUrl
        }
        presenter.updateMenuState()
    }
}
