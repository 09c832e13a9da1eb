/*
 * Loads pages of one creator's monthly archive, taking the creator and the month from the intent's
 * "User" and "CreatorArchiveContent" extras on each call.
 */
package mu.note.presentation.noteList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.creator.User

// A creator's notes of one month.
class ArchiveNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.ARCHIVE

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                // A missing or wrongly typed extra throws here and reaches the callback through
                // the catch below.
                val user = intent.getSerializableExtra("User") as User
                val archive = intent.getSerializableExtra("CreatorArchiveContent") as CreatorArchiveContent
                val response = NoteClient.builder(this@ArchiveNoteListActivity)
                    .fetchCreatorArchiveNoteList(user.urlName, archive.summaryDate, page).data
                // No response data gives a null list and counts as the last page.
                callback(response?.contentList, response?.isLastPage ?: true, null)
            } catch (e: Throwable) {
                callback(null, true, e)
            }
        }
    }
}
