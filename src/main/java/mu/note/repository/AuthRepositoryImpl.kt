/*
 * Forwards each AuthRepository call unchanged to the NoteClient call of the same name, calling
 * NoteClient.builder(context) again on every call rather than holding a client.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.mfa.CountryCode
import mu.note.model.mfa.MFAStatusResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Sign-in tokens: refresh (see TokenRefreshAuthenticator), MFA and revocation. Reached through [NoteClient] with this [context]. */
class AuthRepositoryImpl(val context: Context) : AuthRepository {
    /**
     * A null token is passed straight through to the client.
     */
    override suspend fun revokeAuthToken(token: String?): Response<Void> =
        NoteClient.builder(context).revokeAuthToken(token)

    override suspend fun fetchMFAStatus(): ApiResponse<MFAStatusResponse> =
        NoteClient.builder(context).fetchMFAStatus()

    override suspend fun deleteMFAAuth(): Response<Void> =
        NoteClient.builder(context).deleteMFAAuth()

    override suspend fun fetchCountryCodeList(): ApiResponse<List<CountryCode>> =
        NoteClient.builder(context).fetchCountryCodeList()

    /**
     * Both arguments go through in the same order; the number is not formatted or checked here.
     */
    override suspend fun postSMSSend(countryCode: String, phoneNumber: String): Response<Void> =
        NoteClient.builder(context).postSMSSend(countryCode, phoneNumber)
}
