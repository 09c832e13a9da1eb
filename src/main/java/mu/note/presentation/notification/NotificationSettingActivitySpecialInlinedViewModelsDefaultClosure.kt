/*
 * Returns the activity's default view model factory each time it is invoked.
 */
package mu.note.presentation.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NotificationSettingActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
