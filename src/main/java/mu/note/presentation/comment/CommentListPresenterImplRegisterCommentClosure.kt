/*
 * Sends a new comment for the presenter's note inside a coroutine and reports the result through
 * the callback. On success the callback gets the response data and a null error. With
 * acknowledgement set, the request goes through the acknowledging endpoint, and otherwise through
 * the plain one.
 */
package mu.note.presentation.comment

import kotlinx.coroutines.CoroutineScope

import mu.note.model.comment.Comment
import mu.note.net.NoteClient
import mu.note.repository.CommentsRepositoryImpl

internal class CommentListPresenterImplRegisterCommentClosure(
    private val acknowledgement: Boolean,
    private val self: CommentListPresenterImpl,
    private val message: String,
    private val callback: (Comment?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repo = self.commentsRepository as CommentsRepositoryImpl
            val response = if (acknowledgement) {
                NoteClient.builder(repo.context).registerCommentWithAcknowledgement(self.getNoteKey(), message, acknowledgement)
            } else {
                NoteClient.builder(repo.context).registerComment(self.getNoteKey(), message)
            }
            callback(response.data, null)
        } catch (e: Throwable) {
            // Any Throwable from the request reaches the callback with a null comment.
            callback(null, e)
        }
    }
}
