/*
 * Holds the confirmation screen and its view model and declares no behaviour of its own.
 */
package mu.note.presentation.setting

class SMSAuthorizationPresenterImpl(
    val view: SMSAuthorizationActivity,
    val viewModel: SMSAuthorizationViewModel,
)
