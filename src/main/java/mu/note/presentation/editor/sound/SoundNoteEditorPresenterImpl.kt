/*
 * Presenter logic for the sound note editor, sharing SoundNoteEditorViewModel with its callback
 * classes and driving the activity's menu and messages. Validation stops at the first failing
 * rule, and repository calls run in coroutines on the main dispatcher, reporting through (value,
 * error) callbacks. The companion's onNoteFetched is where a fetched note can close the editor.
 */
package mu.note.presentation.editor.sound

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
import mu.note.util.MessageGenerator

class SoundNoteEditorPresenterImpl(
    view: SoundNoteEditorActivity,
    val viewModel: SoundNoteEditorViewModel,
    editorNotesRepository: EditorNotesRepositoryImpl,
    notesRepository: NotesRepositoryImpl
) : SoundNoteEditorPresenter {

    val editorNotesRepository: EditorNotesRepository = editorNotesRepository
    val notesRepository: NotesRepository = notesRepository

    val disposables = CompositeDisposable()
    lateinit var eventTracker: EventTracker

    val view: SoundNoteEditorView = view

    /**
     * A note that is not loaded yet counts as editable; any one of published, reserved, frozen or
     * private makes it read-only.
     */
    fun isEditable(): Boolean {
        val note = viewModel.note.value ?: return true
        return !(note.isNotePublished || note.isNoteReserved
                || note.isNoteFrozen || note.isNotePrivate)
    }

    /**
     * Draft actions follow isEditable, and the options menu item is hidden on every call.
     */
    fun updateMenuState() {
        val hasCompletedFieldInput = isEditable()
        val activity = view as SoundNoteEditorActivity
        activity.setDraftActionsEnabled(hasCompletedFieldInput)
        activity.optionsMenuItem?.isVisible = false
    }

    /**
     * The fixed fetch-failed string is shown when describeError yields null.
     */
    fun showFetchError(error: Throwable) {
        viewModel.isLoading.value = false
        updateMenuState()
        val activity = view as SoundNoteEditorActivity
        val generator = MessageGenerator(activity)
        val message = generator.describeError(error)
            ?: activity.getString(R.string.draft_preview_link_fetch_failed)
        activity.showMessage(message)
    }

    /**
     * Only the first failure is shown, so a note with an empty title and an empty artist reports
     * only the title; a missing note reads as an empty title. A length of 255 passes and 256
     * fails.
     */
    fun validateNote(): Boolean {
        val note = viewModel.note.value
        val title = note?.name.orEmpty()
        val artist = note?.audio?.artistName.orEmpty()

        val validationError = when {
            title.isEmpty() -> ValidationError.NO_TITLE
            title.length > TITLE_MAX_LENGTH -> ValidationError.TITLE_LENGTH
            artist.isEmpty() -> ValidationError.NO_ARTIST
            artist.length > ARTIST_MAX_LENGTH -> ValidationError.ARTIST_LENGTH
            viewModel.isPictureUploading.value == true -> ValidationError.PICTURE_UPLOADING
            else -> null
        }

        val activity = view as SoundNoteEditorActivity
        return when (validationError) {
            ValidationError.NO_TITLE -> { activity.showMessage(activity.getString(R.string.editor_no_title_error)); false }
            ValidationError.TITLE_LENGTH -> { activity.showMessage(activity.getString(R.string.note_title_length_error_format, TITLE_MAX_LENGTH)); false }
            ValidationError.NO_ARTIST -> { activity.showMessage(activity.getString(R.string.SoundNoteEditorActivity_no_artist_error)); false }
            ValidationError.ARTIST_LENGTH -> { activity.showMessage(activity.getString(R.string.SoundNoteEditorActivity_artist_length_error_format, ARTIST_MAX_LENGTH)); false }
            ValidationError.PICTURE_UPLOADING -> { activity.showMessage(activity.getString(R.string.SoundNoteEditorActivity_picture_uploading_error)); false }
            null -> true
        }
    }

    /**
     * Without a note key the callback gets (null, null) at once and no request is made; otherwise
     * it later gets (token, null), where the token may be null, or (null, error).
     */
    fun createDraftPreviewToken(callback: (String?, Throwable?) -> Unit) {
        val note = viewModel.note.value
        val noteKey = note?.key.orEmpty()

        if (noteKey.isEmpty()) {
            callback(null, null)
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = (notesRepository as NotesRepositoryImpl).createDraftPreviewToken(noteKey)
                callback(response.data?.previewAccessToken, null)
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }

    /**
     * An id of 0 becomes null, and a note is downloadable when its price is above zero or its
     * audio is downloadable. For example, price 0 with downloadable audio gives paid false and
     * downloadable true.
     */
    fun registerNoteDraft(
        note: Note,
        callback: (String?, Throwable?) -> Unit
    ) {
        val noteId = note.id?.takeIf { it != 0L }
        val isPaidNote = note.price?.let { it > 0 } == true
        val attachedAudio = note.audio
        val isDownloadableNote = note.price?.let { it > 0 } == true ||
                attachedAudio?.downloadable == true
        val headerImagePath = attachedAudio?.coverKey

        CoroutineScope(Dispatchers.Main).launch(
            block = SoundNoteEditorPresenterImplRegisterNoteDraftClosure(
                this, noteId, note, isPaidNote, isDownloadableNote, headerImagePath, callback
            )
        )
    }

    companion object {
        const val TITLE_MAX_LENGTH = 255
        const val ARTIST_MAX_LENGTH = 255

        // Closes the editor when the given note is the edited one, or when an unsaved new note has been saved.
        fun onNoteFetched(presenter: SoundNoteEditorPresenterImpl, note: Note) {
            // && binds before ||, so this means same key, or no current key and already saved; two
            // null keys also pass the first test.
            val finishEditor = note.key == presenter.viewModel.note.value?.key
                    || presenter.viewModel.note.value?.key == null && presenter.viewModel.isSaved.value == true
            if (finishEditor) {
                (presenter.view as SoundNoteEditorActivity).finish()
            }
        }
    }
}
