/*
 * Declares the login presenter's lifecycle: init with tracking and credential helpers when the
 * screen is created, and destroy when it is destroyed.
 */
package mu.note.presentation.login

import mu.note.model.login.RegisterFrom
import mu.note.tracking.EventTracker
import mu.note.util.SecureCredentialsManager

interface LoginPresenter {
    fun init(
        eventTracker: EventTracker,
        credentialsManager: SecureCredentialsManager,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
    )

    fun destroy()
}
