/*
 * Dialog callback for a signed-out user. Whatever button is pressed, it opens the signup-or-login
 * screen with a null argument and closes the editor.
 */
package mu.note.presentation.editor.talk

import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.util.AlertDialogExecutor

internal class TalkNoteEditorPresenterImplInitClosure(private val presenter: TalkNoteEditorPresenterImpl) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(ignored: AlertDialogExecutor.ButtonType) {
        val activity = presenter.view
        activity.startActivity(SignupOrLoginActivity.newIntent(activity, null))
        presenter.view.finish()
    }
}
