/*
 * Declares the token, MFA and SMS calls as suspend functions.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.mfa.CountryCode
import mu.note.model.mfa.MFAStatusResponse
import retrofit2.Response

/** Sign-in tokens: refresh (see TokenRefreshAuthenticator), MFA and revocation. */
interface AuthRepository {
    /**
     * Calls returning Response<Void> carry only status and headers; the others return a parsed
     * ApiResponse.
     */
    suspend fun revokeAuthToken(token: String?): Response<Void>

    suspend fun fetchMFAStatus(): ApiResponse<MFAStatusResponse>

    suspend fun deleteMFAAuth(): Response<Void>

    suspend fun fetchCountryCodeList(): ApiResponse<List<CountryCode>>

    suspend fun postSMSSend(countryCode: String, phoneNumber: String): Response<Void>
}
