/*
 * Declares following and unfollowing users, the password and URL name checks, and three withdrawal
 * calls.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.follow.FollowResponse
import mu.note.model.withdraw.PreCheckWithdrawResponse
import mu.note.model.withdraw.WithdrawResponse
import retrofit2.Response

/** Users: follows, super-follows and withdrawal. */
interface UsersRepository {
    suspend fun followUser(key: String): ApiResponse<FollowResponse>

    suspend fun unfollowUser(key: String): Response<Void>

    /**
     * verifyUser and validateUrlName return a bare Response<Void>, so their outcome is the HTTP
     * status alone.
     */
    suspend fun verifyUser(password: String?): Response<Void>

    suspend fun validateUrlName(urlName: String?): Response<Void>

    suspend fun preCheckWithdraw(): ApiResponse<PreCheckWithdrawResponse>

    suspend fun validateWithdraw(): ApiResponse<WithdrawResponse>

    suspend fun registerWithdraw(reason: String?, password: String?): ApiResponse<WithdrawResponse>
}
