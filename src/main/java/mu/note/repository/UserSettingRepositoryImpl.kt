/*
 * Implements UserSettingRepository by forwarding to NoteClient.builder(context). Only
 * updateSetting reshapes its input before the call.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserSettingList
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** The user's settings. Reached through [NoteClient] with this [context]. */
class UserSettingRepositoryImpl(val context: Context) : UserSettingRepository {
    override suspend fun fetchUserSetting(): ApiResponse<UserSettingList> =
        NoteClient.builder(context).fetchUserSetting()

    /**
     * urlName and rssFeedUrl are passed to the client's updateRssStoreURL unchanged, nulls
     * included.
     */
    override suspend fun putRssStoreURL(urlName: String?, rssFeedUrl: String?): Response<Void> =
        NoteClient.builder(context).updateRssStoreURL(urlName, rssFeedUrl)

    /**
     * Wraps one setting in a single-entry string map, so updateSetting("x", true) sends a map of
     * "x" to "true". Each call therefore carries exactly one setting.
     */
    override suspend fun updateSetting(type: String, value: Boolean): Response<Void> =
        NoteClient.builder(context).updateUserSetting(mapOf(type to value.toString()))

    override suspend fun changeUserEmail(email: String?): ApiResponse<UserSettingSyncResponse> =
        NoteClient.builder(context).changeUserEmail(email)

    override suspend fun changeUserPassword(oldPassword: String?, newPassword: String?): ApiResponse<UserSettingSyncResponse> =
        NoteClient.builder(context).changeUserPassword(oldPassword, newPassword)

    /**
     * password is non-null here, unlike the nullable passwords of changeUserPassword.
     */
    override suspend fun registerPasswordFromTmp(password: String): Response<Void> =
        NoteClient.builder(context).registerPasswordFromTmp(password)
}
