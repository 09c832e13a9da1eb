/*
 * Result callback for a "not interested" report on a recommended creator. On success it flags the
 * matching item and redraws only that row; on failure it shows the error.
 */
package mu.note.presentation.timeline.fragment

import mu.note.model.creator.User

internal class AllTimelinePresenterImplOnRecommendCreatorNoInterestClickedClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val targetUser: User
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, exception: Throwable?) {
        // Ignored once the view is gone, since showError and the adapters depend on it.
        if (!presenter.view.isFragmentActive()) {
            return
        }

        if (success) {
            val timelineAdapter =
                presenter.viewModel.notes.value ?: return

            val recommendCreatorAdapter =
                timelineAdapter.recommendCreatorAdapter ?: return

            // If any link is missing (adapter, nested adapter, item or position), the update
            // quietly stops.
            val item = recommendCreatorAdapter.items.find { it.id == targetUser.id } ?: return

            item.isNotInterested = true
            val position = recommendCreatorAdapter.findPositionByUser(targetUser) ?: return

            recommendCreatorAdapter.notifyItemUpdated(
                position = position.toInt(),
                item = item
            )
        } else {
            exception?.let { presenter.view.showError(exception) }
        }
    }
}
