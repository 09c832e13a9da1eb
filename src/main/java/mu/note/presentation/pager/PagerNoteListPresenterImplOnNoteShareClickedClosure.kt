/*
 * Shares the note to the chosen provider, marked as shared from the timeline. A null extra cancels
 * the share; otherwise only its presence matters. The presenter's view must be a
 * PagerNoteListActivity for the cast to hold.
 */
package mu.note.presentation.pager

import mu.note.model.note.Note
import mu.note.model.note.NoteExtra
import mu.note.receiver.ShareHistoryConstants
import mu.note.util.SharableContentExecutor

class PagerNoteListPresenterImplOnNoteShareClickedClosure(
    private val note: Note,
    private val presenter: PagerNoteListPresenterImpl,
    private val provider: ShareHistoryConstants.Provider,
) : (NoteExtra?) -> Unit {
    override fun invoke(extra: NoteExtra?) {
        extra ?: return
        SharableContentExecutor.shareToProvider(
            presenter.view as PagerNoteListActivity,
            note,
            provider,
            ShareHistoryConstants.ShareFrom.TIMELINE,
        )
    }
}
