package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.service.TimelinePluggedContentService

// Forgets when the recommended creators were closed, so the section shows again.
internal class AllTimelinePresenterImplOnRecommendCreatorSectionRevertClickedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null data source leaves nothing to reset.
        TimelinePluggedContentService.recommendLocalDataSource?.dismiss("")
    }
}
