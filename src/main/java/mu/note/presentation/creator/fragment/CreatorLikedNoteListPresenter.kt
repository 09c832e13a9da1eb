/*
 * Calls the Likes tab fragment makes: setup, the next page and teardown.
 */
package mu.note.presentation.creator.fragment

import mu.note.model.creator.User
import mu.note.tracking.EventTracker

interface CreatorLikedNoteListPresenter {
    fun init(user: User, eventTracker: EventTracker)
    fun onLoadMore()
    fun destroy()
}
