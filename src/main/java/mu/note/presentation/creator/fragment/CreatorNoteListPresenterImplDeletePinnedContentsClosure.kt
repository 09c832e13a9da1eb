/*
 * Deletes a note's pinned contents through the network client and reports the outcome to the
 * callback as a success flag plus any caught exception.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorNoteListPresenterImplDeletePinnedContentsClosure(
    private val impl: CreatorNoteListPresenterImpl,
    private val note: Note,
    private val callback: (success: Boolean, exception: Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The context comes from casting the repository to CreatorsRepositoryImpl; any other
            // repository type throws here, and the catch reports that as a failure.
            val response = ((impl.creatorsRepository as CreatorsRepositoryImpl).context).let {
                NoteClient.builder(it).deletePinnedContents(note.user?.urlName, note.pinnedUserNoteId)
            }
            // Success follows the response status, and the exception is null on this path.
            callback(response.isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
