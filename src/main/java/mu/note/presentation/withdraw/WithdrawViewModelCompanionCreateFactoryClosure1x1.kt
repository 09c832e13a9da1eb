/*
 * Builds a new WithdrawViewModel from the three dependencies captured at construction, ignoring
 * the CreationExtras argument, so each call shares the same dependencies.
 */
package mu.note.presentation.withdraw

import androidx.lifecycle.viewmodel.CreationExtras
import mu.note.tracking.EventTracker
import mu.note.usecase.WithdrawUseCase
import mu.note.util.MessageGenerator

class WithdrawViewModelCompanionCreateFactoryClosure1x1(private val useCase: WithdrawUseCase?, private val messageGenerator: MessageGenerator?, private val eventTracker: EventTracker?) : (CreationExtras) -> WithdrawViewModel {
    override operator fun invoke(extras: CreationExtras): WithdrawViewModel {
        return WithdrawViewModel(useCase, messageGenerator, eventTracker)
    }
}
