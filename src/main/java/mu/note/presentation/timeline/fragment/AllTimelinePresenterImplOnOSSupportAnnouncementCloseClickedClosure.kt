/*
 * Coroutine block that marks the OS support announcement as closed in its local data source,
 * skipping the call when that source is null.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.service.OSVerificationService

internal class AllTimelinePresenterImplOnOSSupportAnnouncementCloseClickedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OSVerificationService.osSupportLocalDataSource?.setAnnouncementClosed(true)
    }
}
