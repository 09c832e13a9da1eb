/*
 * Swaps an updated comment into the list in place, at its existing row.
 */
package mu.note.presentation.comment

import mu.note.model.comment.Comment

internal class CommentListPresenterImplInitClosure2(private val self: CommentListPresenterImpl) : (Comment?) -> Unit {
    override fun invoke(updatedComment: Comment?) {
        updatedComment ?: return
        val vm = self.viewModel
        val adapter = vm.list.value ?: return
        // Stops quietly when the comment, the list or a matching row is missing.
        val index = adapter.indexOfComment(updatedComment) ?: return
        adapter.replaceItem(index, updatedComment)
    }
}
