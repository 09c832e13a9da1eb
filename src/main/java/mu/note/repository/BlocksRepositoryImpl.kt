/*
 * Passes each user id unchanged to NoteClient's post or delete call, getting the client from
 * NoteClient.builder(context) on each call; no result is cached or checked here, so callers read
 * success from the ApiResponse.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.block.UserBlockResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Blocking and unblocking users. Reached through [NoteClient] with this [context]. */
class BlocksRepositoryImpl(val context: Context) : BlocksRepository {
    override suspend fun postBlockUser(userId: Long): ApiResponse<UserBlockResponse> =
        NoteClient.builder(context).postBlockUser(userId)

    override suspend fun deleteBlockUser(userId: Long): ApiResponse<UserBlockResponse> =
        NoteClient.builder(context).deleteBlockUser(userId)
}
