package mu.note.presentation.timeline.fragment

import mu.note.model.pager.PagerSectionType

// Marks the note as "not interested" in its section once the report is accepted.
internal class AllTimelinePresenterImplOnTimelineNoInterestClickedClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val viewType: PagerSectionType,
    private val noteId: Long,
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, exception: Throwable?) {
        // Ignored once the view is gone. A failure with no exception shows nothing.
        if (!presenter.view.isFragmentActive()) {
            return
        }
        if (success) {
            // true hides the note in the section of viewType.
            presenter.setNoteNotInterested(viewType, noteId, true)
        } else {
            exception?.let { presenter.view.showError(it) }
        }
    }
}
