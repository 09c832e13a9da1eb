/*
 * Coroutine block that dismisses the creator recommendation by passing the current time, formatted
 * by DateFormatter, to the recommend local data source; a null source skips it.
 */
package mu.note.presentation.timeline.fragment

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import mu.note.service.TimelinePluggedContentService
import mu.note.util.DateFormatter

internal class AllTimelinePresenterImplOnRecommendCreatorCloseClickedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimelinePluggedContentService.recommendLocalDataSource?.dismiss(DateFormatter.format(Date(System.currentTimeMillis())))
    }
}
