/*
 * Contract for the X OAuth flow driven by its screen: init starts authorization, onScreenResumed
 * takes the browser's return URI, and release ends the flow.
 */
package mu.note.presentation.login

import android.net.Uri
import mu.note.model.login.RegisterFrom
import mu.note.model.login.SocialLoginMode
import mu.note.tracking.EventTracker

interface TwitterOAuthPresenter {
    fun init(
        eventTracker: EventTracker,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
        mode: SocialLoginMode,
        callbackScheme: String,
    )

    fun onScreenResumed(uri: Uri?)

    fun release()
}
