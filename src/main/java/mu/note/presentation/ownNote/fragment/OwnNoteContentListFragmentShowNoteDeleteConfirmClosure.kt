package mu.note.presentation.ownNote.fragment

import mu.note.util.AlertDialogExecutor

// The delete confirmation's answer: deletes only on the positive button.
internal class OwnNoteContentListFragmentShowNoteDeleteConfirmClosure(
    private val callback: (Boolean) -> Unit,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    /**
     * Every button other than POSITIVE passes false to the callback.
     */
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        callback(type == AlertDialogExecutor.ButtonType.POSITIVE)
    }
}
