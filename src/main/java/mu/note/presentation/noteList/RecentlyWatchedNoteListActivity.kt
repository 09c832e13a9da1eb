/*
 * Fetches one page of recently read notes and passes the response's data and last-page flag
 * straight to the callback.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient

// The notes the reader read lately.
class RecentlyWatchedNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.RECENTLY_WATCHED

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@RecentlyWatchedNoteListActivity).fetchRecentlyReadNotes(page)
                // A null isLastPage is reported as true, the same as on failure.
                callback(response.data, response.isLastPage ?: true, null)
            } catch (e: Throwable) {
                callback(null, true, e)
            }
        }
    }
}
