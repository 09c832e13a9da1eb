/*
 * Contract for the account screen's presenter: set up with an event tracker, later destroyed.
 */
package mu.note.presentation.setting

import mu.note.tracking.EventTracker

interface AccountManagePresenter {
    fun init(eventTracker: EventTracker)

    fun destroy()
}
