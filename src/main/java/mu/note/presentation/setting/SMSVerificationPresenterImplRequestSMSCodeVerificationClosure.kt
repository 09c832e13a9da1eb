/*
 * Callback for the SMS send request that routes the screen by SMSPostState. NEEDS_VERIFY opens
 * identity verification, ERROR shows a snackbar, and SUCCESS announces completion, moves on to
 * SMSAuthorizationActivity and finishes this screen.
 */
package mu.note.presentation.setting

import android.content.Intent
import mu.note.R
import mu.note.model.setting.SMSPostState
import mu.note.notification.GlobalRelay
import mu.note.util.SnackBarExecutor

/**
 * スマートフォンユーザー SMS認証 APIを実行した時に呼び出されるコールバック
 */
internal class SMSVerificationPresenterImplRequestSMSCodeVerificationClosure(
    private val presenter: SMSVerificationPresenterImpl
): (SMSPostState, Throwable?)->Unit  {
    override fun invoke(status: SMSPostState, throwable: Throwable?) {
        when (status) {
            SMSPostState.NEEDS_VERIFY -> {
                /** 本人確認が必要な場合 */
                val activity = presenter.view as SMSVerificationActivity
                // This screen is not finished here, so it stays behind the verification activity.
                activity.startActivity(Intent(
                    activity, UserVerificationActivity::class.java))
            }
            SMSPostState.ERROR -> {
                val errorMessage = presenter.messageGenerator.getErrorMessage(
                    R.string.sms_verification_sms_verify_error, throwable)
                // Errors from this request go to a snackbar, while the MFA callbacks use an alert.
                SnackBarExecutor.show(presenter.view as SMSVerificationActivity, errorMessage)
            }
            SMSPostState.SUCCESS -> {
                /** 認証完了をリレーで通知 */
                GlobalRelay.smsVerificationCompleted.accept(GlobalRelay.Empty())
                val activity = presenter.view as SMSVerificationActivity
                activity.startActivity(Intent(activity, SMSAuthorizationActivity::class.java))
                (presenter.view as SMSVerificationActivity).finish()
            }
            else -> {
            }
        }
        // This runs after every branch, so loading is cleared for every state, including ones the
        // when leaves empty.
        presenter.viewModel.loading.value = false
    }
}
