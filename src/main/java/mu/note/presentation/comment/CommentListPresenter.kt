/*
 * The presenter contract: set up with a tracker and note key, then load more comments on request.
 */
package mu.note.presentation.comment

import mu.note.tracking.EventTracker

interface CommentListPresenter {
    fun init(eventTracker: EventTracker, noteKey: String)
    fun onLoadMore()
}
