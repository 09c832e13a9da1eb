/*
 * State for the password reset form: the cleaned email and its error, loading and send-enabled
 * flags, and the watcher and send listener the activity sets.
 */
package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserPasswordResetViewModel : ViewModel() {
    @JvmField val email = MutableLiveData<String?>()
    @JvmField val emailError = MutableLiveData<String?>()
    @JvmField val emailWatcher = MutableLiveData<TextWatcher>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isSendEnabled = MutableLiveData(false)
    @JvmField val onSendClick = MutableLiveData<View.OnClickListener>()
}
