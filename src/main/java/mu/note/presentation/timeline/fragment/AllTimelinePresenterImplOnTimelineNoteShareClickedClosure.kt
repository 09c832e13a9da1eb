/*
 * The note is shared only when extra data arrived and the fragment still has an activity.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.note.Note
import mu.note.model.note.NoteExtra
import mu.note.receiver.ShareHistoryConstants
import mu.note.util.SharableContentExecutor

// Shares the note to the chosen service once its extra data is loaded.
internal class AllTimelinePresenterImplOnTimelineNoteShareClickedClosure(
    private val note: Note,
    private val presenter: AllTimelinePresenterImpl,
    private val provider: ShareHistoryConstants.Provider,
) : (NoteExtra?) -> Unit {
    override fun invoke(extra: NoteExtra?) {
        // A null extra, which is what a failed fetch yields, cancels the share silently.
        extra ?: return
        // The view is cast to AllTimelineFragment, so any other view implementation throws
        // ClassCastException here.
        val activity = (presenter.view as AllTimelineFragment).activity ?: return
        SharableContentExecutor.shareToProvider(activity, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
    }
}
