package mu.note.presentation.editor.web

import mu.note.model.popup.UserPopup
import mu.note.presentation.userPopup.fragment.UserPopupDialogFragment

// After posting: the user's popup (a milestone reached) is shown when there is one, then the post flow completes.
internal class NoteEditorWebBrowserPresenterImplOnPostFinishedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
    private val markAsNew: Boolean,
) : (UserPopup?) -> Unit {
    override fun invoke(popup: UserPopup?) {
        // The cast requires the presenter's view to be a NoteEditorWebBrowserActivity.
        val activity = presenter.view as NoteEditorWebBrowserActivity
        // The popup shows only when one came back and the note is marked as new.
        if (popup != null && markAsNew) {
            UserPopupDialogFragment.show(activity, popup) { }
        }
        // Runs in every case, whether or not a popup was shown.
        NoteEditorWebBrowserPresenterImplOnPostFinishedClosure1x1x1x1(presenter).invoke()
    }
}
