/*
 * Relay listener that ignores the empty payload and asks the presenter to refresh timeline state.
 */
package mu.note.presentation.timeline.fragment

import mu.note.notification.GlobalRelay

internal class AllTimelinePresenterImplInitClosure4(
    private val presenter: AllTimelinePresenterImpl
) : (GlobalRelay.Empty) -> Unit {
    override fun invoke(empty: GlobalRelay.Empty) {
        presenter.updateTimelineState()
    }
}
