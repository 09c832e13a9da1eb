/*
 * Callback that switches the view model's state to AppNotificationSettings each time it is
 * invoked.
 */
package mu.note.presentation.notification

internal class NotificationSettingComponentsInitClosure1x3x1x1x1(
    private val viewModel: NotificationSettingViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.state.value = NotificationSettingState.AppNotificationSettings
    }
}
