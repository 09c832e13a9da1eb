/*
 * Calls that register or drop a push token, plus one push-conversion report.
 */
package mu.note.repository

import retrofit2.Response

/** The push token of this device. */
interface DeviceTokensRepository {
    suspend fun activateDeviceToken(token: String?): Response<Void>

    suspend fun deactivateDeviceToken(token: String?): Response<Void>

    /**
     * userId defaults to null, so callers may pass only the key.
     */
    suspend fun sendConversionOfPushNotification(key: String?, userId: String? = null): Response<Void>
}
