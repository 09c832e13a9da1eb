/*
 * Sends the push key of an opened notification to the server through a repository that initialize
 * makes once; before initialize, registerPushKey does nothing.
 */
package mu.note.service

import android.content.Context
import mu.note.repository.DeviceTokensRepositoryImpl

/** Reports that a push notification was opened (its push key), for push conversion. */
object PushNotificationService {
    interface PushNotificationServiceListener {
        fun onPushKeyCaught(pushKey: String)
    }

    private var repository: DeviceTokensRepositoryImpl? = null
    private var listener: PushNotificationServiceListener? = null

    fun initialize(context: Context, listener: PushNotificationServiceListener) {
        // Only the first call sets the repository and listener; later calls keep both, even if
        // they pass another listener.
        if (repository == null) {
            repository = DeviceTokensRepositoryImpl(context)
            this.listener = listener
        }
    }

    suspend fun registerPushKey(pushKey: String) {
        try {
            // Failures are swallowed, so the caller never learns that a report was lost.
            repository?.sendConversionOfPushNotification(pushKey)
        } catch (e: Exception) {
        }
    }
}
