/*
 * Forwards each call unchanged to NoteClient, getting the client from NoteClient.builder(context)
 * each time.
 */
package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient
import retrofit2.Response

/** The push token of this device. Reached through [NoteClient] with this [context]. */
class DeviceTokensRepositoryImpl(val context: Context) : DeviceTokensRepository {
    override suspend fun activateDeviceToken(token: String?): Response<Void> =
        NoteClient.builder(context).activateDeviceToken(token)

    override suspend fun deactivateDeviceToken(token: String?): Response<Void> =
        NoteClient.builder(context).deactivateDeviceToken(token)

    /**
     * Kotlin overrides may not restate defaults, so userId still defaults to null from the
     * interface, even when called on this class.
     */
    override suspend fun sendConversionOfPushNotification(key: String?, userId: String?): Response<Void> =
        NoteClient.builder(context).sendConversionOfPushNotification(key, userId)
}
