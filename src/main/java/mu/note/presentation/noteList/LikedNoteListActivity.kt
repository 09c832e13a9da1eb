/*
 * Fetches one page of liked notes in the lifecycle scope; errors reach the callback as its third
 * argument, with a null list.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient

// The notes the reader liked.
class LikedNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.LIKED

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@LikedNoteListActivity).fetchLikedNotes(page).data
                // Null data yields a null list and reports the last page.
                callback(response?.noteList, response?.isLastPage ?: true, null)
            } catch (e: Throwable) {
                callback(null, true, e)
            }
        }
    }
}
