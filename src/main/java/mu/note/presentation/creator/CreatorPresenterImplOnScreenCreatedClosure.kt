/*
 * Completes the creator fetch started when the screen is created. On success it logs a view event
 * and chains the social links fetch; on failure it shows an error message.
 */
package mu.note.presentation.creator

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.creator.User
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

internal class CreatorPresenterImplOnScreenCreatedClosure(
    private val presenter: CreatorPresenterImpl,
    private val urlName: String
) : (User?, Throwable?) -> Unit {

    override fun invoke(user: User?, t: Throwable?) {
        user?.let {
            // The tracking event is sent only when the presenter has an event tracker, and its
            // bundle carries the user's parameters.
            presenter.eventTracker?.let {
                val bundle = Bundle()
                EventTracker.addUserParams(bundle, user)
                it.sendEvent(bundle, "show_creator")
            }
            // Social links load on the main dispatcher. ScreenCreatedSocialListener then stores
            // them and continues with onUserFetchFinished for this user.
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplFetchSocialLinksClosure(
                    presenter,
                    urlName,
                    ScreenCreatedSocialListener(presenter, it)
                )
            )
            return
        }
        val activity: CreatorActivity = presenter.view as CreatorActivity
        // A null user means failure. The text comes from describing the throwable, falling back to
        // the creator fetch-failed string when that description is null.
        val message: String = MessageGenerator(activity).describeError(t)
            ?: activity.getString(R.string.CreatorActivity_creator_fetch_failed)
        activity.showMessage(message)
    }
}
