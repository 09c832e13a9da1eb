/*
 * Suspend function object that asks the server to send an SMS code to a phone number and turns the
 * result into an SMSPostState for its callback.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.extension.isUserVerificationNeeded
import mu.note.model.mfa.CountryCode
import mu.note.model.setting.SMSPostState
import mu.note.net.ApiResponseException
import mu.note.net.NoteClient
import mu.note.repository.AuthRepositoryImpl

/**
 * SMS認証コードを再送・再発行するためのAPIを実行する処理
 */
internal class SMSVerificationPresenterImplPostSMSResendClosure(
    private val presenter: SMSVerificationPresenterImpl,
    private val countryCode: CountryCode,
    private val phoneNumber: String,
    private val callback: (SMSPostState, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The country code is sent as the string form of countryCode.code, next to the phone
            // number as given.
            NoteClient.builder((presenter.authRepository as AuthRepositoryImpl).context)
                .postSMSSend(countryCode.code.toString(), phoneNumber)
            callback(SMSPostState.SUCCESS, null)
        } catch (e: Throwable) {
            // An ApiResponseException for which isUserVerificationNeeded is true becomes
            // NEEDS_VERIFY, and any other Throwable becomes ERROR; the exception is passed along
            // in both cases.
            callback(
                if (e is ApiResponseException && e.isUserVerificationNeeded()) SMSPostState.NEEDS_VERIFY
                else SMSPostState.ERROR, e)
        }
    }
}
