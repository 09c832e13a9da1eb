/*
 * Loads a creator's custom link list, returning null when the presenter has no user, when its
 * lastId is anything other than -1, or when the user lacks a URL name or pro user id.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.CustomLink
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl
import timber.log.Timber

class CreatorNoteListPresenterImplFetchCustomLinkListClosure2(
    private val presenter: CreatorNoteListPresenterImpl
) : suspend (CoroutineScope) -> List<CustomLink>? {

    override suspend fun invoke(scope: CoroutineScope): List<CustomLink>? {
        val user = presenter.user ?: return null
        if (presenter.lastId != -1L) {
            return null
        }
        val customUrlName = user.urlName
        val customUserId = user.proUserId
        // Both values must be present because only the URL name goes into the request, while the
        // id gates it.
        return if (customUrlName == null || customUserId == null) {
            null
        } else {
            try {
                NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
                    .fetchCreatorCustomLinkList(customUrlName)
                    .data
            } catch (e: Throwable) {
                Timber.d(e)
                // The failure is logged and then rethrown, so the caller sees an exception rather
                // than a null list.
                throw e
            }
        }
    }
}
