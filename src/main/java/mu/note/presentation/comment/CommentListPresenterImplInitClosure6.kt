/*
 * Closes the comment screen as soon as any dialog button is pressed, whatever the button type.
 */
package mu.note.presentation.comment

import mu.note.util.AlertDialogExecutor

internal class CommentListPresenterImplInitClosure6(private val self: CommentListPresenterImpl) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(t: AlertDialogExecutor.ButtonType) {
        val view = self.view as CommentListActivity
        view.finish()
    }
}
