/*
 * Sends a complete_read_note event when the page reports a progress of "100" for the presenter's
 * current note key.
 */
package mu.note.presentation.web.noteDetail

import analytics.CommonHelpers
import mu.note.tracking.EventTracker

internal class ReadCompleteTracker(val presenter: NoteDetailPresenterImpl) : Function1<Pair<String?, String?>?, Unit> {
    override fun invoke(postProcess: Pair<String?, String?>?) {
        if (postProcess == null) return
        val noteKey = postProcess.first ?: return
        val progress = postProcess.second

        // Progress is compared as a string, so "100" matches but "99" or "100.0" do not.
        if (presenter.noteKey != noteKey ||
                progress != "100") return

        presenter.eventTracker?.let {
            CommonHelpers.trackNoteEvent(presenter.note, it, "complete_read_note")
        }
    }
}
