/*
 * Runs as a suspend block on a coroutine scope. It registers or unregisters a super follow for the
 * key, then reports the success flag and any error once through the callback.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.UsersRepositoryImpl

internal class CreatorPresenterImplChangeSuperFollowStateClosure(
  private val isSuperFollow: Boolean,
  private val presenter: CreatorPresenterImpl,
  private val key: String,
  private val callback: (isSuccessful: Boolean, error: Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val repository = presenter.usersRepository as UsersRepositoryImpl
      val response = if (!isSuperFollow) {
        NoteClient.builder(repository.context).unregisterSuperFollow(key)
      } else {
        NoteClient.builder(repository.context).registerSuperFollow(key)
      }
      callback(response.isSuccessful, null)
    } catch (e: Throwable) {
      // Any failure reports false with the error instead of propagating it, including the
      // repository not being a UsersRepositoryImpl.
      callback(false, e)
    }
  }
}
