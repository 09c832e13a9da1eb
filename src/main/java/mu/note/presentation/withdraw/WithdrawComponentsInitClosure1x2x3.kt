package mu.note.presentation.withdraw

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import mu.note.compose.model.ComposeDialogType

internal class WithdrawComponentsInitClosure1x2x3(
    private val viewModel: WithdrawViewModel
) : (ComposeDialogType, String?) -> Unit {

    // Handles the confirm dialog result; the withdrawal goes on unless the dialog was dismissed.
    override fun invoke(buttonType: ComposeDialogType, extraData: String?) {
        // Reset before the dismiss check, so a dismissed dialog also leaves the flag false.
        viewModel.withdrawSucceeded.value = false
        if (buttonType == ComposeDialogType.DISMISS) {
            return
        }
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared; extraData
        // is passed on unchanged.
        viewModel.viewModelScope.launch(
            block = WithdrawViewModelOnWithdrawConfirmClickedClosure(viewModel, extraData)
        )
    }
}
