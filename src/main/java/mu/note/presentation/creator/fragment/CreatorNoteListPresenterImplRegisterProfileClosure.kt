/*
 * Inside a coroutine, registers the note as "profile" custom menu content for its user's urlName,
 * then tells the callback whether the response was successful, or false with the thrown error.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorNoteListPresenterImplRegisterProfileClosure(
    private val presenter: CreatorNoteListPresenterImpl,
    private val note: Note,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The client is built from the creators repository's context, cast to
            // CreatorsRepositoryImpl.
            val response = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
                .registerCustomMenuContent(note.user?.urlName, "profile", note.id)
            callback(response.isSuccessful, null)
        } catch (t: Throwable) {
            callback(false, t)
        }
    }
}
