/*
 * Finishes a like or unlike once the API answers: the local note is updated, the app-wide relays
 * are notified, and the row redraws through refresh.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.note.Note
import mu.note.model.reaction.Reaction
import mu.note.notification.GlobalRelay

// Applies the like or unlike to the note and hands the new state and reaction to the row.
internal class AllTimelinePresenterImplOnTimelineNoteLikeClickedApiCallbackClosure(
    private val willLike: Boolean,
    private val note: Note,
    private val refresh: (Boolean, Int, Reaction?) -> Unit,
    private val presenter: AllTimelinePresenterImpl,
) : (Boolean, Reaction?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, reaction: Reaction?, exception: Throwable?) {
        if (!presenter.view.isFragmentActive()) {
            return
        }
        // On failure the note keeps its previous like state and count.
        if (!success) {
            exception?.let { presenter.view.showError(it) }
            return
        }
        note.isLiked = willLike
        // An unlike never drops below zero: a likeCount of 0 stays 0, while 5 becomes 4.
        note.likeCount = if (willLike) note.likeCount + 1 else (note.likeCount - 1).coerceAtLeast(0)
        if (willLike) {
            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        } else {
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        }
        // Called after the count changes, so the row receives the new value.
        refresh(willLike, note.likeCount, reaction)
    }
}
