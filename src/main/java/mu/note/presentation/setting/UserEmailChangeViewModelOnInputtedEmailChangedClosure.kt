package mu.note.presentation.setting

// The check of the new address: its error, or none when it can be sent.
internal class UserEmailChangeViewModelOnInputtedEmailChangedClosure(
    private val viewModel: UserEmailChangeViewModel,
) : (String?) -> Unit {
    /**
     * Setting the error also recomputes isErrorMessageOfEmailNotNull.
     */
    override fun invoke(errorMessage: String?) {
        viewModel.errorMessageOfEmail.value = errorMessage
    }
}
