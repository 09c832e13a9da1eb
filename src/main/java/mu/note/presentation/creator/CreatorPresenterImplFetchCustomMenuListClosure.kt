/*
 * Suspend block that fetches a creator's custom menu list by URL name and passes the list, or the
 * thrown error, to the callback.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.CustomMenu
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorPresenterImplFetchCustomMenuListClosure(
  private val presenter: CreatorPresenterImpl,
  private val urlName: String,
  private val callback: (List<CustomMenu>?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val menuList = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
        .fetchCreatorCustomMenuList(urlName)
        .data
        ?.filter { it.menuKind() != CustomMenu.MenuKind.NOTE }
      callback(menuList, null)
    } catch (e: Throwable) {
      callback(null, e)
    }
  }
}
