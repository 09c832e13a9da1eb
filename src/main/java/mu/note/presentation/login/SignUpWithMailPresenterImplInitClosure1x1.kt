/*
 * Starts the sign-up request from the current form values. It clears old field errors, strips
 * whitespace and launches the sign-up closure on the main thread.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpWithMailPresenterImplInitClosure1x1(
    private val presenter: SignUpWithMailPresenterImpl,
) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        // Work proceeds only when the flag is false. A true value returns without clearing errors
        // or launching anything.
        if (isReady) return

        presenter.viewModel.noteIdError.value = null
        presenter.viewModel.mailAddressError.value = null
        presenter.viewModel.passwordError.value = null

        // Every whitespace character is removed, not just the ends, so "my id" becomes "myid"
        // before it is sent.
        val noteId = presenter.viewModel.noteId.value
            .toString()
            .filterNot(Char::isWhitespace)
        val mailAddress = presenter.viewModel.mailAddress.value
            .toString()
            .filterNot(Char::isWhitespace)
        val password = presenter.viewModel.password.value
            .toString()
            .filterNot(Char::isWhitespace)

        CoroutineScope(Dispatchers.Main).launch(
            block = SignUpWithMailPresenterImplSignUpClosure(presenter, noteId, mailAddress, password)
        )
    }
}
