/*
 * Coroutine block that likes a note through the presenter's repository and delivers the result to
 * a callback as (success, reaction, error).
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.reaction.Reaction

internal class AllTimelinePresenterImplLikeNoteClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Reaction?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val likeResponse = presenter.notesRepository.likeNote(noteKey)
            // The reaction may be null when the response carries no data, yet the call still
            // counts as a success.
            val reaction = likeResponse.data?.reaction
            callback(true, reaction, null)
        } catch (t: Throwable) {
            // A failure is reported as false with a null reaction and a null error.
            callback(false, null, null)
        }
    }
}
