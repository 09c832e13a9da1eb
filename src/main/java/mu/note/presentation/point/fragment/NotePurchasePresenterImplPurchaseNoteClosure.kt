/*
 * Coroutine body that buys a note through the purchase repository and reports through a
 * two-argument callback. On success it passes the reward point from the response; on failure it
 * passes the caught throwable.
 */
package mu.note.presentation.point.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.NoteDiscountCampaign

internal class NotePurchasePresenterImplPurchaseNoteClosure(
    private val presenter: NotePurchasePresenterImpl,
    private val noteKey: String,
    private val originalPrice: Int,
    private val checkRefundable: Boolean,
    private val discountCampaign: NoteDiscountCampaign?,
    private val callback: (Int?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = presenter.purchaseRepository.purchaseNote(
                noteKey,
                originalPrice,
                checkRefundable,
                discountCampaign,
            )
            // A missing data field yields a null reward point rather than an error.
            callback(result.data?.rewardPoint, null)
        } catch (throwable: Throwable) {
            callback(null, throwable)
        }
    }
}
