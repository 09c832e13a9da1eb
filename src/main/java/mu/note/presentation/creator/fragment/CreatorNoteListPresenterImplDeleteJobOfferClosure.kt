/*
 * Coroutine body that deletes the "job_offer" custom menu content for the note's author through
 * NoteClient. It reports to the callback whether the response succeeded, or false with the error
 * if the call throws.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope

import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

class CreatorNoteListPresenterImplDeleteJobOfferClosure(
    private val presenter: CreatorNoteListPresenterImpl,
    private val note: Note,
    private val callback: (Boolean, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Relies on the presenter holding the concrete repository for its context, which its
            // constructor type guarantees.
            val repository = presenter.creatorsRepository as CreatorsRepositoryImpl
            val response = NoteClient.builder(repository.context)
                .deleteCustomMenuContent(note.user?.urlName, "job_offer")
            // An unsuccessful response reports false with a null error, while a thrown exception
            // reports false with that throwable. The callback runs on the launching dispatcher,
            // which is Main from updateJobOfferState.
            callback(response.isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
