/*
 * Result callback for withdrawing a feedback report; it acts only while the fragment's view is
 * alive.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.pager.PagerSectionType

// Shows the note again once the "not interested" report is withdrawn.
internal class AllTimelinePresenterImplOnTimelineFeedbackRevertClickedClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val viewType: PagerSectionType,
    private val noteId: Long,
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, exception: Throwable?) {
        if (!presenter.view.isFragmentActive()) {
            return
        }
        if (success) {
            // Passing false clears the flag that the no-interest report set for this section type
            // and note id.
            presenter.setNoteNotInterested(viewType, noteId, false)
        } else {
            // A failure that carries no exception shows nothing.
            exception?.let { presenter.view.showError(it) }
        }
    }
}
