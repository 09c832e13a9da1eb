/*
 * Declares reading the user's settings, updating the RSS store URL and boolean settings, and
 * changing the email or password.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserSettingList
import mu.note.model.setting.UserSettingSyncResponse
import retrofit2.Response

/** The user's settings. */
interface UserSettingRepository {
    suspend fun fetchUserSetting(): ApiResponse<UserSettingList>

    /**
     * rssFeedUrl defaults to null, so callers may pass only urlName. In Kotlin an override
     * inherits this default and cannot restate it.
     */
    suspend fun putRssStoreURL(urlName: String?, rssFeedUrl: String? = null): Response<Void>

    suspend fun updateSetting(type: String, value: Boolean): Response<Void>

    suspend fun changeUserEmail(email: String?): ApiResponse<UserSettingSyncResponse>

    suspend fun changeUserPassword(oldPassword: String?, newPassword: String?): ApiResponse<UserSettingSyncResponse>

    suspend fun registerPasswordFromTmp(password: String): Response<Void>
}
