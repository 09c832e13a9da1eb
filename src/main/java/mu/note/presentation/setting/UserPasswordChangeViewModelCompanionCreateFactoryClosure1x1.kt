/*
 * Builds a new UserPasswordChangeViewModel on each invocation from the three dependencies captured
 * at construction, so every view model it creates shares those same instances.
 */
package mu.note.presentation.setting

import androidx.lifecycle.viewmodel.CreationExtras
import mu.note.tracking.EventTracker
import mu.note.usecase.PasswordSettingsUseCase
import mu.note.util.MessageGenerator

internal class UserPasswordChangeViewModelCompanionCreateFactoryClosure1x1(
    private val passwordSettingsUseCase: PasswordSettingsUseCase,
    private val eventTracker: EventTracker,
    private val messageGenerator: MessageGenerator,
) : (CreationExtras) -> UserPasswordChangeViewModel {
    override fun invoke(extras: CreationExtras): UserPasswordChangeViewModel {
        return UserPasswordChangeViewModel(passwordSettingsUseCase, eventTracker, messageGenerator)
    }
}
