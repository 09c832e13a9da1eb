/*
 * Declares buying one note with points. The price sent depends on campaign, as in
 * PointsRepositoryImpl's reward calculation.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.note.NoteDiscountCampaign
import mu.note.model.purchase.NotePurchaseResponse
import retrofit2.Response

/** Buying notes with points. */
interface PurchaseRepository {
    suspend fun purchaseNote(noteKey: String, price: Int, isRefund: Boolean, campaign: NoteDiscountCampaign?): ApiResponse<NotePurchaseResponse>
}
