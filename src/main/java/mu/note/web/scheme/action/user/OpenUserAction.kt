/*
 * Opens the creator page of the user identified by URL name, with the nickname when known. The
 * page is attributed to the referrer, or to the current screen name when there is none, and the
 * launch mode is stored as the launch_mode extra.
 */
package mu.note.web.scheme.action.user

import android.content.Context
import mu.note.model.creator.User
import mu.note.presentation.creator.CreatorActivity
import mu.note.web.scheme.action.CustomUrlAction

/** Open the creator page of the user with the given URL name. */
class OpenUserAction(
    private val context: Context,
    private val urlName: String,
    private val nickname: String?,
    private val referrer: String?,
    private val screenName: String,
    private val launchMode: Int
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // The qualified this is needed because inside apply the unqualified urlName and nickname
        // refer to the User's own properties.
        val user = User().apply {
            this.urlName = this@OpenUserAction.urlName
            this.nickname = this@OpenUserAction.nickname
        }
        // A non-null referrer takes priority over screenName as the origin passed to the creator
        // screen.
        val intent = CreatorActivity.createIntent(context, referrer ?: screenName, user)
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
