/*
 * Unfollows a magazine from a custom URL for a logged-in user and then reports it. The repository
 * unfollow runs first on the main dispatcher. Only if it succeeds is the magazine fetched, tracked
 * as a tapMagazineUnfollow event with the screen name, and published on
 * GlobalRelay.magazineUnfollowed. A failed unfollow may show a snack bar, while a failed fetch
 * ends with no event and no relay.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.magazine.Magazine
import mu.note.notification.GlobalRelay
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.web.scheme.action.CustomUrlAction

class UnfollowMagazineAction(
    private val context: Context,
    private val magazineKey: String?,
    private val screenName: String
) : CustomUrlAction {
    override fun isLoginRequired() = true
    override fun execute() {
        // A new main-dispatcher scope is built on each execute call and is not kept here.
        CoroutineScope(Dispatchers.Main).launch {
            unFollowMagazine(context, magazineKey) { throwable ->
                if (throwable != null) {
                    val errorMessage =
                        MessageGenerator(context).describeError(throwable)
                    // When describeError returns null, the error is dropped without showing any
                    // message.
                    if (errorMessage != null) {
                        SnackBarExecutor.show(context, errorMessage)
                    }
                } else {
                    // The fetch starts only after a successful unfollow, so tracking and the relay
                    // never run for a failed one.
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchMagazine(context, magazineKey) { magazine ->
                            if (magazine == null) {
                                // A null magazine, from a failed fetch or null response data,
                                // skips both tracking and the relay.
                                return@fetchMagazine
                            }
                            val eventTracker = EventTracker(context)
                            val params = Bundle()
                            EventTracker.addMagazineParams(params, magazine)
                            params.putString("screen_name", screenName)
                            eventTracker.sendEvent(params, "tapMagazineUnfollow")
                            GlobalRelay.magazineUnfollowed.accept(magazine)
                        }
                    }
                }
            }
        }
    }

    // The callback gets null on success, otherwise the error.
    private suspend fun unFollowMagazine(
        context: Context,
        magazineKey: String?,
        callback: (Throwable?) -> Unit
    ) {
        try {
            MagazinesRepositoryImpl(context).unFollowMagazine(magazineKey)
            // Because callback(null) is inside the try, an exception thrown by the callback is
            // caught and passed back to the same callback as err.
            callback(null)
        } catch (err: Throwable) {
            callback(err)
        }
    }

    // The callback gets null when the magazine could not be fetched.
    private suspend fun fetchMagazine(
        context: Context,
        magazineKey: String?,
        callback: (Magazine?) -> Unit
    ) {
        try {
            val response = MagazinesRepositoryImpl(context).fetchMagazine(magazineKey)
            // This callback also sits inside the try, so if it throws, it is called again with
            // null.
            callback(response.data)
        } catch (_: Throwable) {
            callback(null)
        }
    }
}
