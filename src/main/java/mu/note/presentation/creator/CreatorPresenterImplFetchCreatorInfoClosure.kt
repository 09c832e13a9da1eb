/*
 * Suspend block that loads a creator by URL name and hands the user, or the thrown error, to the
 * callback.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorPresenterImplFetchCreatorInfoClosure(
  private val presenter: CreatorPresenterImpl,
  private val urlName: String,
  private val callback: (User?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val creatorInfo: User? = (presenter.creatorsRepository as CreatorsRepositoryImpl).fetchCreator(urlName).data
      // A reply without data yields null with no error.
      callback(creatorInfo, null)
    } catch (e: Throwable) {
      callback(null, e)
    }
  }
}
