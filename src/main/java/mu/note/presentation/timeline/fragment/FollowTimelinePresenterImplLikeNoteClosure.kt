/*
 * Runs the like request for one note key as a coroutine block, reporting true only when the
 * response carries data, or false with the thrown error.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope

internal class FollowTimelinePresenterImplLikeNoteClosure(
        private val presenter: FollowTimelinePresenterImpl
        , private val noteKey: String
        , private val callback: (Boolean, Throwable?) -> Unit
        ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.notesRepository.like(noteKey)
            callback(response.data != null, null)
        } catch (t: Throwable) {
            callback(false, t)
        }
    }
}
