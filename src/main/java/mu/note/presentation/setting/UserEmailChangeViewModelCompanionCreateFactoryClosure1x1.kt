/*
 * Factory function for UserEmailChangeViewModel that ignores the CreationExtras. Each call builds
 * a new instance with the use case, message generator and tracker it captured.
 */
package mu.note.presentation.setting

import androidx.lifecycle.viewmodel.CreationExtras
import mu.note.tracking.EventTracker
import mu.note.usecase.UserEmailChangeUseCase
import mu.note.util.MessageGenerator

internal class UserEmailChangeViewModelCompanionCreateFactoryClosure1x1(
    private val userEmailChangeUseCase: UserEmailChangeUseCase,
    private val messageGenerator: MessageGenerator,
    private val eventTracker: EventTracker,
) : (CreationExtras) -> UserEmailChangeViewModel {
    override fun invoke(extras: CreationExtras): UserEmailChangeViewModel {
        return UserEmailChangeViewModel(userEmailChangeUseCase, messageGenerator, eventTracker)
    }
}
