/*
 * Coroutine body that sends a receipt and signature to the server to register a point purchase. It
 * stores any guest token found in the response, then reports the returned point balance, or the
 * caught throwable, to the callback.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.point.PointBalance
import mu.note.net.NoteClient
import mu.note.repository.PointsRepositoryImpl
import mu.note.service.AccountService

internal class NotePurchasePresenterImplRegisterPointPurchaseClosure(
    private val presenter: NotePurchasePresenterImpl,
    private val receipt: String,
    private val signature: String,
    private val callback: (PointBalance?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        try {
            // The client is built from the points repository's context, so that repository must be
            // a PointsRepositoryImpl. Otherwise the cast throws, and the catch turns that into a
            // callback error.
            val result = NoteClient.builder((presenter.pointsRepository as PointsRepositoryImpl).context)
                .registerPointPurchase(receipt, signature)
            // A guest purchase hands back a new guest token that has to be stored
            result.data?.guestAccessToken?.let {
                AccountService.registerGuestAccessToken(
                    it.accessToken.orEmpty(),
                    it.expiresIn.orEmpty(),
                    it.refreshToken.orEmpty(),
                )
            }

            callback(result.data?.pointBalance, null)
        } catch (throwable: Throwable) {
            callback(null, throwable)
        }
    }
}
