/*
 * Defines a push-notification channel whose constructor carries its string ID.
 */
package mu.note.model.pushNotification

enum class PushNotificationChannel(val channel: String) {
    LAST_VIEWED_CHANNEL(channel = "last_viewed_channel")
}
