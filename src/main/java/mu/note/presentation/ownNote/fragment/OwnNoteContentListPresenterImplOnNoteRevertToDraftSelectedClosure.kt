/*
 * Reverts a note to draft after the user confirms it. A note with an empty key is rejected locally
 * with a fixed message and no request is sent. Otherwise a main-thread coroutine registers the
 * draft status with the note service, then refreshes the presenter and the draft list, and reports
 * any failure as a described error.
 */
package mu.note.presentation.ownNote.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.note.Note
import mu.note.model.note.NoteStatus
import mu.note.net.NoteClient
import mu.note.repository.NotesRepositoryImpl

internal class OwnNoteContentListPresenterImplOnNoteRevertToDraftSelectedClosure(
    private val presenter: OwnNoteContentListPresenterImpl,
    private val note: Note
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val currentNote = note
            val noteKey = currentNote.key
            if (noteKey.isEmpty()) {
                val errorMessage = presenter.messageGenerator.formatResource(R.string.OwnNoteListFragment_revert_failed)
                (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val noteService = NoteClient.builder((presenter.notesRepository as NotesRepositoryImpl).context)
                        noteService.registerNoteStatus(noteKey, NoteStatus.DRAFT.type)
                        // Both refreshes run only when the status request returns without
                        // throwing, so a failed revert leaves the lists untouched.
                        presenter.startRefresh(1)
                        (presenter.view as OwnNoteContentListFragment).refreshDraftList()
                    } catch (error: Throwable) {
                        // A null description suppresses the message entirely.
                        val errorMessage = presenter.messageGenerator.describeError(error) ?: return@launch
                        (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
                    }
                }
            }
        }
    }
}
