/*
 * Adapts an activity into a no-argument function that reads its default factory on each call, not
 * at construction.
 */
package mu.note.presentation.withdraw

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class WithdrawCompleteActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
