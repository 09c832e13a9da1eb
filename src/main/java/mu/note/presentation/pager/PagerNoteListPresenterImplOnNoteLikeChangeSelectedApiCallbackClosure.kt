/*
 * Applies the result of a like or unlike to the row. On success it computes the new count and
 * passes it to the row, then announces the note on the matching global relay, tagged as coming
 * from the app. On failure it shows the error text.
 */
package mu.note.presentation.pager

import mu.note.model.note.Note
import mu.note.model.reaction.Reaction
import mu.note.notification.GlobalRelay

// Hands the new like state and count to the row, or shows why it failed.
class PagerNoteListPresenterImplOnNoteLikeChangeSelectedApiCallbackClosure(
    private val isLiked: Boolean,
    private val note: Note,
    private val like: (Boolean, Int, Reaction?) -> Unit,
    private val presenter: PagerNoteListPresenterImpl,
) : (Boolean, Reaction?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, reaction: Reaction?, exception: Throwable?) {
        if (!success) {
            presenter.view.showError(presenter.messageGenerator?.describeError(exception))
            return
        }
        // For example, liking at 3 gives 4, unliking at 3 gives 2, and unliking at 0 stays 0.
        val likeCount = if (isLiked) note.likeCount + 1 else (note.likeCount - 1).coerceAtLeast(0)
        like(isLiked, likeCount, reaction)
        if (isLiked) {
            // The note is published as given; its likeCount is not changed here.
            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        } else {
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        }
    }
}
