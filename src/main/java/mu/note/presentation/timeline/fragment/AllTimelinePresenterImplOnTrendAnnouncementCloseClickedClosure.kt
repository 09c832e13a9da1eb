/*
 * A suspend closure that only calls TimelinePluggedContentService.close and ignores its scope.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.service.TimelinePluggedContentService

internal class AllTimelinePresenterImplOnTrendAnnouncementCloseClickedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimelinePluggedContentService.close()
    }
}
