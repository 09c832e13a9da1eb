/*
 * Declares the single setup call the mail sign-up screen makes from onCreate with its helpers and
 * intent values.
 */
package mu.note.presentation.login

import mu.note.model.login.RegisterFrom
import mu.note.tracking.EventTracker
import mu.note.util.SecureCredentialsManager

interface SignUpWithMailPresenter {
    fun init(
        eventTracker: EventTracker,
        secureCredentialsManager: SecureCredentialsManager,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
    )
}
