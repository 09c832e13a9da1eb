/*
 * Callback for the SMS code resend. It handles the same three SMSPostState values as the send
 * callback, but with resend wording, and it never finishes this activity.
 */
package mu.note.presentation.setting

import android.content.Intent
import mu.note.R
import mu.note.model.setting.SMSPostState
import mu.note.util.SnackBarExecutor

/**
 * SMS認証コードの再送/再発行を行う時に呼び出されるコールバック
 */
internal class SMSVerificationPresenterImplRequestSMSResendClosure(
    private val presenter: SMSVerificationPresenterImpl
) : (SMSPostState, Throwable?) -> Unit {
    override fun invoke(status: SMSPostState, throwable: Throwable?) {
        when (status) {
            SMSPostState.NEEDS_VERIFY -> {
                /** 本人確認が必要な場合 */
                val activity = presenter.view as SMSVerificationActivity
                // As with the send callback, a server answer that needs identity checks opens
                // UserVerificationActivity on top of this screen.
                activity.startActivity(Intent(
                    activity, UserVerificationActivity::class.java))
            }
            SMSPostState.ERROR -> {
                // The resend error string is used here, and the message is shown in a snackbar
                // rather than an alert.
                val errorMessage = presenter.messageGenerator.getErrorMessage(
                    R.string.sms_verification_code_resent_error, throwable)
                SnackBarExecutor.show(presenter.view as SMSVerificationActivity, errorMessage)
            }
            // Success only shows the code-resent message and leaves the screen as it is.
            SMSPostState.SUCCESS -> {
                /** コード再送のメッセージを表示 */
                (presenter.view as SMSVerificationActivity).showMessage(R.string.sms_verification_code_resent)
            }
            else -> {
            }
        }
    }
}
