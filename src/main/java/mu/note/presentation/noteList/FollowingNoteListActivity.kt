/*
 * Fetches one page of the following timeline, passing null as the timeline's second argument, and
 * gives its note list and last-page flag to the callback.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient

// The latest notes of the creators the reader follows.
class FollowingNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.FOLLOWING

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@FollowingNoteListActivity).fetchTimeline(page, null).data
                // With no data the list is null and the page counts as the last.
                callback(response?.noteList, response?.isLastPage ?: true, null)
            } catch (e: Throwable) {
                callback(null, true, e)
            }
        }
    }
}
