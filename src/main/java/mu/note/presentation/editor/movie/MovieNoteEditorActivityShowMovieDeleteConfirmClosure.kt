package mu.note.presentation.editor.movie

import mu.note.util.AlertDialogExecutor

// The delete confirmation's answer: only the positive button removes the movie.
internal class MovieNoteEditorActivityShowMovieDeleteConfirmClosure(
    private val onDeleteConfirmed: () -> Unit,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    /**
     * Any other button leaves the movie in place.
     */
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        if (type == AlertDialogExecutor.ButtonType.POSITIVE) onDeleteConfirmed()
    }
}
