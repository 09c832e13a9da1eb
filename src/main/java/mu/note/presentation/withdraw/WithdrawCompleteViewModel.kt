/*
 * Holds the withdraw-complete screen state, which starts at None, and an optional event tracker
 * passed in at construction.
 */
package mu.note.presentation.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.tracking.EventTracker

/**
 * WithdrawCompleteScreen ViewModel
 */
class WithdrawCompleteViewModel(
    val eventTracker: EventTracker? = null
) : ViewModel() {

    val screenState = MutableLiveData<WithdrawCompleteScreenState>(WithdrawCompleteScreenState.None)
}
