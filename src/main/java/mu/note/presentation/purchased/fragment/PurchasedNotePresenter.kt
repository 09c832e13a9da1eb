/*
 * The calls the bought-notes fragment makes on its presenter, covering row actions, paging and
 * like toggling; PurchasedNotePresenterImpl implements it.
 */
package mu.note.presentation.purchased.fragment

import android.view.View
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.receiver.ShareHistoryConstants

interface PurchasedNotePresenter {
    fun onNoteShown(note: Note)
    fun openNoteDetail(note: Note, position: Int)
    fun openCreatorProfile(user: User)
    fun shareNote(note: Note, shareTo: ShareHistoryConstants.Provider)
    fun addNoteToMagazine(note: Note)
    fun loadNextPage()
    fun toggleLike(view: View, note: Note)
    fun onNoteDismissed(note: Note)
    fun onNoteReserved(note: Note)
    fun onNoteIgnored(note: Note)
}
