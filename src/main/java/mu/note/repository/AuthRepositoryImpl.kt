package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient
import retrofit2.Response

/** Sign-in tokens: refresh (see TokenRefreshAuthenticator), MFA and revocation. Reached through [NoteClient] with this [context]. */
class AuthRepositoryImpl(val context: Context) : AuthRepository {
    override suspend fun revokeAuthToken(token: String?): Response<Void> =
        NoteClient.service(context).revokeAuthToken(token)
}
