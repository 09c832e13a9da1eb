/*
 * Presenter for the SMS code screen. init copies the user, country code and phone number into the
 * view model and attaches a text watcher, an editor action listener and three click listeners that
 * each hold this presenter. When the user carries an MFA request token, the screen switches to MFA
 * mode and a main-dispatcher coroutine exchanges that token for an MFA login token stored in
 * viewModel.mfaToken.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.model.mfa.CountryCode
import mu.note.net.NoteClient
import mu.note.presentation.editor.publish.EditorActionListener
import mu.note.repository.AuthRepository
import mu.note.repository.AuthRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

/**
 * The constructor takes the concrete activity and repository but stores them under their interface
 * types, so the closures in this package cast them back before use.
 */
class SMSVerificationPresenterImpl(
    view: SMSVerificationActivity,
    val viewModel: SMSVerificationViewModel,
    authRepository: AuthRepositoryImpl,
    val messageGenerator: MessageGenerator
): SMSVerificationPresenter {

    /**
     * PresenterがViewを扱う為の変数
     */
    val view: SMSVerificationView = view

    /**
     * Presenterが認証に関するデータにアクセスするための変数
     */
    val authRepository: AuthRepository = authRepository

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    override fun init(eventTracker: EventTracker, user: User?, countryCode: CountryCode?, phoneNumber: String?) {
        this.eventTracker = eventTracker
        viewModel.user.value = user
        viewModel.selectedCountryCode.value = countryCode
        viewModel.phoneNumberInput.value = phoneNumber
        viewModel.smsCodeTextWatcher.value = SMSVerificationPresenterImplInitClosure(this)
        viewModel.editorActionListener.value = EditorActionListener(this, 4)
        viewModel.authenticateClickListener.value = SMSVerificationClickListener(this, 0)
        // The three click listeners differ only by the integer passed with this presenter.
        viewModel.upperLinkClickListener.value = SMSVerificationClickListener(this, 1)
        viewModel.lowerLinkClickListener.value = SMSVerificationClickListener(this, 2)

        // A login that asks for the second factor: the request token becomes the MFA login token.
        val mfaRequestToken = user?.mfaRequestToken
        // A null user, a null token or an empty token all give false and skip the fetch below.
        viewModel.isMfaMode.value = !mfaRequestToken.isNullOrEmpty()
        if (!mfaRequestToken.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.mfaToken.value = try {
                    // The cast always succeeds because the constructor parameter is an
                    // AuthRepositoryImpl; a response without data also yields null.
                    NoteClient.builder((authRepository as AuthRepositoryImpl).context).fetchMFALoginToken(mfaRequestToken).data?.mfaLoginToken
                } catch (e: Throwable) {
                    // Any Throwable from the fetch is swallowed and leaves mfaToken null.
                    null
                }
            }
        }
    }

}
