/*
 * Implements PurchaseRepository by building a JSON body and passing it, together with noteKey, to
 * the client's purchaseNote.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.note.NoteDiscountCampaign
import mu.note.model.purchase.NotePurchaseResponse
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/** Buying notes with points. Reached through [NoteClient] with this [context]. */
class PurchaseRepositoryImpl(val context: Context) : PurchaseRepository {
    override suspend fun purchaseNote(noteKey: String, price: Int, isRefund: Boolean, campaign: NoteDiscountCampaign?): ApiResponse<NotePurchaseResponse> {
        val body = JSONObject().apply {
            // Follows the same price rule as calculatePointReward: a non-null discounted price
            // from the campaign replaces price. Unlike there, note_key is not put in the body,
            // because it travels as a separate argument.
            put("price", campaign?.discountedPrice ?: price)
            put("is_refund", isRefund)
            // With no campaign the key is left out entirely.
            campaign?.let { put("discount_campaign_key", it.key) }
        }.toString().toRequestBody(JSON)
        return NoteClient.builder(context).purchaseNote(noteKey, body)
    }

    private companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
