/*
 * Toggles a comment's like on the server and updates the row only after the request succeeds.
 * isLiked is the current state, so true sends an unlike and false sends a like. Any thrown error
 * is turned into a message and shown when one is produced.
 */
package mu.note.presentation.comment

import android.view.View

import kotlinx.coroutines.CoroutineScope

import mu.note.model.comment.Comment
import mu.note.net.NoteClient
import mu.note.repository.CommentsRepositoryImpl
import mu.note.util.MessageGenerator

internal class CommentListPresenterImplOnCommentLikeChangeSelectedClosure(
    private val isLiked: Boolean,
    private val self: CommentListPresenterImpl,
    private val key: String,
    private val view: View,
    private val comment: Comment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repo = (self.commentsRepository as CommentsRepositoryImpl)
            if (isLiked) {
                NoteClient.builder(repo.context).unlikeComment(key)
            } else {
                NoteClient.builder(repo.context).likeComment(key)
            }
            // 成功時にのみ更新する
            self.applyCommentLike(view, comment, isLiked)
        } catch (e: Throwable) {
            val view = self.view as CommentListActivity
            val message = MessageGenerator(view).describeError(e)
            // describeError may return no message, and then the failure is not shown.
            if (message != null) {
                view.showMessage(message)
            }
        }
    }
}
