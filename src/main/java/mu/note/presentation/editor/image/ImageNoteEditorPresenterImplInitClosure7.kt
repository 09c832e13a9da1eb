/*
 * Completion callback for loading a note into the image editor: failure shows an alert that closes
 * the editor, while success stores the note and a copy of its pictures in the view model, fills
 * the adapter's name field and picture rows, then refreshes the view.
 */
package mu.note.presentation.editor.image

import androidx.lifecycle.Lifecycle

import mu.note.R
import mu.note.adapter.editor.ImageNoteEditorAdapter
import mu.note.model.note.Note
import mu.note.util.AlertDialogExecutor

internal class ImageNoteEditorPresenterImplInitClosure7(private val presenter: ImageNoteEditorPresenterImpl) : (Note?, Throwable?) -> Unit {

    override fun invoke(note: Note?, e: Throwable?) {
        // Cleared first so loading stops on both the failure and the success path.
        presenter.viewModel.loading.value = false

        if (note == null) {
            (presenter.view as ImageNoteEditorActivity).apply {
                // Below the started state no alert is shown and the editor stays open.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AlertDialogExecutor.showAlert(
                        this,
                        true,
                        R.string.editor_note_preparation_failed
                    ) {
                        (presenter.view as ImageNoteEditorActivity).finish()
                    }
                }
            }
            return
        }

        presenter.viewModel.note.value = note
        // A null picture list leaves pictures null and skips both the inserts and updateView.
        val pictureListCopy = note.pictures?.toCollection(ArrayList())
        presenter.viewModel.pictures.value = pictureListCopy
        (presenter.viewModel.adapter.value as ImageNoteEditorAdapter?)?.apply {
            nameView?.setText(note.name ?: "")
        }
        pictureListCopy?.let { pictureList ->
            (presenter.viewModel.adapter.value as ImageNoteEditorAdapter?)?.apply {
                for (picture in pictureList) {
                    // Each insert goes at itemCount - 1, just before the current last row, so
                    // pictures keep list order ahead of it.
                    insertAt(itemCount - 1, picture)
                }
            }
            presenter.updateView()
        }
    }

}
