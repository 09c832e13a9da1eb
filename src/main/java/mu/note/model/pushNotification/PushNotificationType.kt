/*
 * Pairs each push-notification kind with a fixed integer ID.
 */
package mu.note.model.pushNotification

enum class PushNotificationType(val id: Int) {
    //普通通知
    NORMAL_NOTIFICATION(id = 1),

    //上次阅读
    LAST_VIEWED_NOTE(id = 2)
}
