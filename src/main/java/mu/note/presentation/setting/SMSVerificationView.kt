/*
 * Calls the presenter makes on the screen: a string resource shown as a snackbar, or a text shown
 * as an alert.
 */
package mu.note.presentation.setting

import androidx.annotation.StringRes

interface SMSVerificationView {
    fun showErrorMessage(@StringRes messageId: Int)

    fun showAlertError(message: String)
}
