/*
 * Completion callback for a like or unlike request: it does nothing once the fragment is gone,
 * applies the new liked state and count to the note on success, and otherwise shows the error
 * message from the presenter's MessageGenerator.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.util.ReactionPopupExecutor

internal class FollowTimelinePresenterImplOnNoteLikeChangeSelectedCallbackClosure(
        private val presenter: FollowTimelinePresenterImpl
        , private val note: Note
        , private val changedLike: Boolean
        , private val likeView: View
        ) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, throwable: Throwable?) {
        if (!(presenter.view as FollowTimelineFragment).isFragmentAlive()) {
            return
        }
        if (success) {
            note.isLiked = changedLike
            // The count moves by one and never drops below zero: unliking a note whose count is 0
            // leaves it at 0.
            note.likeCount = if (changedLike) note.likeCount + 1 else (note.likeCount - 1).coerceAtLeast(0)
            if (changedLike) {
                // Other listeners learn of the change through GlobalRelay, tagged as coming from
                // the app; only a like shows the reaction popup on likeView.
                GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
                ReactionPopupExecutor.showLikeReaction(likeView, note)
            } else {
                GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
            }
        } else {
            val message = presenter.messageGenerator.describeError(throwable)
            (presenter.view as FollowTimelineFragment).showError(message)
        }
    }
}
