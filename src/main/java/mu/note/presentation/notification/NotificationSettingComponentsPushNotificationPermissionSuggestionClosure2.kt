/*
 * Holds the onClicked callback so Compose can run PushNotificationPermissionSuggestion again with
 * it.
 */
package mu.note.presentation.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class NotificationSettingComponentsPushNotificationPermissionSuggestionClosure2(
    private val components: NotificationSettingComponents,
    private val onClicked: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Ignores its Int argument and passes the stored flags ORed with 1 through updateChangedFlags.
     */
    override fun invoke(composer: Composer?, ignored: Int): Unit =
        components.PushNotificationPermissionSuggestion(onClicked, composer, updateChangedFlags(changed or 1))
}
