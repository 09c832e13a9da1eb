/*
 * When a refresh event names the currently shown note, refetches it on the main dispatcher and
 * passes the result to RefreshNoteInfoHandler.
 */
package mu.note.presentation.web.noteDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.note.Note

internal class NoteRefreshHandler(val presenter: NoteDetailPresenterImpl) : Function1<Note?, Unit> {
    override fun invoke(newNote: Note?) {
        // newNote must not be null, because the non-null assertion throws otherwise.
        if (presenter.isDifferentNote(newNote!!)) return

        presenter.noteKey?.let {
            val resultHandler = RefreshNoteInfoHandler(presenter)

            CoroutineScope(Dispatchers.Main).launch {
                fetchNote(presenter, it, resultHandler)
            }
        }
    }
}
