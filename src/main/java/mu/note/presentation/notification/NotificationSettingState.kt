/*
 * Closed set of three notification-setting states, each a singleton that when-expressions can
 * match exhaustively.
 */
package mu.note.presentation.notification

sealed interface NotificationSettingState {
    data object None : NotificationSettingState

    data object Close : NotificationSettingState

    data object AppNotificationSettings : NotificationSettingState
}
