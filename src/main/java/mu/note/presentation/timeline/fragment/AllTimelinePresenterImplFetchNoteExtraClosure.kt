/*
 * Fetches a note's extra data by key and hands the callback either the data or null when anything
 * throws, so callers need only a null check.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteExtra

internal class AllTimelinePresenterImplFetchNoteExtraClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val noteKey: String,
    private val callback: (NoteExtra?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.notesRepository.getNoteExtra(noteKey)
            callback(response.data)
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
