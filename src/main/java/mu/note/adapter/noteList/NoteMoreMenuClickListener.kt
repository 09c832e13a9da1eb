/*
 * Shows the timeline-style more menu for a note and passes its item clicks to a
 * NoteAdapterMenuItemListener. Both branches inflate the same menu and apply the same visibility
 * rule. They differ only in the adapter type cast to and the kind handed on: 2 for the interest
 * list and 5 for the vertical timeline. The adapter passed in must therefore match kind.
 */
package mu.note.adapter.noteList

import android.view.View
import android.widget.PopupMenu

import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.timeline.TimelineVerticalAdapter
import mu.note.model.note.Note
import mu.note.menu.NoteAdapterMenuItemListener

// kind 0 is for the interest note list, any other value for the vertical timeline
class NoteMoreMenuClickListener(
    val isOwn: Boolean,
    val adapter: RecyclerArrayAdapter<*, *>,
    val note: Note,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (adapter as InterestNoteListAdapter).run {
                    // The clicked view becomes the popup's anchor. If no context is found, the
                    // method returns without showing anything.
                    val context = v!!.context ?: return
                    val popupMenu = PopupMenu(context, v)
                    popupMenu.menuInflater.inflate(
                        R.menu.menu_timeline_note_more,
                        popupMenu.menu
                    )
                    // isOwn is fixed when the listener is created and makes exactly one of edit
                    // and report visible: own notes can be edited, and other notes can be
                    // reported.
                    popupMenu.menu?.findItem(R.id.edit_note)?.isVisible = isOwn
                    popupMenu.menu?.findItem(R.id.violation_report)?.isVisible = !isOwn
                    // Inside run, `this` is the cast InterestNoteListAdapter, so the item listener
                    // receives that adapter together with kind 2.
                    popupMenu.setOnMenuItemClickListener(
                        NoteAdapterMenuItemListener(
                            this,
                            note,
                            2
                        )
                    )
                    popupMenu.show()
                }
            }
            else -> {
                (adapter as TimelineVerticalAdapter).run {
                    val context = v!!.context ?: return
                    val popupMenu = PopupMenu(context, v)
                    popupMenu.menuInflater.inflate(
                        R.menu.menu_timeline_note_more,
                        popupMenu.menu
                    )
                    popupMenu.menu?.findItem(R.id.edit_note)?.isVisible = isOwn
                    popupMenu.menu?.findItem(R.id.violation_report)?.isVisible = !isOwn
                    // This uses the same menu setup as the interest branch, but the item listener
                    // receives the TimelineVerticalAdapter together with kind 5.
                    popupMenu.setOnMenuItemClickListener(
                        NoteAdapterMenuItemListener(
                            this,
                            note,
                            5
                        )
                    )
                    popupMenu.show()
                }
            }
        }
    }
}
