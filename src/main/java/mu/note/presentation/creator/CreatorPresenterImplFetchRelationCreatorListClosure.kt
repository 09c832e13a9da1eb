/*
 * Suspend block that fetches the creators related to a given creator by URL name. It passes their
 * user list, or the thrown error, to the callback.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorPresenterImplFetchRelationCreatorListClosure(
  private val presenter: CreatorPresenterImpl,
  private val urlName: String,
  private val callback: (List<User>?, error: Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val relationCreators = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
        .fetchRelationCreatorList(urlName)
        .data
      // Null data and a null user list both give null with no error.
      callback(relationCreators?.relationUserList, null)
    } catch (e: Throwable) {
      callback(null, e)
    }
  }
}
