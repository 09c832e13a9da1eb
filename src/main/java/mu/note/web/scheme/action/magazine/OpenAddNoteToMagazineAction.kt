/*
 * Opens the screen for adding a note to a magazine, which requires login. The note is fetched by
 * key in a main-dispatcher coroutine. The callback then either launches the magazine list in
 * additional-with-membership mode with the launch mode attached, or shows an initialization error
 * snackbar.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.note.Note
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.repository.NotesRepositoryImpl
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.web.scheme.action.CustomUrlAction

class OpenAddNoteToMagazineAction(
    private val launchMode: Int,
    private val context: Context,
    private val noteKey: String?
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // The list opens only with a fetched note and no error. A null note with no throwable, as
        // when the response carries no data, still falls to the error snackbar.
        val callback = { note: Note?, t: Throwable? ->
            if (note != null && t == null) {
                val intent =
                    ArticleMagazineListActivity.createIntent(
                        context = context,
                        note = note,
                        mode = ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP
                    )
                intent.putExtra("launch_mode", launchMode)
                context.startActivity(intent)
            } else {
                SnackBarExecutor.show(
                    context,
                    MessageGenerator(context).getErrorMessage(
                        R.string.NoteDetailActivity_note_initialization_error,
                        t
                    )
                )
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val item = NotesRepositoryImpl(context).fetchNote(noteKey)
                callback(item.data, null)
            } catch (t: Throwable) {
                callback(null, t)
            }
        }
    }
}
