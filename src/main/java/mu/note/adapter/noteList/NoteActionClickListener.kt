/*
 * Turns a click on a note row's control into an action on the list adapter's noteListCallback,
 * with the integer kind, fixed at construction, picking the action. Kinds 4 and 5 call no callback
 * themselves. Instead they build a PopupMenu anchored to the clicked view and pass its item clicks
 * to a NoteMenuItemClickListener, whose kind (0 for sharing, 1 for the more menu) must match the
 * menu inflated here.
 */
package mu.note.adapter.noteList

import android.view.View
import android.widget.PopupMenu

import mu.note.R
import mu.note.model.note.Note

// kind selects which note action of the list adapter callback is triggered
class NoteActionClickListener(
    val adapter: NoteListAdapter,
    val note: Note,
    val kind: Int
) :
    View.OnClickListener {
    /**
     * Each branch returns quietly when its own input is missing. Kinds 0 and 1 need a non-null
     * note.user, kind 2 needs a view, and kinds 4 and 5 need a view with a context. A kind outside
     * 0 to 6, such as 7 or -1, falls through to onNoteReported.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> adapter.noteListCallback.onUserClicked(note.user ?: return)
            1 -> adapter.noteListCallback.onUserClicked(note.user ?: return)
            2 -> if (v != null) adapter.noteListCallback.onNoteMenuClicked(v, note)
            3 -> adapter.noteListCallback.onNoteRemoved(note)
            4 -> {
                val context = v?.context ?: return
                val popupMenu = PopupMenu(context, v)
                popupMenu.menuInflater.inflate(R.menu.menu_share_note_content, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(
                    NoteMenuItemClickListener(
                        adapter,
                        note,
                        0
                    )
                )
                popupMenu.show()
            }
            5 -> {
                val context = v?.context ?: return
                val popupMenu = PopupMenu(context, v)
                popupMenu.menuInflater.inflate(R.menu.menu_note_more, popupMenu.menu)
                // Item visibility is set before show(). Edit follows isEditable(), and the report
                // item is hidden on the user's own note.
                popupMenu.menu?.findItem(R.id.note_edit)?.isVisible = note.isEditable()
                popupMenu.menu?.findItem(R.id.violation_report)?.isVisible = !note.isOwnNote()
                // Creator items show only when the adapter has a creatorCallback and the note is
                // the user's own. Each clear/set pair then shows exactly one item, and null counts
                // as unset: with isPinned null, pin_set_to_page shows and pin_clear hides.
                val isCreator = (adapter.creatorCallback != null) && (note.isOwnNote())
                popupMenu.menu?.findItem(R.id.job_offer_clear)?.isVisible =
                    (isCreator && note.isForWork == true)
                popupMenu.menu?.findItem(R.id.job_offer_set)?.isVisible =
                    (isCreator && note.isForWork != true)
                popupMenu.menu?.findItem(R.id.profile_clear)?.isVisible =
                    (isCreator && note.isProfiled == true)
                popupMenu.menu?.findItem(R.id.profile_set)?.isVisible =
                    (isCreator && note.isProfiled != true)
                popupMenu.menu?.findItem(R.id.pin_clear)?.isVisible =
                    (isCreator && note.isPinned == true)
                popupMenu.menu?.findItem(R.id.pin_set_to_page)?.isVisible =
                    (isCreator && note.isPinned != true)
                popupMenu.setOnMenuItemClickListener(
                    NoteMenuItemClickListener(
                        adapter,
                        note,
                        1
                    )
                )
                popupMenu.show()
            }
            6 -> adapter.noteListCallback.onNoteClicked(note)
            else -> adapter.noteListCallback.onNoteReported(note)
        }
    }
}
