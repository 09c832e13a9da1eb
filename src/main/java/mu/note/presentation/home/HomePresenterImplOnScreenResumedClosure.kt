/*
 * Fetches the trend notice, stores it in TimelinePluggedContentService, and then sends an empty
 * event on the plugged-content relay, so subscribers notified by the event find the new notice
 * already stored.
 */
package mu.note.presentation.home

import kotlinx.coroutines.CoroutineScope

import mu.note.notification.GlobalRelay
import mu.note.service.TimelinePluggedContentService

class HomePresenterImplOnScreenResumedClosure(
    private val presenter: HomePresenterImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trendNotice = presenter.fetchTrendNotice()
        TimelinePluggedContentService.updateNotice(trendNotice)

        GlobalRelay.timelinePluggedContentUpdatedRelay.accept(GlobalRelay.Empty())
    }
}
