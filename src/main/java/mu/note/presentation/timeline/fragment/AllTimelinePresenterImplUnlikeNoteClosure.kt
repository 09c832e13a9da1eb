/*
 * Sends the unlike for a note key and reports success and error to the callback; the reaction slot
 * is always null here.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.reaction.Reaction

internal class AllTimelinePresenterImplUnlikeNoteClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Reaction?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.notesRepository.unlike(noteKey)
            // The error stays null on a non-success reply; only a thrown call fills it in.
            callback(response.isSuccessful, null, null)
        } catch (t: Throwable) {
            callback(false, null, t)
        }
    }
}
