/*
 * Supplies NoteListActivity with the notes of one category, fetching each page with
 * fetchCategoryNoteList and the menu's engName. The callback receives the notes, whether this is
 * the last page, and any error.
 */
package mu.note.presentation.category

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.model.category.SubCategoryMenu
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.presentation.noteList.NoteListActivity
import mu.note.presentation.noteList.NoteListType

// The notes of one category: the shared note list screen, fed by the category's notes.
class CategoryNoteListActivity : NoteListActivity() {
    override val noteListType = NoteListType.CATEGORY

    /**
     * Null if the intent lacks the extra, and the request then goes out with a null category name.
     */
    private val menu: SubCategoryMenu? by lazy { intent.getSerializableExtra(SubCategoryMenu::class.java.name) as? SubCategoryMenu }

    override fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int) {
        lifecycleScope.launch {
            try {
                val response = NoteClient.builder(this@CategoryNoteListActivity).fetchCategoryNoteList(menu?.engName, null, page).data
                // Missing data or a missing isLastPage counts as the last page, so the list stops
                // asking for more.
                callback(response?.noteList, response?.isLastPage ?: true, null)
            } catch (e: Throwable) {
                // On any failure the list gets no notes, a last-page flag of true and the error.
                callback(null, true, e)
            }
        }
    }

    companion object {
        fun createIntent(context: Context, menu: SubCategoryMenu): Intent {
            return Intent(context, CategoryNoteListActivity::class.java).apply {
                putExtra(SubCategoryMenu::class.java.name, menu)
            }
        }
    }
}
