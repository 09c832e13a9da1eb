package mu.note.presentation.category

import android.content.Context
import android.content.Intent
import mu.note.model.category.SubCategoryMenu
import mu.note.presentation.noteList.NoteListActivity

// The notes of one category: the shared note list screen, fed by the category's notes.
class CategoryNoteListActivity : NoteListActivity() {
    companion object {
        fun createIntent(context: Context, menu: SubCategoryMenu): Intent {
            return Intent(context, CategoryNoteListActivity::class.java).apply {
                putExtra(SubCategoryMenu::class.java.name, menu)
            }
        }
    }
}
