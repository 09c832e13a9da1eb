/*
 * Lists push-notification target pages, each exposing its lowercased name as a parameter.
 */
package mu.note.model.pushNotification

enum class PushNotificationPageType {
    POINT_HISTORY;

    val param: String
        get() {
            // For example, POINT_HISTORY yields "point_history".
            return name.lowercase()
        }


}
