/*
 * Handles an alert dialog's button by opening the signup-or-login screen and then finishing the
 * editor activity.
 */
package mu.note.presentation.editor.image

import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.util.AlertDialogExecutor

internal class ImageNoteEditorPresenterImplInitClosure3(
    private val presenter: ImageNoteEditorPresenterImpl,
) : Function1<AlertDialogExecutor.ButtonType, Unit> {
    /**
     * The button type is ignored, so every button leads to the login screen.
     */
    override fun invoke(type: AlertDialogExecutor.ButtonType) {
        (presenter.view as ImageNoteEditorActivity).let { activity ->
            activity.startActivity(SignupOrLoginActivity.createIntent(activity, null))
            (presenter.view as ImageNoteEditorActivity).finish()
        }
    }
}
