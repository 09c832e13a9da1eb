/*
 * Implements UsersRepository by forwarding each call unchanged to NoteClient.builder(context).
 * preCheckWithdraw, validateWithdraw and registerWithdraw are independent forwards, and this class
 * does not make them run in that order.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.follow.FollowResponse
import mu.note.model.withdraw.PreCheckWithdrawResponse
import mu.note.model.withdraw.WithdrawResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Users: follows, super-follows and withdrawal. Reached through [NoteClient] with this [context]. */
class UsersRepositoryImpl(val context: Context) : UsersRepository {
    override suspend fun followUser(key: String): ApiResponse<FollowResponse> =
        NoteClient.builder(context).followUser(key)

    /**
     * Maps to the client's unFollowUser, spelled with a capital F, just as MagazinesRepositoryImpl
     * does for magazines.
     */
    override suspend fun unfollowUser(key: String): Response<Void> =
        NoteClient.builder(context).unFollowUser(key)

    override suspend fun verifyUser(password: String?): Response<Void> =
        NoteClient.builder(context).verifyUser(password)

    override suspend fun validateUrlName(urlName: String?): Response<Void> =
        NoteClient.builder(context).validateUrlName(urlName)

    override suspend fun preCheckWithdraw(): ApiResponse<PreCheckWithdrawResponse> =
        NoteClient.builder(context).preCheckWithdraw()

    override suspend fun validateWithdraw(): ApiResponse<WithdrawResponse> =
        NoteClient.builder(context).validateWithdraw()

    /**
     * reason and password are nullable and are sent as given.
     */
    override suspend fun registerWithdraw(reason: String?, password: String?): ApiResponse<WithdrawResponse> =
        NoteClient.builder(context).registerWithdraw(reason, password)
}
