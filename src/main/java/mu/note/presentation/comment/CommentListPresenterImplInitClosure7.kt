/*
 * Handles the result of loading a note, then starts the first comment fetch for it. On a load
 * error it stops the loading indicator and shows a fetch error. On success it stores the note,
 * clears old comments and fills the list from the first page.
 */
package mu.note.presentation.comment

import mu.note.R
import mu.note.model.note.Note
import mu.note.util.MessageGenerator

internal class CommentListPresenterImplInitClosure7(private val self: CommentListPresenterImpl) : (Note?, Throwable?) -> Unit {
    override fun invoke(note: Note?, e: Throwable?) {
        if (e != null) {
            self.viewModel.loading.value = false
            val view = self.view as CommentListActivity
            view.showMessage(MessageGenerator(view).getErrorMessage(
                R.string.CommentListActivity_comment_fetch_error,
                e
            ))
            return
        }
        self.viewModel.note.value = note
        self.clearComments()
        // isFetching stays true until the fetch callback runs, which resets it on both success and
        // failure.
        self.isFetching = true
        self.fetchComment { response, error ->
            self.viewModel.loading.value = false
            self.isFetching = false

            if (error != null) {
                val view = self.view as CommentListActivity
                view.showMessage(MessageGenerator(view).getErrorMessage(
                    R.string.CommentListActivity_comment_fetch_error,
                    error
                ))
                return@fetchComment
            }

            val comments = response?.comments

            if (comments.isNullOrEmpty()) {
                // A null response also lands here and shows the empty state.
                self.viewModel.empty.value = true
            } else {
                self.viewModel.empty.value = false

                val adapter = self.viewModel.list.value
                adapter?.addAll(comments)
                // Keeps the last id as the paging cursor only while comments remain: a
                // restCommentCount of 3 keeps it, while 0 or a missing value sets it to null.
                self.viewModel.lastCommentId.value = if ((response?.restCommentCount
                        ?: 0) > 0
                ) comments.lastOrNull()?.id else null
            }
        }
    }
}
