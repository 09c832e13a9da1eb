/*
 * Relay listener that starts a background coroutine, then updates the header state of the current
 * notes adapter.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.notification.GlobalRelay

internal class AllTimelinePresenterImplInitClosure5(
    private val presenter: AllTimelinePresenterImpl
) : (GlobalRelay.Empty) -> Unit {
    override fun invoke(empty: GlobalRelay.Empty) {
        // A fresh IO scope is created here, so this job is not bound to the presenter's lifetime.
        CoroutineScope(Dispatchers.IO).launch(block = AllTimelinePresenterImplOnTrendAnnouncementCloseClickedClosure())
        // Only the second header flag changes; the OS support flag is passed back unchanged, and
        // nothing happens while no adapter is set.
        presenter.viewModel.notes.value?.let {
            it.updateHeaderState(it.osSupportHeaderShown, false)
        }
    }
}
