/*
 * Runs the creator contents request on Dispatchers.IO and always reports back through the
 * two-argument callback: the response with a null error, or a null response with the error.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mu.note.model.note.NoteContentListResponse

class CreatorNoteListPresenterImplFetchCreatorContentsNoteClosure(
    private val callback: (NoteContentListResponse?, Throwable?) -> Unit,
    private val presenter: CreatorNoteListPresenterImpl,
    private val menuId: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = withContext(
                Dispatchers.IO,
                CreatorNoteListPresenterImplFetchCreatorContentsNoteResponseClosure1x1(presenter, menuId)
            )
            callback(response, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
