/*
 * Presents the movie note editor: validates the note held in the view model, derives editability
 * from its status flags, and handles delete confirmation, fetch errors, draft registration and
 * preview token requests. State is shared through MovieNoteEditorViewModel, which the closures in
 * this package also update. Async work runs in main-dispatcher coroutines that report through
 * (value, error) callbacks.
 */
package mu.note.presentation.editor.movie

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.note.Note
import mu.note.repository.EditorNotesRepository
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator

/**
 * 動画ノートエディタ Presenter 実装
 */
class MovieNoteEditorPresenterImpl(
    view: MovieNoteEditorActivity,
    val viewModel: MovieNoteEditorViewModel,
    editorNotesRepository: EditorNotesRepositoryImpl,
    notesRepository: NotesRepositoryImpl
) : MovieNoteEditorPresenter {

    lateinit var eventTracker: EventTracker
    /**
     * Methods cast this back to MovieNoteEditorActivity, which is the type the constructor
     * requires.
     */
    val view: MovieNoteEditorView = view
    val editorNotesRepository: EditorNotesRepository = editorNotesRepository
    val notesRepository: NotesRepository = notesRepository
    val disposables = CompositeDisposable()

    fun onMenuDeleteTapped() {
        (view as MovieNoteEditorActivity).dismissKeyboard()
        val onDeleteConfirmed = MovieNoteEditorPresenterImplOnMovieDeleteTappedClosure(this)
        // The confirmation is shown only when the activity is at least STARTED; otherwise the tap
        // does nothing.
        if ((view as MovieNoteEditorActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.showConfirm(
                view as MovieNoteEditorActivity,
                R.string.MovieNoteEditorActivity_movie_delete_confirm,
                R.string.delete,
                null,
                R.string.cancel,
                MovieNoteEditorActivityShowMovieDeleteConfirmClosure(onDeleteConfirmed)
            )
        }
    }

    // Finishes the editor when the given note is the one being edited,
    // or when a note without a key has already been submitted
    internal fun finishIfNoteMatches(note: Note) {
        // Keys compare as nullable values, so two keyless notes count as a match and finish the
        // editor even when nothing was submitted.
        if (note.key != viewModel.note.value?.key) {
            // When the keys differ, the editor finishes only if the edited note is keyless and
            // submitted is true; the text watchers reset submitted to false.
            if (viewModel.note.value?.key != null || viewModel.submitted.value != true) {
                return
            }
        }
        (view as MovieNoteEditorActivity).finish()
    }

    fun validateInput(): Boolean {
        val name = viewModel.note.value?.name ?: ""
        val externalUrl = viewModel.note.value?.externalUrl ?: ""
        // Only the first failure is reported: a note with no URL and no title yields NO_MOVIE_URL,
        // and a 256-character title with a URL yields TITLE_LENGTH.
        val error = when {
            externalUrl.isEmpty() -> ValidationError.NO_MOVIE_URL
            name.isEmpty() -> ValidationError.NO_TITLE
            name.length > 255 -> ValidationError.TITLE_LENGTH
            else -> null
        }
        return when (error) {
            ValidationError.NO_MOVIE_URL -> {
                (view as MovieNoteEditorActivity).showErrorMessage(
                    (view as MovieNoteEditorActivity).getString(R.string.MovieNoteEditorActivity_no_movie_error)
                )
                false
            }
            ValidationError.NO_TITLE -> {
                (view as MovieNoteEditorActivity).showErrorMessage(
                    (view as MovieNoteEditorActivity).getString(R.string.MovieNoteEditorActivity_no_title_error)
                )
                false
            }
            ValidationError.TITLE_LENGTH -> {
                (view as MovieNoteEditorActivity).showErrorMessage(
                    (view as MovieNoteEditorActivity).getString(R.string.MovieNoteEditorActivity_title_length_error_format, 255)
                )
                false
            }
            null -> true
        }
    }

    fun isNoteEditable(): Boolean {
        // A note that is not loaded yet counts as editable; otherwise any published, reserved,
        // frozen or private flag locks the editor.
        val note = viewModel.note.value ?: return true
        return !note.isNotePublished && !note.isNoteReserved && !note.isNoteFrozen && !note.isNotePrivate
    }

    fun handleFetchError(e: Throwable) {
        viewModel.loading.value = false
        updateMenuState()
        // Falls back to the preview-link failure string when describeError returns null.
        val errorMessage = MessageGenerator(view as MovieNoteEditorActivity).describeError(e)
            ?: (view as MovieNoteEditorActivity).getString(R.string.draft_preview_link_fetch_failed)
        (view as MovieNoteEditorActivity).showErrorMessage(errorMessage)
    }

    fun updateMenuState() {
        // Editability is recomputed from the current note on each call, while the delete item is
        // hidden whatever the result.
        val editable = isNoteEditable()
        (view as MovieNoteEditorActivity).setEditable(editable)
        (view as MovieNoteEditorActivity).deleteMenuItem?.isVisible = false
    }

    fun registerNoteDraft(note: Note, callback: (String?, Throwable?) -> Unit) {
        // An id of 0 becomes null before it reaches the closure; any other id passes through
        // unchanged.
        val noteId = if (note.id == 0L) null else note.id
        CoroutineScope(Dispatchers.Main).launch(
            block = MovieNoteEditorPresenterImplRegisterNoteDraftClosure(this, noteId, note, callback)
        )
    }

    internal fun createDraftPreviewToken(callback: (String?, Throwable?) -> Unit) {
        val noteKey = viewModel.note.value?.key ?: ""
        // A missing or empty key reports (null, null) at once and makes no request.
        if (noteKey.isEmpty()) {
            callback(null, null)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = (notesRepository as NotesRepositoryImpl).fetchDraftPreviewToken(noteKey)
                // Missing response data also yields (null, null).
                callback(response.data?.previewAccessToken, null)
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }
}
