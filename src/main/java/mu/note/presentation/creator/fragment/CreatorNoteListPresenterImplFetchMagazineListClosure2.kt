/*
 * Loads a creator's pickup magazine, returning null when the presenter has no user or its lastId
 * is not -1; otherwise it queries by the user's URL name.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.PickupMagazine
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl
import timber.log.Timber

class CreatorNoteListPresenterImplFetchMagazineListClosure2(
    private val presenter: CreatorNoteListPresenterImpl
) : suspend (CoroutineScope) -> PickupMagazine? {

    override suspend fun invoke(scope: CoroutineScope): PickupMagazine? {
        val user = presenter.user ?: return null
        if (presenter.lastId != -1L) {
            return null
        }
        return try {
            NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
                .fetchPickupMagazine(user.urlName)
                .data
        } catch (e: Throwable) {
            Timber.d(e)
            // Rethrowing after logging lets the caller tell a failure apart from the null of the
            // skipped cases.
            throw e
        }
    }
}
