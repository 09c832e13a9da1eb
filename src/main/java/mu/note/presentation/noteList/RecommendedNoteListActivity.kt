/*
 * Fetches up to RECOMMEND_LIMIT recommended notes in a single request and reports the result as
 * the last page on success and on failure.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient

// Notes recommended to the reader: one page.
class RecommendedNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.RECOMMENDED

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@RecommendedNoteListActivity).fetchRecommendNoteList(RECOMMEND_LIMIT)
                // The true flag marks this single batch as the whole list.
                callback(response.data?.recommendedNotes, true, null)
            } catch (e: Throwable) {
                callback(null, true, e)
            }
        }
    }

    companion object {
        /**
         * Upper bound on the notes asked for in that one request.
         */
        const val RECOMMEND_LIMIT = 20
    }
}
