package mu.note.presentation.creator

import mu.note.util.AlertDialogExecutor

// The block confirmation: true when the user chose to block.
internal class CreatorActivityShowUserBlockConfirmClosure(private val onConfirmed: (Boolean) -> Unit) :
    (AlertDialogExecutor.ButtonType) -> Unit {
    /**
     * Any button but the positive one counts as not confirmed.
     */
    override fun invoke(type: AlertDialogExecutor.ButtonType) = onConfirmed(type == AlertDialogExecutor.ButtonType.POSITIVE)
}
