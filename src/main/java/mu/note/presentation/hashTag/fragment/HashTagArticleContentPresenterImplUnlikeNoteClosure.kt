/*
 * Removes a like through the repository and reports the outcome to a callback.
 */
package mu.note.presentation.hashTag.fragment

import kotlinx.coroutines.CoroutineScope

// Takes the like off the note and reports whether it worked.
internal class HashTagArticleContentPresenterImplUnlikeNoteClosure(
    private val presenter: HashTagArticleContentPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Success follows the response's isSuccessful, so a non-success reply gives false with a null
     * error; a throw gives false with it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            callback(presenter.notesRepository.unlikeNote(noteKey).isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
