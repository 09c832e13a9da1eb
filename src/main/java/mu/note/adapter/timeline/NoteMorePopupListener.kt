/*
 * Shows an overflow popup menu for one timeline note when its button is clicked. The items shown
 * depend on the two flags, and every item click goes to a shared note menu listener bound to this
 * adapter and note.
 */
package mu.note.adapter.timeline

import android.view.View
import android.widget.PopupMenu
import mu.note.R
import mu.note.menu.NoteAdapterMenuItemListener
import mu.note.model.note.Note

class NoteMorePopupListener(
    private val showNoInterest: Boolean,
    private val isOwnNote: Boolean,
    private val adapter: TimelineHorizonAdapter,
    private val note: Note
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The popup is built only when the clicked view has a context; otherwise the click does
        // nothing.
        view.context?.let {
            PopupMenu(it, view).apply {
                menuInflater.inflate(R.menu.menu_timeline_note_more, menu)
                menu.findItem(R.id.no_interest)?.isVisible = showNoInterest
                // Edit and violation report are mutually exclusive: an own note shows edit only,
                // any other note shows report only.
                menu.findItem(R.id.edit_note)?.isVisible = isOwnNote
                menu.findItem(R.id.violation_report)?.isVisible = !isOwnNote
                setOnMenuItemClickListener(
                    NoteAdapterMenuItemListener(
                        adapter = adapter,
                        target = note,
                        kind = 4
                    )
                )
            }.show()
        }
    }
}
