package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.token.AppAutoLoginToken
import retrofit2.Response

/** One-time tokens that sign the web views in. */
interface AutoLoginTokenRepository {
    /**
     * Each call asks for a new token, since each token is one-time.
     */
    suspend fun createAutoLoginToken(): ApiResponse<AppAutoLoginToken>
}
