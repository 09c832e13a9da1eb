/*
 * Contract for the user list presenter: set up with init, reload from a given page.
 */
package mu.note.presentation.userList

import mu.note.tracking.EventTracker

interface UserListPresenter {
    fun init(eventTracker: EventTracker)
    fun startRefresh(pageNumber: Int)
}
