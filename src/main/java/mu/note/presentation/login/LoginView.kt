/*
 * A screen that can show a login request is under way.
 */
package mu.note.presentation.login

interface LoginView {
    fun showProgress()
}
