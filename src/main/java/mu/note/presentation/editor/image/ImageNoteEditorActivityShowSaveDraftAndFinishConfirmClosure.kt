package mu.note.presentation.editor.image

import mu.note.util.AlertDialogExecutor.ButtonType

// The save-before-closing dialog's answer: yes saves then finishes, no finishes, cancel stays.
internal class ImageNoteEditorActivityShowSaveDraftAndFinishConfirmClosure(private val onAnswer: (Boolean) -> Unit) :
    (ButtonType) -> Unit {
    override fun invoke(button: ButtonType) {
        when (button) {
            ButtonType.POSITIVE -> onAnswer(true)
            ButtonType.NEGATIVE -> onAnswer(false)
            // Cancel leaves the editor open and calls nothing.
            ButtonType.NEUTRAL -> Unit
        }
    }
}
