/*
 * Fetches the current point balance with a NoteClient built from the repository's context. It
 * passes the balance, or null on any failure, to the callback.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.point.PointBalance
import mu.note.net.NoteClient
import mu.note.repository.PointsRepositoryImpl

internal class NotePurchasePresenterImplFetchPointBalanceClosure(
  private val callback: (pointBalance: PointBalance?) -> Unit,
  private val impl: NotePurchasePresenterImpl,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      // The presenter's constructor accepts only PointsRepositoryImpl, so this cast holds for
      // presenters built through it.
      val api = NoteClient.builder((impl.pointsRepository as PointsRepositoryImpl).context)
      val response = api.fetchPointBalance()
      callback.invoke(response.data?.pointBalance)
    } catch (_: Throwable) {
      callback.invoke(null)
    }
  }
}
