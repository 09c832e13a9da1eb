/*
 * Implements PointsRepository. Three methods forward straight to NoteClient. calculatePointReward
 * first builds a JSON body whose price depends on any discount campaign.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiPageResponse
import mu.note.model.api.ApiResponse
import mu.note.model.note.NoteDiscountCampaign
import mu.note.model.point.PointBalanceResponse
import mu.note.model.point.PointPurchaseResponse
import mu.note.model.point.PointRewardResponse
import mu.note.model.point.PointTransactionsResponse
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/** Points: balance, history, products and rewards. Reached through [NoteClient] with this [context]. */
class PointsRepositoryImpl(val context: Context) : PointsRepository {
    override suspend fun getRemainingPoint(): ApiResponse<PointBalanceResponse> =
        NoteClient.builder(context).fetchPointBalance()

    /**
     * The client's second argument is always null here, so callers can choose only the page.
     */
    override suspend fun fetchPointTransactions(page: Int): ApiPageResponse<PointTransactionsResponse> =
        NoteClient.builder(context).fetchPointTransactions(page, null)

    override suspend fun registerPointPurchase(receipt: String, signature: String): ApiResponse<PointPurchaseResponse> =
        NoteClient.builder(context).registerPointPurchase(receipt, signature)

    override suspend fun calculatePointReward(noteKey: String, price: Int, isRefund: Boolean, campaign: NoteDiscountCampaign?): ApiResponse<PointRewardResponse> {
        val body = JSONObject().apply {
            put("note_key", noteKey)
            // The elvis falls back to price when campaign is null or its discountedPrice is null.
            // For example, with price 500 and a discountedPrice of 400 the body carries 400;
            // without a campaign it carries 500.
            put("price", campaign?.discountedPrice ?: price)
            put("is_refund", isRefund)
            // Added only when there is a campaign, so a body without one has no
            // discount_campaign_key field at all rather than a null one.
            campaign?.let { put("discount_campaign_key", it.key) }
        }.toString().toRequestBody(JSON)
        return NoteClient.builder(context).calculatePointReward(body)
    }

    private companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
