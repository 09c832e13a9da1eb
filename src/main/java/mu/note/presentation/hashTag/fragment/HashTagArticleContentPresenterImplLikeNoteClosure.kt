/*
 * Likes a note through the repository and reports the outcome to a callback.
 */
package mu.note.presentation.hashTag.fragment

import kotlinx.coroutines.CoroutineScope

// Likes the note and reports whether it worked.
internal class HashTagArticleContentPresenterImplLikeNoteClosure(
    private val presenter: HashTagArticleContentPresenterImpl,
    private val noteKey: String,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Success means likeNote returned without throwing; any throw gives false with the error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.notesRepository.likeNote(noteKey)
            callback(true, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
