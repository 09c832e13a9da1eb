/*
 * Dialog callback for an unconfirmed email. On any button it starts the start screen as an
 * internal launch and then finishes the editor.
 */
package mu.note.presentation.editor.talk

import mu.note.model.launch.LaunchFrom
import mu.note.presentation.start.StartActivity
import mu.note.util.AlertDialogExecutor

internal class TalkNoteEditorPresenterImplInitClosure3(private val presenter: TalkNoteEditorPresenterImpl) : (AlertDialogExecutor.ButtonType) -> Unit {
    override fun invoke(ignored: AlertDialogExecutor.ButtonType) {
        val activity = presenter.view
        activity.startActivity(StartActivity.newIntent(activity, LaunchFrom.INTERNAL))
        presenter.view.finish()
    }
}
