/*
 * Clears the presenter's comments whenever the relayed signal fires, ignoring the signal's value.
 */
package mu.note.presentation.comment

import mu.note.notification.GlobalRelay

internal class CommentListPresenterImplInitClosure3(private val self: CommentListPresenterImpl) : (GlobalRelay.Empty?) -> Unit {
    override fun invoke(r: GlobalRelay.Empty?) {
        self.clearComments()
    }
}
