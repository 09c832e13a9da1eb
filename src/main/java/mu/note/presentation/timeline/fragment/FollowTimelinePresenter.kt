/*
 * Declares the presenter calls: fetch notes by page, show a response with its content updates, and
 * refresh trend announcements.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.note.NoteListResponse

interface FollowTimelinePresenter {
    fun fetchNoteList(page: Int)

    fun showNoteList(response: NoteListResponse?, contentsUpdate: List<ContentsUpdate>?)

    fun refreshTrendAnnounce()
}
