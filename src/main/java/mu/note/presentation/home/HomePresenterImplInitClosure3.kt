/*
 * Responds to a timeline list mode selection by showing a snackbar on the home activity, with
 * feedback text chosen by the mode.
 */
package mu.note.presentation.home

import mu.note.R
import mu.note.model.timeline.TimelineListMode

class HomePresenterImplInitClosure3(
    private val presenter: HomePresenterImpl,
) : (TimelineListMode?) -> Unit {
    override fun invoke(
        mode: TimelineListMode?,
    ) {
        // A null mode shows nothing.
        mode ?: return

        val activity = presenter.view as HomeActivity
        val message =
            activity.getString(
                if (mode ==
                    TimelineListMode.FOLLOW_ONLY
                ) {
                    R.string.timeline_list_mode_follow_only_selection_feedback
                } else {
                    R.string.timeline_list_mode_all_selection_feedback
                },
            )

        activity.showSnackBar(message)
    }
}
