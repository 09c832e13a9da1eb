/*
 * Suspend function object that ignores its CoroutineScope argument and only calls
 * TimelinePluggedContentService.clear.
 */
package mu.note

import kotlinx.coroutines.CoroutineScope
import mu.note.service.TimelinePluggedContentService

/**
 * Clears the timeline's plugged content.
 */
internal class NoteAppClearClosure3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimelinePluggedContentService.clear()
    }
}
