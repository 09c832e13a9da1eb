/*
 * Fetches the current page of a creator's content notes, narrowed to a menu when a menu id is
 * given, and returns the response data.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteContentListResponse
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorNoteListPresenterImplFetchCreatorContentsNoteResponseClosure1x1(
    private val impl: CreatorNoteListPresenterImpl,
    private val menuId: Long?
) : suspend (CoroutineScope) -> NoteContentListResponse? {

    override suspend fun invoke(scope: CoroutineScope): NoteContentListResponse? {
        // let runs even when the url name is null, so a null name reaches the client.
        val response = impl.user?.urlName.let {
            ((impl.creatorsRepository as CreatorsRepositoryImpl).context).let { ctx ->
                if (menuId != null) {
                    NoteClient.builder(ctx).fetchCreatorContentsNote(it, menuId, impl.page, false)
                } else {
                    NoteClient.builder(ctx).fetchCreatorContentsNote(it, impl.page, false)
                }
            }
        }
        // Returns the response data as is, which may be null.
        return response.data
    }
}
