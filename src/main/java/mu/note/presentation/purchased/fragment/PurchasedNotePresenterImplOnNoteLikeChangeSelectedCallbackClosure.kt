/*
 * Handles the outcome of a like change as a (succeeded, error) function. It does nothing once the
 * fragment's view is gone, and shows the described error on failure. On success it sets the note's
 * liked flag and count, then announces the note on the liked or unliked relay, to which the
 * fragment's presenter is also subscribed.
 */
package mu.note.presentation.purchased.fragment

import android.view.View
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.util.ReactionPopupExecutor
import mu.note.util.SnackBarExecutor

// The like changed on the server: the note shows it and other lists hear of it; a failure is shown.
internal class PurchasedNotePresenterImplOnNoteLikeChangeSelectedCallbackClosure(
    private val note: Note,
    private val liked: Boolean,
    private val likeView: View,
    private val presenter: PurchasedNotePresenterImpl
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(succeeded: Boolean, error: Throwable?) {
        if (!(presenter.view as PurchasedNoteFragment).isAttached()) return
        if (!succeeded) {
            SnackBarExecutor.show(likeView, presenter.messageGenerator.describeError(error))
            return
        }
        note.isLiked = liked
        // An unlike never takes the count below zero: a count of 0 stays 0.
        note.likeCount = if (liked) note.likeCount + 1 else (note.likeCount - 1).coerceAtLeast(0)
        if (liked) {
            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
            // The reaction popup appears only for a like.
            ReactionPopupExecutor.showLikeReaction(likeView, note)
        } else {
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        }
    }
}
