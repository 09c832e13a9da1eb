package mu.note.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GoogleOAuthViewModel : ViewModel() {
    val loading = MutableLiveData(false)
}
