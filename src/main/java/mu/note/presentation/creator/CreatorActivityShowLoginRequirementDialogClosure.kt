package mu.note.presentation.creator

import mu.note.util.AlertDialogExecutor

// The login-required dialog: the chosen button goes to the caller.
internal class CreatorActivityShowLoginRequirementDialogClosure(private val callback: ((value: Any?) -> Unit)?) :
    (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        // With no callback the choice is dropped.
        callback?.invoke(type)
    }
}
