package mu.note.presentation.editor.publish

import mu.note.util.AlertDialogExecutor

// The publish confirmation's answer: publishing goes on only on the positive button.
internal class NotePublishActivityShowPublishConfirmClosure(
    private val listener: (Boolean) -> Unit,
) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        // Every other button answers false, so the caller hears back on each press.
        listener(type == AlertDialogExecutor.ButtonType.POSITIVE)
    }
}
