/*
 * Declares the home presenter's calls: init, taking the event tracker and nullable launch details
 * such as source, referrer and widget note, then onResume and destroy.
 */
package mu.note.presentation.home

import mu.note.model.appwidget.WidgetAction
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.RegisterFrom
import mu.note.tracking.EventTracker

interface HomePresenter {
    fun init(
        eventTracker: EventTracker,
        launchFrom: LaunchFrom?,
        registerFrom: RegisterFrom?,
        referrer: String?,
        widgetNoteKey: String?,
        isSignUpFlow: Boolean,
        widgetAction: WidgetAction?,
    )

    fun onResume()

    fun destroy()
}
