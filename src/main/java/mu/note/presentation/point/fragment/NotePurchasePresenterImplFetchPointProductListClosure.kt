/*
 * Fetches the point product list from the server. The callback receives either the list with a
 * null error or null with the thrown error.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.point.PointProduct
import mu.note.net.NoteClient
import mu.note.repository.PointsRepositoryImpl

internal class NotePurchasePresenterImplFetchPointProductListClosure(
  private val impl: NotePurchasePresenterImpl,
  private val callback: (pointProductList: List<PointProduct>?, error: Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val api = NoteClient.builder((impl.pointsRepository as PointsRepositoryImpl).context)
      val response = api.fetchProductList()
      // A response without data gives (null, null), which differs from the failure case.
      callback.invoke(response.data, null)
    } catch (e: Throwable) {
      callback.invoke(null, e)
    }
  }
}
