/*
 * Runs init's note fetch as a coroutine. It loads the note by key from the presenter's notes
 * repository and reports (note, null), or (null, error) if anything is thrown.
 */
package mu.note.presentation.editor.talk

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note

internal class TalkNoteEditorPresenterImplFetchNoteClosure(
    private val presenter: TalkNoteEditorPresenterImpl,
    private val noteKey: String,
    private val callback: (Note?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val apiResponse = presenter.notesRepository.getNote(noteKey)
            callback(apiResponse.data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
