/*
 * Fetches one page of the reader's available paid notes in the activity's lifecycle scope and
 * hands the notes, the last-page flag or the error to the callback.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient

// The paid notes the reader can read (bought, or through a magazine or membership).
class AvailableNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.AVAILABLE

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@AvailableNoteListActivity).fetchAvailableNoteList(page)
                // A missing isLastPage is reported as true.
                callback(response.data, response.isLastPage ?: true, null)
            } catch (e: Throwable) {
                // Any failure reports no notes, last page true and the error.
                callback(null, true, e)
            }
        }
    }
}
