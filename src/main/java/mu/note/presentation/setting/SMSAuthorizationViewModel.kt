package mu.note.presentation.setting

import androidx.lifecycle.ViewModel

// The "two-factor login is on" screen shows fixed texts only.
class SMSAuthorizationViewModel : ViewModel()
