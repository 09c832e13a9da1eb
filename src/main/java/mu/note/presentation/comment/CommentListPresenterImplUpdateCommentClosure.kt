/*
 * Takes the outcome of a comment edit for CommentListPresenterImpl and turns it into view model
 * state and activity calls.
 */
package mu.note.presentation.comment

import mu.note.R
import mu.note.extension.ApiResponseExceptionExtension
import mu.note.extension.ApiResponseExceptionExtension.findErrorType
import mu.note.model.comment.Comment
import mu.note.net.ApiResponseException
import mu.note.util.MessageGenerator

// The edited comment's result: asks for the acknowledgement when the server wants it, else shows the error or the edit.
internal class CommentListPresenterImplUpdateCommentClosure(private val self: CommentListPresenterImpl, private val comment: Comment) :
    (Comment?, Throwable?) -> Unit {
    override fun invoke(updated: Comment?, e: Throwable?) {
        // These are reset on every outcome, including the acknowledgement and error branches, so
        // sending is re-enabled before any branch returns.
        self.viewModel.loading.value = false
        self.viewModel.sendEnable.value = true
        // The cast assumes the presenter's view is CommentListActivity; any other view throws
        // ClassCastException.
        val view = self.view as CommentListActivity
        if (updated == null) {
            if (e is ApiResponseException &&
                e.findErrorType() == ApiResponseExceptionExtension.ErrorType.COMMENT_ACKNOWLEDGEMENT
            ) {
                // Only an accepted dialog retries, through
                // CommentListPresenterImplUpdateCommentClosure1x1 with the same comment; refusing
                // ends here and the typed text stays.
                view.showAcknowledgement { accepted ->
                    if (accepted) CommentListPresenterImplUpdateCommentClosure1x1(self, comment).invoke(accepted)
                }
                return
            }
            view.showMessage(MessageGenerator(view).getErrorMessage(R.string.CommentListActivity_comment_sync_error, e))
            return
        }
        // On success the updated comment goes to CommentListPresenterImplInitClosure2 before the
        // input is emptied.
        CommentListPresenterImplInitClosure2(self).invoke(updated)
        self.viewModel.inputText.value = ""
    }
}
