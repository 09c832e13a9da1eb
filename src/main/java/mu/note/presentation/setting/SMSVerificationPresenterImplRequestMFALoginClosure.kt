/*
 * Callback for the MFA login result. It clears the loading flag, then either alerts an error or
 * writes the new tokens onto the user, publishes the login through GlobalRelay and closes the
 * screen.
 */
package mu.note.presentation.setting

import mu.note.R
import mu.note.model.creator.User
import mu.note.model.login.AccountTokenResponse
import mu.note.notification.GlobalRelay

/**
 * アクセストークン取得用のAPIを実行した時に呼び出されるコールバック
 */
internal class SMSVerificationPresenterImplRequestMFALoginClosure(
    private val presenter: SMSVerificationPresenterImpl
): (AccountTokenResponse?, Throwable?)->Unit  {
    override fun invoke(accountTokenResponse: AccountTokenResponse?, throwable: Throwable?) {
        presenter.viewModel.loading.value = false
        /** アクセストークンを取得できているか */
        val accessToken = accountTokenResponse?.accessToken.orEmpty()
        // A missing or empty access token counts as failure even when throwable is null, so a call
        // that succeeds without a token still shows the alert.
        if (accessToken.isEmpty() || throwable != null) {
            /** 認証に失敗した場合はエラーメッセージをアラート表示 */
            val errorMessage = presenter.messageGenerator.getErrorMessage(
                R.string.sms_verification_sms_verify_error, throwable)
            (presenter.view as SMSVerificationActivity).showAlertError(errorMessage)
        } else {
            (presenter.viewModel.user.value ?: User()).let { user ->
                user.accessToken = accessToken
                // expiresIn and refreshToken are copied as given, including null values.
                user.expiresIn = accountTokenResponse?.expiresIn
                user.refreshToken = accountTokenResponse?.refreshToken
                // The view model's user, or a new User when none is set, is changed in place
                // before it is sent, so subscribers see the token fields set above.
                GlobalRelay.userLoggedIn.accept(user)
            }
            (presenter.view as SMSVerificationActivity).finish()
            presenter.viewModel.loading.value = false
        }
    }
}
