/*
 * Retries updating the given comment with acknowledgement set, whatever accepted value it
 * receives.
 */
package mu.note.presentation.comment

import mu.note.model.comment.Comment

internal class CommentListPresenterImplUpdateCommentClosure1x1(private val self: CommentListPresenterImpl, private val comment: Comment) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        val hasAcknowledgement = true
        self.onCommentUpdate(comment, hasAcknowledgement)
    }
}
