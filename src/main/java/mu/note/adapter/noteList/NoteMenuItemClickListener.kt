/*
 * Receives item clicks from the popup menus that NoteActionClickListener builds and forwards the
 * chosen item to the list adapter's note or creator callback. The share menu maps item ids to a
 * ShareHistoryConstants provider, and the more menu dispatches on item id. Both report every click
 * as handled.
 */
package mu.note.adapter.noteList

import android.view.MenuItem
import android.widget.PopupMenu

import mu.note.R
import mu.note.model.note.Note
import mu.note.receiver.ShareHistoryConstants

// kind 0 handles the share menu, any other value the note "more" menu
class NoteMenuItemClickListener(
    val adapter: NoteListAdapter,
    val note: Note,
    val kind: Int
) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                // Only the six share ids map to a provider. Any other id gives null, which skips
                // the callback, yet the click still counts as consumed.
                val provider = when (item.itemId) {
                    R.id.shareTwitter -> ShareHistoryConstants.Provider.TWITTER
                    R.id.shareFacebook -> ShareHistoryConstants.Provider.FACEBOOK
                    R.id.shareLINE -> ShareHistoryConstants.Provider.LINE
                    R.id.shareInstagramStories -> ShareHistoryConstants.Provider.INSTAGRAM_STORIES
                    R.id.shareFacebookStories -> ShareHistoryConstants.Provider.FACEBOOK_STORIES
                    R.id.shareOther -> ShareHistoryConstants.Provider.OTHERS
                    else -> null
                }
                if (provider != null) {
                    adapter.noteListCallback.onNoteShared(note, provider)
                }
                true
            }
            else -> {
                val itemId = item.itemId
                val noteCallback = adapter.noteListCallback
                // creatorCallback may be null, and then every creator item does nothing.
                // NoteActionClickListener shows those items only when this callback was non-null
                // at the time the menu was built.
                val creatorCallback = adapter.creatorCallback
                if (itemId == R.id.note_edit) {
                    noteCallback.onNoteLikeToggled(note)
                } else if (itemId == R.id.job_offer_clear) {
                    creatorCallback?.onNoteHidden(note)
                } else if (itemId == R.id.job_offer_set) {
                    creatorCallback?.onNoteArchived(note)
                } else if (itemId == R.id.profile_clear) {
                    creatorCallback?.onNotePublished(note)
                } else if (itemId == R.id.profile_set) {
                    creatorCallback?.onNotePinned(note)
                } else if (itemId == R.id.pin_clear) {
                    creatorCallback?.onNoteDeleted(note)
                } else if (itemId == R.id.pin_set_to_page) {
                    creatorCallback?.onNoteEdited(note)
                } else if (itemId == R.id.violation_report) {
                    noteCallback.onNoteCommented(note)
                }
                // Returning true for every id, matched or not, tells PopupMenu the click was
                // consumed.
                true
            }
        }
    }
}
