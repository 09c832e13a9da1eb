/*
 * Callback for the MFA code resend. A non-null throwable becomes an alert built from the resend
 * error string, and null shows the code-resent message.
 */
package mu.note.presentation.setting

import mu.note.R

/**
 * SMS認証コードの再送/再発行を行う時に呼び出されるコールバック
 */
internal class SMSVerificationPresenterImplRequestMFAResendClosure(
    private val presenter: SMSVerificationPresenterImpl
): (Throwable?)->Unit  {
    override fun invoke(throwable: Throwable?) {
        // Only throwable decides the branch, because this callback receives no response value.
        if (throwable != null) {
            val errorMessage = presenter.messageGenerator.getErrorMessage(
                R.string.sms_verification_code_resent_error, throwable)
            (presenter.view as SMSVerificationActivity).showAlertError(errorMessage)
        } else {
            /** コード再送のメッセージを表示 */
            (presenter.view as SMSVerificationActivity).showMessage(R.string.sms_verification_code_resent)
        }
    }
}
