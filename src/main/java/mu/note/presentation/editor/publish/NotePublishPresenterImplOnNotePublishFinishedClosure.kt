package mu.note.presentation.editor.publish

import mu.note.model.note.Note
import mu.note.model.popup.UserPopup
import mu.note.presentation.userPopup.fragment.UserPopupDialogFragment

// After publishing: a milestone popup is shown when the user reached one, then the published note is relayed.
internal class NotePublishPresenterImplOnNotePublishFinishedClosure(
    private val presenter: NotePublishPresenterImpl,
    private val note: Note,
    private val fromPublishActivity: Boolean,
) : (UserPopup?) -> Unit {
    override fun invoke(popup: UserPopup?) {
        // The relay follows at once, without waiting for the popup to close; the empty lambda
        // ignores that close.
        if (popup != null) UserPopupDialogFragment.show(presenter.view as NotePublishActivity, popup) { }
        presenter.relayPublishedNote(note, fromPublishActivity)
    }
}
