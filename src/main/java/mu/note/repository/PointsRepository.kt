/*
 * Declares the point balance, the paged transaction history, purchase registration and reward
 * calculation. Transactions come back as ApiPageResponse rather than ApiResponse.
 */
package mu.note.repository

import mu.note.model.api.ApiPageResponse
import mu.note.model.api.ApiResponse
import mu.note.model.note.NoteDiscountCampaign
import mu.note.model.point.PointBalanceResponse
import mu.note.model.point.PointPurchaseResponse
import mu.note.model.point.PointRewardResponse
import mu.note.model.point.PointTransactionsResponse
import retrofit2.Response

/** Points: balance, history, products and rewards. */
interface PointsRepository {
    suspend fun getRemainingPoint(): ApiResponse<PointBalanceResponse>

    suspend fun fetchPointTransactions(page: Int): ApiPageResponse<PointTransactionsResponse>

    suspend fun registerPointPurchase(receipt: String, signature: String): ApiResponse<PointPurchaseResponse>

    /**
     * campaign is optional. In PointsRepositoryImpl, a campaign with a discounted price replaces
     * price in the request.
     */
    suspend fun calculatePointReward(noteKey: String, price: Int, isRefund: Boolean, campaign: NoteDiscountCampaign?): ApiResponse<PointRewardResponse>
}
