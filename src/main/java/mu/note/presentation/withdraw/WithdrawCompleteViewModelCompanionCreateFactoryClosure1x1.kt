/*
 * A factory function that builds a WithdrawCompleteViewModel with the captured event tracker,
 * which may be null.
 */
package mu.note.presentation.withdraw

import androidx.lifecycle.viewmodel.CreationExtras
import mu.note.tracking.EventTracker

/**
 * Creates a [WithdrawCompleteViewModel] with the captured tracker.
 */
internal class WithdrawCompleteViewModelCompanionCreateFactoryClosure1x1(
    private val eventTracker: EventTracker?
) : (CreationExtras) -> WithdrawCompleteViewModel {

    /**
     * The CreationExtras are ignored, and each call returns a new view model.
     */
    override fun invoke(extras: CreationExtras): WithdrawCompleteViewModel =
        WithdrawCompleteViewModel(eventTracker)
}
