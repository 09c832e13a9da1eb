/*
 * Only the loading flag the X OAuth screen shows while a token request runs.
 */
package mu.note.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TwitterOAuthViewModel : ViewModel() {
    @JvmField val isLoading = MutableLiveData(false)
}
