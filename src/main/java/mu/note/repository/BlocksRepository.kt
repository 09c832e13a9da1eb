/*
 * Both calls take only the user's numeric id and answer with a parsed UserBlockResponse.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.block.UserBlockResponse
import retrofit2.Response

/** Blocking and unblocking users. */
interface BlocksRepository {
    suspend fun postBlockUser(userId: Long): ApiResponse<UserBlockResponse>

    suspend fun deleteBlockUser(userId: Long): ApiResponse<UserBlockResponse>
}
