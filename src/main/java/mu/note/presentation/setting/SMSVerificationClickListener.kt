/*
 * Handles clicks on the SMS verification screen: action 0 submits the entered code, action 1 asks
 * for a resend, and any other action opens the SMS help page. Actions 0 and 1 first hide the
 * keyboard. The view model's isMfaMode flag then picks either the MFA path, which uses the stored
 * MFA token, or the phone path, which uses the selected country code and the entered phone number.
 * Fields are checked in a fixed order, and the first failing check shows its error string and
 * returns before any request is made. Input that passes all checks launches a coroutine on the
 * main dispatcher, carrying the values and a follow-up closure built from the presenter.
 */
package mu.note.presentation.setting

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator
import mu.note.util.WebBrowserOpener

class SMSVerificationClickListener(val presenter: SMSVerificationPresenterImpl, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = presenter.view as SMSVerificationActivity
                activity.hideKeyboard()

                presenter.viewModel.apply {
                    // A null mode counts as false, so the phone path is used until the view model
                    // sets the flag.
                    val isMFA = isMfaMode.value ?: false
                    if (isMFA) {
                        // request MFA login

                        val token = mfaToken.value
                        val code = smsCodeInput.value

                        // validate
                        if (token.isNullOrEmpty()) {
                            activity.showErrorMessage(R.string.sms_verification_mfa_login_token_error)
                            return
                        }
                        if (code.isNullOrEmpty()) {
                            activity.showErrorMessage(R.string.sms_verification_sms_code_error)
                            return
                        }
                        // The code must be exactly six characters and parse as an Int: "123456"
                        // passes, while "12345a" and "12 456" fail.
                        if (code.length != 6 || code.toIntOrNull() == null) {
                            activity.showErrorMessage(R.string.sms_verification_sms_format_error)
                            return
                        }

                        // fire the request
                        isLoading.value = true
                        // The loading flag is set only after every check has passed, so a rejected
                        // input leaves it unchanged. Because the early returns above rule out
                        // null, token and code reach the closure as non-null values.
                        CoroutineScope(Dispatchers.Main).launch(block = SMSVerificationPresenterImplMfaLoginClosure(presenter, token, code, SMSVerificationPresenterImplRequestMFALoginClosure(presenter)))
                    } else {
                        // request SMS login

                        val countryCode = selectedCountryCode.value
                        val phoneNumber = phoneNumberInput.value
                        val code = smsCodeInput.value

                        // validate
                        if (countryCode == null) {
                            activity.showErrorMessage(R.string.sms_verification_country_code_error)
                            return
                        }
                        if (phoneNumber.isNullOrEmpty()) {
                            activity.showErrorMessage(R.string.sms_verification_phone_number_error)
                            return
                        }
                        if (code.isNullOrEmpty()) {
                            activity.showErrorMessage(R.string.sms_verification_sms_code_error)
                            return
                        }
                        if (code.length != 6 || code.toIntOrNull() == null) {
                            activity.showErrorMessage(R.string.sms_verification_sms_format_error)
                            return
                        }

                        // fire the request
                        isLoading.value = true
                        // Once the checks pass, countryCode, phoneNumber and code are known to be
                        // non-null and are handed on without further checks.
                        CoroutineScope(Dispatchers.Main).launch(block = SMSVerificationPresenterImplVerifySMSCodeClosure(presenter, countryCode, phoneNumber, code, SMSVerificationPresenterImplRequestSMSCodeVerificationClosure(presenter)))
                    }
                }
            }
            // A resend needs no SMS code, so only the token, or the country code and phone number,
            // are checked. Unlike the submit path, this path never sets the loading flag.
            1 -> {
                val activity = presenter.view as SMSVerificationActivity
                activity.hideKeyboard()

                presenter.viewModel.apply {
                    // The MFA token is checked here only for null, not for emptiness as it is on
                    // submit.
                    val isMFA = isMfaMode.value ?: false
                    if (isMFA) {
                        // request MFA resend

                        val token = mfaToken.value

                        // validate
                        if (token == null) return activity.showErrorMessage(R.string.sms_verification_mfa_login_token_error)

                        // fire the request
                        CoroutineScope(Dispatchers.Main).launch(block = SMSVerificationPresenterImplPostMFAResendClosure(presenter, token, SMSVerificationPresenterImplRequestMFAResendClosure(presenter)))
                    } else {
                        // request SMS resend

                        val countryCode = selectedCountryCode.value
                        val phoneNumber = phoneNumberInput.value

                        // validate
                        if (countryCode == null) return activity.showErrorMessage(R.string.sms_verification_country_code_error)
                        // Each failing check both shows its error and ends onClick, since
                        // showErrorMessage is returned as the click's Unit result.
                        if (phoneNumber.isNullOrEmpty()) return activity.showErrorMessage(R.string.sms_verification_phone_number_error)

                        // fire the request
                        CoroutineScope(Dispatchers.Main).launch(block = SMSVerificationPresenterImplPostSMSResendClosure(presenter, countryCode, phoneNumber, SMSVerificationPresenterImplRequestSMSResendClosure(presenter)))
                    }
                }
            }
            else -> {
                val noteUrl = HelpURLGenerator.getHelpUrl(HelpPage.SMS_SEND)
                val view = presenter.view as SMSVerificationActivity
                WebBrowserOpener.openCustomTab(view, noteUrl)
            }
        }
    }
}
