/*
 * Lets the sign-up presenter show an error; the message may be null.
 */
package mu.note.presentation.login

interface SignUpWithMailView {
    fun showError(message: String?)
}
