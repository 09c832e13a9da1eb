package mu.note.repository

import retrofit2.Response

/** Sign-in tokens: refresh (see TokenRefreshAuthenticator), MFA and revocation. */
interface AuthRepository {
    suspend fun revokeAuthToken(token: String?): Response<Void>
}
