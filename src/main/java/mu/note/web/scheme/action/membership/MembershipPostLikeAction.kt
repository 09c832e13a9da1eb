/*
 * Sends a tap_circle_like_button tracking event carrying the post key, opens no screen, and
 * declares that login is required.
 */
package mu.note.web.scheme.action.membership

import android.content.Context
import android.os.Bundle
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

class MembershipPostLikeAction(val context: Context, val postKey: String): CustomUrlAction {
    override fun isLoginRequired(): Boolean {
        return true
    }

    /**
     * A new EventTracker is created from context on each call, and its Bundle holds only the
     * post_key entry.
     */
    override fun execute() {
        EventTracker(context).sendEvent(Bundle().apply {
            putString("post_key", postKey)
        }, "tap_circle_like_button")
    }
}
