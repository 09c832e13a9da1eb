package mu.note.presentation.comment

import mu.note.util.AlertDialogExecutor

// The delete confirmation: true when the user chose to delete.
internal class CommentListActivityConfirmCommentDeleteClosure(private val onConfirm: (Boolean) -> Unit) :
    (AlertDialogExecutor.ButtonType) -> Unit {
    /**
     * Any button but the positive one reports false.
     */
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        onConfirm(type == AlertDialogExecutor.ButtonType.POSITIVE)
    }
}
