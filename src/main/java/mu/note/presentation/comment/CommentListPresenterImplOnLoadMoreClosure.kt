/*
 * Appends the next page of comments after a load-more request. It clears the loading and fetching
 * flags first, so both outcomes release them.
 */
package mu.note.presentation.comment

import mu.note.R
import mu.note.model.comment.CommentResponse
import mu.note.util.MessageGenerator

internal class CommentListPresenterImplOnLoadMoreClosure(private val self: CommentListPresenterImpl) : (CommentResponse?, Throwable?) -> Unit {
    override fun invoke(response: CommentResponse?, e: Throwable?) {
        self.viewModel.loading.value = false
        self.isFetching = false

        if (e != null) {
            val view = self.view as CommentListActivity
            view.showMessage(MessageGenerator(view).getErrorMessage(
                R.string.CommentListActivity_comment_fetch_error,
                e
            ))
            return
        }

        val comments = response?.comments ?: listOf()
        // An empty or missing page leaves the list and the cursor unchanged.
        if (comments.isEmpty()) return

        val adapter = self.viewModel.list.value
        adapter?.addAll(comments)
        // A positive restCommentCount keeps the last id as the cursor, while 0 or none sets it to
        // null.
        self.viewModel.lastCommentId.value = if ((response?.restCommentCount ?: 0) > 0) comments.lastOrNull()?.id else null
    }
}
