/*
 * Completion callback for hiding a hashtag: on success it marks the matching hashtag section as
 * not interested and redraws that row; otherwise it shows the error.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.pager.PagerSectionType

internal class AllTimelinePresenterImplOnHashTagHideClickedClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val hashTagId: Long
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, exception: Throwable?) {
        // The callback can arrive after the fragment has gone, so the view is left alone then.
        if (!presenter.view.isFragmentActive()) {
            return
        }

        if (success) {
            val timelineAdapter = presenter.viewModel.notes.value
            timelineAdapter?.let {
                val item = timelineAdapter.items.find {
                    it.sectionType == PagerSectionType.HASHTAG_NOTES && it.hashtagId == hashTagId
                } ?: return

                item.isNotInterested = true
                val position = timelineAdapter.findPositionByHashtagId(hashTagId) ?: return
                timelineAdapter.notifyItemUpdated(position.toInt(), item)
            }
        } else {
            // A failure without an exception shows nothing.
            exception?.let { presenter.view.showError(exception) }
        }
    }
}
