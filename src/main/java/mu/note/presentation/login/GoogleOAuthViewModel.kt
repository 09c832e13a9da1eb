/*
 * Holds one loading flag, false at first, for the sign-in screen.
 */
package mu.note.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GoogleOAuthViewModel : ViewModel() {
    @JvmField val loading = MutableLiveData(false)
}
