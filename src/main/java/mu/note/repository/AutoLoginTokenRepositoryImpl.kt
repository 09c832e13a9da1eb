package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.token.AppAutoLoginToken
import mu.note.net.NoteClient
import retrofit2.Response

/** One-time tokens that sign the web views in. Reached through [NoteClient] with this [context]. */
class AutoLoginTokenRepositoryImpl(val context: Context) : AutoLoginTokenRepository {
    /**
     * A client is asked from NoteClient.builder on each call; none is kept here.
     */
    override suspend fun createAutoLoginToken(): ApiResponse<AppAutoLoginToken> =
        NoteClient.builder(context).createAutoLoginToken()
}
