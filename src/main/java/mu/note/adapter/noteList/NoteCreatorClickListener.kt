/*
 * Opens a new screen from a note in the interest pager list. It reaches the host activity by
 * casting the adapter's callback to PagerNoteListPresenterImpl and that presenter's view to
 * PagerNoteListActivity. The listener therefore works only inside that screen, and the casts throw
 * ClassCastException elsewhere.
 */
package mu.note.adapter.noteList

import android.view.View

import mu.note.model.note.Note
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.pager.PagerNoteListPresenterImpl

// kind 0 and 1 open the creator page, any other value opens the magazine list
class NoteCreatorClickListener(
    val adapter: InterestNoteListAdapter,
    val note: Note,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A note without a user returns here, before any cast is tried, so nothing opens.
                val user = note.user ?: return
                val callback = adapter.callback as PagerNoteListPresenterImpl
                val view = callback.view as PagerNoteListActivity
                view.startActivity(
                    CreatorActivity.createIntent(
                        view,
                        referrer = "https://app.example",
                        user
                    )
                )
            }
            1 -> {
                val user = note.user ?: return
                val callback = adapter.callback as PagerNoteListPresenterImpl
                val view = callback.view as PagerNoteListActivity
                view.startActivity(
                    CreatorActivity.createIntent(view, referrer = "https://app.example", user)
                )
            }
            else -> {
                // This branch needs no user, so it also runs for notes whose user is null. It
                // passes the whole note with ArticleMagazineListMode.ADDITIONAL.
                val callback = adapter.callback as PagerNoteListPresenterImpl
                val view = callback.view as PagerNoteListActivity
                view.startActivity(
                    ArticleMagazineListActivity.createIntent(
                        view,
                        note,
                        ArticleMagazineListMode.ADDITIONAL
                    )
                )
            }
        }
    }
}
