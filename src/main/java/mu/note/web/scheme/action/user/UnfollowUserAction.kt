/*
 * Unfollows the user on the server in a coroutine on the main dispatcher. After success it records
 * the unfollow and announces it on onFollowChanged, the same relay that follows use, so a screen
 * tells the two apart by the user's following state.
 */
package mu.note.web.scheme.action.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.notification.GlobalRelay
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction
import timber.log.Timber

/** Unfollow the user from the web page, track it and tell the app's screens. */
class UnfollowUserAction(
    private val userId: String,
    private val screenName: String,
    private val repository: UsersRepositoryImpl,
    private val tracker: EventTracker
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // This scope belongs to no screen, so closing the page does not cancel the unfollow
        // request.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                repository.unfollowUser(userId)
                // The announced User holds only the key and a following state of false. Without
                // syncFollowing(false), listeners could not tell this from a follow.
                val user = User().apply {
                    key = userId
                    syncFollowing(false)
                }
                // Unlike FollowUserAction there is no via here, so the event is always attributed
                // to screenName.
                tracker.trackTapCreatorUnfollow(screenName, user)
                GlobalRelay.onFollowChanged.accept(user)
            } catch (t: Throwable) {
                // A failed request is only logged. The tracking and the relay are both skipped, so
                // screens keep their old follow state.
                Timber.e(t)
            }
        }
    }
}
