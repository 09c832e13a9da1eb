/*
 * Lets a presenter hand the account screen an error text to show.
 */
package mu.note.presentation.setting

interface AccountManageView {
    fun showError(message: String)
}
