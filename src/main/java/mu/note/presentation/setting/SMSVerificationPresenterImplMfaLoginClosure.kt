/*
 * Suspend function object that sends the SMS code together with the MFA login token and hands the
 * outcome to a callback instead of throwing.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.model.login.AccountTokenResponse
import mu.note.net.NoteClient
import mu.note.repository.AuthRepositoryImpl

/**
 * MFA認証を行うための処理
 */
internal class SMSVerificationPresenterImplMfaLoginClosure(
    private val presenter: SMSVerificationPresenterImpl,
    private val mfaLoginToken: String,
    private val smsCode: String,
    private val callback: (AccountTokenResponse?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On success the callback gets the response data, which may be null, with a null error;
        // any Throwable from building or calling the client gives (null, error).
        try {
            val apiResponse = NoteClient.builder((presenter.authRepository as AuthRepositoryImpl).context)
                .mfaLogin(smsCode, mfaLoginToken)
            (apiResponse.data).also {
                callback(it, null)
            }
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
