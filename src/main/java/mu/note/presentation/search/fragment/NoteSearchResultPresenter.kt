/*
 * What the note results tab calls on its presenter: setup with the shared search state, the
 * referrer, liking, and the next page.
 */
package mu.note.presentation.search.fragment

import android.view.View
import mu.note.model.note.Note
import mu.note.presentation.search.SearchItemViewModel
import mu.note.tracking.EventTracker

interface NoteSearchResultPresenter {
    fun init(eventTracker: EventTracker, searchItem: SearchItemViewModel)
    fun referrerUrl(): String
    fun likeOrUnlikeNote(note: Note, shouldLike: Boolean, view: View)
    fun loadMore()
}
