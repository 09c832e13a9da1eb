/*
 * Suspend function object that asks the server to resend the MFA code for the given login token
 * and reports only an error, or null on success, to its callback.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.AuthRepositoryImpl

/**
 * SMS認証コードを再送・再発行するためのAPIを実行する処理
 */
internal class SMSVerificationPresenterImplPostMFAResendClosure(
    private val presenter: SMSVerificationPresenterImpl,
    private val mfaLoginToken: String,
    private val callback: (Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The result of postMFAResend is ignored; finishing without a throw is what counts as
            // success.
            NoteClient.builder((presenter.authRepository as AuthRepositoryImpl).context)
                .postMFAResend(mfaLoginToken)
            callback(null)
        } catch (e: Throwable) {
            callback(e)
        }
    }
}
