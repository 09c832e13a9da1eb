/*
 * Implements SessionsRepository by forwarding each call to NoteClient.builder(context) with its
 * arguments unchanged. This class neither checks nor stores credentials.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.model.social.AppSocialResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Sign-in, sign-up and the activation mail. Reached through [NoteClient] with this [context]. */
class SessionsRepositoryImpl(val context: Context) : SessionsRepository {
    override suspend fun signIn(login: String?, password: String?): ApiResponse<User> =
        NoteClient.builder(context).signIn(login, password)

    /**
     * The arguments are positional and all have type String?, so swapping two of them would still
     * compile; keep the order aligned with the interface and the client.
     */
    override suspend fun signUp(noteId: String?, email: String?, password: String?, passwordConfirmation: String?, provider: String?, socialRegisterKey: String?): ApiResponse<User> =
        NoteClient.builder(context).signUp(noteId, email, password, passwordConfirmation, provider, socialRegisterKey)

    override suspend fun registerUrlName(urlName: String?): ApiResponse<User> =
        NoteClient.builder(context).registerUrlName(urlName)

    override suspend fun postAppSocialCallback(provider: String?, accessToken: String?): ApiResponse<AppSocialResponse> =
        NoteClient.builder(context).postAppSocialCallback(provider, accessToken)

    /**
     * Returns UserSettingSyncResponse, the same type that UserSettingRepository's email and
     * password changes return.
     */
    override suspend fun resetUserPassword(email: String?): ApiResponse<UserSettingSyncResponse> =
        NoteClient.builder(context).resetUserPassword(email)
}
