package mu.note.presentation.claimObjection

import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The objection's message, as typed.
class ClaimObjectionViewModel : ViewModel() {
    val message = MutableLiveData("")
    val messageTextWatcher = MutableLiveData<TextWatcher>()
}
