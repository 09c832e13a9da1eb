/*
 * Replaces an adapter row in place with the given comment, at the position from indexOfComment.
 * Nothing happens for a null comment, a missing adapter, or a comment not in the list.
 */
package mu.note.presentation.comment

import mu.note.model.comment.Comment

/**
 * 更新されたコメントをアダプター上の同じ位置に反映する
 */
internal class CommentListPresenterImplInitClosure(private val presenter: CommentListPresenterImpl) :
    (Comment?) -> Unit {
    override fun invoke(comment: Comment?) {
        if (comment == null) {
            return
        }
        presenter.viewModel.list.value?.let { adapter ->
            adapter.indexOfComment(comment)?.let {
                adapter.updateItem(it, comment)
            }
        }
    }
}
