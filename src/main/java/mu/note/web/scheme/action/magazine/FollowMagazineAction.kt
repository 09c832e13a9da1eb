/*
 * Follows a magazine for a logged-in user, then reports the outcome. A coroutine on the main
 * dispatcher sends the follow request, and its result feeds onFollowed. On failure, onFollowed
 * shows an error snackbar. On success it starts a second coroutine that fetches the magazine, and
 * only when that fetch yields a magazine is the follow event tracked with the screen name and the
 * magazine published on the global follow relay.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.magazine.Magazine
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.web.scheme.action.CustomUrlAction

class FollowMagazineAction(
    private val context: Context,
    private val magazineKey: String?,
    private val screenName: String,
) :
    CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // Receives the success flag and, when the failure came from an exception, that throwable,
        // which the error message is built from.
        val onFollowed = { isSuccess: Boolean, throwable: Throwable? ->
            if (!isSuccess) {
                val text = MessageGenerator(context)
                    .getErrorMessage(R.string.follow_failed, throwable)
                SnackBarExecutor.show(context, text)
            } else {
                val onFetched = { magazine: Magazine? ->
                    magazine?.let {
                        val eventTracker = EventTracker(context)
                        val eventParams = Bundle()
                        EventTracker.addMagazineParams(eventParams, it)
                        eventParams.putString("screen_name", screenName)
                        eventTracker.sendEvent(eventParams, "tapMagazineFollow")
                        GlobalRelay.magazineFollowRelay.accept(it)
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val magazine =
                            NoteClient.builder(MagazinesRepositoryImpl(context).context)
                                .fetchMagazine(magazineKey)
                        onFetched(magazine.data)
                    } catch (t: Throwable) {
                        // A failed fetch counts as no magazine, so the follow still stands but no
                        // event is sent and nothing is relayed.
                        onFetched(null)
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder(MagazinesRepositoryImpl(context).context)
                    .followMagazine(magazineKey)
                // A missing response body is treated as failure, with no throwable to explain it.
                onFollowed(response.data?.isSuccess() ?: false, null)
            } catch (t: Throwable) {
                onFollowed(false, t)
            }
        }
    }
}
