/*
 * Sends a comment edit from a coroutine and reports the outcome to a (Comment?, Throwable?)
 * callback. The acknowledgement flag picks the acknowledged update call or the plain one.
 */
package mu.note.presentation.comment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.comment.Comment
import mu.note.net.NoteClient
import mu.note.repository.CommentsRepositoryImpl

internal class CommentListPresenterImplUpdateCommentDetailClosure(
    private val acknowledgement: Boolean,
    private val self: CommentListPresenterImpl,
    private val commentKey: String,
    private val message: String,
    private val callback: (Comment?, Throwable?) -> Unit,
    private val comment: Comment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repo = self.commentsRepository as CommentsRepositoryImpl
            if (acknowledgement) {
                NoteClient.builder(repo.context).updateCommentWithAcknowledgement(self.getNoteKey(), commentKey, message, acknowledgement)
            } else {
                NoteClient.builder(repo.context).updateComment(self.getNoteKey(), commentKey, message)
            }
            // On success the callback gets back the comment passed to the constructor, not a copy
            // returned by the server.
            callback(comment, null)
        } catch (e: Throwable) {
            // Any throwable, coroutine cancellation included, reaches the callback as the error,
            // with a null comment.
            callback(null, e)
        }
    }
}
