/*
 * Declares sign-in, sign-up, URL name registration, the social callback and the password reset.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.model.social.AppSocialResponse
import retrofit2.Response

/** Sign-in, sign-up and the activation mail. */
interface SessionsRepository {
    suspend fun signIn(login: String?, password: String?): ApiResponse<User>

    /**
     * All six values are nullable and are forwarded in this order, so the argument order must
     * match the client's signUp.
     */
    suspend fun signUp(noteId: String?, email: String?, password: String?, passwordConfirmation: String?, provider: String?, socialRegisterKey: String?): ApiResponse<User>

    suspend fun registerUrlName(urlName: String?): ApiResponse<User>

    suspend fun postAppSocialCallback(provider: String?, accessToken: String?): ApiResponse<AppSocialResponse>

    suspend fun resetUserPassword(email: String?): ApiResponse<UserSettingSyncResponse>
}
