/*
 * Coroutine block that passes one clicked contents update to ContentsUpdatesService.handleClick;
 * the presenter launches it on the IO dispatcher and the scope argument is unused.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.service.ContentsUpdatesService

internal class FollowTimelinePresenterImplOnContentsUpdateClickedClosure(
        private val contentsUpdate: ContentsUpdate
        ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentsUpdatesService.handleClick(contentsUpdate)
    }
}
