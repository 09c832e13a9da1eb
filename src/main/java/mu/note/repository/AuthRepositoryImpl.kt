package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.mfa.CountryCode
import mu.note.model.mfa.MFAStatusResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Sign-in tokens: refresh (see TokenRefreshAuthenticator), MFA and revocation. Reached through [NoteClient] with this [context]. */
class AuthRepositoryImpl(val context: Context) : AuthRepository {
    override suspend fun revokeAuthToken(token: String?): Response<Void> =
        NoteClient.service(context).revokeAuthToken(token)

    override suspend fun fetchMFAStatus(): ApiResponse<MFAStatusResponse> =
        NoteClient.service(context).fetchMFAStatus()

    override suspend fun deleteMFAAuth(): Response<Void> =
        NoteClient.service(context).deleteMFAAuth()

    override suspend fun fetchCountryCodeList(): ApiResponse<List<CountryCode>> =
        NoteClient.service(context).fetchCountryCodeList()

    override suspend fun postSMSSend(countryCode: String, phoneNumber: String): Response<Void> =
        NoteClient.service(context).postSMSSend(countryCode, phoneNumber)
}
