package mu.note.presentation.timeline.fragment

import mu.note.model.timeline.HomeTabMenu

internal class AllTimelinePresenterImplInitClosure3(
    private val presenter: AllTimelinePresenterImpl
) : (HomeTabMenu?) -> Unit {
    /**
     * A null menu, or any tab other than HOME, leaves the scroll position unchanged.
     */
    override fun invoke(tabMenu: HomeTabMenu?) {
        tabMenu?.let {
            // Selecting the home tab brings the timeline back to its top
            if (it == HomeTabMenu.HOME) {
                presenter.view.binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
