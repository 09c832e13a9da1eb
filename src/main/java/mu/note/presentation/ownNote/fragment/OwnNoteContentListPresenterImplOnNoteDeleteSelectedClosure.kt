/*
 * Deletes a note once the user confirms it. A main-thread coroutine asks the note service to
 * delete by id. If the fragment's view still exists, it then announces the deleted note on a
 * global relay and reloads the draft list for drafts. Failures become an error message under the
 * same view check, and declining does nothing.
 */
package mu.note.presentation.ownNote.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.repository.NotesRepositoryImpl

internal class OwnNoteContentListPresenterImplOnNoteDeleteSelectedClosure(
    private val presenter: OwnNoteContentListPresenterImpl,
    private val noteId: Long,
    private val note: Note
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val noteService = NoteClient.builder((presenter.notesRepository as NotesRepositoryImpl).context)
                    noteService.deleteNote(noteId)
                    // The fragment may be gone by the time the request finishes.
                    if (!(presenter.view as OwnNoteContentListFragment).isViewAlive()) {
                        return@launch
                    }
                    GlobalRelay.relay3.accept(note)
                    // isDraft is nullable, so only an explicit true triggers the draft list
                    // reload.
                    if (note.isDraft == true) {
                        (presenter.view as OwnNoteContentListFragment).refreshDraftList()
                    }
                } catch (error: Throwable) {
                    // The view is checked again here because a failure may also arrive after the
                    // fragment is gone.
                    if (!(presenter.view as OwnNoteContentListFragment).isViewAlive()) {
                        return@launch
                    }
                    val errorMessage = presenter.messageGenerator.describeError(error) ?: return@launch
                    (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
                }
            }
        }
    }
}
