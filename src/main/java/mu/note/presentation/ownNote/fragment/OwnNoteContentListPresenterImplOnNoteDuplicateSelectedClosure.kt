/*
 * Duplicates a note as a suspend block run in a scope supplied by the caller. It posts a duplicate
 * request for the note's key and reloads the draft list if the source was a draft. It then stores
 * the returned key on the same note object and opens the editor with it. Any failure becomes an
 * error message.
 */
package mu.note.presentation.ownNote.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.NotesRepositoryImpl
import mu.note.util.NoteEditorOpener

internal class OwnNoteContentListPresenterImplOnNoteDuplicateSelectedClosure(
    private val presenter: OwnNoteContentListPresenterImpl,
    private val note: Note
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val noteService = NoteClient.builder((presenter.notesRepository as NotesRepositoryImpl).context)
            val duplicateResponse = noteService.postNoteDuplicate(note.key)
            if (note.isDraft == true) {
                (presenter.view as OwnNoteContentListFragment).refreshDraftList()
            }
            // The response data may be absent, in which case duplicateKey is set to null before
            // the editor opens.
            note.duplicateKey = duplicateResponse.data?.noteKey
            NoteEditorOpener.openEditor((presenter.view as OwnNoteContentListFragment).requireContext(), note)
        } catch (error: Throwable) {
            val errorMessage = presenter.messageGenerator.describeError(error) ?: return
            (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
        }
    }
}
